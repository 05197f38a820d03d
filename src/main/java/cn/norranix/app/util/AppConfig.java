/*
 * Lazily builds one shared instance over the app_config SharedPreferences file and gives typed get
 * and set calls on it. For absent keys, getString returns "", getInt 0 and getLong 0, but
 * getBoolean returns null, so an unset flag can be told apart from false. The setters use apply,
 * which writes to disk asynchronously.
 */
package cn.norranix.app.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The old version's settings, kept in one SharedPreferences file.
 */
public class AppConfig {
	private static AppConfig instance;
	private final SharedPreferences prefs;

	private AppConfig(Context context) {
		// The application context is kept rather than whatever context was passed, so the
		// singleton never holds on to an Activity.
		prefs = context.getApplicationContext().getSharedPreferences("app_config", Context.MODE_PRIVATE);
	}

	/**
	 * synchronized, so two threads can't each build an instance; only the first call's context is
	 * used, and later ones are ignored.
	 */
	public static synchronized AppConfig getInstance(Context context) {
		if (instance == null) {
			instance = new AppConfig(context);
		}
		return instance;
	}

	public String getString(String key) {
		return prefs.getString(key, "");
	}

	/** Null when the key was never set. */
	public Boolean getBoolean(String key) {
		return prefs.contains(key) ? prefs.getBoolean(key, false) : null;
	}

	public int getInt(String key) {
		return prefs.getInt(key, 0);
	}

	public long getLong(String key) {
		return prefs.getLong(key, 0);
	}

	public void setString(String key, String value) {
		prefs.edit().putString(key, value).apply();
	}

	public void setBoolean(String key, boolean value) {
		prefs.edit().putBoolean(key, value).apply();
	}

	public void setInt(String key, int value) {
		prefs.edit().putInt(key, value).apply();
	}

	public void setLong(String key, long value) {
		prefs.edit().putLong(key, value).apply();
	}
}
