/*
 * Remaining balance and per-meter readings, all kept as strings, with an integer status.
 */
package cn.norranix.app.service.entity

data class ElectricityFeeNear(
    val money: String, // 总剩余金额
    val gonggongDushu: String, // 公共电表剩余度数
    val fangjianDushu: String, // 房间电表剩余度数
    val elecStatus: Int
)
