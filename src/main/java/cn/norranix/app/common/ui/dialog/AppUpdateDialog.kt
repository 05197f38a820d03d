/*
 * Shows an update dialog that lists the update's content lines and installs an APK when the
 * install button is tapped. If an APK file is passed in or found in UpdateCache, the tap starts
 * installation right away through AndPermission. Otherwise the tap launches a download in the
 * activity's lifecycleScope, shows percentage progress, then looks up the cached file again and
 * either installs it or shows a retry toast. The showTips flag decides whether the close icon
 * shows and whether the dialog can be cancelled.
 */
package cn.norranix.app.common.ui.dialog

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.AppUpdate
import cn.norranix.app.common.service.downloadApk
import cn.norranix.coresdk.baseui.adapter.base.quickAdapter
import cn.norranix.coresdk.baseui.util.getStringRes
import com.yanzhenjie.permission.AndPermission
import java.io.File
import kotlinx.coroutines.launch
import app.binding.InstallDialogBinding
import app.update.UpdateCache
import app.dialog.DialogHelper
import app.debounce.ActionClickListener
import app.debounce.Debouncer

/**
 * 功能描述 : 升级对话框
 */
class AppUpdateDialog(private val activity: FragmentActivity) : DialogHelper(activity) {

    private val binding = InstallDialogBinding.bind(activity.layoutInflater.inflate(R.layout.dialog_app_update, null, false))

    private val apkStore = UpdateCache()

    fun showUpdate(update: AppUpdate, file: File? = null) {
        // An explicit file wins over the cache lookup, and a null result from both means the APK
        // still has to be downloaded.
        val apkFile = file ?: apkStore.getApkFile(update)
        val preload = apkFile != null
        // Only the value 1 counts as true, so any other value hides the close icon and blocks
        // back-press and outside-touch cancelling.
        val showTips = update.showTips == 1
        val title = if (preload) getStringRes(R.string.wifi_pre_download) else getStringRes(R.string.update_content)
        binding.titleText.text = title
        binding.contentList.layoutManager = LinearLayoutManager(activity)
        binding.contentList.adapter = quickAdapter<String> {
            setItems(update.content)
            configView { defaultLayoutId = R.layout.item_app_update }
            setItemConverter { setText(R.id.tv_content, it) }
        }.value

        if (showTips) {
            binding.divider.visibility = View.VISIBLE
            binding.closeIcon.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the divider and icon taking up their layout space.
            binding.divider.visibility = View.INVISIBLE
            binding.closeIcon.visibility = View.INVISIBLE
        }
        binding.closeIcon.setOnClickListener { dismiss() }
        // Debounced click: installs the preloaded APK, otherwise downloads it first
        val debouncer = Debouncer<View>(100L)
        debouncer.addObserver {
            if (preload) {
                AndPermission.with(activity).install().file(apkFile).start()
            } else {
                activity.lifecycleScope.launch {
                    // The install text and the progress layout swap visibility for the download
                    // and swap back afterwards, whether or not the download succeeded.
                    binding.installText.visibility = View.INVISIBLE
                    binding.progressLayout.visibility = View.VISIBLE
                    // The callback writes the same integer to the label and the bar, so a progress
                    // of 42 shows "42%" and fills the bar to 42.
                    apkStore.downloadApk({ progress: Int ->
                        binding.progressText.text = "$progress%"
                        binding.progressBar.progress = progress
                    }, update)
                    // Success is judged by whether the cache holds a file once the download has
                    // returned, and a null file becomes the failure toast.
                    val downloadedFile = apkStore.getApkFile(update)
                    binding.installText.visibility = View.VISIBLE
                    binding.progressLayout.visibility = View.INVISIBLE
                    if (downloadedFile == null) {
                        Toast.makeText(activity, getStringRes(R.string.download_failed_retry), Toast.LENGTH_SHORT).show()
                    } else {
                        AndPermission.with(activity).install().file(downloadedFile).start()
                    }
                }
            }
        }
        // The listener hands clicks to the debouncer, whose observer above does the install or the
        // download.
        binding.installText.setOnClickListener(ActionClickListener(debouncer))
        showView(binding.rootView).apply {
            // Cancelling follows showTips, the same flag that controls the close icon's
            // visibility.
            setCancelable(showTips)
            setCanceledOnTouchOutside(showTips)
        }
    }

}
