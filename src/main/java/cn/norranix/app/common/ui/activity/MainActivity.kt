/*
 * Hosts the main screen. It sets the main layout and binds it, then builds bottom-navigation tabs
 * from a built-in home fragment plus fragments from services looked up through ComponentHelper.
 * onCreate reshapes the navigation items through reflection, then observes view-model streams that
 * drive a message badge, a tips dialog, a popup ad throttled by a stored strategy, an update
 * prompt or background download, and festival colours and icons. binding is lazy and must not be
 * read before setContentView.
 */
package cn.norranix.app.common.ui.activity

import android.graphics.Color
import android.graphics.Typeface
import android.app.DownloadManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.content.res.ColorStateList
import androidx.activity.viewModels
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.Celue
import cn.norranix.app.common.service.FestivalService
import cn.norranix.app.common.ui.activity.common.base.BaseActivity
import cn.norranix.app.common.ui.dialog.AppUpdateDialog
import cn.norranix.app.common.ui.dialog.TanpingAdDialog
import cn.norranix.app.common.ui.fragment.HomeFragment
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.MainViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.coresdk.baseui.util.fromJson
import cn.norranix.coresdk.baseui.util.getStringRes
import cn.norranix.coresdk.component.ComponentHelper
import core.app.CoreApplication
import app.dialog.MessageDialog
import app.log.ActivityStack
import app.nav.ReflectUtils
import cn.norranix.app.util.SharedPreferencesHelper
import app.nav.TabItem
import app.common.info.AppInfo
import app.bellebex.home.HomeFragmentProvider
import app.house.component.FragmentProvider
import app.binding.MainBinding
import app.launch.ui.MainNavigationSetup
import app.update.UpdateCache
import app.mine.bridge.TipsShower
import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.tencent.mmkv.MMKV
import com.umeng.commonsdk.statistics.common.DeviceConfig
import kotlinx.coroutines.launch
import java.io.File

/**
 * 主页面
 */
class MainActivity : BaseActivity() {

    companion object {
        /**
         * Tab index 0; in fragments that position always holds HomeFragment.
         */
        const val defaultTab = 0
    }

    /**
     * Calls the binding class's static bind(View) reflectively, so the receiver is null, on the
     * first child of the content frame; reading it before setContentView throws because that frame
     * has no child yet.
     */
    val binding by lazy {
        val container = findViewById<ViewGroup>(android.R.id.content)
        if (container.childCount > 0) {
            val rootView = container.getChildAt(0)
            ReflectUtils.invokeMethod(
                MainBinding::class.java, null, "bind", arrayOf(View::class.java),
                arrayOf(rootView)
            ) as MainBinding
        } else
            throw IllegalStateException("you can only invoke this after setContentView")
    }

    private val viewModel by viewModels<MainViewModel>()

    private val globalViewModel: GlobalViewModel by globalViewModels()

    private val festivalService = FestivalService()
    private val apkLocator = UpdateCache()

    /**
     * Each service below is resolved under the "main" key on first use only, not at construction.
     */
    private val versionService by lazy {
        ComponentHelper.getService(AppInfo::class.java, "main")
    }
    private val homeService by lazy {
        ComponentHelper.getService(FragmentProvider::class.java, "main")
    }
    private val serviceTabService by lazy {
        ComponentHelper.getService(app.service.home.FragmentProvider::class.java, "main")
    }
    private val communityTabService by lazy {
        ComponentHelper.getService(HomeFragmentProvider::class.java, "main")
    }
    private val mineTabService by lazy {
        ComponentHelper.getService(app.mine.bridge.FragmentProvider::class.java, "main")
    }
    private val resumeService by lazy {
        ComponentHelper.getService(TipsShower::class.java, "main")
    }

    /**
     * Tabs in display order, HomeFragment first; each provider is wrapped in runCatching, so a
     * missing service or failing fragmentClass just drops that tab and later tabs shift down, e.g.
     * if all four fail the list holds only HomeFragment.
     */
    val fragments by lazy {
        mutableListOf<TabItem>().apply {
            add(TabItem(HomeFragment::class.java))
            runCatching {
                add(TabItem(homeService.fragmentClass))
            }
            runCatching {
                add(TabItem(serviceTabService.fragmentClass))
            }
            runCatching {
                add(TabItem(communityTabService.fragmentClass))
            }
            runCatching {
                add(TabItem(mineTabService.fragmentClass))
            }

        }
    }

