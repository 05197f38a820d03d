/*
 * Lets the user share the app's download page through QQ, Sina Weibo, WeChat chats or WeChat
 * Moments. Each button builds its own share helper and passes a title, a text, a page link and an
 * icon link. ShareSDK is set up in onCreate before any button can be tapped. getRes turns a
 * drawable name into a Bitmap.
 */
package cn.norranix.app;

import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;

import cn.norranix.app.share.QQShare;
import cn.norranix.app.share.SinaShare;
import cn.norranix.app.share.WXShare;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;

/**
 * 应用分享
 * 
 */
public class ShareAppActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * 分享平台的监听器回调
	 */
	PlatformActionListener platformListener = new PlatformActionListener() {
		// The share callbacks only print the platform, action and error to standard output.
		public void onError(Platform platform, int action, Throwable tr) {
			System.out.println("Platform=" + platform);
			System.out.println("arg1=" + action);
			System.out.println("Trowable=" + tr);
		}

		public void onComplete(Platform platform, int action,
				HashMap<String, Object> obj) {
			System.out.println("complete");

		}

		public void onCancel(Platform platform, int i) {
			System.out.println("onCancel");
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_share_app);
		// The SDK is set up before initView registers the share buttons, so it is ready before any
		// click.
		ShareSDK.initSDK(this);
		initView();
	}

	private void initView() {
		findViewById(R.id.btn_reback).setOnClickListener(this);
		findViewById(R.id.txt_share_qq).setOnClickListener(this);
		findViewById(R.id.txt_share_sina).setOnClickListener(this);
		findViewById(R.id.txt_share_wechat_f).setOnClickListener(this);
		findViewById(R.id.txt_share_wechat).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_reback:
			goback();
			break;
		case R.id.txt_share_qq:
			QQShare qqobj = new QQShare(this);
			// QQ takes title, summary, page link and image link as four separate arguments.
			qqobj.share("【示例寓所】", "示例寓所为都是白领打造高品质合租公寓！",
					"http://m.apartment.example/zhuanti/down/index.php",
					"http://img.apartment.example/public/images/app-icon.png");
			break;
		case R.id.txt_share_sina:
			SinaShare weiobj = new SinaShare(this);
			// This helper takes no separate page link, so the link is written into the text
			// itself.
			weiobj.share("【示例寓所】",
					"【示例寓所】--示例寓所为都是白领打造高品质合租公寓！-http://m.apartment.example/zhuanti/down/index.php",
					"http://img.apartment.example/public/images/app-icon.png");
			break;
		case R.id.txt_share_wechat_f:
			WXShare wxobj = new WXShare(ShareAppActivity.this);
			// Chats and Moments share one helper class. The last argument picks the platform:
			// Wechat.NAME here and WechatMoments.NAME below.
			wxobj.share("【示例寓所】", "示例寓所为都是白领打造高品质公寓！",
					"http://m.apartment.example/zhuanti/down/index.php",
					"http://img.apartment.example/public/images/app-icon.png", Wechat.NAME);
			break;
		case R.id.txt_share_wechat:
			WXShare wxobj2 = new WXShare(ShareAppActivity.this);
			// For Moments, the slogan is passed as the title and the brand as the text.
			wxobj2.share("示例寓所为都是白领打造高品质公寓！-【示例寓所】", "【示例寓所】",
					"http://m.apartment.example/zhuanti/down/index.php",
					"http://img.apartment.example/public/images/app-icon.png",
					WechatMoments.NAME);
			break;
		default:
			break;
		}
	}

	public Bitmap getRes(String name) {
		ApplicationInfo appInfo = getApplicationInfo();
		// getIdentifier returns 0 when no drawable with that name exists in this package.
		int resID = getResources().getIdentifier(name, "drawable",
				appInfo.packageName);
		return BitmapFactory.decodeResource(getResources(), resID);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
}
