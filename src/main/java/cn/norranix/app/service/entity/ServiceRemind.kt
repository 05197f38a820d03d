/*
 * Parcelable reminder whose xuzu and bill may be null; Parcelize needs RenewalRemind and
 * BillRemind to be parcelable too.
 */
package cn.norranix.app.service.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceRemind(
    val type: Int,
    val title: String,
    val content: String,
    val time: String,
    val xuzu: RenewalRemind?,
    val bill: BillRemind?
) : Parcelable
