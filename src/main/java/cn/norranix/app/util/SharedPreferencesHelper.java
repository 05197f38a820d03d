/*
 * Reads and writes simple values in app preferences. The static with method hands out preference
 * files by name from a cache kept in PrefsRegistry, opened through the application instance.
 * Instances work instead on the fixed "config" file through the context given to the constructor.
 * The put methods stage values on one editor kept in a field and return it, and commit writes
 * everything staged so far, so puts must come before commit. The get methods return a fixed
 * default when a key is absent.
 */
package cn.norranix.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import app.nav.PrefsRegistry;
import core.app.CoreApplication;

public class SharedPreferencesHelper {

	private final String PREFERENCE_NAME = "config";
	private Context context;
	private SharedPreferences mySharedPreferences;
	/**
	 * Created by the first put and reused by every later put on this instance, including puts made
	 * after commit.
	 */
	private SharedPreferences.Editor editor;

	public SharedPreferencesHelper(Context context) {
		this.context = context;
	}

	/**
	 * The private preferences file of that name, opened once and then kept in PrefsRegistry.
	 */
	public static SharedPreferences with(String name) {
		// Locking on the registry class makes the lookup and insert one step, so two threads
		// asking for the same name get the same cached object.
		synchronized (PrefsRegistry.class) {
			SharedPreferences prefs = PrefsRegistry.prefsCache.get(name);
			if (prefs == null) {
				// Uses the application-wide instance rather than a constructor context, so this
				// works without creating a helper.
				prefs = CoreApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE);
				PrefsRegistry.prefsCache.put(name, prefs);
			}
			return prefs;
		}
	}

	// 存String类型的参数
	public SharedPreferences.Editor putString(String key, String value) {
		mySharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		if (editor == null) editor = mySharedPreferences.edit();
		editor.putString(key, value);

		return editor;
	}

	// 存boolean类型的参数
	public SharedPreferences.Editor putBoolean(String key, boolean value) {
		mySharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		if (editor == null) editor = mySharedPreferences.edit();
		editor.putBoolean(key, value);
		return editor;
	}

	// 存Long类型的参数
	public SharedPreferences.Editor putLong(String key, long value) {
		mySharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		if (editor == null) editor = mySharedPreferences.edit();
		editor.putLong(key, value);
		return editor;
	}

	// 存int类型的参数
	public SharedPreferences.Editor putInt(String key, int value) {
		mySharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		if (editor == null) editor = mySharedPreferences.edit();
		editor.putInt(key, value);
		return editor;
	}

	// 提交
	public void commit() {
		// At least one put must run first, since until then editor is null; the write happens
		// synchronously on the calling thread.
		editor.commit();
	}

	// 取String类型的值，如果没取到（默认值）则为空字符串
	public String getString(String key) {
		mySharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		return mySharedPreferences.getString(key, "");
	}

	// 取boolean类型的值，如果没取到（默认值）则为false
	public boolean getBoolean(String key) {
		mySharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		return mySharedPreferences.getBoolean(key, false);
	}

	// 取Long类型的值，如果没取到（默认值）则为0
	public Long getLong(String key) {
		mySharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		// The primitive result is boxed into a Long; getInt below does the same with Integer.
		return mySharedPreferences.getLong(key, 0);
	}

	// 取int类型的值，如果没取到（默认值）则为0
	public Integer getInt(String key) {
		mySharedPreferences = context.getSharedPreferences(PREFERENCE_NAME,
				Context.MODE_PRIVATE);
		return mySharedPreferences.getInt(key, 0);
	}
}
