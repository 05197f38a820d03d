/*
 * Bridges page JavaScript to native actions. One call reloads the web view with the online-signing
 * URL for a contract id. The other opens a native contract-confirm screen chosen by PayOrderType
 * and carries over the activity's intent extras. Both calls post their work to a Handler before
 * touching the activity, because JavascriptInterface methods run off the UI thread.
 */
package cn.norranix.app.lease.const_

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.coresdk.baseui.activity.WebActivity
import cn.norranix.coresdk.baseui.js.BaseJsInterface
import cn.norranix.coresdk.baseui.util.appendQueryParams
import cn.norranix.coresdk.router.findNavigator

class LeaseJsCall(activity: WebActivity) : BaseJsInterface(activity) {

    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun qianyueHetong(hetongId: Int, type: Int) {
        if (mActivity == null) return
        mHandler.post {
            mActivity.webView.loadUrl(
                CommonWebUrlConst.onlineQianyue.appendQueryParams(
                    mapOf("id" to hetongId.toString())
                )
            )
        }
    }

    @JavascriptInterface
    fun qianyueOrder(qianyueId: String?, syzQueryType: Int) {
        if (mActivity == null) return
        handler.post {
            val intentParams = mActivity.intent.extras
            // Only ONLINE_SIGN (1) and RENEWAL (2) navigate. BILL, RENT_OUT, MALL and any unknown
            // value do nothing.
            if (syzQueryType == PayOrderType.ONLINE_SIGN.type) {
                mActivity.findNavigator().apply { intentParams?.let(args::putAll) }.withPath("lease/sign/contract/confirm").navigate(null)
            } else if (syzQueryType == PayOrderType.RENEWAL.type) {
                mActivity.findNavigator().apply { intentParams?.let(args::putAll) }.withPath("lease/renewal/contract/confirm").navigate(null)
            }
        }
    }
}
