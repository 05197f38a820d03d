package com.umeng.message.proguard;

/**
 * Stand-in for the legacy Umeng push SDK's alias error (see PushAgent).
 */
public class k {
    public static class e extends Exception {
        public e(String message) {
            super(message);
        }
    }
}
