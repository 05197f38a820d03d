/*
 * Sends debug messages to the Android log only while the static enabled flag is set, and writes a
 * null message as the text "null".
 */
package app.log;

import android.util.Log;

public final class DebugLog {
   public static boolean enabled;
   public static String TAG = "sampleapp";

   public static void log(String tag, Object msg) {
      if (enabled) {
         Log.d(tag, msg == null ? "null" : msg.toString());
      }

   }
}