    /**
     * Finishes every activity tracked by ActivityStack, not just this one.
     */
    override fun exitApp() {
        ActivityStack.getInstance().finishAll()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        doubleBackExit = true
        window.statusBarColor = Color.TRANSPARENT
        // Lets content draw under the now transparent status bar while keeping layout insets
        // stable.
        window.decorView.systemUiVisibility =
            window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        // Reads the private menuView and its buttons through reflection, so this depends on the
        // Material library's internal field names; after the loop updateMenuView re-lays out the
        // items with the new values.
        ReflectUtils.getFieldValue(
            BottomNavigationView::class.java, binding.bnvBottomNav,
            "menuView"
        ).let { menuView ->
            val buttons = ReflectUtils.getFieldValue(
                BottomNavigationMenuView::class.java,
                menuView, "buttons"
            ) as Array<BottomNavigationItemView>
            buttons.forEach { item ->
                val largeLabel = ReflectUtils.getFieldValue(
                    item.javaClass,
                    item, "largeLabel"
                ) as TextView?
                val smallLabel = ReflectUtils.getFieldValue(
                    item.javaClass,
                    item, "smallLabel"
                ) as TextView?
                ReflectUtils.setFieldValue(item.javaClass, item, "shiftAmount", 0)
                // Scale factors of 1 and a zero shift keep selected and unselected labels the same
                // size and stop items moving on selection; both labels are then forced to 12sp
                // bold.
                ReflectUtils.setFieldValue(item.javaClass, item, "scaleUpFactor", 1)
                ReflectUtils.setFieldValue(item.javaClass, item, "scaleDownFactor", 1)
                smallLabel?.textSize = 12f
                smallLabel?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                largeLabel?.textSize = 12f
                largeLabel?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            }
            (menuView as BottomNavigationMenuView).updateMenuView()

        }
        // Posted so MainNavigationSetup runs after the bar has been laid out.
        binding.bnvBottomNav.post(MainNavigationSetup(this))
        //去掉系统自带渲染,否则设置tint不生效
        binding.bnvBottomNav.itemIconTintList = null

        (globalViewModel as GlobalViewModel).splashLiveData.observe(this) {
            // Badge shows only when the splash call succeeded and msgnum is above 0; null data
            // counts as 0.
            binding.bvMine.visibility =
                if (it.success && (it.data?.msgnum ?: 0) > 0) View.VISIBLE else View.GONE
        }
        viewModel.mainTips.observeData(this) { tips ->
            MessageDialog.Builder(this).apply {
                params.title = getStringRes(R.string.sweet_tips)
                params.message = tips.msg
                // cancel == 1 lets back and outside taps dismiss the dialog; any other value keeps
                // it modal.
                params.cancelable = tips.cancel == 1
                params.canceledOnTouchOutside = tips.cancel == 1
                params.showNegativeButton = false
                // The only button finishes all activities when close == 1; otherwise it just
                // dismisses.
                setPositiveButton(null) { _, _ ->
                    if (tips.close == 1)
                        ActivityStack.getInstance().finishAll()
                }
            }.show()
        }
        viewModel.tanpingAd.observeData(this) { tanping ->
            val dialog = TanpingAdDialog(this)
            // Previously shown strategy, read as JSON under "POPUP_AD_CELUE" from the default MMKV
            // instance, or from the SharedPreferencesHelper store when MMKV returns null.
            var oldCelue: Celue? = null
            MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null).let { sp ->
                (sp
                    ?: SharedPreferencesHelper.with("auto_default_sp_name"))?.apply {
                    getString("POPUP_AD_CELUE", null)?.let { ss ->
                        oldCelue = ss.fromJson(Celue::class)
                    }
                }
            }
            // No stored strategy, or one with a different update_time, means save and show at
            // once; the same update_time shows again only once the stored day count has elapsed
            // since createTime. Saving before showing resets the record the next check reads.
            oldCelue?.apply {
                if (update_time != tanping.celue.update_time) {
                    dialog.saveCelue(tanping.celue)
                    dialog.showAd(tanping)
                } else {
                    // Days to milliseconds, e.g. day = 3 gives 3 * 86,400 * 1000 = 259,200,000 ms.
                    if (System.currentTimeMillis() - oldCelue!!.createTime > oldCelue!!.day * 24 * 60 * 60 * 1000L) {
                        //大于设置期限再次弹出
                        dialog.saveCelue(tanping.celue)
                        dialog.showAd(tanping)
                    }
                }
            } ?: run {
                dialog.saveCelue(tanping.celue)
                dialog.showAd(tanping)
            }
        }
        viewModel.appUpdate.observeData(this) {
            // Only a server versionCode higher than the installed one acts; equal or lower does
            // nothing.
            if (versionService.versionCode < it.versionCode) {
                // showTips == 1 shows the dialog without a file; otherwise a cached APK from
                // UpdateCache is handed to the dialog, and with none cached a silent background
                // download starts.
                if (it.showTips == 1) {
                    AppUpdateDialog(this).showUpdate(it, null)
                } else {
                    apkLocator.getApkFile(it)?.let { apk ->
                        AppUpdateDialog(this).showUpdate(
                            it,
                            apk
                        )
                    } ?: run {

                        val downloadUrl = Uri.parse(it.updateurl)
                        val request = DownloadManager.Request(downloadUrl)

                        // DownloadManager holds the request until a Wi-Fi connection is available.
                        request.setAllowedNetworkTypes(
                            DownloadManager.Request.NETWORK_WIFI
                        )

                        //仅在下载完成后于通知栏中显示
                        request.setNotificationVisibility(
                            DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_ONLY_COMPLETION
                        )
                        //sdk>=24，适配 Android N 系统，否则出现解析异常问题
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                            // Below Android N the download goes to "<version>.apk" in the app
                            // cache directory, the same name UpdateCache can later look for.
                            val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                FileProvider.getUriForFile(
                                    CoreApplication.instance,
                                    CoreApplication.instance.packageName + ".fileprovider",
                                    File(
                                        CoreApplication.instance.cacheDir,
                                        "${it.version}.apk"
                                    )
                                )
                            } else {
                                Uri.fromFile(
                                    File(
                                        CoreApplication.instance.cacheDir,
                                        "${it.version}.apk"
                                    )
                                )
                            }
                            request.setDestinationUri(uri)
                        } else {
                            FileProvider.getUriForFile(
                                CoreApplication.instance,
                                DeviceConfig.getPackageName(CoreApplication.instance) + ".fileprovider",
                                File(
                                    CoreApplication.instance.cacheDir,
                                    "${it.version}.apk"
                                )
                            )
                        }
                        //设置系统下载器
                        val downloadManager =
                            CoreApplication.instance.getSystemService(DOWNLOAD_SERVICE) as DownloadManager
                        //开始下载
                        downloadManager.enqueue(request)
                    }
                }
            }
        }
        globalViewModel.festivalLiveData.observe(this) {
            // Packs the festival accent's channels into an ARGB int for the selector below.
            val primaryColor = Color.argb(
                it.colorAccent.alpha,
                it.colorAccent.red,
                it.colorAccent.green,
                it.colorAccent.blue,
            )
            // Checked items use the accent and unchecked ones fixed grey; a negated attribute in a
            // state set matches when that state is absent.
            binding.bnvBottomNav.setItemTextColor(
                ColorStateList(
                    arrayOf(
                        intArrayOf(android.R.attr.state_checked), intArrayOf(
                            -android.R.attr.state_checked,
                        )
                    ), intArrayOf(primaryColor, Color.parseColor("#BBBBBB"))
                )
            )
            // Icons load in a coroutine cancelled with the activity; icon i goes to menu item i,
            // so more icons than menu items would make getItem throw.
            lifecycleScope.launch {
                festivalService.obtainNavigatorIcon(it).forEachIndexed { i, drawable ->
                    binding.bnvBottomNav.menu.getItem(i).icon = drawable
                }
            }
        }
    }


    override fun onResume() {
        super.onResume()
        // Runs on every resume; runCatching keeps a missing TipsShower service or a failing show
        // from crashing the activity.
        runCatching {
            resumeService.show(this)
        }
    }
}
