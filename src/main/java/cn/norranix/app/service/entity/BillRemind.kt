package cn.norranix.app.service.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 账单提醒
 */
@Parcelize
data class BillRemind(
    val hetong_biaohao: String,
    val fangjian_bianhao: String
) : Parcelable
