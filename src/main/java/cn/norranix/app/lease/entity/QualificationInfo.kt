/*
 * Holds one record of text and integer fields as an immutable value that Android can write to and
 * read from a Parcel, so an Intent or Bundle can carry it between components.
 */
package cn.norranix.app.lease.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin generates the Parcelable code from the constructor properties. Only the
 * last three properties are nullable, so every other field must be given a non-null value when an
 * instance is built.
 */
@Parcelize
data class QualificationInfo(
   val qianyue_id: Int,
   val yuyue_id: Int,
   val fangjian_bianhao: String,
   val zhiye_type: String,
   val zaizhi_company: String,
   val zaizhi_address: String,
   val zaizhi_zhiwei: String,
   val zaizhi_shouru: String,
   val biye_school: String,
   val zaixiao_school: String,
   val biye_year: String,
   val zaixiao_year: String,
   val biye_zhuanye: String,
   val zaixiao_zhuanye: String,
   val other_come: String,
   val other_shouru: String,
   val ruzhu_renshu: Int,
   val hzr_name: String,
   val hzr_mobile: String,
   val hzr_ID: String,
   val hzr_edu: String,
   val hzr_zhiye: String,
   val jjlxr_guanxi: String,
   val jjlxr_name: String,
   val jjlxr_mobile: String,
   val house_type: Int?,
   val tjr_name: String?,
   val tjr_mobile: String?
):Parcelable
