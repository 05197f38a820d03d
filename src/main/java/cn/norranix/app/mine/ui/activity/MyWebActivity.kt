/*
 * Opens the URL from the intent's url extra in a WebView that fills the screen, with JavaScript
 * enabled and a fixed toolbar title; the plain WebViewClient keeps link navigation inside this
 * view.
 */
package cn.norranix.app.mine.ui.activity

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import cn.norranix.app.common.ui.activity.common.base.BaseActivity

class MyWebActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val webView = WebView(this)
        setContentView(webView)
        getToolBar().apply {
            this.setTitle("在线咨询")
            this.setUnderLineEnable(true)
        }
        val url = intent.extras?.get("url").toString()
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(url)
    }
}
