/*
 * Runs the launch screen. If the application is already started, the activity closes at once;
 * otherwise it enables push and fetches a device token if none is stored. When the network is up
 * and auto-login is set, it logs in with the saved name and password, then requests splash info
 * with the token and uid; the uid is empty when not logged in or when login fails. A successful
 * response updates stored counters and flags and loads the ad image. Every path ends in
 * delayStartHomeActivity, which opens MainActivity either at once or after a three-second
 * countdown with a skip button.
 */
package cn.norranix.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;

import cn.norranix.app.application.MyApplication;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.SplashInfo;
import cn.norranix.app.entity.UserInfo;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.manager.TokenManager;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.service.PublicService;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.DelayAction;
import cn.norranix.app.util.ImageUtil;
import cn.norranix.app.util.ZUtil;

import com.umeng.message.PushAgent;

public class SplashActivity extends BaseActivity implements View.OnClickListener {
	private Activity activity = this;
	private Button passButton;
	private ImageView picView = null;
	private final String TAG = "SplashActivity";
	/**
	 * Set in onCreate and compared in delayStartHomeActivity to measure how long the network steps
	 * took.
	 */
	private long startTime;
	private SplashInfo splashInfo;
	private PassportService service;
	private ImageView imgSplash;
	private int imgs = R.drawable.img_splash_default;
	/**
	 * The stored device token, possibly empty; the token callback in onCreate saves a new token
	 * through Constant.addDeviceToken but leaves this field as read.
	 */
	String token;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When startedApp is true, the layout is never set and no request is made.
		if (MyApplication.startedApp) {
			finish();
		} else {
			setContentView(R.layout.activity_splash);
			PushAgent mPushAgent = PushAgent.getInstance(this);
			mPushAgent.enable();
			token = AppConfig.getInstance(this).getString("device_token");
			if (TextUtils.isEmpty(token)) {
				TokenManager tokenManager = new TokenManager(this);
				tokenManager.getToken(new TokenManager.OnGetTokenListener() {

					@Override
					public void OnGetToken(String token) {
						Constant.addDeviceToken(SplashActivity.this, token);
					}
				});
			}
			startTime = System.currentTimeMillis();
			service = new PassportService(this);
			initView();
		}
	}

	private void initView() {
		passButton = (Button) findViewById(R.id.btn_pass);
		picView = (ImageView) findViewById(R.id.img_pic);
		passButton.setOnClickListener(this);
		getTokenAndLogin();
	}

	private void getTokenAndLogin() {
		if (isNetworkConnectedAndNoShowText(this)) {
			// 自动登录
			Boolean isAutoLogin = MyApplication.getApp(this).getConfig()
					.getBoolean("auto_login");
			// A missing setting (null) is treated the same as auto-login turned off.
			if (isAutoLogin == null || !isAutoLogin) {
				getData(token, "");
				return;
			}
			String phone = MyApplication.getApp(this).getConfig()
					.getString("name");
			String pass = MyApplication.getApp(this).getConfig()
					.getString("pass");

			// Calls cancelRequest on the login service before a new login is sent.
			cancelLogin();
			service.userLogin(phone, pass, token,
					new HttpCallback<GenEntity<UserInfo>>() {

						@Override
						public void success(GenEntity<UserInfo> t) {
							Constant.isLogin = true;
							Constant.userInfo = t.getReqdata();
							// Login failure still leads to getData with an empty uid, so the
							// splash request is made either way.
							getData(token, Constant.userInfo.getUid() + "");
						}

						@Override
						public void error(String message) {
							getData(token, "");
						}
					});
		} else {
			getData(token, "");
		}
	}

	public void cancelLogin() {
		service.cancelRequest(this, true);
	}

	private void getData(String token, String uid) {
		if (isNetworkConnectedAndNoShowText(this)) {
			new PublicService(this).getSplashInfo(token, uid,
					new HttpCallback<GenEntity<SplashInfo>>() {

						@Override
						public void success(GenEntity<SplashInfo> t) {
							if (t.getRetsuces() == 1) {
								splashInfo = t.getReqdata();
								setConfigData();
								setNetworkImage();
							} else {
								showToast(t.getRetmsg());
								picView.setBackgroundResource(R.drawable.img_splash_default);
								delayStartHomeActivity();
							}
						}

						@Override
						public void error(String message) {
							showToast(message);
							picView.setBackgroundResource(R.drawable.img_splash_default);
							delayStartHomeActivity();
						}
					});
		} else {
			picView.setBackgroundResource(R.drawable.img_splash_default);
			delayStartHomeActivity();
		}
	}

	private void setConfigData() {
		long fxtime = MyApplication.getApp(this).getConfig()
				.getLong("find_gettime");
		// A stored value of 0 means no timestamp yet, so the first response is saved and marked
		// new. Example: stored 100 and server 120 gives 120 - 100 = 20 > 0, so 120 is saved and
		// find_isnew is true. If the server sends 100, the difference is 0 and find_isnew is
		// false.
		if (fxtime == 0) {
			AppConfig.getInstance(getApplicationContext()).setLong(
					"find_gettime", splashInfo.getFxtime());
			AppConfig.getInstance(getApplicationContext()).setBoolean(
					"find_isnew", true);
		} else {
			if (splashInfo.getFxtime() - fxtime > 0) {
				AppConfig.getInstance(getApplicationContext()).setLong(
						"find_gettime", splashInfo.getFxtime());
				AppConfig.getInstance(getApplicationContext()).setBoolean(
						"find_isnew", true);

			} else {
				AppConfig.getInstance(getApplicationContext()).setBoolean(
						"find_isnew", false);
			}
		}
		// Both counters are overwritten with the server values on each successful launch.
		AppConfig.getInstance(getApplicationContext()).setInt("message_num",
				splashInfo.getMsgnum());
		AppConfig.getInstance(getApplicationContext()).setInt("jiaofei_num",
				splashInfo.getJfnum());
	}

	private void setNetworkImage() {
		ImageUtil.setImage600_872(
				this,
				"http://img.example/upload"
						+ splashInfo.getScreen().getPicture(), picView,
				R.drawable.img_splash_default);
		// The picture becomes clickable only when the screen entry has a URL, so onClick's img_pic
		// case runs only then.
		if (!ZUtil.isNullOrEmpty(splashInfo.getScreen().getUrl())) {
			picView.setOnClickListener(this);// 点击广告后
		}
		delayStartHomeActivity();
	}

	private void delayStartHomeActivity() {
		// Example: if the requests took 3500 ms, MainActivity opens immediately. If they took 1200
		// ms, the fade-in runs and DelayAction waits another 3 seconds, about 4.2 s in all.
		if (System.currentTimeMillis() - startTime > 3000) {
			startHomeActivity();
		} else {
			passButton.setVisibility(View.VISIBLE);
			AlphaAnimation in = new AlphaAnimation(0.0f, 1.0f);
			in.setDuration(2000);
			in.setFillAfter(true);
			picView.startAnimation(in);
			passButton.startAnimation(in);
			DelayAction delayAction = new DelayAction(this, 3);
			delayAction.setOnTimeListener(new DelayAction.OnTimeListener() {

				@Override
				public void onStop() {
					startHomeActivity();
				}

				@Override
				public void onStart() {

				}

				@Override
				public void onTime(int second) {
					// The label shows 3 minus the reported second, so 1 shows "2s" and 3 shows
					// "0s".
					ZUtil.setTextOfTextView(passButton, "跳过\n" + (3 - second)
							+ "s");
				}
			});
			delayAction.start();
		}
	}

	private void startHomeActivity() {
		Intent mIntent = new Intent(this, MainActivity.class);
		startActivity(mIntent);
		// Finishing keeps the splash out of the back stack, so Back from MainActivity does not
		// return here.
		finish();
		overridePendingTransition(android.R.anim.fade_in,
				android.R.anim.fade_out);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_pic:
			// Starting MainActivity first places it beneath the WapActivity started next, so
			// leaving the web page lands on the home screen.
			startHomeActivity();
			Intent intent = new Intent(SplashActivity.this, WapActivity.class);
			intent.putExtra("title", splashInfo.getScreen().getTitle());
			intent.putExtra("isShare", false);
			intent.putExtra("url", splashInfo.getScreen().getUrl());
			startActivity(intent);
			break;
		case R.id.btn_pass:
			startHomeActivity();
			break;
		default:
			break;
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Consuming Back keeps the user on the splash until the countdown ends or a button is
			// tapped.
			return true;
		}
		return super.onKeyDown(keyCode, event);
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
