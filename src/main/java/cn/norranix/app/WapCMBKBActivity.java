/*
 * Loads a URL in a WebView with form and password saving and zoom turned off, and clears every
 * stored cookie just before the load. Each navigation is first offered to
 * CMBKeyboardFunc.HandleUrlCall; if it claims the URL, the WebView does not load it, otherwise the
 * default WebViewClient behaviour applies. Only the URL and title extras are read, and the back
 * button closes the screen.
 */
package cn.norranix.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cmb.pb.util.CMBKeyboardFunc;

import cn.sharesdk.framework.ShareSDK;

public class WapCMBKBActivity extends BaseActivity implements View.OnClickListener {
	public static final String PARAM_URL = "url";
	public static final String PARAM_TITLE = "title";
	private TextView mTitle;
	private String pageTitle = "";
	private WebView mWebView;
	/**
	 * Used when the intent has no URL extra; unlike WapActivity, no uid or token is appended.
	 */
	private String wap = "http://m.apartment.example";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wap_cmbkb);
		ShareSDK.initSDK(this);
		if (getIntent().getStringExtra(PARAM_URL) != null) {
			wap = getIntent().getStringExtra(PARAM_URL);
		}
		if (getIntent().getStringExtra(PARAM_TITLE) != null) {
			pageTitle = getIntent().getStringExtra(PARAM_TITLE);
		}
		findView();
		fillDataToView();
		setListener();

	}

	private void findView() {
		mTitle = (TextView) findViewById(R.id.tv_topbar_title);
		mWebView = (WebView) findViewById(R.id.web_view);
		// The back listener is attached here, so setListener only installs the WebView clients.
		findViewById(R.id.btn_reback).setOnClickListener(this);
		fillDataToView();

	}

	private void fillDataToView() {
		mTitle.setText(pageTitle);
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.getSettings().setSaveFormData(false);
		mWebView.getSettings().setSavePassword(false);
		mWebView.getSettings().setSupportZoom(false);
		// Cookie clearing sits in a try with an empty catch, so an exception there is swallowed
		// and the page still loads.
		try {
			CookieSyncManager.createInstance(getApplicationContext());
			CookieManager.getInstance().removeAllCookie();
			CookieSyncManager.getInstance().sync();
		} catch (Exception ex) {
		}
		mWebView.loadUrl(wap);
	}

	private void setListener() {
		mWebView.setWebChromeClient(new WebChromeClient() {

			// Same progress bar logic as WapActivity: width is view width times progress over 100,
			// hidden at 100.
			TextView tv_progress = (TextView) findViewById(R.id.wonderfulactivity_tv_progress);
			ViewGroup.LayoutParams layoutParams = tv_progress.getLayoutParams();

			@Override
			public void onProgressChanged(WebView view, int progress) {
				layoutParams.width = view.getWidth() * progress / 100;
				tv_progress.setLayoutParams(layoutParams);
				if (progress == 100) {
					tv_progress.setVisibility(View.INVISIBLE);
				} else {
					tv_progress.setVisibility(View.VISIBLE);
				}
			}

		});
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// A new handler is made for each navigation; true means it handled the URL and the
				// WebView must not load it.
				CMBKeyboardFunc kbFunc = new CMBKeyboardFunc(WapCMBKBActivity.this);
				// The default WebViewClient returns false here, letting the WebView load the URL
				// itself.
				if (kbFunc.HandleUrlCall(mWebView, url))
					return true;
				else
					return super.shouldOverrideUrlLoading(view, url);
			}

		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		}
	}

}
