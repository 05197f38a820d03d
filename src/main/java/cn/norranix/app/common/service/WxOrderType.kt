/*
 * Selects which server endpoint startWxPay posts the WeChat order to.
 */
package cn.norranix.app.common.service

enum class WxOrderType {
    /**
     * 充值微信支付方式
     */
    CHONG_ZHI,

    /**
     * 签约微信支付方式
     */
    QIAN_YUE,

    /**
     * 积分微信支付方式
     */
    JI_FEN
}
