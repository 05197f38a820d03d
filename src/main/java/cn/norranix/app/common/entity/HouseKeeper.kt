/*
 * Immutable Parcelable record of five strings, each defaulting to empty, so a no-argument instance
 * is allowed.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HouseKeeper(
    val touxiang: String = "", val xingming: String = "", val mobile: String = "", val tel: String = "",
    val miaoshu: String = ""
) : Parcelable
