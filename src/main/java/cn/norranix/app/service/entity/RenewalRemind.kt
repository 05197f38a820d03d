/*
 * A status, two integer ids and a string field; @Parcelize generates the Parcelable code so it can
 * travel in an Intent or Bundle.
 */
package cn.norranix.app.service.entity

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RenewalRemind(
    val status: Int,
    val guanjia_id: Int,
    val hetong_id: Int,
    val fangjian_bianhao: String
) :Parcelable
