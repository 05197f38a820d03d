/*
 * Repair record passed between Android components via the Parcelize-generated Parcelable code;
 * only status and status_zh are mutable and nullable.
 */
package cn.norranix.app.service.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class RepairHistory(
    val id: Int,
    val uid: Int,
    val biaoti: String,
    val neirong: String,
    val addtime: String,
    var status: Int?,
    var status_zh: String?,
    val tupian: List<String>
) : Parcelable
