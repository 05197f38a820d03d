/*
 * Holds one record as a serializable data class. Every field except qianyue_id may be null, and
 * only status can be reassigned.
 */
package cn.norranix.app.lease.service.entity

import java.io.Serializable

/**
 * As a data class, equals, hashCode and copy cover every constructor property.
 */
data class RenewalIndex(
    var status: Int?,
    val status_name: String?,
    val qianyue_id:Int,
    val guanjia_id: String?,
    val guanjia_name: String?,
    val guanjia_mobile: String?,
    val guanjia_touxiang: String?,
    val xingming: String?,
    val touxiang: String?,
    val mobile: String?,
    val title: String?,
    val tips1: String?,
    val tips2: String?,
    val yue: String?,
    val payment_id: Int?,
    val tel: String?,
    val addTime: String?,
    val add_time: String?,
    val shenqingTime: String?,
    val yuyueTime: String?,
    ) : Serializable
