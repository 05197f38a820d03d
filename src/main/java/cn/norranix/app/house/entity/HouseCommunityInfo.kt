/*
 * Holds one community's details: an id, optional coordinates, text fields, and mutable lists of
 * name-value pairs, string lists, pictures and house entries.
 */
package cn.norranix.app.house.entity

import cn.norranix.app.common.entity.NameValue
import cn.norranix.app.house.service.entity.HouseList

/**
 * Only id must be passed; lat and lng stay null when absent, while the other fields default to
 * empty.
 */
data class HouseCommunityInfo(
    val id: Int,
    val lat: Double? = null,
    val lng: Double? = null,
    val name: String = "",
    val address: String = "",
    val shangquan: String = "",
    val lvhualv: String = "",
    val jungong: String = "",
    val sheshi: MutableList<NameValue> = mutableListOf(),
    val peitao: MutableList<List<String>> = mutableListOf(),
    val pic: MutableList<HousePicture> = mutableListOf(),
    val list: MutableList<HouseList> = mutableListOf()
)
