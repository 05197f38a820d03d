/*
 * Plain value holder pairing a name with integer money and icon; not Parcelable.
 */
package cn.norranix.app.service.entity

data class RepairItem(val name: String, val money: Int, val icon: Int)
