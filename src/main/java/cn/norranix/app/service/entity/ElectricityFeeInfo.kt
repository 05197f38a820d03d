package cn.norranix.app.service.entity

/**
 * All amounts and meter readings are strings, so callers must parse them before doing arithmetic.
 */
data class ElectricityFeeInfo(
    val date: String, // 购买时间
    val totalMoney: String, // 总金额
    val gonggongDushu: String, // 公共度数
    val gonggongString: String, // 公共表号
    val gonggongMyDianliang: String, // 公共表我的电量
    val gonggongMyMoney: String, // 公共表我的金额
    val fangjianDushu: String, // 房间度数
    val fangjianDianliang: String, // 房间电量
    val fangjianMoney: String // 房间金额
)
