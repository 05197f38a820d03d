/*
 * Exposes native actions to web page scripts through a WebView JavaScript bridge. Bridge calls do
 * not arrive on the main thread, so every UI or navigation action is posted to a main-looper
 * Handler; only getUser answers synchronously. The navigators are built lazily from whichever host
 * was passed to the constructor. The activity navigator and direct webView access therefore need
 * the activity constructor, which the mActivity null checks guard.
 */
package cn.norranix.app.common.util

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import app.nav.ReflectUtils
import app.navigator.HostNavigator
import app.navigator.Navigator
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.ui.dialog.ShareDialog
import cn.norranix.app.common.viewmodel.GlobalViewModel
import cn.norranix.app.common.viewmodel.globalViewModels
import cn.norranix.app.house.service.entity.HouseListRouteParams
import cn.norranix.coresdk.baseui.activity.WebActivity
import cn.norranix.coresdk.baseui.fragment.BaseWebFragment
import cn.norranix.coresdk.baseui.js.BaseJsInterface
import cn.norranix.coresdk.baseui.util.appendQueryParams
import cn.norranix.coresdk.baseui.util.toIntOrDefault
import cn.norranix.coresdk.baseui.util.toJson

class JsCall : BaseJsInterface {
    private val globalViewModel: GlobalViewModel by globalViewModels()
    /**
     * Bound to the main looper so posted blocks can touch views and start navigation.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    /**
     * Lazy, so the !! only runs on first use; a fragment-hosted instance must never reach it.
     */
    private val activityNavigator: Navigator by lazy { HostNavigator(mActivity!!) }
    private val fragmentNavigator: Navigator by lazy { HostNavigator(mFragment!!) }
    private val contextNavigator: Navigator by lazy { Navigator.build(context) }


    constructor(activity: WebActivity?) : super(activity)

    constructor(fragment: BaseWebFragment?) : super(fragment)


    /**
     * The page's title argument becomes the dialog body, while the dialog title comes from the
     * current web page title, or "" when it has none.
     */
    @JavascriptInterface
    fun AppShare(url: String, pic: String, title: String) {
        mHandler.post {
            ShareDialog(mActivity!!).apply {
                imageUrl = pic
                this.url = url
                this.title = mActivity!!.webView.title ?: ""
                this.content = title
            }.show()
        }
    }

    @JavascriptInterface
    fun Fjinfo(id: String?) {
        mHandler.post {
            contextNavigator
                    .withPath("/house/info")
                    .putTransmitData(id?.toIntOrDefault())
                    .navigate(null)
        }
    }

    @JavascriptInterface
    fun Fjlist(id: Int) {
        mHandler.post {
            contextNavigator
                    .withPath("/house/list")
                    .putTransmitData(HouseListRouteParams(id))
                    .navigate(null)
        }
    }

    @JavascriptInterface
    fun actionLogin() {
        mHandler.post {
            contextNavigator
                    .withPath("mine/user/login")
                    .navigate(null)
        }
    }

    @JavascriptInterface
    fun doTel(phone: String?) {
        mHandler.post {
            ReflectUtils.dial(context, phone)
        }
    }

    /**
     * Runs on the bridge thread and returns immediately, so the page gets the current user
     * snapshot serialized to JSON.
     */
    @JavascriptInterface
    fun getUser(): String? {
        return globalViewModel.userLiveData.value.toJson()
    }

    @JavascriptInterface
    fun goBackToNative() {
        // Returning early keeps the lazy activity navigator from being built without an activity.
        if (mActivity == null) {
            return
        }

        mHandler.post {
            activityNavigator
                    .withData(null)
        }
    }

    @JavascriptInterface
    fun jrTiaokuan(type: Int) {
        if (mActivity == null) {
            return
        }

        mHandler.post {
            activityNavigator
                    .withData(1)
        }
    }

    @JavascriptInterface
    fun qianyueHetong(id: Int, type: Int) {
        if (mActivity == null) {
            return
        }

        // Reloads the same web view with the id added as a query parameter; for example id 5 adds
        // id=5.
        mHandler.post {
            mActivity!!.webView.loadUrl(CommonWebUrlConst.onlineQianyue.appendQueryParams(mapOf("id" to id.toString())))
        }
    }

    @JavascriptInterface
    fun skipAgent() {
        // Navigation happens only inside the block that doSomethingAfterCheckUser receives.
        mHandler.post {
            doSomethingAfterCheckUser {
                navigateToUrl(
                    CommonWebUrlConst.zukeTuijian.appendQueryParams(
                        mapOf(
                            "uid" to uid,
                            "password" to password
                        )
                    )
                )

            }
        }
    }
}
