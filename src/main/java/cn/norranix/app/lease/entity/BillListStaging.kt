/*
 * Parcelable value that holds num, dateDes, money and date as non-null strings.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BillListStaging(
    val num: String,
    val dateDes: String,
    val money: String,
    val date: String
):Parcelable
