/*
 * Three string fields that all default to empty, so a no-argument constructor also exists.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RechargePayReturn(
    val price: String = "",
    val yue: String = "",
    val status: String = "",
) : Parcelable
