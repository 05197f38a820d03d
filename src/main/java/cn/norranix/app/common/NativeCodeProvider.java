/*
 * Loads the norranix_native library when the class initializes, so its two native methods can
 * bind.
 */
package cn.norranix.app.common;

import android.content.Context;

import java.util.Map;

public class NativeCodeProvider {
    static{
        System.loadLibrary("norranix_native");
    }
    public static native void nativeInit(Context context);
    public static native Map<String, String> sign(Map params);
}
