package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Tencent MMKV, whose native library has no build for this host. It keeps the calls
 * the app makes and hands the storage on to the platform's SharedPreferences.
 */
public class MMKV implements SharedPreferences, SharedPreferences.Editor {

    public static final int SINGLE_PROCESS_MODE = 1;

    private static Context context;
    private static MMKV defaultInstance;

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    private MMKV(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** Returns the root folder of the store, as the library does. */
    public static String initialize(Context context) {
        // Nothing is created under the returned folder, where the library keeps its store files;
        // the path is only built from the app's files directory.
        MMKV.context = context.getApplicationContext();
        defaultInstance = null;
        return MMKV.context.getFilesDir().getAbsolutePath() + "/mmkv";
    }

    /**
     * The mode and cryptKey are ignored, so values sit unencrypted in a SharedPreferences file,
     * whereas MMKV encrypts its store with a given key.
     */
    public static synchronized MMKV defaultMMKV(int mode, String cryptKey) {
        if (context == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        if (defaultInstance == null) {
            defaultInstance = new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
        }
        return defaultInstance;
    }

    private SharedPreferences.Editor editor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    // MMKV writes at once: every change is applied straight away.
    private MMKV write(SharedPreferences.Editor changed) {
        changed.apply();
        return this;
    }

    @Override public Map<String, ?> getAll() { return preferences.getAll(); }
    @Override public String getString(String key, String defValue) { return preferences.getString(key, defValue); }
    @Override public Set<String> getStringSet(String key, Set<String> defValues) { return preferences.getStringSet(key, defValues); }
    @Override public int getInt(String key, int defValue) { return preferences.getInt(key, defValue); }
    @Override public long getLong(String key, long defValue) { return preferences.getLong(key, defValue); }
    @Override public float getFloat(String key, float defValue) { return preferences.getFloat(key, defValue); }
    @Override public boolean getBoolean(String key, boolean defValue) { return preferences.getBoolean(key, defValue); }
    @Override public boolean contains(String key) { return preferences.contains(key); }
    @Override public SharedPreferences.Editor edit() { return this; }
    @Override public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }
    @Override public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    @Override public MMKV putString(String key, String value) { return write(editor().putString(key, value)); }
    @Override public MMKV putStringSet(String key, Set<String> values) { return write(editor().putStringSet(key, values)); }
    @Override public MMKV putInt(String key, int value) { return write(editor().putInt(key, value)); }
    @Override public MMKV putLong(String key, long value) { return write(editor().putLong(key, value)); }
    @Override public MMKV putFloat(String key, float value) { return write(editor().putFloat(key, value)); }
    @Override public MMKV putBoolean(String key, boolean value) { return write(editor().putBoolean(key, value)); }
    @Override public MMKV remove(String key) { return write(editor().remove(key)); }
    @Override public MMKV clear() { return write(editor().clear()); }
    @Override public boolean commit() { return editor().commit(); }
    @Override public void apply() { editor().apply(); }
}
