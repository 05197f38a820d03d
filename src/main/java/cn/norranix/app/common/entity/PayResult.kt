package cn.norranix.app.common.entity

//支付结果
data class PayResult(
        val status: Int,
        val message: String = "支付失败, 请重试",
        var orderNum: String
)
