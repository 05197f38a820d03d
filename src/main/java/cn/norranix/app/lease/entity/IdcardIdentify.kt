/*
 * Pairs a string with an integer type; both have defaults, so the no-argument constructor works.
 */
package cn.norranix.app.lease.entity

data class IdcardIdentify(val str: String = "", val type: Int = 0)
