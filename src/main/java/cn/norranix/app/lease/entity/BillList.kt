package cn.norranix.app.lease.entity

import android.os.Parcelable
import cn.norranix.app.common.entity.NameValue
import kotlinx.parcelize.Parcelize

/**
 * 账单详情
 */
@Parcelize
data class BillList(

    val billId: Int,
    val pay_status: Int,
    val fangjian_bianhao: String,
    val showYear: String,
    val yue: String,
    val year: String,
    val month: String,
    val date: String,
    val money: String,
    val modou_dikou: String,//摩豆抵扣
    val modou_amount: String,
    val billDeductAmount: String?,
    val yhq_dikou: String,//优惠卷抵扣
    val pay_money: String,
    val end_pay_date: String,
    val list: List<BillListInfo>,
    val qiankuan: String,
    val billNo : String,
    val payTypeList : List<NameValue>,

    val allowFenqi: Int,//允许分期
    val fenqiMoney: String, // 分期账单总金额
    val fenqiNum: String,
    val fenqiType: List<NameValue>,
    val benqiMoney: String, // 本期应还
    val benqiMingxi: List<NameValue>, // 本期明细
    val fenqiOther: List<BillListStaging>, // 其他期

    val is_hhr: String?,
    val pay_time: String?,
    val pay_type: String?,
    val benqiServiceMoney: String?
) : Parcelable
