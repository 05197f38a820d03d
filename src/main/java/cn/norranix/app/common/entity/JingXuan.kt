/*
 * Parcelable record of display strings, an integer type, a url and a list of NameValue menu
 * entries, all defaulting to empty or zero.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class JingXuan(
    val name: String = "",
    val `val`: String = "",
    val val1: String = "",
    val jieshao: String = "",
    val jianjie: String = "",
    val type: Int = 0,
    val url: String = "",
    val menu: List<NameValue> = arrayListOf(),
) : Parcelable
