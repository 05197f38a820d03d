/*
 * Builds the settings screen: once its layout is set, it binds the views, fills each row's value
 * from current state and wires row clicks to inline handlers or to listener objects that receive
 * this activity. LiveData observers then keep the rows current for cache size, the logged-in user,
 * adShown and app-update state. The binding can only be read after setContentView, so onCreate
 * sets the layout before touching any row.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.content.SharedPreferences
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatDelegate
import app.common.info.AppInfo
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.MainViewModel
import cn.norranix.app.mine.R
import cn.norranix.app.mine.viewmodel.SettingViewModel
import app.mine.ui.listener.AboutClickListener
import app.mine.ui.listener.DarkModeClickListener
import app.mine.ui.listener.SettingAuthClickListener
import app.mine.ui.listener.SettingUserObserver
import app.mine.ui.listener.SettingWxNotifyClickListener
import app.mine.ui.listener.UpdateCheckClickListener
import app.mine.binding.SettingsBinding
import app.mine.bridge.LogoutHandler
import cn.norranix.coresdk.baseui.util.confirm
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.component.ComponentHelper
import cn.norranix.coresdk.router.findNavigator
import app.nav.ReflectUtils
import cn.norranix.app.util.SharedPreferencesHelper as PrefsRegistry
import com.tencent.mmkv.MMKV
import cn.norranix.app.common.viewmodel.globalViewModels

class SettingActivity : BaseActivity() {

    // 通过反射调用 bind 方法绑定内容视图的第一个子视图
    val binding by lazy {
        // Reading binding before a layout is set leaves content empty, so this check fails fast
        // instead of binding a missing view.
        val rootView = findViewById<ViewGroup>(android.R.id.content)
        if (rootView.childCount <= 0) {
            throw IllegalStateException("you can only invoke this after setContentView")
        }
        // Calls the static bind(View) of SettingsBinding by reflection with a null receiver,
        // passing the content's child at defaultIndex (0), which is the root of activity_setting.
        ReflectUtils.invokeMethod(
                SettingsBinding::class.java, null, "bind",
                arrayOf(View::class.java), arrayOf(rootView.getChildAt(defaultIndex))
        ) as SettingsBinding
    }
    private val globalViewModel: GlobalViewModel by globalViewModels()
    val mainViewModel by viewModels<MainViewModel>()
    private val settingViewModel by viewModels<SettingViewModel>()
    val versionProvider: AppInfo by lazy { ComponentHelper.getService(AppInfo::class.java, "main") }
    private val accountService: LogoutHandler by lazy { ComponentHelper.getService(LogoutHandler::class.java, "main") }


    override fun onCreate(savedInstanceState: Bundle?) {  super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // title
        getToolBar().setTitle(getStringRes(R.string.setting))

        // 初始化夜间模式设置文本
        val settingDayNight = AppCompatDelegate.getDefaultNightMode()
        // FOLLOW_SYSTEM and AUTO_TIME both show the first label, NO the second and YES the third;
        // any other mode shows the not-supported text.
        binding.dayNight.setValue(
                when (settingDayNight) {
                    AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.MODE_NIGHT_AUTO_TIME -> dayNightOptions[0].first
                    AppCompatDelegate.MODE_NIGHT_NO -> dayNightOptions[1].first
                    AppCompatDelegate.MODE_NIGHT_YES -> dayNightOptions[2].first
                    else -> getStringRes(R.string.not_supported)
                }
        )

        // 点击事件
        binding.clearMemory.setOnClickListener {
            // The cache directory is emptied only after confirmation; the remaining size is then
            // pushed into memoryCacheLiveData so the observer below refreshes the row.
            confirm(
                    getStringRes(R.string.clear_memory_tips),
                    block = {
                        ReflectUtils.clearDirectory(cacheDir.absolutePath, false)
                        settingViewModel.memoryCacheLiveData.setValue(ReflectUtils.getAutoFileOrFolder(cacheDir.absolutePath))
                    }
            )
        }
        binding.finger.setOnClickListener(SettingAuthClickListener(this))
        binding.wxNotify.setOnClickListener(SettingWxNotifyClickListener(this))
        binding.dayNight.setOnClickListener(DarkModeClickListener(this))
        binding.update.setOnClickListener(UpdateCheckClickListener(this))
        binding.about.setOnClickListener(AboutClickListener(this))
        binding.exit.setOnClickListener {
        // A non-null user means someone is logged in, so the row offers logout after confirmation;
        // otherwise it routes to the login page.
        if (globalViewModel.userLiveData.value != null) {
            confirm(
                    getStringRes(R.string.exit_login_tips),
                    block = {
                        accountService.logout()
                    }
            )
        } else {
            findNavigator().withPath("mine/user/login").navigate(null)
        }
    }

    // 实时更新缓存信息
    settingViewModel.memoryCacheLiveData.observe(this) {
        binding.clearMemory.setValue(it)
    }
    globalViewModel.userLiveData.observe(this, SettingUserObserver(this))

    // 控制指纹设置项是否显示
    globalViewModel.adShown.observe(this) { adShow ->
        binding.finger.visibility = if (adShow) View.VISIBLE else View.GONE

        // 判断是否是指纹开锁
        val preferences: SharedPreferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)
                ?: PrefsRegistry.with("auto_default_sp_name")
        // The store is MMKV's default instance, or the named shared preferences if MMKV returns
        // null; a missing USER_AUTH_TYPE reads as 0.
        val auth = preferences.getInt("USER_AUTH_TYPE", 0)
        // 0 shows the first fingerprint label and any other value the second, so a stored 2 shows
        // the same label as 1.
        binding.finger.setValue(if (auth == 0) {
            fingerprintOptions[0].first
        } else {
            fingerprintOptions[1].first
        })
    }

    // 版本检查更新
    mainViewModel.appUpdate.observe(this) {
        // While loading, the row is blanked; a failed or empty result falls to the last branch and
        // shows the latest-installed text.
        if (it.loading) {
            binding.update.setValue("")
        } else if (it.success && it.data != null) {
            it.data?.run {
                // versionCode and version come from the update data: installed 12 against remote
                // 12 counts as latest, while remote 13 shows the new-version text with its version
                // name.
                if (versionProvider.getVersionCode() >= versionCode) {
                    binding.update.setValue(getStringRes(R.string.latest_version_was_installed))
                } else {
                    binding.update.setValue("${getStringRes(R.string.discover_new_version)} : ${version}")
                }
            }
        } else {
            binding.update.setValue(getStringRes(R.string.latest_version_was_installed))
        }
    }

    }

    companion object {
        private const val defaultIndex = 0
    }
    /**
     * Each pair holds a label and a night mode; onCreate reads only labels by index, so the order
     * must stay follow-system, off, on.
     */
    val dayNightOptions = listOf(
            Pair(getStringRes(R.string.follow_system), AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM),
        Pair(getStringRes(R.string.close), AppCompatDelegate.MODE_NIGHT_NO),
        Pair(getStringRes(R.string.open), AppCompatDelegate.MODE_NIGHT_YES),
    )
    /**
     * Labels paired with the USER_AUTH_TYPE values they stand for; onCreate picks them by index.
     */
    val fingerprintOptions = listOf(
            Pair(getStringRes(R.string.open), 0),
            Pair(getStringRes(R.string.close), 1),
    )
}
