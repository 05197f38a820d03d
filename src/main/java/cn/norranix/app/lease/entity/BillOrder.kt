/*
 * Parcelable bill order; fangjianBianhao is a var with a default, so callers may omit it and set
 * it later.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillOrder(
    val yue: String,
    val billId: Int,
    val pay_money: String,
    val is_hhr: String?,
    var fangjianBianhao: String="" //房间编号
):Parcelable
