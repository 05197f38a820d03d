/*
 * Parcelable element of BillListInfo.huankuan_mingxi; amounts are strings and pay_status is an
 * integer.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillListStagingDetail(
    val num: String,
    val service_money: String, //服务费
    val pay_status: Int,
    val money: String,
    val date: String
):Parcelable
