package app.cache.storage;

import android.content.SharedPreferences;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Supplies the storages, the JSON form and the key under which a cached object is kept.
 */
public interface CacheProvider {

    @NotNull Defaults DEFAULTS = Defaults.instance;

    @NotNull CacheStorage getDiskCache();

    @NotNull CacheStorage getMemoryCache();

    @NotNull String toJson(@NotNull final Type type);

    @NotNull String getCacheKey();

    final static class Defaults {
        public static final app.cache.storage.CacheProvider.Defaults instance = new app.cache.storage.CacheProvider.Defaults();

        /**
         * Mask bit 1 makes PreferenceCache ignore the null argument and open its default
         * preferences file.
         */
        public static CacheStorage diskCache = (CacheStorage) (new PreferenceCache((SharedPreferences) null, 1));

        public static CacheStorage memoryCache = (CacheStorage) (new MemoryCache());

    }
}
