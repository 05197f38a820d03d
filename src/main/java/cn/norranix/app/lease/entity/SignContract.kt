package cn.norranix.app.lease.entity

import android.os.Parcelable
import cn.norranix.app.common.entity.NameValue
import kotlinx.parcelize.Parcelize

/**
 * 签约合同 响应
 * Parcelable:用Kotlin编译器内置的Parcelize注解实现Java的Parcelable特性
 */
@Parcelize
data class SignContract(
        // 房间信息
        val fangjian: SignContractRoom,
        // 是否已签合同
        var is_hetong: Int,
        // 费用总计
        val fee_s_total: String,
        // 合同ID
        val qianyue_id: Int,
        // 预约ID
        val yuyue_id: Int,
        // 房间编号
        val fangjian_bianhao: String,
        // 优惠券编码
        val youhuiquan_bianma: String,
        // 签约人
        val qyr: MutableList<NameValue>?,
        // 签约协议
        val hetong: MutableList<NameValue>?,
        // 费用明细
        val mingxi: MutableList<NameValue>?,
        // 押金
        val yajin_old: MutableList<NameValue>?,
        // 优惠券名称
        val youhuiquan_name: String,
        // 优惠券列表
        var youhuiquan_dialog: MutableList<NameValue>?,
        // 定金
        val dingjin: MutableList<NameValue>?
) : Parcelable {}
