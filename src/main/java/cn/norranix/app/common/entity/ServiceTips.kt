/*
 * Parcelable group of four strings; each defaults to empty, so none is required.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceTips(
    val zhangdan: String = "",
    val weixiu: String = "",
    val baojie: String = "",
    val guanjia: String = "",
) : Parcelable
