package com.umeng.message;

import android.content.Context;

/**
 * Stand-in for the legacy Umeng push SDK's registrar: the device token PushAgent made, or "".
 */
public class UmengRegistrar {
    public static String getRegistrationId(Context context) {
        return context.getSharedPreferences("umeng_push_stand_in", Context.MODE_PRIVATE).getString("device_token", "");
    }
}
