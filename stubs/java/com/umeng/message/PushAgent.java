package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the Umeng push SDK's PushAgent. The push service is a remote service that can't be
 * had here: registration hands out a device token made on this device (kept across starts), and
 * aliases are kept in memory. No message arrives on its own: a test hands one to the click handler
 * that the app set.
 */
public class PushAgent {

    private static PushAgent instance;

    private final Context context;
    private final Set<String> aliases = new HashSet<>();
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;
    private boolean enabled;
    private final TagManager tagManager = new TagManager();

    /** The legacy SDK's tags: kept in memory. */
    public static class TagManager {
        private final Set<String> tags = new HashSet<>();

        public void add(String... add) {
            java.util.Collections.addAll(tags, add);
        }

        public void delete(String... delete) {
            tags.removeAll(java.util.Arrays.asList(delete));
        }

        public void reset() {
            tags.clear();
        }
    }

    private PushAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(IUmengRegisterCallback callback) {
        SharedPreferences preferences = context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE);
        String deviceToken = preferences.getString("device_token", null);
        if (deviceToken == null) {
            deviceToken = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("device_token", deviceToken).apply();
        }
        callback.onSuccess(deviceToken);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        this.notificationClickHandler = handler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return notificationClickHandler;
    }

    /** Legacy SDK (1.x): push on, with a device token made on the device as register does. */
    public void enable() {
        enabled = true;
        register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setDebugMode(boolean debug) {
    }

    public void onAppStart() {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    public TagManager getTagManager() {
        return tagManager;
    }

    public boolean addAlias(String alias, String type) throws com.umeng.message.proguard.k.e, org.json.JSONException {
        return aliases.add(type + ":" + alias);
    }

    public boolean removeAlias(String alias, String type) throws com.umeng.message.proguard.k.e, org.json.JSONException {
        return aliases.remove(type + ":" + alias);
    }

    public void addAlias(String alias, String type, UTrack.ICallBack callBack) {
        aliases.add(type + ":" + alias);
        callBack.onMessage(true, "");
    }

    public void deleteAlias(String alias, String type, UTrack.ICallBack callBack) {
        boolean removed = aliases.remove(type + ":" + alias);
        callBack.onMessage(removed, removed ? "" : "alias not found");
    }
}
