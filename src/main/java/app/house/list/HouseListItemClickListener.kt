/*
 * Opens the house detail route for the tapped row, passing that row's id as transmit data; the
 * navigator is looked up from the fragment on each tap.
 */
package app.house.list

import android.view.View
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.fragment.HouseListFragment
import cn.norranix.coresdk.router.findNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A tapped house opens its detail, as the home page's lists do. */
class HouseListItemClickListener(private val fragment: HouseListFragment) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The item is cast to HouseList, so any other item type throws ClassCastException.
        fragment.findNavigator()
            .withPath("/house/info")
            .putTransmitData((adapter.getItem(position) as HouseList).id)
            .navigate(null)
    }
}
