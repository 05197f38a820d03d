package com.umeng.update;

import android.content.Context;

/**
 * Stand-in for the discontinued Umeng update SDK, which no registry serves. Its update server
 * can't be had, so every check answers "no update" (status 1) to the listener.
 */
public class UmengUpdateAgent {
    public static final int STATUS_NO_UPDATE = 1;
    private static UmengUpdateListener listener;
    private static boolean autoPopup = true;

    public static void setUpdateAutoPopup(boolean popup) {
        autoPopup = popup;
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    public static void update(Context context) {
        if (listener != null) {
            listener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    public static void forceUpdate(Context context) {
        update(context);
    }

    /** Only a found update is shown, and none is ever found. */
    public static void showUpdateDialog(Context context, UpdateResponse response) {
    }
}
