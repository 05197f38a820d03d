/*
 * Process-wide Application that, on start, initializes the Baidu map SDK, fills shared Constant
 * fields from resources and manifest metadata, and sets up the push agent. Config, location and
 * auto-login helpers are created on first request and then reused for the life of the process.
 */
package cn.norranix.app.application;

import android.app.Application;
import android.content.Context;

import cn.norranix.app.R;
import cn.norranix.app.manager.AutoLoginManager;
import cn.norranix.app.manager.LocationManager;
import cn.norranix.app.util.AppConfig;
import cn.norranix.app.util.AppUtils;
import cn.norranix.app.util.Constant;
import cn.norranix.app.util.PushUtil;

import com.android.volley.RequestQueue;
import com.baidu.mapapi.SDKInitializer;
import com.umeng.message.PushAgent;

public class MyApplication extends Application implements Thread.UncaughtExceptionHandler {
    public static boolean startedApp = false;

    private AutoLoginManager autoLoginManager;

    private AppConfig appConfig;
    private LocationManager locationManager;
    private PushAgent mPushAgent;
    public static RequestQueue queue;

    @Override
    public void onCreate() {
        super.onCreate();
        SDKInitializer.initialize(this);
        Constant.appName=getResources().getString(R.string.app_name);
        // Reads the NORRANIX_AGENTID meta-data entry of the manifest into a static field shared
        // across the app.
        Constant.agentId= AppUtils.getMetaData(this,"NORRANIX_AGENTID");
        initPush();
    }

    public static MyApplication getApp(Context context) {
        // Returns null for a null context; otherwise the cast succeeds only when this class is the
        // process's Application.
        return context==null?null:(MyApplication) context.getApplicationContext();
    }

    public PushAgent getPushAgent() {
        return mPushAgent;
    }

    private void initPush() {
        mPushAgent = PushAgent.getInstance(this);
        PushUtil.initPushAgent(mPushAgent);
        // Debug logging is switched off after PushUtil has configured the agent.
        mPushAgent.setDebugMode(false);
    }



    public AppConfig getConfig() {
        if (appConfig == null) {
            appConfig = AppConfig.getInstance(this);
        }
        return appConfig;
    }

    public LocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = new LocationManager(this);
        }
        return locationManager;
    }

    public AutoLoginManager getAutoLoginManager() {
        if (autoLoginManager == null) {
            autoLoginManager = new AutoLoginManager(this);
        }
        return autoLoginManager;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // Ends the whole process on any uncaught exception passed here, without rethrowing or
        // logging it.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
