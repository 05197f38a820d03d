/*
 * Immutable serializable record of one cost entry; only tuizu_id and miaoshu may be null.
 */
package cn.norranix.app.lease.service.entity

import java.io.Serializable

data class RentOutCost(
        val tuizu_id: Int?,
        val name: String,
        val yijiao: String,
        val yiyong: String,
        val status: String,
        val miaoshu: String?
) :Serializable
