/*
 * Holds one picture record as a Parcelable value; every field has a default, with strings empty
 * and id and sort null when absent.
 */
package cn.norranix.app.house.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class HousePicture(
    val id: Int? = null,
    val img: String = "",
    val picture: String = "",
    val name: String = "",
    val url: String = "",
    val sort: Int? = null
) : Parcelable
