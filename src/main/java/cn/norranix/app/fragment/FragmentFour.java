/*
 * Shows a points page for a logged-in user: a header with avatar, name, sign-in streak and a tip,
 * above a WebView that loads a URL fetched through DuiBaService. onCreateView builds a Volley
 * queue and image loader, then isLoginOrNot either requests the URL or opens LoginRegisterActivity
 * for result 500. A successful reply stores the URL in the url field, fills the header and only
 * then builds the WebView, so initView and shouldOverrideUrlByDuiba depend on url already being
 * set. Page scripts reach the static creditsListener through a JavaScript bridge, and returning
 * from CreditActivity under request 100 reloads the page.
 */
package cn.norranix.app.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.CreditActivity;
import cn.norranix.app.LoginRegisterActivity;
import cn.norranix.app.MainActivity;
import cn.norranix.app.R;
import cn.norranix.app.WapActivity;
import cn.norranix.app.entity.DuiBaUrl;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.imagecache.BitmapCache;
import cn.norranix.app.service.DuiBaService;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.StringHelper;
import cn.norranix.app.util.ZUtil;
import cn.norranix.app.widget.CircleNetworkImage;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.Volley;

import java.util.Stack;

public class FragmentFour extends Fragment {
	protected Boolean delayRefresh = false;
	protected Boolean ifRefresh = false;
	public static final String VERSION = "1.0.8";
	/**
	 * Static, so every instance shares one listener; while it is null the bridge methods do
	 * nothing.
	 */
	public static CreditActivity.CreditsListener creditsListener; // credits listener for developer
	/**
	 * URL from the last successful service reply; shouldOverrideUrlByDuiba compares each
	 * navigation against it.
	 */
	protected String url;
	private static Stack<CreditActivity> activityStack;	// activity stack
	/**
	 * Static cache of the user agent, built once from the first WebView's default agent and then
	 * reused by later instances.
	 */
	private static String ua;
	
	//不允许继续登录
		public static boolean IS_WAKEUP_LOGIN = false;
		//积分首页
		public static String INDEX_URI = "/chome/index";
		
		protected ImageView mBackView;
		protected TextView mTitle;
		protected TextView mShare;
		protected WebView mWebView;
		
