/*
 * Carries a push payload: aps data, an Int type, and two nullable ids.
 */
package cn.norranix.app.common.entity

data class PushEntity(val aps:PushAps,val type:Int,val repair_id:Int?,val fangjian_id:Int?)
