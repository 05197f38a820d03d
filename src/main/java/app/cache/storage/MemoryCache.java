/*
 * Keeps CacheEntry values in an in-process LruCache whose budget is one eighth of the maximum
 * heap, counted in bytes through sizeOf. The least recently used entries are evicted once the
 * summed sizes exceed that budget. getString turns the stored object into text with toString. get
 * returns the object cast unchecked to the caller's type, so a wrong type fails only where the
 * caller uses it.
 */
package app.cache.storage;

import android.util.LruCache;

import kotlin.jvm.internal.IntCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.LongCompanionObject;
import kotlin.text.Charsets;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MemoryCache implements CacheStorage {
    public final MemoryCache.LruMemoryCache lruCache;

    // the fallback value is not used: a missing key yields null
    @Nullable
    public String getCachedString(@NotNull String key, @Nullable String nonValue) {
        Object cached = this.getCached(key, (Object) null);
        String value = cached != null ? cached.toString() : null;
        return value;
    }

    @Nullable
    public String getString(@NotNull String key) {
        return this.getCachedString(key, (String) null);
    }

    public void put(@NotNull String key, @NotNull CacheEntry value) {
        this.lruCache.put(key, value);
    }

    @Nullable
    public <E> E getCached(@NotNull String key, @Nullable E nonValue) {
        Object value = this.lruCache.get(key);
        if (!(value instanceof Object)) {
            value = null;
        }

        // Here, unlike in getCachedString, the fallback is returned for a missing key.
        return value != null ? (E) value : nonValue;
    }

    @Nullable
    public <E> E get(@NotNull String key) {
        return this.getCached(key, (E) null);
    }

    public void remove(@NotNull String key) {
        this.lruCache.remove(key);
    }

    public MemoryCache() {
        // For example, a 256 MiB heap limit gives 268435456 / 8 = 33554432, about 32 MiB of
        // budget.
        int memClass = (int) (Runtime.getRuntime().maxMemory() / (long) 8);
        this.lruCache = new MemoryCache.LruMemoryCache(memClass);
    }

    // sizes entries by the bytes their value takes
    public static final class LruMemoryCache extends LruCache {
        @Override
        public int sizeOf(Object key, Object value) {
            int size;
            if (value == null) {
                size = 0;
            } else if (value instanceof String) {
                byte[] bytes = ((String) value).getBytes(Charsets.UTF_8);
                size = bytes.length;
            } else {
                // Integer counts 4, Long 8, Short 2, Byte 1 and any other object 64, while a
                // String counts its UTF-8 byte length, so "héllo" is 6.
                size = !(value instanceof Integer) && !Intrinsics.areEqual(value, IntCompanionObject.INSTANCE) ?
                        (!(value instanceof Long) && !Intrinsics.areEqual(value, LongCompanionObject.INSTANCE) ?
                                (value instanceof Short ? 2 :
                                        (value instanceof Byte ? 1 : 64)) : 8) : 4;
            }

            return size;
        }

        public LruMemoryCache(int maxSize) {
            super(maxSize);
        }
    }
}
