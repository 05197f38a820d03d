/*
 * Balance entry stored entirely as strings, where only fangjianNum and orderNum may be null.
 */
package cn.norranix.app.mine.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel writing and reading code, so instances can be put into a Bundle.
 */
@Parcelize
data class BalanceDetail(
    val type: String,
    val week: String,
    val date: String,
    val month: String,
    val money: String,
    val about: String,
    val payName: String,
    val createTime: String,
    val fangjianNum: String?,
    val orderNum: String?
) : Parcelable
