/*
 * Holds the old version's login session and the data its screens share in static fields, and
 * broadcasts changes on the default EventBus. setConfigData stores a non-empty device token
 * through AppConfig and clears the login fields on an exit event. It then posts a BaseEvent
 * carrying the given code, so subscribers already see the logged-out state when they receive it.
 */
package cn.norranix.app.util;

import android.app.Activity;
import android.content.Context;

import cn.norranix.app.entity.ApartmentInfoPictures;
import cn.norranix.app.entity.BaoxiuItem;
import cn.norranix.app.entity.GuanjiaInfo;
import cn.norranix.app.entity.SearchParamShow;
import cn.norranix.app.entity.TousuItem;
import cn.norranix.app.entity.UserHeader;
import cn.norranix.app.entity.UserInfo;
import cn.norranix.app.event.BaseEvent;

import java.util.ArrayList;

import de.greenrobot.event.EventBus;

/**
 * The old version's session state, shared by its screens.
 */
public class Constant {
	/**
	 * These fields live as long as the process and are shared by every screen that reads them.
	 */
	public static boolean isLogin = false;
	public static UserInfo userInfo;
	public static UserHeader userHeader;
	public static GuanjiaInfo guanjiaInfo;
	public static SearchParamShow mSearchMemory;
	public static ArrayList<ApartmentInfoPictures> currentPhotos;
	public static ArrayList<BaoxiuItem> baoxiuItemsList;
	public static ArrayList<TousuItem> tousuItemsList;
	public static String appName;
	public static String agentId;

	/** Keeps the device token and tells the screens what changed (an EventType). */
	public static void setConfigData(Context context, String token, int what) {
		addDeviceToken(context, token);
		if (what == cn.norranix.app.event.EventType.EVENTBUS_EXIT) {
			isLogin = false;
			userInfo = null;
		}
		BaseEvent event = new BaseEvent();
		event.what = what;
		EventBus.getDefault().post(event);
	}

	public static void addDeviceToken(Context context, String token) {
		// A null or empty token leaves any stored token in place.
		if (token != null && token.length() > 0) {
			AppConfig.getInstance(context).setString("device_token", token);
		}
	}

	/** Notes the first start; later starts see show_guide set to false. */
	public static void showGuide(Activity activity) {
		AppConfig config = AppConfig.getInstance(activity);
		// getBoolean is null only while the key has never been set, so the first call writes true
		// and every later call writes false.
		config.setBoolean("show_guide", config.getBoolean("show_guide") == null);
	}
}
