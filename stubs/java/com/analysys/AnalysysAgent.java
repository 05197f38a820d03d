package com.analysys;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Analysys analytics SDK, whose collection server can't be had here. Each call
 * is written to the log instead of being sent.
 */
public final class AnalysysAgent {

    private static final String TAG = "AnalysysAgent";

    private AnalysysAgent() {
    }

    public static void track(Context context, String eventName) {
        Log.i(TAG, "track " + eventName);
    }

    public static void pageView(Context context, String pageName) {
        Log.i(TAG, "pageView " + pageName);
    }

    public static void launchSource(int source) {
        Log.i(TAG, "launchSource " + source);
    }

    public static void alias(Context context, String aliasId) {
        Log.i(TAG, "alias " + aliasId);
    }

    public static void profileSet(Context context, String propertyName, Object propertyValue) {
        Log.i(TAG, "profileSet " + propertyName + "=" + propertyValue);
    }
}
