package cn.norranix.app.lease.entity

/**
 * 账单可用的代金券列表实体
 * @param typeId 账单类型
 * @param name 账单名称
 */
data class BillCashCoupon(
    val typeId: Int,
    val name: String
)
