package app.house.component;

import app.cache.storage.CacheProvider;
import app.cache.storage.CacheStorage;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Every member takes CacheProvider's default except the cache key, which is one fixed string for
 * all instances (the same string as the default's).
 */
public final class PresenterAutoKeyConfig implements CacheProvider {
    @Override
    @NotNull
    public CacheStorage getMemoryCache() {
        return CacheProvider.super.getMemoryCache();
    }

    @Override
    @NotNull
    public CacheStorage getDiskCache() {
        return CacheProvider.super.getDiskCache();
    }

    @Override
    @NotNull
    public String toJson(@NotNull Type dataType) {
        return CacheProvider.super.toJson(dataType);
    }

    @Override
    @NotNull
    public String getCacheKey() {
        return "presenter_autokey_";
    }
}
