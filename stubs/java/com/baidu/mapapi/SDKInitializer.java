package com.baidu.mapapi;

import android.content.Context;

/**
 * Stand-in for the Baidu Map SDK's SDKInitializer. The real one loads the SDK's native libraries
 * and checks the app key with Baidu's server; neither can be had here. It records the context.
 */
public class SDKInitializer {

    private static Context context;

    private SDKInitializer() {
    }

    public static synchronized void initialize(Context context) {
        Context application = context.getApplicationContext();
        SDKInitializer.context = application != null ? application : context;
    }
}
