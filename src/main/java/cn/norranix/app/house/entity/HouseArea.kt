/*
 * Holds a name and a list of area entries; both default to empty.
 */
package cn.norranix.app.house.entity

data class HouseArea(
    val name:String="",
    val data: List<HouseAreaData> = emptyList()
)
