/*
 * Pairs a required map label with a mutable list of map entries.
 */
package cn.norranix.app.house.entity

data class HouseByMap (
    val lable: MapLable,
    val list: MutableList<MapList> = mutableListOf()
)
