/*
 * Parcelable flag and rule text; defaults to false with an empty rule.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StudentTips(
    val enable: Boolean = false,
    val rule: String = ""
) : Parcelable
