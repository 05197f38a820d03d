package app.bellebex.mall.ui

import android.view.View
import androidx.appcompat.app.AppCompatDelegateImpl
import cn.norranix.app.common.ui.dialog.ShareDialog
import cn.norranix.app.bellebex.ui.activity.mall.GoodsDetailActivity
import cn.norranix.app.bellebex.ui.activity.mall.GoodsDetailOnShare

class GoodsDetailShareClickListener(private val activity: GoodsDetailActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // An empty share URL means this page cannot be shared, so a message is shown instead.
        if (activity.shareUrl.isEmpty()) {
            AppCompatDelegateImpl.i.t1(activity, "该页面不能分享！", null, null, false, null, 30)
        } else {
            ShareDialog(
                activity,
                onShare = GoodsDetailOnShare(activity)
            ).apply {
                // All fields are filled before show() so the dialog opens with them.
                title = activity.shareTitle
                content = activity.shareInfo
                url = activity.shareUrl
                imageUrl = activity.sharePicture
                show()
            }
        }
    }

}
