/*
 * Runs the home screen as a five-tab bottom bar: each tap builds a new fragment for that tab,
 * swaps it into R.id.content and marks the matching TextView as selected. On creation it opens any
 * pending push message, registers the IWXAPI handle, shows the guide, checks for updates, starts
 * auto-login and subscribes to EventBus. Three red-dot ImageViews take their state from AppConfig
 * values in initPoint, and are hidden again by tab taps or by EventBus events. The back key only
 * finishes the activity if it is pressed twice within one second.
 */
package cn.norranix.app;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.application.MyApplication;
import cn.norranix.app.entity.GenEntity;
import cn.norranix.app.entity.UserInfo;
import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.fragment.FragmentFive;
import cn.norranix.app.fragment.FragmentFour;
import cn.norranix.app.fragment.FragmentOne;
import cn.norranix.app.fragment.FragmentThree;
import cn.norranix.app.fragment.FragmentTwo;
import cn.norranix.app.http.HttpCallback;
import cn.norranix.app.service.PassportService;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.PushUtil;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.update.UmengUpdateAgent;

import de.greenrobot.event.EventBus;

import java.util.Timer;
import java.util.TimerTask;

public class MainActivity extends BaseFragmentActivity implements View.OnClickListener {

	FragmentFour fragmentfour;
	FragmentFive fragmentfive;
	FragmentThree fragmentthree;
	FragmentTwo fragmenttwo;
	FragmentOne fragmentone;

	TextView Tab1, Tab2, Tab3, Tab4, Tab5;
	FragmentManager manager;
	/**
	 * The fragment now shown in R.id.content; setTab removes it before adding the next one, so the
	 * container holds one tab fragment at a time.
	 */
	private Fragment currentF;

	private IWXAPI api;

	/**
	 * Static and volatile because the Timer thread in exitBy2Click resets it while key events set
	 * it on the UI thread.
	 */
	private static volatile Boolean isExit = false;

	private boolean isNewFind;
	private int msgNum;
	private int jiaofeiNum;
	ImageView point_find, point_service, point_mine;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		MyApplication.startedApp = true;// 启动过
		// A push message that arrived before this activity existed is held in PushUtil and opened
		// here, after startedApp has been set.
		if (PushUtil.mUMessage != null) {
			PushUtil.openNotification(MainActivity.this, PushUtil.mUMessage);
		}
		manager = this.getSupportFragmentManager();

