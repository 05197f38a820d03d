/*
 * Holds one contract record as a data class, with every amount and date kept as a plain String.
 */
package cn.norranix.app.mine.entity

import cn.norranix.app.common.entity.NameValue

/**
 * zuZhuRen and heZuRen may be null, so readers must handle null apart from an empty list.
 */
data class MyContract(
    val hetongBianhao: String,
    val hetongDate: String,
    val zujin: String,
    val yajin: String,
    val guanlifei: String,
    val wuyefei: String,
    val nuanqifei: String,
    val dianfei: String,
    val payType: String,
    val billDate: String,
    val huankuanDate: String,
    val address: String,
    val zuZhuRen: List<NameValue>?,
    val heZuRen: List<NameValue>?
)
