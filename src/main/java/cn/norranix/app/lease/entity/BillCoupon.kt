/*
 * Holds one coupon as a Parcelable; used is nullable, so an unset choice differs from false.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BillCoupon(
    val bianhao: String,
    val name: String,
    val mianzhi_leixing : Int,
    val enddate: String,
    val mianzhi_jine: String,
    //是否选择
    var used: Boolean?,
):Parcelable
