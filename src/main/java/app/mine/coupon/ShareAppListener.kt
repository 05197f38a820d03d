/*
 * On click, builds a fresh ShareDialog on the fragment's activity, fills title, text, link and
 * icon, then shows it.
 */
package app.mine.coupon

import android.view.View
import cn.norranix.app.common.ui.dialog.ShareDialog
import cn.norranix.app.mine.R
import cn.norranix.app.mine.ui.fragment.MineFragment
import cn.norranix.coresdk.baseui.util.getStringRes

/**
 * 分享应用
 */

class ShareAppListener(private val fragment: MineFragment) : View.OnClickListener{

    companion object{
        /**
         * Path suffix joined onto the link prefix when building the share URL.
         */
        const val PLACEHOLDER = "zhuanti/down/index.php"
    }

    override fun onClick(v: View?) {
        //分享
        val dialog = ShareDialog(fragment.requireActivity())
        dialog.setTitle(getStringRes(R.string.app_name))
        dialog.setContent("示例寓所为都市白领打造高品质合租公寓！")
        // No separator is inserted: the link is mainService.token and PLACEHOLDER concatenated
        // exactly as they are.
        dialog.setUrl("${fragment.mainService.token}${PLACEHOLDER}")
        // The icon URL is likewise deviceId followed directly by the favicon path.
        dialog.setImageUrl(fragment.mainService.deviceId + "public/images/favicon.ico")
        dialog.show()
    }

}
