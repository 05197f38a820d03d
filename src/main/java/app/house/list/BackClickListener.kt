/*
 * On click, looks up the navigator through the fragment's host activity rather than the fragment,
 * and calls withData(null) on it.
 */
package app.house.list

import android.view.View
import cn.norranix.app.house.ui.fragment.HouseListFragment
import cn.norranix.coresdk.router.findNavigator

class BackClickListener(
    private val fragment: HouseListFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.requireActivity().findNavigator()
            .withData(null)
    }
}
