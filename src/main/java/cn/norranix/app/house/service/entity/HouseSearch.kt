/*
 * Serializable search criterion where type is required and the id and coordinates are optional.
 */
package cn.norranix.app.house.service.entity

import java.io.Serializable

data class HouseSearch(
    val id: Int? = null,
    val lat: Double? = null,
    val lng: Double? = null,
    val type: Int,
    val value: String = "",
) : Serializable
