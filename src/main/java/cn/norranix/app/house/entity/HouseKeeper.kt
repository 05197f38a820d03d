/*
 * Four-string Parcelable value; @Parcelize generates its parceling, and every field defaults to
 * empty.
 */
package cn.norranix.app.house.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HouseKeeper(
    val touxiang: String="",
    val xingming: String="",
    val miaoshu: String="",
    val mobile: String="",
) :Parcelable
