package k.k.c.a.e;

import android.util.Log;

/**
 * Stand-in for the Tencent Soter SDK's log helper (the SDK is not served; its calls keep their
 * obfuscated names here): info lines go to the platform log.
 */
public class d {
    public static void c(String tag, String message) {
        Log.i(tag, message);
    }
}
