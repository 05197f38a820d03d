/*
 * Opens the route "bellebex/memorabilia/list" through the home fragment's navigator with no
 * transmit data, and the clicked view is ignored.
 */
package app.home

import android.view.View
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.coresdk.router.findNavigator

class HomeMemorabiliaListClick(private val fragment: HomeFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.apply {
            findNavigator().withPath("bellebex/memorabilia/list").navigate(null)
        }
    }
}
