/*
 * Serializable bundle of house-list filters: a rent type, an optional community and an optional
 * search.
 */
package cn.norranix.app.house.service.entity

import java.io.Serializable

data class HouseListRouteParams(
    val rentType: Int = 0,
    val communityId: Int? = null,
    val communityName: String = "", // 小区名称
    val search: HouseSearch? = null
) : Serializable
