/*
 * Immutable entry record that can be sent through Bundles or Intents as a Parcelable; HomeInfo
 * holds several lists of it.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id is required; picture and daiBiaoTu may be null, and the other strings default to empty.
 */
@Parcelize
data class HomeList(
    val id: Int,
    val title: String = "",
    val touxiang: String = "",
    val picture: String? = null,
    val content: String = "",
    val url: String = "",
    val order_num: String = "",
    val zuozhe: String = "",
    val daiBiaoTu: String? = null,
    val date: String = "",
    val score: String = "",
    val money: String = "",
) : Parcelable
