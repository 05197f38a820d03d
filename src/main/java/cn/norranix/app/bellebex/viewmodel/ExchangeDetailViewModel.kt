/*
 * Loads one exchange record by an id read from the arguments, and submits a rating and comment for
 * that order. The evaluation loader reads the detail loader's data, so the detail must be loaded
 * first.
 */
package cn.norranix.app.bellebex.viewmodel

import android.app.Application
import android.os.Bundle
import app.cache.livedata.ArgsViewModel
import app.cache.livedata.ObservableLiveData
import app.navigator.BundleSource
import cn.norranix.app.bellebex.entity.ExchangeDetail
import cn.norranix.app.bellebex.service.ScoreMallService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class ExchangeDetailViewModel(val savedState: Bundle?, application: Application) :
    ArgsViewModel(savedState, application),
    BundleSource {

    override fun getArguments(): Bundle? = savedState

    val scoreMallService = ScoreMallService()

    val exchangeId by observeResult<Int>()

    /**
     * The rating defaults to 5 and the comment to empty text, which are sent if the user changes
     * nothing.
     */
    val rating = ObservableLiveData(5)

    val comment = ObservableLiveData("")

    val exchangeDetailLiveData: ApiLiveData<ExchangeDetail> = ApiLiveData {
        scoreMallService.getExchangeDetail(exchangeId)
    }

    val evaluationLiveData = ApiLiveData(false) {
        // The !! throws if the evaluation runs before exchangeDetailLiveData holds data.
        scoreMallService.addExchangeEvaluate(
            exchangeDetailLiveData.data!!.orderId,
            rating.value,
            comment.value
        )
    }
}
