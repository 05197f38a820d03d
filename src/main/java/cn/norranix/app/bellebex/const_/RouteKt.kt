@file:JvmName("RouteKt")

package cn.norranix.app.bellebex.const_

import app.navigator.Route
import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.bellebex.ui.activity.CooperativeWelfareActivity
import cn.norranix.app.bellebex.ui.activity.MemorabiliaListActivity
import cn.norranix.app.bellebex.ui.activity.BellebexListActivity
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeDetailActivity
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeHistoryActivity
import cn.norranix.app.bellebex.ui.activity.mall.ExchangeLeaderboardActivity
import cn.norranix.app.bellebex.ui.activity.mall.GoodsDetailActivity
import cn.norranix.app.bellebex.ui.activity.mall.GoodsListActivity
import cn.norranix.app.bellebex.ui.activity.mall.ScoreDetailActivity
import cn.norranix.app.bellebex.ui.activity.mall.ScoreMallActivity

/**
 * bellebex 模块路由
 */
val generateHouseRoute = { path: String ->
    when (path) {
        "bellebex/activity/list" -> Route(BellebexListActivity::class.java)
        "bellebex/welfare/list" -> Route(CooperativeWelfareActivity::class.java)
        "bellebex/memorabilia/list" -> Route(MemorabiliaListActivity::class.java)
        "bellebex/scoremall/exchange/leaderboard" -> Route(ExchangeLeaderboardActivity::class.java)
        "bellebex/exchange/detail" -> Route(ExchangeDetailActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "bellebex/exchange/history" -> Route(ExchangeHistoryActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "bellebex/scoremall/index" -> Route(ScoreMallActivity::class.java)
        "bellebex/scoremall/score" -> Route(ScoreDetailActivity::class.java, mustLoginCanToAccessNavInterceptor)
        "bellebex/scoremall/goods/list" -> Route(GoodsListActivity::class.java)
        "bellebex/scoremall/goods/detail" -> Route(GoodsDetailActivity::class.java)
        else -> null
    }
}
