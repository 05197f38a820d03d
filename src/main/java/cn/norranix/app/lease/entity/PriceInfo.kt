/*
 * Groups three BigDecimal amounts; nothing here computes or checks any relation between total,
 * youhui and payable.
 */
package cn.norranix.app.lease.entity

import java.math.BigDecimal

data class PriceInfo(val total: BigDecimal, val youhui: BigDecimal, val payable: BigDecimal)
