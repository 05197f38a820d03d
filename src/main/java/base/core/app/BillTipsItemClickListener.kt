package base.core.app

import android.os.Bundle
import android.view.View
import cn.norranix.app.ServiceHomeFragment
import cn.norranix.app.service.entity.ServiceRemind
import cn.norranix.coresdk.router.findNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * A tap on a reminder of the service tab's bill-tips strip opens the reminder list with the
 * reminders the strip shows, so the list needs no request of its own.
 */
class BillTipsItemClickListener(val fragment: ServiceHomeFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        fragment.findNavigator()
            .withPath("service/remind/list")
            .putTransmitData(Bundle().apply {
                // Under the key navParams() reads; a parcelable list survives the intent.
                putParcelableArrayList(
                    "navigator_transmit_data_auto_key",
                    ArrayList(adapter.data.filterIsInstance<ServiceRemind>())
                )
            })
            .navigate(null)
    }
}
