package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegateImpl

import cn.norranix.app.common.entity.SignInfo
import cn.norranix.app.lease.service.OnlineSignService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource

class SignSuccessViewModel(
    private val arguments: Bundle?,
    application: Application
) : ArgsViewModel(arguments, application), BundleSource {
    override fun getArguments(): Bundle? {
        return arguments
    }

    override fun <T> observeResult(key: String) = AppCompatDelegateImpl.i.y0<T>(this, key)

    private val signInfo by observeResult<SignInfo>("sign_info")

    private val signContractInfo by observeResult<Any>("sign_contract_info")


    private val signService = OnlineSignService()


    /**
     * Defaults to 5, so submitting without touching the rating sends 5.
     */
    val rating = ObservableLiveData<Int>(5)
    val evaluation = ObservableLiveData<String>("")

    /**
     * The request reads rating and evaluation at the moment it runs, so it sends whatever the user
     * has entered by then.
     */
    val evaluationLiveData = ApiLiveData(false) {
        return@ApiLiveData signService.addSignEvaluation(
            signInfo.qianyue_id,
            rating.value,
            evaluation.value
        )
    }

}
