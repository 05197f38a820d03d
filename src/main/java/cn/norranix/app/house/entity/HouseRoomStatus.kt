/*
 * Holds one room's status record, nesting an optional HouseTenant in zuke; being Parcelable
 * requires HouseTenant to be Parcelable too.
 */
package cn.norranix.app.house.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id lacks a default, so every construction must pass it.
 */
@Parcelize
data class HouseRoomStatus(
    val id: Int,
    val bianhao: String = "",
    val status: Int? = null,
    val fangjianhao: String = "",
    val zuke: HouseTenant? = null,
    val zujin: String = "",
    val mianji: String = ""
) : Parcelable
