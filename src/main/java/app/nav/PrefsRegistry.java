/*
 * Looks up SharedPreferences by name from a shared static map under a class lock. A name with no
 * entry ends in a NullPointerException.
 */
package app.nav;

import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PrefsRegistry {
   public static final Map<String, SharedPreferences> prefsCache = new HashMap<>();

   public static synchronized SharedPreferences getPrefs(String name) {
      SharedPreferences prefs = prefsCache.get(name);
      if (prefs == null) {
         throw null;
      } else {
         return prefs;
      }
   }
}
