/*
 * Click handler for the contract download dialog that runs dialog.handleGetFile inside a
 * coroutine.
 */
package app.mine.dialog

import cn.norranix.app.mine.ui.dialog.DownloadContractDialog

import android.view.View
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * 下载合同弹窗事件监听器
 */

class DownloadFileClickListener(private val dialog: DownloadContractDialog) : View.OnClickListener{

    override fun onClick(v: View?) {
        // The coroutine lives in the activity's lifecycleScope, so it is cancelled once that
        // activity is destroyed; each click launches another one.
        dialog.activity.lifecycleScope.launch {
            dialog.handleGetFile()
        }
    }

}
