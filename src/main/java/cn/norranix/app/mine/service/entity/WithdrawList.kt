/*
 * Holds one withdrawal record with its bank, payee, city, amount, status and time fields. Every
 * field except withdrawId has a default, only status can be reassigned, and Serializable allows
 * Java serialization.
 */
package cn.norranix.app.mine.service.entity

import java.io.Serializable

data class WithdrawList(
    val image: String = "",
    val bankName: String = "",
    val bankNameId: String = "",
    val bankId: String = "",
    val tuizuId: Int? = null,
    val bankAddress: String = "",
    val payee: String = "",
    val cityId: Int? = null,
    val cityName: String = "",
    val branchId: Int? = null,
    val withdrawId: Int,
    val resultReason: String = "",
    var status: Int? = null,
    val money: String = "",
    val orderId: String = "",
    val addTime: String = ""
) : Serializable
