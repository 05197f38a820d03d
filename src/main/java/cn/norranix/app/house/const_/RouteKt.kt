@file:JvmName("RouteKt")

package cn.norranix.app.house.const_

import app.navigator.Route
import cn.norranix.app.common.util.mustLoginCanToAccessNavInterceptor
import cn.norranix.app.house.ui.activity.HouseCollectActivity
import cn.norranix.app.house.ui.activity.HouseCommunityActivity
import cn.norranix.app.house.ui.activity.HouseDescActivity
import cn.norranix.app.house.ui.activity.HouseDetailActivity
import cn.norranix.app.house.ui.activity.HouseHistoryActivity
import cn.norranix.app.house.ui.activity.HouseListActivity
import cn.norranix.app.house.ui.activity.HouseMapActivity
import cn.norranix.app.house.ui.activity.HousePayTypeActivity
import cn.norranix.app.house.ui.activity.HouseSearchActivity
import cn.norranix.app.house.ui.activity.ShareHousePictureActivity
import cn.norranix.app.house.ui.activity.comuting.HouseCommutingActivity
import cn.norranix.app.house.ui.activity.comuting.TrafficListActivity
import cn.norranix.app.house.ui.activity.comuting.TrafficRoutesActivity
import cn.norranix.app.house.ui.activity.comuting.TrafficeSearchActivity
import cn.norranix.app.house.ui.activity.feature.FeatureHouseListActivity
import cn.norranix.app.house.ui.activity.reservation.AddReservationActivity

/** Maps a path of the house module to its route, or null for an unknown path. */
val generateHouseRoute: (String) -> Route? = {
    when (it) {
        "/house/commuting/traffice/routes" -> Route(TrafficRoutesActivity::class.java)
        "/house/commuting/traffice/search" -> Route(TrafficeSearchActivity::class.java)
        "/house/commuting/traffice/list" -> Route(TrafficListActivity::class.java)
        "/house/commuting" -> Route(HouseCommutingActivity::class.java)
        "/house/desc" -> Route(HouseDescActivity::class.java)
        "/house/info" -> Route(HouseDetailActivity::class.java)
        "/house/list" -> Route(HouseListActivity::class.java)
        "/house/paytype" -> Route(HousePayTypeActivity::class.java)
        "/house/map" -> Route(HouseMapActivity::class.java)
        "/house/search" -> Route(HouseSearchActivity::class.java)
        "/house/feature/list" -> Route(FeatureHouseListActivity::class.java)
        "/house/collect/list" -> Route(
            HouseCollectActivity::class.java,
            mustLoginCanToAccessNavInterceptor
        )
        "/house/share/picture" -> Route(ShareHousePictureActivity::class.java)
        "/reservation/add"->Route(AddReservationActivity::class.java)
        "/house/community/info"->Route(HouseCommunityActivity::class.java)
        "/house/history/list"->Route(HouseHistoryActivity::class.java)
        else -> null
    }
}
