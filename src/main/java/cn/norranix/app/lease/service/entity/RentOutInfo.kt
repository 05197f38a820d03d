/*
 * Serializable aggregate of two Int codes, an optional RenewalIndex, the RentOutFee breakdown and
 * jiaoge, the only reassignable property.
 */
package cn.norranix.app.lease.service.entity

import java.io.Serializable

data class RentOutInfo constructor(
        val status: Int,
        val bushu: Int,
        val guanjia: RenewalIndex?,
        var jiaoge: MutableList<RentOutDelivery>?,
        val withdraw_notice: String,
        val feiyong: RentOutFee
) :Serializable
