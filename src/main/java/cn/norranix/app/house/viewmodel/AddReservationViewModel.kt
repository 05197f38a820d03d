/*
 * Holds the reservation form for one house and sends it as a single request. The form fields are
 * observable values that start empty or unset. The submitResult block reads them only when it
 * runs, together with the house taken from the arguments, and maps each one to a request
 * parameter. It returns the parsed response body.
 */
package cn.norranix.app.house.viewmodel

import android.app.Application
import android.os.Bundle

import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.HouseInfo
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.app.common.util.NorranixApi
import app.http.TypeToken
import app.http.param
import app.http.url
import app.house.component.SpareHolder
import app.navigator.BundleSource
import app.http.RequestFactory
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData

/**
 * 预约看房 ViewModel
 */
class AddReservationViewModel(
    private val savedState: Bundle?,
    application: Application
) : ArgsViewModel(savedState, application), BundleSource {

    override fun getArguments(): Bundle? = savedState

    class ReservationResultType : TypeToken<NorranixApi<Any>>()

    private val reservationService = SpareHolder()

    // 房源信息
    val houseInfoArg: Lazy<HouseInfo> = observeResult<HouseInfo>()

    // 表单字段
    val tenantName = ObservableLiveData("")
    /**
     * Holds a checked view id compared against R.id.rb_man; the initial -1 never matches, so an
     * untouched choice is sent as 2.
     */
    val genderId = ObservableLiveData(-1)
    val tenantPhone = ObservableLiveData("")
    /**
     * Two parts joined with no separator when submitted, e.g. ["A", "B"] becomes "AB".
     */
    val timeSlots = ObservableLiveData(listOf("", ""))
    val demand = ObservableLiveData("")

    // 提交预约
    val submitResult = ApiLiveData<Any>(false) {
        /**
         * houseInfoArg is resolved on its first read here, so the house must be available in the
         * arguments before the first submit.
         */
        val houseId = houseInfoArg.value.id
        val houseNumber = houseInfoArg.value.bianhao
        val name = tenantName.value
        val phone = tenantPhone.value
        val isMan = genderId.value == R.id.rb_man
        val time = timeSlots.value.joinToString("")
        val requirement = demand.value

        val request = (mainRequest() as RequestFactory).newRequest()
        request.url("v6/yuyue/addyuyue")
        request.setReqType("add-yuyue")
        request.param("fangjian_id", houseId)
        request.param("fangjian_bianhao", houseNumber)
        request.param("xingming", name)
        request.param("shouji", phone)
        // 男为 1，否则为 2
        request.param("xingbie", if (isMan) 1 else 2)
        request.param("shijian", time)
        request.param("xuqiu", requirement)
        /**
         * The block's result is the parsed body; a response without a body throws instead of
         * returning.
         */
        request.execute<NorranixApi<Any>>(ReservationResultType().toType()).body!!
    }
}
