/*
 * On click, opens the /house/search route and passes the fragment's searchLauncher to
 * registerResult instead of calling navigate.
 */
package app.house.list

import android.view.View
import cn.norranix.app.house.ui.fragment.HouseListFragment
import cn.norranix.coresdk.router.findNavigator

class SearchClickListener(
    private val fragment: HouseListFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.findNavigator()
            .withPath("/house/search")
            .registerResult(fragment.searchLauncher)
    }
}
