/*
 * Shows a web page in a WebView that fills the screen: it reads the URL and title from the
 * "urlString" and "title" extras, titles an underlined toolbar, enables JavaScript and loads the
 * URL only when one was given.
 */
package cn.norranix.app.common.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.norranix.app.common.ui.activity.common.base.BaseActivity

class MyWebActivity : BaseActivity() {

    private var url:String? =null
    private var title:String? =null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        url = intent.getStringExtra("urlString")
        title = intent.getStringExtra("title")
        getToolBar().run {
            setTitle(this@MyWebActivity.title)
            setUnderLineEnable(true)
        }
        webView.settings.run {
            javaScriptEnabled = true
        }
        // A plain WebViewClient keeps link navigation inside this WebView rather than handing it
        // to another app.
        webView.webViewClient = WebViewClient()
        url?.let {
            webView.loadUrl(it)
        }
    }
}
