/*
 * Hosts the house list fragment with its back button shown, and passes on the route parameters
 * this screen was opened with as the fragment's serialized transmit data.
 */
package cn.norranix.app.house.ui.activity

import android.os.Bundle
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.house.service.entity.HouseListRouteParams
import cn.norranix.app.house.ui.fragment.HouseListFragment
import cn.norranix.coresdk.router.navParams

class HouseListActivity : BaseActivity() {

    private val routeParams: HouseListRouteParams by navParams()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A restored instance already has its fragment, so one is added only on first creation.
        if (savedInstanceState == null) {
            val fragment = HouseListFragment()
            val args = Bundle()
            args.putBoolean("show_back_button", true)
            args.putSerializable(
                "activity_transmit_data",
                routeParams
            )
            fragment.arguments = args
            addFragment((statusLayout as android.view.View).id, fragment)
        }
    }
}
