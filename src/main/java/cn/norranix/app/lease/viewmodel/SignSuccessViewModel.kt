/*
 * Backs the screen shown after a contract is signed: it reads the signing info from the arguments,
 * collects a rating (starting at 5) and an evaluation text, and submits them through
 * OnlineSignService. The contract's qianyue_id from signInfo is used both by the evaluation
 * request and by the contract web page, so both depend on "sign_info" being present in the
 * arguments.
 */
package cn.norranix.app.lease.viewmodel

import android.app.Application
import android.os.Bundle

import android.app.Activity
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.baseui.util.appendQueryParams
import cn.norranix.coresdk.router.findNavigator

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

    override fun <T> observeResult(key: String) = super.observeResult<T>(key)

    val signInfo = observeResult<SignInfo>("sign_info")

    private val signContractInfo by observeResult<Any>("sign_contract_info")


    private val signService = OnlineSignService()


    @JvmField
    val rating = ObservableLiveData<Int>(5)
    val evaluation = ObservableLiveData<String>("")

    /**
     * The block reads signInfo, rating and evaluation each time it runs, so it sends whatever
     * those fields hold at that moment.
     */
    val evaluationLiveData = ApiLiveData(false) {
        return@ApiLiveData signService.addSignEvaluation(
            signInfo.value.qianyue_id,
            rating.value,
            evaluation.value
        )
    }

    /** Opens the signed contract's page. */
    fun openContract(activity: Activity) {
        // Opens the "/web" route with a WebEntity under "activity_transmit_data". Its URL is
        // onlineQianyue with an id query parameter set to qianyue_id as text.
        activity.findNavigator().withPath("/web")
            .putArg(
                "activity_transmit_data",
                WebEntity(CommonWebUrlConst.onlineQianyue.appendQueryParams(mapOf("id" to signInfo.value.qianyue_id.toString())))
            )
            .navigate(null)
    }
}
