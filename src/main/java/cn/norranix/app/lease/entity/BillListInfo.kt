/*
 * Parcelable bill entry that keeps amounts as strings and may carry a list of
 * BillListStagingDetail rows in huankuan_mingxi.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillListInfo(
    val isFenqi: Int,
    val typeName: String,
    val typeId: Int,
    val money: String,
    val date:String?,
    var youhui_money:String, //优惠金额
    val id: Int?, //账单Id
    val huankuan_mingxi:List<BillListStagingDetail> ?
):Parcelable
