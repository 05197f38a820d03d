/*
 * Shows a centered reminder asking the user to turn on wx notifications, at three quarters of the
 * screen width. show() lets it appear only when a user is loaded, wx_notify is not 1, and no "no
 * remind" timestamp from within the last 30 days is stored. onCreate sets the layout, binds it by
 * reflection, fills the text from the global view model and hands the dialog to three click
 * listeners.
 */
package cn.norranix.app.mine.ui.dialog

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.LifecycleOwner
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.mine.R
import app.mine.binding.OpenRemindBinding
import app.mine.dialog.NoRemindSaveListener
import app.mine.dialog.NoRemindToggleListener
import app.mine.dialog.WxNotifySettingsListener
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.app.util.SharedPreferencesHelper
import app.nav.ReflectUtils.invokeMethod
import app.nav.ReflectUtils.screenWidth
import com.tencent.mmkv.MMKV
import androidx.appcompat.app.AppCompatDialog as n
import cn.norranix.app.common.viewmodel.globalViewModels

class WxNotifyTipsDialog(
    context: Context
) : n(context, 0) {
    private val viewModelLazy: Lazy<GlobalViewModel> = globalViewModels()
    /**
     * The context must also be a LifecycleOwner; otherwise this cast throws when the dialog is
     * constructed.
     */
    private val owner = context as LifecycleOwner

    // Binds the first child of the content view through the binding's static "bind" method
    private val bindingLazy: Lazy<OpenRemindBinding> = lazy {
        val rootView: ViewGroup = findViewById<ViewGroup>(android.R.id.content)!!
        // Reading binding before setContentView throws IllegalStateException, because the content
        // frame has no child yet.
        check(rootView.childCount > 0) {
            "you can only invoke this after setContentView"
        }
        invokeMethod(
            OpenRemindBinding::class.java,
            null,
            "bind",
            arrayOf<Class<*>>(View::class.java),
            arrayOf<View>(rootView.getChildAt(0))
        ) as OpenRemindBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_wx_notify_tips)
        window?.apply {
            setBackgroundDrawableResource(R.drawable.shape_dialog_background)
            decorView.setPadding(0, 0, 0, 0)
            setWindowAnimations(R.style.anim_dialog_center)
            setLayout(
                (screenWidth * 0.75f).toInt(),
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        // The binding is read after setContentView above, which satisfies the check in bindingLazy.
        // The server's notice kinds are fetched while the screen showing this tip observes them.
        viewModel.textDescLiveData.observe(owner) {
            // The server-provided notice kinds are inserted into the format string each time the
            // LiveData emits.
            binding.tvContent.text =
                getStringRes(R.string.wx_notify_open_tips_5).format(viewModel.textDescLiveData.wxNotifyKind)
        }
        // Each listener receives the dialog itself, so it can act on it or dismiss it.
        binding.tvNoRemind.setOnClickListener(NoRemindToggleListener(this))
        binding.tvGoOpen.setOnClickListener(WxNotifySettingsListener(this))
        binding.tvNoOpen.setOnClickListener(NoRemindSaveListener(this))
    }

    override fun show() {
        // Uses the default MMKV instance, and falls back to SharedPreferencesHelper when
        // defaultMMKV returns null.
        val preferences: SharedPreferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)
            ?: SharedPreferencesHelper.with("auto_default_sp_name")
        // A stored value of 0 means no suppression was ever saved, so the reminder may show.
        val noRemindTime = preferences.getLong("WX_NOTIFY_NO_REMIND_TIME", 0L)
        // 2592000000 ms = 30 days
        if ((noRemindTime == 0L || System.currentTimeMillis() - noRemindTime > 2592000000L) &&
            viewModel.userLiveData.value != null &&
            viewModel.userLiveData.value?.wx_notify != 1
        ) {
            super.show()
        }
    }

    val binding by bindingLazy
    /**
     * Resolved on first read, either in onCreate or in show(), whichever runs first.
     */
    val viewModel: GlobalViewModel by viewModelLazy
}
