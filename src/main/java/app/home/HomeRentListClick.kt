/*
 * Opens "/house/list" from the home fragment with HouseListRouteParams(rentType = 1) as transmit
 * data. HomeSaleListClick uses the same route and differs only in rentType 2, so these two values
 * are what set the two entries apart.
 */
package app.home

import android.view.View
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.app.house.service.entity.HouseListRouteParams
import cn.norranix.coresdk.router.findNavigator

class HomeRentListClick(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            findNavigator().withPath("/house/list")
                .putTransmitData(HouseListRouteParams(rentType = 1))
                .navigate(null)
        }
    }
}
