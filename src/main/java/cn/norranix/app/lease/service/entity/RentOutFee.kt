/*
 * Groups RentOutCost entries: two nullable lists plus required single entries zongji and yingtui.
 */
package cn.norranix.app.lease.service.entity

import java.io.Serializable

data class RentOutFee (
        val mingxi: List<RentOutCost>?,
        val zongji: RentOutCost,
        val other: List<RentOutCost>?,
        val yingtui: RentOutCost
) :Serializable
