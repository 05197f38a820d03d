package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//支付参数
@Parcelize
data class PayOrder(
        val uid: String,                    //用户id
        val money: String,              //金额
        val payType: Int,
        val orderNum: String,             //订单号
        val pay_status: Int,
        val title: String,
        val body: String,
        val rsaStr: String?,
        val rsaResult: String?,
        val is_hhr: String?,
        val channel_name: String?,      //支付方式
        val sign: SignInfo?            ///sign参数
) : Parcelable
