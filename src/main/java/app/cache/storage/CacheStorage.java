/*
 * A string-keyed cache contract, implemented by MemoryCache and PreferenceCache; both return null
 * from get and getString for missing keys.
 */
package app.cache.storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CacheStorage {

    void put(@NotNull String key, @NotNull CacheEntry value);

    @Nullable String getString(@NotNull String key);

    @Nullable <E> E get(@NotNull String key);

    void remove(@NotNull String key);
}
