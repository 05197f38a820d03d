package cn.norranix.app.lease.const_

/**
 * The type numbers are what pages send as syzQueryType. Match on type, not ordinal: MALL is 10,
 * not 5.
 */
enum class PayOrderType(val type: Int) {

    /** 在线签约 */
    ONLINE_SIGN(1),
    /** 续租 */
    RENEWAL(2),
    /** 账单 */
    BILL(3),
    /** 出租 */
    RENT_OUT(4),
    /** 商城 */
    MALL(10)
}
