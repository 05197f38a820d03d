/*
 * Parcelable bundle of a position, a BillListInfo detail and an optional, reassignable initial
 * coupon.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BillCouponSelectRouteParams(
    val position: Int,
    val detail: BillListInfo,
    var initCoupon: BillCoupon? = null,
) : Parcelable
