package com.umeng.message;

/**
 * Stand-in for the Umeng push SDK's UTrack: only its result callback is used.
 */
public class UTrack {

    public interface ICallBack {
        void onMessage(boolean success, String message);
    }
}
