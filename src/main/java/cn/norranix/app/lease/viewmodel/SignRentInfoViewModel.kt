/*
 * Drives the signing screen for one reservation: a ReservationList comes from observeResult,
 * called without a key, and its id feeds both the sign-info fetch and the sign action on
 * OnlineSignService.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle

import app.cache.livedata.ArgsViewModel
import app.navigator.BundleSource

import cn.norranix.app.lease.entity.ReservationList
import cn.norranix.app.lease.service.OnlineSignService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

/**
 * 签约信息
 */
class SignRentInfoViewModel(private val bundle: Bundle?, application: Application) : ArgsViewModel(bundle, application), BundleSource {
    override fun getArguments(): Bundle? = bundle

    private val onlineSignService = OnlineSignService()

        private val reservationListLazy = observeResult<ReservationList>()
    val reservationList by reservationListLazy

    /**
     * 获取签约信息
     */
    val rentInfoLiveData = ApiLiveData { onlineSignService.getSignRentInfo(reservationList.id) }


    /**
     * 签约
     */
    val doLiveData = ApiLiveData(false) {
        // Uses the same reservation id as rentInfoLiveData, so both requests refer to one
        // reservation.
        onlineSignService.doSignRentInfo(reservationList.id)
    }

}
