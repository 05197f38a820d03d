/*
 * Opens the online consultation page in a WebView built in code and used as the whole content
 * view, under a titled toolbar.
 */
package cn.norranix.app.service.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.norranix.app.common.const_.CommonWebUrlConst
import cn.norranix.app.common.ui.activity.common.base.BaseActivity

class MyWebActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val web = WebView(this)
        setContentView(web)

        getToolBar().let { bar ->
            bar.setTitle("在线咨询")

            bar.setUnderLineEnable(true)
        }

        val setting = web.settings
        // JavaScript is enabled so the consultation page's scripts can run.
        setting.javaScriptEnabled = true

        // With a WebViewClient set, page navigations load inside this WebView rather than being
        // handed to another app.
        web.webViewClient = WebViewClient()

        web.loadUrl(CommonWebUrlConst.onlineKefu)

    }
}
