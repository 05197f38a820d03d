/*
 * Holds a tenant's gender and job, both empty by default.
 */
package cn.norranix.app.house.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so it can travel inside HouseRoomStatus.
 */
@Parcelize
data class HouseTenant(val gender: String = "", val job: String = "") : Parcelable
