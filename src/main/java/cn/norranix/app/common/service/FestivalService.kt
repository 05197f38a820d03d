/*
 * Switches the app's home-screen launcher entry between a normal alias and per-festival aliases,
 * fetches the festival skin from the server, and turns its navigator image URLs into
 * checked/unchecked drawables. Launcher aliases are located by class name, built from the main
 * service's package name plus a fixed festival activity path. hasFestivalActivity is called by
 * switchLauncherIcon to decide whether a festival alias can be enabled or the normal one must be
 * used. getFestivalSkin and obtainNavigatorIcon are suspending and independent: the skin returned
 * by the first is the input to the second.
 */
package cn.norranix.app.common.service

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.StateListDrawable
import app.common.info.AppInfo
import cn.norranix.app.common.entity.FestivalSkin
import cn.norranix.app.common.util.NorranixApi
import cn.norranix.app.common.util.mainRequest
import cn.norranix.app.common.util.setReqType
import app.http.url
import cn.norranix.coresdk.component.ComponentHelper
import com.bumptech.glide.Glide
import core.app.CoreApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class FestivalService {
    /**
     * Resolved on first access and reused; its getPackageName result is the prefix for every alias
     * class name built here.
     */
    val mainService by lazy {
        ComponentHelper.getService(AppInfo::class.java, "main")
    }

    /**
     * 根据节日切换桌面图标
     * @param festival 节日名称
     */
    fun switchLauncherIcon(festival: String) {
        val app = CoreApplication.instance
        val packageManager = app.packageManager

        // 获取启动器图标的意图
        val intent = packageManager.getLaunchIntentForPackage(app.packageName)
        // Without a launch intent or component there is no current alias to switch from, so the
        // method does nothing.
        val componentName = intent?.component?.className ?: return

        // With a package name of "a.b" and festival "Spring", the festival alias becomes
        // "a.b.common.ui.activity.festival.SpringActivity".
        val packageName = mainService.getPackageName()

        // 创建组件名 当前启动器
        val privacyClassName = componentName
        val privacyComponentName = ComponentName(app, privacyClassName)

        // 创建组件名 普通启动器
        val normalClassName = "${packageName}.common.ui.activity.festival.NormalActivity"
        val normalComponentName = ComponentName(app, normalClassName)

        // 创建组件名 节日启动器
        val festivalClassName = "${packageName}.common.ui.activity.festival.${festival}Activity"
        val festivalComponentName = ComponentName(app, festivalClassName)

        // 启动新的启动器
        if (festival.isNotEmpty()) {
            val isExistFestivalActivity = hasFestivalActivity(festival)
            packageManager.setComponentEnabledSetting(
                privacyComponentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP,
            )
            if (isExistFestivalActivity) {
                packageManager.setComponentEnabledSetting(
                    festivalComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP,
                )
            } else {
                packageManager.setComponentEnabledSetting(
                    normalComponentName,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP,
                )
            }
        }
        // 恢复普通启动器
        else if (privacyClassName != normalClassName) {
            packageManager.setComponentEnabledSetting(
                privacyComponentName,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP,
            )
            packageManager.setComponentEnabledSetting(
                normalComponentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP,
            )
        }
    }

    /**
     * 检查节日Activity是否存在
     * @param festival 节日名称
     */
    fun hasFestivalActivity(festival: String): Boolean {
        val app = CoreApplication.instance
        val packageManager = app.packageManager
        val festivalClassName = "${mainService.getPackageName()}.common.ui.activity.festival.${festival}Activity"
        val component = ComponentName(app, festivalClassName)
        // MATCH_DISABLED_COMPONENTS makes aliases that are declared but currently disabled count
        // as present, which is the usual state of festival aliases.
        val resolveInfos = packageManager.queryIntentActivities(
            Intent().also { it.component = component },
            PackageManager.MATCH_DISABLED_COMPONENTS,
        )
        return resolveInfos.isNotEmpty()
    }

    suspend fun getFestivalSkin(): FestivalSkin {
        // Retries every 3 seconds until the server reports success with non-null data, so the
        // caller suspends until a skin arrives or the coroutine is cancelled.
        while (true) {
            val responseType = FestivalSkinResponseType().getType()
            val executor = mainRequest().postExecutor.apply {
                url("v6_1/festival/skin")
                setReqType("festival-skin")
            }
            val okResponse = executor.execute<NorranixApi<FestivalSkin>>(responseType)
            val data = okResponse.body!! as NorranixApi<FestivalSkin>
            if (data.success && data.data != null) {
                return data.data!!
            }
            delay(3000)
        }
    }

    /**
     * Runs on the IO dispatcher because each Glide future's get() blocks the thread until the
     * image loads.
     */
    suspend fun obtainNavigatorIcon(skin: FestivalSkin): List<StateListDrawable> = withContext(Dispatchers.IO) {
        val navigator = skin.navigator
        val app = CoreApplication.instance
        // Five tabs in fixed order, so index 0 of the result is the shouYe tab; each pair holds
        // the active key first and the plain key second.
        listOf(
            Pair(navigator["shouYeActive"], navigator["shouYe"]),
            Pair(navigator["kuaiSuZhaoFangActive"], navigator["kuaiSuZhaoFang"]),
            Pair(navigator["fuWuActive"], navigator["fuWu"]),
            Pair(navigator["moShengHuoActive"], navigator["moShengHuo"]),
            Pair(navigator["woDeActive"], navigator["woDe"]),
        ).map { pair ->
            val activeFuture = Glide.with(app).asDrawable().load(pair.first).submit()
            val activeDrawable = try {
                activeFuture.get()
            } catch (e: Throwable) {
                null
            }
            val inactiveFuture = Glide.with(app).asDrawable().load(pair.second).submit()
            val inactiveDrawable = try {
                inactiveFuture.get()
            } catch (e: Throwable) {
                null
            }
            // Checked shows the active image and unchecked the plain one.
            StateListDrawable().apply {
                addState(intArrayOf(android.R.attr.state_checked), activeDrawable)
                addState(intArrayOf(-android.R.attr.state_checked), inactiveDrawable)
            }
        }
    }
}
