/*
 * Hosts a web page in a WebView and lets its script drive native screens through a bridge object
 * registered as toApp. onCreate builds the URL and share settings from intent extras, then
 * findView, fillDataToView and setListener wire the views and load the page. The fields wap,
 * shareTitle and sharePic are shared by onCreate, the share dialog, shareByType and the bridge's
 * AppShare, which overwrites them. Screens started from the bridge report back through
 * onActivityResult, which either reloads the page or closes this screen with a result.
 */
package cn.norranix.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.dialog.ShareDialog;
import cn.norranix.app.share.QQShare;
import cn.norranix.app.share.SinaShare;
import cn.norranix.app.share.WXShare;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

public class WapActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Extra keys read in onCreate; PARAM_ISFIND carries the boolean that shows or hides the share
	 * button.
	 */
	public static final String PARAM_URL = "url";
	public static final String PARAM_ISFIND = "isShare";
	public static final String PARAM_SHAREPIC = "sharePic";
	public static final String PARAM_PARAMS = "url_params";
	public static final String PARAM_URL_ONLY = "url_only";
	public static final String PARAM_SHARETITLE = "shareTitle";
	public static final String PARAM_TITLE = "title";
	private TextView mTitle;
	private String pageTitle = "";
	private WebView mWebView;
	/**
	 * Loaded when neither URL extra is present; getShareUrl also derives the shared link from this
	 * field.
	 */
	private String wap = "http://m.apartment.example";

	private boolean isShare = false;
	/**
	 * Share text and image suffix keep these defaults unless the intent supplies both share extras
	 * or the page calls AppShare.
	 */
	private String shareTitle = "示例科技";
	private String sharePic = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wap);
		ShareSDK.initSDK(this);
		if (getIntent().getStringExtra(PARAM_URL) != null) {
			wap = getIntent().getStringExtra(PARAM_URL);
			if (wap.contains("?")) {
				wap += "&uid=" + (Constant.isLogin ? Constant.userInfo.getUid() : "") + "&devicetoken=" + "device_token";
			} else {
				wap += "?uid=" + (Constant.isLogin ? Constant.userInfo.getUid() : "") + "&devicetoken=" + "device_token";
			}
		}

		// Checked after PARAM_URL, so when both are given this URL wins, taken verbatim plus the
		// raw PARAM_PARAMS string and without the uid suffix.
		if (getIntent().getStringExtra(PARAM_URL_ONLY) != null) {
			wap = getIntent().getStringExtra(PARAM_URL_ONLY);
			if (getIntent().getStringExtra(PARAM_PARAMS) != null) {
				wap += getIntent().getStringExtra(PARAM_PARAMS);
			}
		}

		System.out.println("wap-----" + wap);

		if (getIntent().getStringExtra(PARAM_TITLE) != null) {
			pageTitle = getIntent().getStringExtra(PARAM_TITLE);
		}
		isShare = fromIntent.getBooleanExtra(PARAM_ISFIND, false);
		// Both share extras must be present; if only one is given, both defaults stay.
		if (fromIntent.getStringExtra(PARAM_SHAREPIC) != null && fromIntent.getStringExtra(PARAM_SHARETITLE) != null) {
			shareTitle = fromIntent.getStringExtra(PARAM_SHARETITLE);
			sharePic = fromIntent.getStringExtra(PARAM_SHAREPIC);
		}
		findView();
		fillDataToView();
		setListener();
	}

	private void findView() {
		mTitle = (TextView) findViewById(R.id.tv_topbar_title);
		mWebView = (WebView) findViewById(R.id.web_view);
		// GONE rather than INVISIBLE, so the hidden button takes no space in the top bar.
		if (isShare) {
			findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.btn_share).setVisibility(View.GONE);
		}
		fillDataToView();
	}

	private void fillDataToView() {
		mTitle.setText(pageTitle);
		mWebView.getSettings().setLoadsImagesAutomatically(true);
		mWebView.getSettings().setJavaScriptEnabled(true);
		mWebView.loadUrl(wap);
	}

	private void setListener() {
		findViewById(R.id.btn_share).setOnClickListener(this);
		mWebView.setWebChromeClient(new WebChromeClient() {

			// Looked up once when the client is created; every progress event reuses the same
			// LayoutParams object.
			TextView tv_progress = (TextView) findViewById(R.id.wonderfulactivity_tv_progress);
			ViewGroup.LayoutParams layoutParams = tv_progress.getLayoutParams();

			@Override
			public void onProgressChanged(WebView view, int progress) {
				// Width scales with load progress, e.g. a 1080 px view at 40 gives 432 px;
				// multiplying before dividing keeps integer division from truncating to zero.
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
				// Another site's page opens in the browser, out of reach of the toApp bridge.
				Uri uri = Uri.parse(url);
				// Same-host http links and any non-http scheme fall through and are loaded inside
				// this WebView.
				if (url.startsWith("http") && !TextUtils.equals(uri.getHost(), Uri.parse(view.getUrl()).getHost())) {
					startActivity(new Intent(Intent.ACTION_VIEW, uri));
					return true;
				}
				// Loading here and returning true keeps navigation within the WebView, so the
				// toApp bridge stays available.
				view.loadUrl(url);
				return true;
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				Toast.makeText(WapActivity.this, "Oh no! " + description, Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onPageFinished(WebView view, String url) {

				super.onPageFinished(view, url);

			}

		});
		// Page script reaches the JSObject methods as toApp.<method>.
		mWebView.addJavascriptInterface(new JSObject(), "toApp");

		findViewById(R.id.btn_reback).setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			// Only the page with this title steps back through WebView history first; every other
			// page closes the screen on the first press.
			if (pageTitle.equals("用户手册")) {
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				} else {
					goback();
				}
			} else {
				goback();
			}
			break;
		case R.id.btn_share:
			final ShareDialog dialogShare = new ShareDialog(this, R.style.dialog);
			dialogShare.setOnOkListener(new ShareDialog.OnOkListener() {

				@Override
				public void onOk(int shareType) {

					shareByType(shareType);
					dialogShare.dismiss();

				}
			});
			dialogShare.show();
			break;
		}
	}

	// 1 = QQ, 2 = Sina Weibo, 3 = WeChat friends, 4 = WeChat moments
	private void shareByType(int shareType) {
		// Each target builds its image URL as a fixed thumbnail prefix plus sharePic; with an
		// empty sharePic only the prefix is sent.
		switch (shareType) {
		case 1:
			QQShare qqShare = new QQShare(this);
			qqShare.share(pageTitle, shareTitle + "-【示例之家】", getShareUrl(), "http://img.apartment.example/thumb/dress_200x200" + sharePic);
			break;
		case 2:
			SinaShare sinaShare = new SinaShare(this);
			// This call takes no separate link argument, so the share URL is folded into the text.
			sinaShare.share(pageTitle, shareTitle + "-【示例之家】-" + getShareUrl(), "http://img.apartment.example/thumb/dress_200x200" + sharePic);
			break;
		case 3:
			WXShare shareWechat = new WXShare(this);
			shareWechat.share(pageTitle, shareTitle + "-【示例之家】", getShareUrl(), "http://img.apartment.example/thumb/dress_200x200" + sharePic, Wechat.NAME);
			break;
		case 4:
			WXShare shareFriends = new WXShare(this);
			// Moments passes shareTitle in both text slots, not pageTitle as the friends share
			// does.
			shareFriends.share(shareTitle + "-【示例之家】", shareTitle + "-【示例之家】", getShareUrl(), "http://img.apartment.example/thumb/dress_200x200" + sharePic, WechatMoments.NAME);
			break;

		default:
			break;
		}
	}

	private String getShareUrl() {
		// Passes wap with the substring app=1 and an empty replacement to StringHelper; wap still
		// carries the uid and devicetoken suffix unless AppShare replaced it.
		String str = StringHelper.getReplaceString(wap, "app=1", "");
		 return str;
	}

	private class JSObject {

		@JavascriptInterface
		public void Fjinfo(String id) {
			Intent intent = new Intent(WapActivity.this, ApartmentDetailActivity.class);
			intent.putExtra("id", id);
			startActivity(intent);
		}

		@JavascriptInterface
		public void AppShare(final String shareUrl, final String imgUrl, final String shareTxt) {
			// The bridge calls in on its own thread; the fields and the dialog belong to the UI thread.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					// Overwriting wap means later shares from the top-bar button also use this
					// page-supplied link and text.
					wap = shareUrl;
					sharePic = imgUrl;
					shareTitle = shareTxt;
					final ShareDialog dialogShare = new ShareDialog(WapActivity.this, R.style.dialog);
					dialogShare.setOnOkListener(new ShareDialog.OnOkListener() {

						@Override
						public void onOk(int shareType) {
							shareByType(shareType);
							dialogShare.dismiss();
						}
					});
					dialogShare.show();
				}
			});
		}

		@JavascriptInterface
		public void qianyueOrder(String qianyue_id,int id){
			// id 1 starts the sign flow (request 401), id 2 the renewal flow (request 402); any
			// other id does nothing.
			if (id == 1) {
				Intent intent = new Intent(WapActivity.this, OnlineQianyueFiveActivity.class);
				intent.putExtra("qianyue_id", qianyue_id);
				WapActivity.this.startActivityForResult(intent, 401);
			} else if (id == 2) {
				Intent intent = new Intent(WapActivity.this, OnlineXuzuFiveActivity.class);
				intent.putExtra("qianyue_id", qianyue_id);
				WapActivity.this.startActivityForResult(intent, 402);
			}
		}
		
		@JavascriptInterface
		public void qianyueQianming(String qianyue_id, String yuyue_id, String fangjian_bianhao) {
			// Shares request code 400 with xuzuQianming, so both signature screens end in the same
			// page reload.
			Intent intent = new Intent(WapActivity.this, OnlineQianyueDrawNameActivity.class);
			intent.putExtra("qianyue_id", qianyue_id);
			intent.putExtra("yuyue_id", yuyue_id);
			intent.putExtra("fangjian_bianhao", fangjian_bianhao);
			WapActivity.this.startActivityForResult(intent, 400);
		}

		@JavascriptInterface
		public void xuzuQianming(String qianyue_id, String fangjian_bianhao) {
			Intent intent = new Intent(WapActivity.this, OnlineXuzuDrawNameActivity.class);
			intent.putExtra("qianyue_id", qianyue_id);
			intent.putExtra("fangjian_bianhao", fangjian_bianhao);
			WapActivity.this.startActivityForResult(intent, 400);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A successful signature (400) reloads the page to show the new state; a successful order
		// (401 or 402) closes this screen with RESULT_OK and fromIntent.
		switch (requestCode) {
		case 400:
			if (resultCode == RESULT_OK) {
				mWebView.reload();
			}
			break;
		case 401:
		case 402:
			if (resultCode == RESULT_OK) {
				gobackWithResult(RESULT_OK, fromIntent);
			}
			break;

		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
}
