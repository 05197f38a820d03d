package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

//键值对
@Parcelize
data class NameValue(
    val name: String? = "",
    val `val`: String? = ""
) : Parcelable
