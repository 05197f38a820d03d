/*
 * Parcelable record holding two integer ids, string details, three integer codes and a pair of
 * optional coordinates.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the parcel code; lat and lng are the only nullable fields, so callers must
 * handle absent coordinates.
 */
@Parcelize
data class ReservationList(
    val id: Int,
    val fangjianId: Int,
    val fangjianBianhao: String,
    val daiBiaoTu: String,
    val title: String,
    val zuJin: String,
    val louCeng: String,
    val mianJi: String,
    val chaoXiang: String,
    val mobile: String,
    val yuekanTime: String,
    val status: Int,
    val statusInfo: String,
    val is_qianyue: Int,
    val yuyue_review: Int,
    val lat: Double?,
    val lng: Double?,
) : Parcelable
