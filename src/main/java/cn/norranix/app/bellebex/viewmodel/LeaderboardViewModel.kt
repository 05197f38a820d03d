/*
 * Backs a leaderboard screen with two independent loaders that share one ScoreMallService: one for
 * the exchange ranking as MallGoods and one for the score ranking as Leaderboard entries.
 */
package cn.norranix.app.bellebex.viewmodel

import android.app.Application
import app.cache.livedata.BaseViewModel
import cn.norranix.app.bellebex.entity.Leaderboard
import cn.norranix.app.bellebex.entity.MallGoods
import cn.norranix.app.bellebex.service.ScoreMallService
import cn.norranix.coresdk.baseui.livedata.ApiLiveData

class LeaderboardViewModel(application: Application) : BaseViewModel(application) {

    private val scoreMallService = ScoreMallService()

    val exchangeLiveData: ApiLiveData<List<MallGoods>> = ApiLiveData {
        scoreMallService.getExchangeLeaderboard()
    }

    val scoreLiveData: ApiLiveData<List<Leaderboard>> = ApiLiveData {
        scoreMallService.getScoreLeaderboard()
    }
}
