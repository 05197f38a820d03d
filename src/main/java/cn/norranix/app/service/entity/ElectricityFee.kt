/*
 * Holds one electricity fee record, made Parcelable so it can travel in an Intent or Bundle.
 */
package cn.norranix.app.service.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code from the constructor properties, so each property must
 * stay parcelable.
 */
@Parcelize
data class ElectricityFee(
    val id: Int,
    val date: String,
    val week: String,
    val money: String,
    val dushu: String,
    val houseId: Int,
    val stime: Int,
    val etime: Int
) : Parcelable
