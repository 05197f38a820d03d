/*
 * Holds one room entry for a rent change; only id is numeric, and every other field stays a
 * String.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChangeRentRoomList(
    val id: Int,
    val yyr_id: String,
    val room_id: String,
    val bianhao: String,
    val add_time: String,
    val yuyuefangjian: String,
    val status: String,
    val zhongzhi: String,
    val price: String,
    val floor: String,
    val floors: String,
    val mianji: String,
    val chaoxiang: String,
    val liebiaopic: String,
    val status_name: String
) : Parcelable
