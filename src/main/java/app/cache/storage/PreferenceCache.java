/*
 * Backs the cache with a SharedPreferences file, so entries persist on disk. put delegates to
 * PrefsKt.put and getString reads a string entry directly. get fetches any stored type from the
 * getAll map and casts it unchecked to the caller's type. The second constructor accepts a mask
 * instead of preferences, and when bit 1 is set it opens the private file sp_disk_cache_mixin
 * through the context from obtainContext.
 */
package app.cache.storage;

import android.content.SharedPreferences;

import app.nav.PrefsKt;
import cn.norranix.coresdk.baseui.util.KotlinExpansionKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreferenceCache implements CacheStorage {
    public final SharedPreferences preferences;

    // the fallback value is not used: a missing key yields null
    @Nullable
    public String getCachedString(@NotNull String key, @Nullable String nonValue) {
        // SharedPreferences.getString throws ClassCastException if the key holds a non-string
        // value.
        return this.preferences.getString(key, (String) null);
    }

    @Nullable
    public String getString(@NotNull String key) {
        return this.getCachedString(key, (String) null);
    }

    public void put(@NotNull String key, @NotNull CacheEntry value) {
        PrefsKt.put(this.preferences, key, value);
    }



    // the fallback value is not used: a missing key yields null
    @Nullable
    public <E> E getCached(@NotNull String key, @Nullable E nonValue) {
        SharedPreferences sharedPreferences = this.preferences;
        // Reading through getAll accepts any stored type, unlike getString.
        Object stored = sharedPreferences.getAll().get(key);
        if (!(stored instanceof Object)) {
            stored = null;
        }

        Object found = stored;
        if (stored == null) {
            found = null;
        }

        return found != null ? (E) found : null;
    }

    @Nullable
    public <E> E get(@NotNull String key) {
        return this.getCached(key, (E) null);
    }

    public void remove(@NotNull String key) {
        SharedPreferences sharedPreferences = this.preferences;
        // apply updates memory at once and writes to disk asynchronously, so a later get no longer
        // sees the key.
        sharedPreferences.edit().remove(key).apply();
    }

    public PreferenceCache(@NotNull SharedPreferences preferences) {
        this.preferences = preferences;
    }

    // Kotlin default-argument constructor: bit 1 of defaultsMask selects the default preferences
    public PreferenceCache(SharedPreferences preferences, int defaultsMask) {
        this((defaultsMask & 1) != 0
                ? KotlinExpansionKt.obtainContext().getSharedPreferences("sp_disk_cache_mixin", 0)
                : preferences);
    }


}
