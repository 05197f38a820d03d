package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * Stand-in for the legacy Umeng push SDK's message handler (see PushAgent): the app overrides the
 * custom message.
 */
public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage message) {
    }
}
