package cn.norranix.app.util;

import android.util.Log;

/** The old version's debug log. */
public class Loger {
	public static void println(String msg) {
		Log.d("norranix", String.valueOf(msg));
	}
}
