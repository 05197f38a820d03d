/*
 * Parcelable result of a pay query: status, message and optional Parcelable data.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class QueryPayResult(val status:Int,val message:String,val data:Parcelable?):Parcelable
