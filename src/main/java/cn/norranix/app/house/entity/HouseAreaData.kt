/*
 * Holds one area entry with coordinates; only type has no default.
 */
package cn.norranix.app.house.entity

data class HouseAreaData(
    val id: Int = 0,
    val name: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val type: Int
)
