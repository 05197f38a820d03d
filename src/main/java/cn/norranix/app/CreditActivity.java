/*
 * Opens the intent's "url" in a WebView with JavaScript enabled and exposes an object under the
 * name duiba_app, whose three methods the page can call. Each call is forwarded to the static
 * creditsListener together with the WebView. The listener must be set before the page calls in;
 * with none set, the calls do nothing.
 */
package cn.norranix.app;

import android.graphics.Color;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The DuiBa points mall page: a WebView on the given "url". The page's login, copy-code and
 * refresh requests are handed to the app's CreditsListener.
 */
public class CreditActivity extends BaseActivity {

	public interface CreditsListener {
		void onLoginClick(WebView webView, String currentUrl);

		void onCopyCode(WebView webView, String code);

		void onLocalRefresh(WebView webView, String credits);
	}

	public static CreditsListener creditsListener;
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mWebView = new WebView(this);
		String navColor = getIntent().getStringExtra("navColor");
		if (navColor != null) {
			// navColor must be a colour string that Color.parseColor accepts, such as "#ffffff";
			// any other text makes it throw.
			mWebView.setBackgroundColor(Color.parseColor(navColor));
		}
		mWebView.getSettings().setJavaScriptEnabled(true);
		// A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
		// another app.
		mWebView.setWebViewClient(new WebViewClient());
		mWebView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void login() {
				if (creditsListener != null) creditsListener.onLoginClick(mWebView, mWebView.getUrl());
			}

			@JavascriptInterface
			public void copyCode(String code) {
				if (creditsListener != null) creditsListener.onCopyCode(mWebView, code);
			}

			@JavascriptInterface
			public void localRefresh(String credits) {
				if (creditsListener != null) creditsListener.onLocalRefresh(mWebView, credits);
			}
		}, "duiba_app");
		setContentView(mWebView);
		mWebView.loadUrl(getIntent().getStringExtra("url"));
	}
}
