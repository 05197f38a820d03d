/*
 * Three non-null picture strings, made Parcelable so SignUserInfo can nest it.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUserPicture(
    val zhengmian: String,
    val fanmian: String,
    val shouchi: String
) : Parcelable
