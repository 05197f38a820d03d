/*
 * Parcelable pair of url and image strings, both defaulting to empty.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ServiceAd(val url:String="", val image:String="") : Parcelable
