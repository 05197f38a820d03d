package cn.sharesdk.framework;

import android.content.Context;

/**
 * Stand-in for ShareSDK (a closed sharing SDK that no registry serves). A platform hands what is
 * shared on to Android's own share sheet; there is no per-platform login or API call.
 */
public class ShareSDK {
	private static Context appContext;

	public static void initSDK(Context context) {
		appContext = context.getApplicationContext();
	}

	public static Platform getPlatform(String name) {
		return new Platform(appContext, name);
	}
}
