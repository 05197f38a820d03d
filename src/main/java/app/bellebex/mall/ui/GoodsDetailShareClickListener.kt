/*
 * Handles the share button on the goods detail screen. With no share URL it shows a non-cancelable
 * notice; otherwise it opens a ShareDialog filled from the activity's share fields, with
 * GoodsDetailShareScoreCallback as its callback.
 */
package app.bellebex.mall.ui

import android.view.View
import cn.norranix.app.common.ui.dialog.ShareDialog
import cn.norranix.app.bellebex.ui.activity.mall.GoodsDetailActivity
import cn.norranix.app.bellebex.ui.activity.mall.GoodsDetailShareScoreCallback
import cn.norranix.coresdk.baseui.util.showDialog

class GoodsDetailShareClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only an empty URL blocks sharing. An empty title, content or picture still opens the
        // dialog.
        if (activity.shareUrl.isEmpty()) {
            activity.showDialog("该页面不能分享！", cancelable = false)
        } else {
            ShareDialog(
                activity,
                emptyList(),
                GoodsDetailShareScoreCallback(activity)
            ).apply {
                // Inside apply, plain this is the dialog, so the qualified this is needed to reach
                // the listener's activity.
                title = this@GoodsDetailShareClickListener.activity.shareTitle
                content = this@GoodsDetailShareClickListener.activity.shareInfo
                url = this@GoodsDetailShareClickListener.activity.shareUrl
                imageUrl = this@GoodsDetailShareClickListener.activity.sharePicture
                show()
            }
        }
    }

}
