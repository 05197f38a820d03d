package unnamed

import android.view.View
import cn.norranix.app.house.service.entity.HouseList
import cn.norranix.app.house.ui.activity.HouseCommunityActivity
import cn.norranix.coresdk.image.ImagePreviewActivity
import cn.norranix.coresdk.router.findNavigator
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

/**
 * The community screen's taps: kind 0 a house of its list opens the house, kind 1 a picture opens
 * the pictures full screen.
 */
class ItemClickDispatcher(private val kind: Int, private val host: HouseCommunityActivity) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (kind == 0) {
            host.findNavigator()
                .withPath("/house/info")
                .putTransmitData((adapter.getItem(position) as HouseList).id)
                .navigate(null)
        } else {
            ImagePreviewActivity.start(host.imagePagerAdapter.images, position)
        }
    }
}
