/*
 * Loads the page at LeaseWebUrlConst.ZHUANZU_XUZHI and exposes a JavaScript bridge named "toApp".
 * When the page calls tuizuXuzhiAgree, the fragment opens the sublet edit route with fangjian_id
 * from the user lease held by the activity-scoped SubletViewModel.
 */
package cn.norranix.app.lease.ui.fragment.sublet

import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.lifecycle.ViewModelLazy
import cn.norranix.app.lease.const_.LeaseWebUrlConst
import cn.norranix.app.lease.viewmodel.SubletViewModel
import cn.norranix.coresdk.baseui.fragment.BaseWebFragment
import cn.norranix.coresdk.router.findNavigator

class SubletNoteFragment : BaseWebFragment() {

    // Shared with the hosting activity
    private val subletViewModel by lazy {
        val activity = requireActivity()
        // Taking the store and factory from the host activity gives back the same instance the
        // activity and its other fragments use.
        ViewModelLazy(
            SubletViewModel::class,
            { activity.viewModelStore },
            { activity.defaultViewModelProviderFactory }
        ).value
    }

    override fun setupWebView(view: WebView) {
        view.loadUrl(LeaseWebUrlConst.ZHUANZU_XUZHI)
    }

    override fun configureWebView(
        view: WebView,
        client: BaseWebFragment.FragmentWebViewClient?,
        chromeClient: WebChromeClient?
    ) {
        view.addJavascriptInterface(object : Any() {
            // Without this annotation the method is not callable from page script on current
            // Android versions.
            @JavascriptInterface
            fun tuizuXuzhiAgree() {
                requireActivity().findNavigator().withPath("lease/sublet/edit")
                    .putTransmitData(subletViewModel.userLeaseLazy.value.fangjian_id).navigate(null)
            }
        }, "toApp")
    }
}
