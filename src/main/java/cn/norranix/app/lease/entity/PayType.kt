/*
 * Payment option keyed by an integer type; modou can be reassigned later, but balance cannot.
 */
package cn.norranix.app.lease.entity

data class PayType(val type: Int, var modou: String="",val balance:String=""){

}
