/*
 * Parcelable value whose parceling @Parcelize generates; its strings default to empty, while the
 * nullable `val` defaults to null.
 */
package cn.norranix.app.house.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HousePayDetail(
    val name: String="",
    val `val`: Int?=null,
    val zujin: String="",
    val yajin: String="",
    val fuwu: String="",
) :Parcelable
