package app.mine.ui.listener

import android.view.View
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.ui.dialog.AppUpdateDialog
import cn.norranix.app.mine.ui.activity.SettingActivity
import kotlinx.coroutines.launch

/**
 * Asks the server for the latest version again; the settings row shows the answer, and a newer
 * version opens the update dialog.
 */
class UpdateCheckClickListener(private val activity: SettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        activity.lifecycleScope.launch {
            val update = activity.mainViewModel.appUpdate
            update.notifyObserversWithRequestApi()
            val data = update.data
            if (update.success && data != null && activity.versionProvider.versionCode < data.versionCode) {
                AppUpdateDialog(activity).showUpdate(data, null)
            }
        }
    }
}
