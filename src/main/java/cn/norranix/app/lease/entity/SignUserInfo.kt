/*
 * Immutable record with two integer ids, nullable person fields, a string list and nested picture
 * and bank objects.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel code, so nested types must be Parcelable too.
 */
@Parcelize
data class SignUserInfo(
    val qianyue_id: Int,
    val yuyue_id: Int,
    val fangjian_bianhao: String,
    val qyr_name: String?,
    val qyr_ID: String?,
    val qyr_pic: SignUserPicture?,
    val hunyin: Int?,
    val bankList: List<String>,
    val bankInfo: SignUserBankInfo?
) : Parcelable
