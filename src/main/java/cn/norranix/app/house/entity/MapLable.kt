/*
 * Holds a text label at a latitude and longitude, both 0.0 by default, and is not Parcelable.
 */
package cn.norranix.app.house.entity

data class MapLable(
    val txt: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
