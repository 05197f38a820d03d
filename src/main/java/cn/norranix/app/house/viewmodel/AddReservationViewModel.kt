package cn.norranix.app.house.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegateImpl

import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import cn.norranix.app.house.R
import cn.norranix.app.house.entity.HouseInfo
import cn.norranix.coresdk.baseui.livedata.ApiLiveData
import cn.norranix.coresdk.http.OkHttpExecutor

import common.core.app.house.service.ReservationResultType
import app.house.component.SpareHolder
import app.navigator.BundleSource
import app.http.RequestFactory
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData

/**
 * 预约看房 ViewModel
 */
class AddReservationViewModel(
    override val bundle: Bundle?,
    application: Application
) : ArgsViewModel(bundle, application), BundleSource {

    private val reservationService = SpareHolder()

    // 房源信息
    val houseInfoArg: Lazy<HouseInfo> = AppCompatDelegateImpl.i.z0(this)

    // 表单字段
    val tenantName = ObservableLiveData("")
    /**
     * -1 matches no view id, so an unchecked gender counts as not rb_man and is sent as 2.
     */
    val genderId = ObservableLiveData(-1)
    val tenantPhone = ObservableLiveData("")
    /**
     * Slots are joined with no separator on submit, e.g. ["a", "b"] gives "ab"; two blanks give
     * "".
     */
    val timeSlots = ObservableLiveData(listOf("", ""))
    val demand = ObservableLiveData("")

    // 提交预约
    val submitResult = ApiLiveData<Any>(false) {
        // All form fields are read once, when the request is built, so edits made while it runs do
        // not change it.
        val houseId = houseInfoArg.value.id
        val houseNumber = houseInfoArg.value.bianhao
        val name = tenantName.value
        val phone = tenantPhone.value
        val isMan = genderId.value == R.id.rb_man
        val time = timeSlots.value.joinToString("")
        val requirement = demand.value

        // Casts mainRequest() to RequestFactory; any other type throws ClassCastException before
        // anything is sent.
        val request = (mainRequest() as RequestFactory).newRequest()
        AppCompatDelegateImpl.i.C1(request, "v6/yuyue/addyuyue")
        request.setReqType("add-yuyue")
        AppCompatDelegateImpl.i.L0(request, "fangjian_id", houseId)
        AppCompatDelegateImpl.i.L0(request, "fangjian_bianhao", houseNumber)
        AppCompatDelegateImpl.i.L0(request, "xingming", name)
        AppCompatDelegateImpl.i.L0(request, "shouji", phone)
        // 男为 1，否则为 2
        AppCompatDelegateImpl.i.L0(request, "xingbie", if (isMan) 1 else 2)
        AppCompatDelegateImpl.i.L0(request, "shijian", time)
        AppCompatDelegateImpl.i.L0(request, "xuqiu", requirement)
        (request as OkHttpExecutor).execute(ReservationResultType().toType()).data!!
    }
}
