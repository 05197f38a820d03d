package app.mine.ui.listener

import android.view.View
import cn.norranix.app.mine.ui.activity.WxNotifyActivity
import cn.norranix.app.wxapi.api

/**
 * Opens WeChat, where the notifications are followed.
 */
class OpenWxClickListener(private val activity: WxNotifyActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        api.openWXApp()
    }
}
