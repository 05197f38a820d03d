package app.cache.storage;

/**
 * An item that can say whether it may be cached and that records its cache time.
 */
public interface CacheEntry {
    public boolean getCanCache();

    public long getCacheTime();

    public void setCacheTime(long time);

}
