/*
 * Click handler that dismisses the WeChat notify tips dialog, then opens "mine/wx/notify" using a
 * navigator found from the dialog's context.
 */
package app.mine.dialog

import android.view.View
import cn.norranix.app.mine.ui.dialog.WxNotifyTipsDialog
import cn.norranix.coresdk.router.findNavigator

class WxNotifySettingsListener(val dialog: WxNotifyTipsDialog) : View.OnClickListener {

    /**
     * 跳转微信通知设置页面
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
        dialog.context.findNavigator().withPath("mine/wx/notify").navigate(null)
    }

}
