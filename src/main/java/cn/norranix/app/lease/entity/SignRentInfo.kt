/*
 * Bundles listing text, an Int and four NameValue lists into one immutable Parcelable for passing
 * between Android components.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import cn.norranix.app.common.entity.NameValue
import kotlinx.parcelize.Parcelize

/**
 * Only the four list fields may be null; every other constructor value must be present.
 */
@Parcelize
data class SignRentInfo(
    val daiBiaoTu: String,
    val title: String,
    val zuJin:String,
    val louCeng:String,
    val mianJi:String,
    val chaoXiang:String,
    val ruzhu_renshu:String,
    val qianyue:Int,
    val feeTotal:String,
    val zuqiInfo:List<NameValue>?,
    val paywayInfo:List<NameValue>?,
    val costInfo:List<NameValue>?,
    val shoufeiShuoming:List<NameValue>?
): Parcelable
