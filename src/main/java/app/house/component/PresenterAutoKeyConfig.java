package app.house.component;

import androidx.appcompat.app.AppCompatDelegateImpl;

import app.cache.storage.CacheProvider;
import app.cache.storage.CacheStorage;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

/**
 * Every member forwards to static helpers on AppCompatDelegateImpl.i except the cache key, which
 * is one fixed string for all instances.
 */
public final class PresenterAutoKeyConfig implements CacheProvider {
    @Override
    @NotNull
    public CacheStorage getMemoryCache() {
        return AppCompatDelegateImpl.i.M();
    }

    @Override
    @NotNull
    public CacheStorage getDiskCache() {
        return AppCompatDelegateImpl.i.v0();
    }

    @Override
    @NotNull
    public String toJson(@NotNull Type dataType) {
        return AppCompatDelegateImpl.i.D0(this, dataType);
    }

    @Override
    @NotNull
    public String getCacheKey() {
        return "presenter_autokey_";
    }
}
