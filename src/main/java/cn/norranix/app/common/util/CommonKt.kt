/*
 * Interceptors and helpers that gate navigation or an action on login, lease selection or a
 * once-per-day service tip, plus URL routing by scheme. Each helper reads shared state from
 * GlobalViewModel (current user and service index data) and ends by calling a caller-supplied
 * lambda, or never calls it when its precondition cannot be met.
 * mustSelectLeaseCanToAccessNavInterceptor chains them: user check first, then lease selection,
 * then the navigator's next step. Callbacks may run later, after a login event or a dialog button,
 * so callers cannot assume they finish synchronously.
 */
@file:JvmName("CommonKt")

package cn.norranix.app.common.util

import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.dialog.MessageDialog
import app.log.ActivityStack
import app.nav.put
import app.navigator.Navigator
import app.navigator.Route
import app.navigator.UriNavigator
import cn.norranix.app.util.SharedPreferencesHelper
import cn.norranix.app.common.R
import cn.norranix.app.common.entity.LeaseContract
import cn.norranix.app.common.entity.Shareable
import cn.norranix.app.common.entity.ShareableWebEntity
import cn.norranix.app.common.entity.User
import cn.norranix.app.common.ui.dialog.LeaseContractSelectDialog
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.wxapi.launchMiniProgram
import cn.norranix.coresdk.baseui.entity.WebEntity
import cn.norranix.coresdk.baseui.util.obtainContext
import cn.norranix.coresdk.router.findNavigator
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import java.util.Date
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * 需要登陆后才能继续跳转
 */
val mustLoginCanToAccessNavInterceptor: (Route, Bundle, () -> Unit) -> Unit = { _, _, next ->
    doSomethingAfterCheckUser {
        // Runs once a user exists, either at once or after a successful login event; a failed
        // login never continues the navigation.
        next.invoke()
    }
}

/**
 * 需要登陆并选择租约后才能继续跳转，选中的租约放入bundle的"user_lease"中
 */
val mustSelectLeaseCanToAccessNavInterceptor: (Route, Bundle, () -> Unit) -> Unit =
    { _, bundle, next ->
        doSomethingAfterCheckUser {
            // A LeaseContract already in the bundle skips selection; a missing value or any other
            // type under that key triggers it.
            if (bundle.getParcelable<Parcelable>("user_lease") !is LeaseContract) {
                // The cast assumes the top activity is a FragmentActivity; any other type throws
                // here.
                val activity = ActivityStack.getInstance().topActivity() as FragmentActivity
                selectLeaseContract(activity) {
                    // The chosen lease is stored before continuing so the target route can read it
                    // from "user_lease".
                    bundle.putParcelable("user_lease", it)
                    next.invoke()
                }
            } else {
                next.invoke()
            }
        }
    }

/**
 * 检测服务tips提示流程：当天未提示过时先弹出提示，确认后再执行后续操作
 */
fun checkServiceTips(
    activity: FragmentActivity,
    which: String,
    l: () -> Unit
) {
    val globalViewModel: GlobalViewModel by globalViewModels()
    val totalTips = globalViewModel
        .serviceIndexLiveData
        .data
        ?.fuwuTips
    // Missing service index data or tips means no prompt, and the action runs straight away.
    if (totalTips != null) {
        val tips = when (which) {
            "zhangdan" -> totalTips.zhangdan
            "baojie" -> totalTips.baojie
            "weixiu" -> totalTips.weixiu
            "guanjia" -> totalTips.guanjia
            else -> ""
        }
        if (tips.isNotEmpty()) {
            val key = "service_tips_$which"
            // Uses the default MMKV instance when available, otherwise a named SharedPreferences
            // store; the save step repeats the same lookup.
            val sp: SharedPreferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)
                ?: SharedPreferencesHelper.with("auto_default_sp_name")
            val time = sp.getLong(key, 0L)
            // A stored 0 or a timestamp with a different day index shows the dialog, and a match
            // skips it, so each tip type appears at most once per day index.
            if (Date(time).dayIndex() != Date().dayIndex()) {
                MessageDialog.Builder(activity).apply {
                    params.message = activity.getString(R.string.sweet_tips)
                    params.title = tips
                    params.showNegativeButton = false
                    setPositiveButton(null) { dialog, _ ->
                        dialog.dismiss()
                        // Both l and the timestamp save happen only on the positive button, with l
                        // running before the time is recorded.
                        l()
                        val prefs: SharedPreferences = MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, null)
                            ?: SharedPreferencesHelper.with("auto_default_sp_name")
                        prefs.put(key, System.currentTimeMillis())
                    }
                }.show()
            } else {
                l()
            }
        } else {
            l()
        }
    } else {
        l()
    }
}

/**
 * 如果当前页面存在用户信息时（用户已经登陆），则可以执行后续操作。如果没有用户信息，则跳转到登陆页面，并
 * 且在登陆成功后，执行后续操作
 */
