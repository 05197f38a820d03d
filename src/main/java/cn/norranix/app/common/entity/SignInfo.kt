/*
 * Parcelable record; only qianyue_id is required, while status and order may be null.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignInfo(
    val qianyue_id: Int,
    val status: Int? = null,
    val order: List<NameValue>? = null,
) : Parcelable
