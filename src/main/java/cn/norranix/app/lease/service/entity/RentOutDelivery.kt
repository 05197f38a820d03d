/*
 * Serializable record of three non-null strings, with money kept as text.
 */
package cn.norranix.app.lease.service.entity

import java.io.Serializable

data class RentOutDelivery (
        val name: String,
        val money: String,
        val describe: String
) :Serializable
