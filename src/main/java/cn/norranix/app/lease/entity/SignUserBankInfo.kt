/*
 * Holds bank account details as a Parcelable, with every field allowed to be null.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SignUserBankInfo(
    val bankName: String?,
    val bankCard: String?,
    val bankMobile: String?,
    val bankPic: String?
): Parcelable
