/*
 * Parcelable record built around two required integer ids, with string fields that default to
 * empty and a default HouseKeeper.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LeaseContract(
    val fangjian_id: Int,
    val hetong_id: Int,
    val xiaoquname: String = "",
    val biaoti: String = "",
    val daibiaotu: String = "",
    val bianhao: String="",
    val zujin: String = "0",
    val status: Int? = null,
    val fangjianhao: String = "",
    val guanjia: HouseKeeper = HouseKeeper(),
    val xuzu: Int? = null,
) : Parcelable
