/*
 * Routes to "/house/search" by passing the fragment's houseSearchLauncher to registerResult
 * instead of calling navigate(null) like the other home clicks.
 */
package app.home

import android.view.View
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.coresdk.router.findNavigator

class HomeSearchClick(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            findNavigator().withPath("/house/search")
                .registerResult(houseSearchLauncher)
        }
    }
}
