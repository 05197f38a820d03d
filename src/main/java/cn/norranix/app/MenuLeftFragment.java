/*
 * Builds the side menu shown inside MainActivity. onCreate creates a Volley queue and image loader
 * and registers with EventBus, and onCreateView inflates the menu, sets the role panel from the
 * login state and mode, binds clicks and fills the avatar and name. onClick routes each item by
 * id: most are gated on AppData.isLoggedIn and fall back to openLogin, and many close the menu
 * before starting their activity. onEvent redraws parts of rootView when other screens post login,
 * logout, mode or avatar events. The fragment casts getActivity() to MainActivity throughout, so
 * it only works inside that host.
 */
package cn.norranix.app;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.norranix.app.event.BaseEvent;
import cn.norranix.app.event.EventType;
import cn.norranix.app.util.AppData;
import cn.norranix.app.util.Preferences;
import cn.norranix.app.util.UrlBuilder;
import cn.norranix.app.util.ViewUtils;
import cn.norranix.app.helper.TokenRequester;
import cn.norranix.app.imagecache.BitmapCache;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;

import de.greenrobot.event.EventBus;

@SuppressLint("NewApi")
public class MenuLeftFragment extends Fragment implements View.OnClickListener {

	/**
	 * Owned by this fragment and stopped in onDestroy; the image loader below runs its requests
	 * through it.
	 */
	private RequestQueue requestQueue;
	private ImageLoader imageLoader;
	/**
	 * Kept so that onEvent can update the menu long after onCreateView has returned.
	 */
	private View rootView;
	/**
	 * Shared by several cases in onClick and overwritten on each use.
	 */
	private Intent intent = null;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.role_panel: // 切换找房、租客模式
			if (AppData.isLoggedIn) {
				// Only a logged-in user with is_zuke equal to 1 may switch roles. Mode 0 leads to
				// the rent mode switch, and any other mode leads to find room mode.
				if (AppData.userInfo.getIs_zuke() == 1) { // if is zuke,allow the
				                                          // option,else not.
					if (((MainActivity) getActivity()).getMode() == 0) {
						// Shows ChangeAnimActivity with the label passed as "word", using the same
						// animation for enter and exit. The actual switch runs 200 ms later
						// through a Handler on this thread.
						Intent intent = new Intent(getActivity(), ChangeAnimActivity.class);
						intent.putExtra("word", "切换为租客模式");
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.selfanim, R.anim.selfanim);

						new Handler().postDelayed(new RentModeSwitch(this), 200);
					} else {
						Intent intent = new Intent(getActivity(), ChangeAnimActivity.class);
						intent.putExtra("word", "切换为找房模式");
						startActivity(intent);
						getActivity().overridePendingTransition(R.anim.selfanim, R.anim.selfanim);

						new Handler().postDelayed(new FindRoomModeSwitch(this), 200);
					}
				} else {
					// A logged-in user who is not a tenant gets only this toast and is not sent to
					// login.
					Toast.makeText(getActivity(), "非青屿er不得入内！", Toast.LENGTH_SHORT).show();
				}

			} else { // not logged in , execute the login|register activity.
				openLogin();
			}

			break;
		case R.id.profile_avatar: // 个人资料
			if (AppData.isLoggedIn) {
				((MainActivity) getActivity()).closeMenu();
				startActivity(new Intent(getActivity(), PersonalActivity.class));
			} else {
				openLogin();
			}

			break; // 个人资料
		case R.id.menu_message: // 消息列表
			// The message list is gated on a stored device token, not on login. TextUtils.isEmpty
			// is true for both null and "", and in that case a token is requested and the menu
			// stays open.
			String token = Preferences.getInstance(getActivity()).getString("device_token");
			if (TextUtils.isEmpty(token)) {
				// no device token yet, request one first
				new TokenRequester(getActivity()).requestToken(new MessageTokenCallback(this));
			} else {
				((MainActivity) getActivity()).closeMenu();
				startActivity(new Intent(getActivity(), MessageListActivity.class));
			}

			break;
		case R.id.menu_collection:// 收藏房源列表

			if (AppData.isLoggedIn) {
				((MainActivity) getActivity()).closeMenu();
				startActivity(new Intent(getActivity(), CollectListActivity.class));
			} else {
				openLogin();
			}
			break;
		case R.id.menu_fengge: // 风格页面

			// 打开风格页面
			intent = new Intent(getActivity(), WapActivity.class);
			intent.putExtra("title", "多彩青屿");
			// Opens the style page without a login check and without closing the menu.
			intent.putExtra("url", "http://m.rental.example/fengge.html");
			startActivity(intent);

			break;
		case R.id.menu_yueke: // 约看

			if (AppData.isLoggedIn) { // 如果已登录
				((MainActivity) getActivity()).closeMenu();
				// 打开约看列表页面
				startActivity(new Intent(getActivity(), YuekanListActivity.class));
			} else {
				openLogin();
			}

			break;
		case R.id.menu_setting:
			((MainActivity) getActivity()).closeMenu();
			startActivity(new Intent(getActivity(), SettingActivity.class));
			break;
		case R.id.menu_guanyu_norranix: // 关于页面

			// 打开关于页面

			((MainActivity) getActivity()).closeMenu();
			intent = new Intent(getActivity(), WhyNorranixActivity.class);
			// Index 0 opens the about screen at its first page.
			intent.putExtra("currentIndex", 0);
			startActivity(intent);
			getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.selfanim);
			break;
		case R.id.menu_gongyue: // 公约

			// 打开公约页面，需要登录
			if (AppData.isLoggedIn) {
				intent = new Intent(getActivity(), WapActivity.class);
				intent.putExtra("title", "青屿公约");
				intent.putExtra("url", "http://m.rental.example/gongyue.html?app=1");
				startActivity(intent);
			} else {
				openLogin();
			}

			break;
		case R.id.menu_book: // 我的公寓账单
			if (AppData.isLoggedIn) {
				((MainActivity) getActivity()).closeMenu();
				startActivity(new Intent(getActivity(), MyApartmentActivity.class));
			} else {
				openLogin();
			}

			break;
		// With no break, menu_help falls through to menu_sheqis, so both items open the same help
		// page.
		case R.id.menu_help: // 帮助中心

		case R.id.menu_sheqis:

			// 打开帮助中心页面
			intent = new Intent(getActivity(), WapActivity.class);
			intent.putExtra("title", "帮助中心");
			intent.putExtra("url", "http://m.rental.example/notice.html?app=1");
			startActivity(intent);
			break;
		case R.id.menu_complaint: // 投诉
			// Requires login and is_zuke equal to 1; the && short-circuit keeps userInfo from
			// being read when logged out. A logged-in non-tenant is also sent to openLogin.
			if (AppData.isLoggedIn && AppData.userInfo.getIs_zuke() == 1) {
				((MainActivity) getActivity()).closeMenu();
				startActivity(new Intent(getActivity(), TousuActivity.class));
			} else {
				openLogin();
			}

			break;
		case R.id.menu_call_please:
			// Same gate as the complaint case: a logged-out user or a logged-in non-tenant both go
			// to openLogin.
			if (AppData.isLoggedIn && AppData.userInfo.getIs_zuke() == 1) {
				intent = new Intent(getActivity(), CallPleaseActivity.class);
				intent.putExtra("title", "联系管家");
				startActivity(intent);
			} else {
				openLogin();
			}
			break;

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		requestQueue = Volley.newRequestQueue(getActivity());
		imageLoader = new ImageLoader(requestQueue, new BitmapCache());

		// greenrobot EventBus delivers BaseEvent posts to the method named onEvent. This
		// registration must be paired with the unregister in onDestroy, or the bus keeps a
		// reference to the fragment.
		EventBus.getDefault().register(this);
	}

	/**
	 * Close the menu and open the login/register activity.
	 */
	private void openLogin() {

		// The menu is closed before LoginRegisterActivity starts, and it slides in from the right.
		MainActivity mainActivity = (MainActivity) getActivity();
		mainActivity.closeMenu();

		Intent intent = new Intent(getActivity(), LoginRegisterActivity.class);

		startActivity(intent);
		getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.selfanim);
	}

	/**
	 * Update the menu according to user info.
	 * 
	 * @param view
	 */
	private void updateMenuState(View view) {
		// Registration happens in onCreate, before onCreateView sets rootView, so an early event
		// can arrive while view is still null.
		if (null != view) {
			if (AppData.isLoggedIn) { // is login in status,include find room and
			                          // tenant mode.
				if (((MainActivity) getActivity()).getMode() == 0) {
					showRentMode(view);
				} else {
					showFindRoomMode(view);
				}
			} else {
				showGuestMode(view);
			}

		}
	}

	/**
	 * Show the menu list to enter find room mode.
	 * 
	 * @param view
	 */
	private void showFindRoomMode(View view) {

		// Find room layout: the panel is enabled, the two-line panel is shown and the one-line
		// panel is hidden.
		RelativeLayout panel = (RelativeLayout) view.findViewById(R.id.role_panel);
		panel.setEnabled(true);
		panel.setBackgroundDrawable(getResources().getDrawable(R.drawable.logout_tip_zuke));
		((ImageView) view.findViewById(R.id.role_icon)).setImageDrawable(getResources().getDrawable(
		        R.drawable.house_lg));
		((LinearLayout) view.findViewById(R.id.role_two_line_panel)).setVisibility(View.VISIBLE);
		((LinearLayout) view.findViewById(R.id.role_one_line_panel)).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.role_title)).setText("切换为找房模式");
		((TextView) view.findViewById(R.id.role_title))
		        .setTextColor(getResources().getColor(R.color.mlf_green_lightgray));

	}

	/**
	 * Show the menu list to enter rent mode.
	 * 
	 * @param view
	 */
	private void showRentMode(View view) {

		// Only the background depends on is_zuke. The label always offers rent mode, in the
		// one-line layout.
		if (AppData.userInfo.getIs_zuke() == 1) {
			((RelativeLayout) view.findViewById(R.id.role_panel)).setBackgroundDrawable(getResources().getDrawable(
			        R.drawable.logout_tip_zuke));
		} else {
			((RelativeLayout) view.findViewById(R.id.role_panel)).setBackgroundDrawable(getResources().getDrawable(
			        R.drawable.logout_tip_zuke_kewo));
		}
		((ImageView) view.findViewById(R.id.role_icon)).setImageDrawable(getResources().getDrawable(
		        R.drawable.house_lg));
		((LinearLayout) view.findViewById(R.id.role_two_line_panel)).setVisibility(View.GONE);
		((LinearLayout) view.findViewById(R.id.role_one_line_panel)).setVisibility(View.VISIBLE);
		((TextView) view.findViewById(R.id.role_title)).setText("切换为租客模式");
		((TextView) view.findViewById(R.id.role_title))
		        .setTextColor(getResources().getColor(R.color.mlf_green_lightgray));

	}

	/**
	 * If the user is not login in , make the guest mode.
	 * 
	 * @param view
	 */
	private void showGuestMode(View view) {
		// Guest layout: logo icon, single-line panel, and a grey prompt to log in or register.
		RelativeLayout panel = (RelativeLayout) view.findViewById(R.id.role_panel);
		panel.setEnabled(true);
		panel.setBackgroundDrawable(getResources().getDrawable(R.drawable.logout_bg));
		((ImageView) view.findViewById(R.id.role_icon)).setImageDrawable(getResources().getDrawable(R.drawable.logo_lg));
		((LinearLayout) view.findViewById(R.id.role_one_line_panel)).setVisibility(View.VISIBLE);
		((LinearLayout) view.findViewById(R.id.role_two_line_panel)).setVisibility(View.GONE);
		((TextView) view.findViewById(R.id.role_title)).setText("登录或注册账号");
		((TextView) view.findViewById(R.id.role_title)).setTextColor(getResources()
		        .getColor(R.color.mlf_text_lightgray));

	}

	/**
	 * 刷新头像和昵称
	 * 
	 * @param view
	 */
	private void updateProfile(View view) {
		// The avatar URL is built from touxiang with the "yuantu" and "b" arguments. A blank
		// nickname falls back to ViewUtils.showMobile of the phone number.
		if (AppData.isLoggedIn) {
			((NetworkImageView) view.findViewById(R.id.profile_avatar)).setImageUrl(UrlBuilder.buildImageUrl(
			        AppData.userInfo.getTouxiang(), "yuantu", "b"), imageLoader);
			if (UrlBuilder.isBlank(AppData.userInfo.getNicheng())) {
				((TextView) view.findViewById(R.id.profile_localhost)).setText(ViewUtils.showMobile(AppData.userInfo.getMobile()));
			} else {
				((TextView) view.findViewById(R.id.profile_localhost)).setText(AppData.userInfo.getNicheng());
			}
		} else {
			((NetworkImageView) view.findViewById(R.id.profile_avatar)).setImageUrl("", imageLoader);
			((TextView) view.findViewById(R.id.profile_localhost)).setText("未登录");
		}

		((NetworkImageView) view.findViewById(R.id.profile_avatar)).setErrorImageResId(R.drawable.default_load_bg);
		((NetworkImageView) view.findViewById(R.id.profile_avatar)).setDefaultImageResId(R.drawable.default_load_bg);

	}

	/**
	 * Bind the click event and method to specific item on the left page.
	 * 
	 * @param pView
	 */
	private void bindClicks(View pView) {
		// Every id listed here is handled by a case in onClick, so adding a menu item needs both a
		// binding and a case.
		if (null != pView) {
			pView.findViewById(R.id.role_panel).setOnClickListener(this);
			pView.findViewById(R.id.profile_avatar).setOnClickListener(this);
			pView.findViewById(R.id.menu_message).setOnClickListener(this);
			pView.findViewById(R.id.menu_collection).setOnClickListener(this);
			pView.findViewById(R.id.menu_setting).setOnClickListener(this);
			pView.findViewById(R.id.menu_book).setOnClickListener(this);
			pView.findViewById(R.id.menu_fengge).setOnClickListener(this);
			pView.findViewById(R.id.menu_yueke).setOnClickListener(this);
			pView.findViewById(R.id.menu_guanyu_norranix).setOnClickListener(this);
			pView.findViewById(R.id.menu_gongyue).setOnClickListener(this);
			pView.findViewById(R.id.menu_call_please).setOnClickListener(this);
			pView.findViewById(R.id.menu_complaint).setOnClickListener(this);
			pView.findViewById(R.id.menu_help).setOnClickListener(this);
			pView.findViewById(R.id.menu_sheqis).setOnClickListener(this);
			pView.findViewById(R.id.role_panel).setOnClickListener(this);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		rootView = inflater.inflate(R.layout.menu_left_fragment, container, false);
		// To control the change mode button of the left menu
		updateMenuState(rootView);
		// To control the bind event method.
		bindClicks(rootView);
		updateProfile(rootView);

		return rootView;
	}

	@Override
	public void onDestroy() {
		EventBus.getDefault().unregister(this);
		// Stops the queue's dispatchers so that pending avatar loads end with the fragment.
		requestQueue.stop();
		super.onDestroy();
	}

	public void onEvent(BaseEvent e) {
		// EVENTBUS_CHANGE redraws the role panel from the current mode. LOGIN refreshes the
		// profile and picks the panel by is_zuke, so a tenant sees find room mode. EXIT resets to
		// the guest layout once logged out, and UPLOADHEADER refreshes only the avatar and name.
		if (e.what == EventType.EVENTBUS_CHANGE) { // change the left basemode
			updateMenuState(rootView);
		} else if (e.what == EventType.EVENTBUS_LOGIN) {
			updateProfile(rootView); // update the left menu
			if (AppData.isLoggedIn) {

				if (AppData.userInfo.getIs_zuke() == 1) {
					showFindRoomMode(rootView);
				} else {
					showRentMode(rootView);
				}
			}

		} else if (e.what == EventType.EVENTBUS_EXIT) {

			updateProfile(rootView);
			if (!AppData.isLoggedIn) {
				updateMenuState(rootView);
			}

		} else if (e.what == EventType.EVENTBUS_UPLOADHEADER) {
			updateProfile(rootView);
		}
	}

}
