/*
 * Click handler that ignores the clicked view and routes from the given ServiceHomeFragment to
 * "service/wifi", passing no data.
 */
package app.house.ui.listener

import android.view.View
import cn.norranix.app.ServiceHomeFragment
import cn.norranix.coresdk.router.findNavigator

/**
 * wifi点击事件。
 */
class WifiClickListener(val fragment: ServiceHomeFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.findNavigator()
            .withPath("service/wifi")
            .navigate(null)
    }


}
