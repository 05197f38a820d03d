package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's UTrack: a message click is counted, and its result callback is used.
 */
public class UTrack {
    private static UTrack instance;

    public static synchronized UTrack getInstance(android.content.Context context) {
        if (instance == null) {
            instance = new UTrack();
        }
        return instance;
    }

    /** No statistics are sent: the click is only counted here. */
    public int clicks;

    public void trackMsgClick(com.umeng.message.entity.UMessage message) {
        clicks++;
    }


    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
