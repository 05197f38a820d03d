package app.nav

import android.content.SharedPreferences
import com.google.gson.Gson

/**
 * Stores [value] under the setter of its own type, so it reads back with getInt, getBoolean and so
 * on; any other object is stored as its JSON text. The write is asynchronous (apply).
 */
fun SharedPreferences.put(key: String, value: Any) {
    edit().apply {
        when (value) {
            is Boolean -> putBoolean(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Float -> putFloat(key, value)
            is String -> putString(key, value)
            else -> putString(key, Gson().toJson(value))
        }
    }.apply()
}