		api = WXAPIFactory.createWXAPI(this, "YOUR_WEIXIN_APP_ID", true);
		api.registerApp("YOUR_WEIXIN_APP_ID");
		Constant.showGuide(this);
		UmengUpdateAgent.update(this); // 自动检查更新
		((MyApplication) getApplication()).getAutoLoginManager().autoLogin();//自动登录
		EventBus.getDefault().register(this);
		initView();
		// Picks up a fragment the FragmentManager already restored into the container, so the
		// first setTab(0) removes it instead of stacking a second one on top.
		currentF = manager.findFragmentById(R.id.content);
		setTab(0);
	}

	public void initView() {
		Tab1 = (TextView) this.findViewById(R.id.t1);
		Tab2 = (TextView) this.findViewById(R.id.t2);
		Tab3 = (TextView) this.findViewById(R.id.t3);
		Tab4 = (TextView) this.findViewById(R.id.t4);
		Tab5 = (TextView) this.findViewById(R.id.t5);
		point_find = (ImageView) this.findViewById(R.id.img_point_find);
		point_service = (ImageView) this.findViewById(R.id.img_point_service);
		point_mine = (ImageView) this.findViewById(R.id.img_point_mine);
		Tab1.setOnClickListener(this);
		Tab2.setOnClickListener(this);
		Tab3.setOnClickListener(this);
		Tab4.setOnClickListener(this);
		Tab5.setOnClickListener(this);
		initPoint();
	}

	private void initPoint() {
		// Rebuilds all three dots from stored values, e.g. message_num 3 shows point_mine and
		// jiaofei_num 0 hides point_service; onEvent calls this again after login or exit.
		isNewFind = AppConfig.getInstance(getApplicationContext()).getBoolean("find_isnew");
		msgNum = AppConfig.getInstance(getApplicationContext()).getInt("message_num");
		jiaofeiNum = AppConfig.getInstance(getApplicationContext()).getInt("jiaofei_num");
		System.out.println("isNewFind = " + isNewFind + " --- msgNum = " + msgNum + " --- jiaofeiNum = " + jiaofeiNum);
		point_find.setVisibility(isNewFind ? View.VISIBLE : View.GONE);
		point_service.setVisibility(jiaofeiNum == 0 ? View.GONE : View.VISIBLE);
		point_mine.setVisibility(msgNum == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.t1:
			setTab(0);
			break;

		case R.id.t2:
			// Only the dot view is hidden here; the stored find_isnew value is left as is, so the
			// next initPoint call reads it again.
			hideImgPoint(point_find);
			setTab(1);
			break;

		case R.id.t3:
			// Tabs 3 and 5 refresh the user profile; setTab runs right away and does not wait for
			// the request to finish.
			getUserInfo();
			setTab(2);
			break;

		case R.id.t4:
			setTab(3);
			break;

		case R.id.t5:
			getUserInfo();
			setTab(4);
			break;
		default:
			break;
		}
	}

	/**
	 * Does nothing when logged out; otherwise fetches the profile by uid and replaces
	 * Constant.userInfo on success, or shows the server message and calls goback on failure.
	 */
	private void getUserInfo() {
		if (Constant.isLogin) {
			new PassportService(this).getUserInfo(Constant.userInfo.getUid() + "", new HttpCallback<GenEntity<UserInfo>>() {

				@Override
				public void success(GenEntity<UserInfo> t) {
					if (t.getRetsuces() == 1) {
						Constant.userInfo = t.getReqdata();
					} else {
						showToast(t.getRetmsg());
						goback();
					}
				}
				
				@Override
				public void error(String message) {
					showToast(message);
					goback();
				}
			});
		}
	}

	/**
	 * Chooses the dot by the id of the given view, so only the three dot ImageViews have any
	 * effect.
	 */
	private void hideImgPoint(ImageView view) {
		switch (view.getId()) {
		case R.id.img_point_find:
			point_find.setVisibility(View.GONE);
			break;

		case R.id.img_point_service:
			point_service.setVisibility(View.GONE);
			break;

		case R.id.img_point_mine:
			point_mine.setVisibility(View.GONE);
			break;

		default:
			break;
		}
	}

	/**
	 * Index 0 to 4 selects a tab; for example setTab(2) selects Tab3 through hideTabBtn(3) and
	 * adds a new FragmentThree. Other values add no fragment, but the removal of currentF is still
	 * committed.
	 */
	public void setTab(int index) {
		FragmentTransaction transaction = manager.beginTransaction();
		if (currentF != null) {
			transaction.remove(currentF);
		}

		hideAllTab(transaction);
		// hideTabBtn counts from 1, hence index + 1.
		hideTabBtn(index + 1);
		switch (index) {
		case 0:
			fragmentone = new FragmentOne();
			transaction.add(R.id.content, fragmentone);
			currentF = fragmentone;
			break;
		case 1:
			fragmenttwo = new FragmentTwo();
			transaction.add(R.id.content, fragmenttwo);
			currentF = fragmenttwo;
			break;
		case 2:
			fragmentthree = new FragmentThree();
			transaction.add(R.id.content, fragmentthree);
			currentF = fragmentthree;
			break;
		case 3:
			fragmentfour = new FragmentFour();
			transaction.add(R.id.content, fragmentfour);
			currentF = fragmentfour;
			break;
		case 4:
			fragmentfive = new FragmentFive();
			transaction.add(R.id.content, fragmentfive);
			currentF = fragmentfive;
			break;

		default:
			break;
		}
		transaction.commit();
	}

	/**
	 * Hides every fragment built so far; only fields that are non-null have ever been created.
	 */
	private void hideAllTab(FragmentTransaction transaction) {
		if (fragmentone != null) {
			transaction.hide(fragmentone);
		}
		if (fragmenttwo != null) {
			transaction.hide(fragmenttwo);
		}
		if (fragmentthree != null) {
			transaction.hide(fragmentthree);
		}
		if (fragmentfour != null) {
			transaction.hide(fragmentfour);
		}
		if (fragmentfive != null) {
			transaction.hide(fragmentfive);
		}
	}

	private void hideAllTabBtn() {
		Tab1.setSelected(false);
		Tab2.setSelected(false);
		Tab3.setSelected(false);
		Tab4.setSelected(false);
		Tab5.setSelected(false);
	}

	/**
	 * Clears and sets the selection only when the target button is not already selected, so
	 * tapping the active tab leaves the buttons unchanged.
	 */
	private void hideTabBtn(int tabNum) {
		switch (tabNum) {
		case 1:
			if (!Tab1.isSelected()) {
				hideAllTabBtn();
				Tab1.setSelected(true);
			}
			break;
		case 2:
			if (!Tab2.isSelected()) {
				hideAllTabBtn();
				Tab2.setSelected(true);
			}
			break;
		case 3:
			if (!Tab3.isSelected()) {
				hideAllTabBtn();
				Tab3.setSelected(true);
			}
			break;
		case 4:
			if (!Tab4.isSelected()) {
				hideAllTabBtn();
				Tab4.setSelected(true);
			}
			break;
		case 5:
			if (!Tab5.isSelected()) {
				hideAllTabBtn();
				Tab5.setSelected(true);
			}
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Unregister before super.onDestroy so that no further EventBus events reach a destroyed
		// activity.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Only the ACTION_DOWN of the back key is taken over; its ACTION_UP and every other key go
		// to the default dispatch.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			exitBy2Click();
			return true;
		} else {
			return super.dispatchKeyEvent(event);
		}
	}

	/**
	 * The first press sets isExit and shows a toast; a second press while the flag is still set
	 * clears startedApp and finishes.
	 */
	private void exitBy2Click() {
		Timer tExit = null;
		if (isExit == false) {
			isExit = true; // 准备退出
			Toast.makeText(MainActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
			tExit = new Timer();
			final Timer timer = tExit;
			// After 1000 ms the task clears isExit and cancels its own Timer, so its thread does
			// not stay alive.
			tExit.schedule(new TimerTask() {
				@Override
				public void run() {
					isExit = false; // 取消退出
					timer.cancel();
				}
			}, 1000); // 如果1秒钟内没有按下返回键，则启动定时器取消掉刚才执行的任务
		} else {
			MyApplication.startedApp = false;
			finish();
		}
	}

	/**
	 * EventBus calls this by its method name. Login or exit rereads every dot from AppConfig,
	 * while the bill and message events each hide just one dot.
	 */
	public void onEvent(BaseEvent event) {
		if (event.what == EventType.EVENTBUS_LOGIN || event.what == EventType.EVENTBUS_EXIT) {
			initPoint();
			System.out.println("^^^^^^^^^EventBus Success!!!" + "----MainActivity!!!");
		} else if (event.what == EventType.EVENTBUS_ZHANGDANPOINT) {
			hideImgPoint(point_service);
		} else if (event.what == EventType.EVENTBUS_MESSAGEPOINT) {
			hideImgPoint(point_mine);
		}
	}
}
