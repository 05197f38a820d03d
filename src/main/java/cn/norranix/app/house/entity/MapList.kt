/*
 * Map record with coordinates and a count, made Parcelable by @Parcelize so Intents can carry it.
 */
package cn.norranix.app.house.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MapList(
    val areaid: Int? = null,
    val xiaoqu_id: Int? = null,
    val name: String = "",
    val lat: Double = 0.0,
    val lng: Double = 0.0,
    val num: Int = 0,
    val zujin: String = "",
) : Parcelable