fun doSomethingAfterCheckUser(block: User.() -> Unit) {
    val globalViewModel: GlobalViewModel by globalViewModels()
    val currentUser = globalViewModel.userLiveData.value
    if (currentUser == null) {
        // observeForever ties the observer to no lifecycle, so it stays registered until the first
        // login event arrives.
        val bus = LiveEventBus.get("on_finish_user_login", Boolean::class.java)
        val observer = object : Observer<Boolean> {
            override fun onChanged(success: Boolean) {
                // Removes itself on the first event, success or not, so one login attempt runs
                // block at most once.
                bus.removeObserver(this)
                if (success) {
                    // The user is read again at event time, so userLiveData must already be set
                    // when true is posted.
                    block(globalViewModel.userLiveData.value!!)
                }
            }
        }
        bus.observeForever(observer)
        Navigator.build(obtainContext())
            .withPath("mine/user/login")
            .navigate(null)
    } else {
        block(globalViewModel.userLiveData.value!!)
    }
}

/**
 * 根据url的scheme打开网页、积分商城、小程序或应用内页面
 */
@JvmOverloads
fun navigateToUrl(
    url: String?,
    navigator: Navigator = obtainContext().findNavigator(),
    shareable: Shareable? = null
) {
    url ?: return
    if (url.isEmpty()) {
        return
    }
    val build = Uri.parse(url).buildUpon().appendQueryParameter("app", "1").build()
    val finalUrl = build.toString()
    if (build.scheme?.contains("http") == true) {
        // Substring match over the whole URL, query included, so any http or https URL containing
        // jifen or activity opens the score-mall detail page.
        if (finalUrl.contains("jifen") || finalUrl.contains("activity")) {
            val nav = navigator
                .withPath("bellebex/scoremall/goods/detail")
                .putArg("url", finalUrl)
            if (shareable?.bellebexId != null) {
                nav.putArg("bellebex_id", shareable.bellebexId)
            }
            nav.navigate(null)
        } else {
            // Without a shareable the plain web page opens; with one, the share page receives the
            // URL together with the shareable.
            if (shareable == null) {
                navigator
                    .withPath("/web")
                    .putArg("activity_transmit_data", WebEntity(finalUrl))
                    .navigate(null)
            } else {
                navigator
                    .withPath("/web/share")
                    .putArg("activity_transmit_data", ShareableWebEntity(finalUrl, shareable))
                    .navigate(null)
            }
        }
    } else if (build.scheme?.startsWith("wxxcx") == true) {
        val uri = Uri.parse(finalUrl)
        if (uri.scheme?.startsWith("wxxcx") == true) {
            val appId = uri.getQueryParameter("appId")
            if (!appId.isNullOrEmpty()) {
                launchMiniProgram(appId, finalUrl.replace("wxxcx://", ""))
            }
        }
    } else if (build.scheme?.startsWith("exampleapp") == true) {
        // This scheme goes to the in-app URI router; any other scheme is ignored without feedback.
        UriNavigator(finalUrl).navigate(null)
    }
}

/**
 * 选择租约：有多个租约时弹出选择框，只有一个时直接回调；没有租约时提示用户
 */
fun selectLeaseContract(activity: FragmentActivity, l: (LeaseContract) -> Unit) {
    val globalViewModel: GlobalViewModel by globalViewModels()
    val serviceIndexLiveData = globalViewModel.serviceIndexLiveData
    val contactList = serviceIndexLiveData.data?.gongyu
    // With no leases l is never called: the user sees a dialog, or nothing at all if no user is
    // logged in.
    if (contactList.isNullOrEmpty()) {
        val user = globalViewModel.userLiveData.value
        if (user != null) {
            if (user.is_zuke == 1) {
                // A refresh starts only when none is in flight; the loading tip is then shown and
                // the caller has to retry after data arrives.
                if (!serviceIndexLiveData.loading) {
                    GlobalScope.launch {
                        serviceIndexLiveData.notifyObserversWithRequestApi()
                    }
                }
                MessageDialog.Builder(activity).apply {
                    params.message = activity.getString(R.string.sweet_tips)
                    params.showNegativeButton = false
                    params.title = activity.getString(R.string.contract_select_loading_tips)
                }.show()
            } else {
                MessageDialog.Builder(activity).apply {
                    params.message = activity.getString(R.string.sweet_tips)
                    params.title = activity.getString(R.string.contract_select_error_tips)
                    params.showNegativeButton = false
                }.show()
            }
        }
    } else if (contactList.size > 1) {
        // More than one lease shows a picker that hands the chosen one to l, while exactly one is
        // passed straight through.
        LeaseContractSelectDialog(activity).showContracts(contactList.toMutableList(), l)
    } else {
        l(contactList[0])
    }
}
