package cn.norranix.app.common.entity

/**
 * 微信支付
 *
 * @property appid 公众账号ID
 * @property mch_id 商户号
 * @property nonce_str 随机字符串
 * @property sign 签名
 * @property result_code 业务结果
 * @property prepay_id 预支付交易会话ID
 * @property trade_type 支付类型
 * @property timeStamp 时间戳
 */
data class WechatPayment(
    val appid: String,
    val mch_id: String,
    val nonce_str: String,
    val sign: String,
    val result_code: String?,
    val prepay_id: String,
    val trade_type: String,
    val timeStamp: Int,
)
