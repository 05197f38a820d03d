/*
 * Serializable withdrawal data; only tempToken is mutable, so it can be set after construction.
 */
package cn.norranix.app.mine.service.entity

import java.io.Serializable

data class Withdraw (
    val money:String,//提现金额
    val bankId:Int?,
    val kaiHuHang:String,
    val zhangHuMing:String,
    val idNum:String,
    val cityId:Int?,
    val cityName:String?,
    var tempToken:String?,//临时验证token
):Serializable
