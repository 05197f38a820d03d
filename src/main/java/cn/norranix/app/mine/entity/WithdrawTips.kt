/*
 * Bundles an amount string, a default city, and bank and area selection trees.
 */
package cn.norranix.app.mine.entity

data class WithdrawTips(
    val tixianJine: String,
    val defaultCity: String,
    val bankList: List<WithdrawSelection>,
    val areaList: List<WithdrawSelection>,
)
