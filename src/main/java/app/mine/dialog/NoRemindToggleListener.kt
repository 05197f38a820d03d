package app.mine.dialog

import android.view.View
import cn.norranix.app.mine.ui.dialog.WxNotifyTipsDialog

/**
 * 不再提示开关切换
 */

class NoRemindToggleListener(private val dialog: WxNotifyTipsDialog) : View.OnClickListener {

    /**
     * 切换不再提醒事件开关
     */
    override fun onClick(v: View?) {
        //切换按钮事件
        dialog.binding.tvNoRemind.isSelected = !dialog.binding.tvNoRemind.isSelected
    }

}
