/*
 * Holds a title, text content and name-value list, made Parcelable to pass between Android
 * components.
 */
package cn.norranix.app.mine.entity

import android.os.Parcelable
import cn.norranix.app.common.entity.NameValue
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so NameValue must itself be parcelable.
 */
@Parcelize
data class CreditInfo(
    val title: String = "",
    val content: String = "",
    val list: List<NameValue> = mutableListOf()
) : Parcelable
