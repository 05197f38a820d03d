/*
 * Groups the lunbo and user_lunbo ad lists with the other lists and tip objects into one
 * Parcelable value.
 */
package cn.norranix.app.common.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Every field defaults to an empty list or a new tips object, so no argument is required.
 */
@Parcelize
data class ServiceIndex(val gongyu: List<LeaseContract> = arrayListOf(), val lunbo:List<ServiceAd> = arrayListOf(),
                        val user_lunbo:List<ServiceAd> = arrayListOf(), val hezuofuli:List<HomeList> = arrayListOf(),
                        val fuwuTips: ServiceTips = ServiceTips(),val student_verify:StudentTips=StudentTips()): Parcelable
