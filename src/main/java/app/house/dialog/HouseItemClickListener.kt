/*
 * Opens a house's detail when it is tapped in the map dialog's list, sending its id to the
 * /house/info route through the navigator found from the dialog's context.
 */
package app.house.dialog

import android.view.View
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.dialog.MapHouseDialog
import cn.norranix.coresdk.router.findNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/** A house tapped in the map's list opens its detail. */
class HouseItemClickListener(private val dialog: MapHouseDialog) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The as cast throws ClassCastException if the tapped item is not a HouseList.
        dialog.context.findNavigator()
            .withPath("/house/info")
            .putTransmitData((adapter.getItem(position) as HouseList).id)
            .navigate(null)
    }
}
