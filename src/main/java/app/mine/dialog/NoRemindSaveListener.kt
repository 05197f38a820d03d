/*
 * On confirm, stores the current time under "WX_NOTIFY_NO_REMIND_TIME" only when the no-remind
 * option is selected, then closes the dialog.
 */
package app.mine.dialog

import android.content.SharedPreferences
import android.view.View
import app.nav.put
import cn.norranix.app.util.SharedPreferencesHelper
import cn.norranix.app.mine.ui.dialog.WxNotifyTipsDialog
import com.tencent.mmkv.MMKV

/**
 * 保存不再提醒选择结果
 */

class NoRemindSaveListener(private val dialog: WxNotifyTipsDialog) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The selected state is flipped by NoRemindToggleListener; unselected means nothing is
        // written.
        if(dialog.binding.tvNoRemind.isSelected){
            //优先使用 MMKV，不可用时退回默认 SharedPreferences
            val preferences: SharedPreferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)
                ?: SharedPreferencesHelper.with("auto_default_sp_name")
            // The value is epoch milliseconds from System.currentTimeMillis, written through the
            // put extension.
            preferences.put("WX_NOTIFY_NO_REMIND_TIME", System.currentTimeMillis())
        }
        // Runs whether or not a time was saved.
        dialog.dismiss()
    }
}