	private View fragmentView;
	private RelativeLayout layout;
	private ImageLoader mImageLoader;
	private RequestQueue mRequestQueue;
	/**
	 * Used when opening CreditActivity; onActivityResult matches the literal 100, so changing only
	 * this field stops the reload on return.
	 */
	private int RequestCode = 100;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_four, container, false);
	
		// A queue per view, stopped in onDestroyView so image requests do not outlive the view.
		mRequestQueue = Volley.newRequestQueue(getActivity());
	        //ImageLoader对象实例化的时候需要一个ImageCache的对象，其实就是需要根据URL拿到缓存后的Bitmap对象
	        mImageLoader = new ImageLoader(mRequestQueue, new BitmapCache());
	        
	        
		// The view is returned before any reply arrives; the header and WebView are filled in
		// later by the callbacks.
		isLoginOrNot();
		return fragmentView;
	}

	@Override
	public void onDestroyView() {
		if (mRequestQueue != null) {
			mRequestQueue.stop();
		}
		super.onDestroyView();
	}

	/**
	 * When Constant.isLogin is false, login opens for result 500, and onActivityResult calls back
	 * here once the user has logged in.
	 */
	public void isLoginOrNot(){
		if (Constant.isLogin) {
			getUrl();
		}else {
			startActivityForResult(new Intent(getActivity(), LoginRegisterActivity.class),500);
			getActivity().overridePendingTransition(R.anim.dialog_enter, R.anim.do_nothing);
		}
	}
	
	
	private void getUrl(){
		DuiBaService duibaservice = new DuiBaService(getActivity());
		// The uid is turned into a String by appending it to an empty string. A reply with
		// getRetsuces equal to 1 stores the URL, fills the header and builds the WebView; any
		// other value only shows the server message.
		duibaservice.getDuiBaLoginedUrl(Constant.userInfo.getUid()+"", 
				"", new HttpCallback<GenEntity<DuiBaUrl>>() {

					public void success(GenEntity<DuiBaUrl> t) {
						if (t.getRetsuces() == 1) {
							url = t.getReqdata().getUrl();
							fillJiFenTop(t.getReqdata());
							// Runs after every successful reply, so each reply registers the
							// bridge again and reloads the page.
							initView(fragmentView);
						}else {
							Toast.makeText(getActivity(), t.getRetmsg(), Toast.LENGTH_SHORT).show();
						}
					}

					public void error(String obj) {
						// The reply can arrive after the fragment has detached; returning here
						// avoids building a Toast with a null context.
						if (getActivity() == null) {
							return;
						}
						Toast.makeText(getActivity(), "登录失败", Toast.LENGTH_SHORT).show();
						((MainActivity) getActivity()).setTab(1);
					}
		});
		
	}
	
	private void fillJiFenTop(DuiBaUrl info){
		CircleNetworkImage img = (CircleNetworkImage) fragmentView.findViewById(R.id.img_header);
		TextView name = (TextView) fragmentView.findViewById(R.id.txt_nickname);
		TextView rule = (TextView) fragmentView.findViewById(R.id.txt_rule);
		TextView content = (TextView) fragmentView.findViewById(R.id.txt_content);
		TextView num = (TextView) fragmentView.findViewById(R.id.txt_qiandao_num);
		
		
		// The nickname is shown when it is non-empty; otherwise the mobile number is shown after
		// ZUtil.getSecretPhone transforms it.
		name.setText(ZUtil.isNullOrEmpty(Constant.userInfo.getNicheng()) ? ZUtil.getSecretPhone(Constant.userInfo.getMobile()):Constant.userInfo.getNicheng() );
		content.setText(info.getTip());
		num.setText("您已连续签到"+info.getNum()+"天");
		// The avatar URL passes through StringHelper.getReplaceString with the two literals and is
		// then loaded through mImageLoader with its BitmapCache.
		img.setImageUrl(StringHelper.getReplaceString(
				Constant.userInfo.getTouxiang(),"yuantu", "b"), mImageLoader);
		img.setErrorImageResId(R.drawable.bg_jifen_header);
		img.setDefaultImageResId(R.drawable.bg_jifen_header);
		// When getIssign is 0 the tip is left unselected and tapping it calls userAddQiandao; any
		// other value marks it selected and adds no listener.
		if (info.getIssign() == 0) {
			content.setSelected(false);
			content.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View view) {
						userAddQiandao();
				}
			});
		}else {
			content.setSelected(true);
		}
		
		// Opens a fixed rules page in WapActivity with sharing turned off.
		rule.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(getActivity(), WapActivity.class);
				intent.putExtra("title", "积分规则");
				intent.putExtra("isShare", false);
				intent.putExtra("url", "http://m.app-host.example/jifen.html");
				startActivity(intent);

			}
		});
		
		
	}
	
	
	/**
	 * Sends the sign-in for the current uid; a successful reply is handled as in getUrl,
	 * refreshing the streak count and reloading the WebView with the returned URL.
	 */
	private void userAddQiandao(){
		
		DuiBaService duibaservice = new DuiBaService(getActivity());
		duibaservice.addUserQianDao(Constant.userInfo.getUid()+"", 
				 new HttpCallback<GenEntity<DuiBaUrl>>() {

					public void success(GenEntity<DuiBaUrl> t) {

						if (t.getRetsuces() == 1) {
							url = t.getReqdata().getUrl();
							fillJiFenTop(t.getReqdata());
							initView(fragmentView);
						}else {
							Toast.makeText(getActivity(), t.getRetmsg(), Toast.LENGTH_SHORT).show();
						}
					}

					public void error(String obj) {
						Toast.makeText(getActivity(), obj, Toast.LENGTH_SHORT).show();
					}
		});
		
	}
	
	private void initView(View fragmentView) {
		layout = (RelativeLayout) fragmentView.findViewById(R.id.layout);
		mTitle = (TextView) fragmentView.findViewById(R.id.txt_title);
		
		mWebView = (WebView) fragmentView.findViewById(R.id.web_view);
		// Settings are applied before the bridge and loadUrl so that JavaScript is on before the
		// first page loads.
		initWebView();
		
		// 添加 JS interface
		mWebView.addJavascriptInterface(new Object() {
			@JavascriptInterface
			public void login() {
				if (null != creditsListener) {
					mWebView.post(new Runnable() {
						public void run() {
							creditsListener.onLoginClick(mWebView, mWebView.getUrl());
						}
					});
				}
			}

			@JavascriptInterface
			public void copyCode(final String code) {
				if (null != creditsListener) {
					mWebView.post(new Runnable() {
						public void run() {
							creditsListener.onCopyCode(mWebView, code);
						}
					});
				}
			}

			@JavascriptInterface
			public void localRefresh(final String credits) {
				if (null != creditsListener) {
					mWebView.post(new Runnable() {
						public void run() {
							creditsListener.onLocalRefresh(mWebView, credits);
						}
					});
				}				
			}
		}, "duiba_app");
		
		// Only the first call builds the agent; reusing it keeps the suffix from being appended
		// more than once.
		if (null == ua) {
			StringBuilder sb = new StringBuilder();
			sb.append(mWebView.getSettings().getUserAgentString());
			sb.append(" Duiba/");
			sb.append(VERSION);
			ua = sb.toString();
		}
		mWebView.getSettings().setUserAgentString(ua);
		
		mWebView.setWebChromeClient(new WebChromeClient() {
						
			public void onReceivedTitle(WebView view, String title) {
				mTitle.setText(title);
			}
		});
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Returning true means this fragment handled the URL; false lets the WebView load
				// it itself.
				return shouldOverrideUrlByDuiba(view, url);
			}
		});
		
		mWebView.loadUrl(url);

	}

	
	@SuppressLint("NewApi")
	protected void initWebView() {
		WebSettings settings = mWebView.getSettings();
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    // Content debugging is turned on only from KitKat upward and only when the app is
		    // built debuggable.
		    if (0 != (getActivity().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE))
		    	WebView.setWebContentsDebuggingEnabled(true);
		}
		
		settings.setJavaScriptEnabled(true);

		settings.setLoadsImagesAutomatically(true);
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		settings.setSaveFormData(true);
		settings.setSavePassword(true);
		settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		settings.setSupportZoom(true);
		CookieManager.getInstance().setAcceptCookie(true);
		if (Build.VERSION.SDK_INT > 8) {
			settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
		}
		settings.setSupportMultipleWindows(true);
		mWebView.setLongClickable(true);
		mWebView.setScrollbarFadingEnabled(true);
		mWebView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
		mWebView.setDrawingCacheEnabled(true);
		settings.setAppCacheEnabled(true);
		settings.setDatabaseEnabled(true);
		settings.setDomStorageEnabled(true);
	}

	protected boolean shouldOverrideUrlByDuiba(WebView view, String url) {
		boolean ret = true;
		Uri uri = Uri.parse(url);
		
		// The field this.url is compared with the url parameter, which shadows it inside this
		// method.
		if(this.url.equals(url)){
			view.loadUrl(url);
		}else if(url.startsWith("tel:")){
			Intent intent = new Intent(Intent.ACTION_DIAL, uri);
			startActivity(intent);
		}else if(url.startsWith("http://") || url.startsWith("https://")) {
			if (url.contains("dbnewopen")) {
				Intent intent =  new Intent(getActivity(), CreditActivity.class);
				intent.putExtra("navColor", "#ffffff");
				intent.putExtra("titleColor", "#000000");
				intent.putExtra("url", url.replace("dbnewopen", "none"));
				startActivityForResult(intent,RequestCode);
			}else if(url.endsWith(".apk") || url.contains(".apk?")) {
				Intent viewIntent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(viewIntent);
			}else {
				view.loadUrl(url);	
			}
		}else {
			ret = false;
		}
		return ret;
	}
	@Override
	public void onResume() {
		
		super.onResume();
	}
	
	public void notifyPage() {
	};
	
	/**
	 * Multiplies by the screen density and adds 0.5 so that the int cast rounds positive values:
	 * 3dp at density 1.5 gives 4.5 + 0.5 = 5.0, which becomes 5.
	 */
	public static int dip2px(Context context, float dpValue) {  
        final float scale = context.getResources().getDisplayMetrics().density;  
        return (int) (dpValue * scale + 0.5f);  
	}
	
	
	 @Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// Request 500 comes back from login: if the user is now logged in, the URL is fetched;
			// otherwise the host switches to tab 0. Request 100 comes back from CreditActivity and
			// reloads the WebView so changes made there show.
			switch (requestCode) {
			case 500://login
				if (Constant.isLogin) {
					isLoginOrNot();
				}else {
					((MainActivity) getActivity()).setTab(0);
				}
				break;
			case 100:
				mWebView.reload();
				break;
			default:
				break;
			}
			
		}

}
