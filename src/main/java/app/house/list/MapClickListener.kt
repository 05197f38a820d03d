/*
 * On click, opens the /house/map route, passing the view model's city name as transmitted data,
 * and navigates with a null argument.
 */
package app.house.list

import android.view.View
import cn.norranix.app.house.ui.fragment.HouseListFragment
import cn.norranix.coresdk.router.findNavigator

class MapClickListener(
    private val fragment: HouseListFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavigator()
            .withPath("/house/map")
            .putTransmitData(fragment.viewModel.cityName)
            .navigate(null)
    }
}
