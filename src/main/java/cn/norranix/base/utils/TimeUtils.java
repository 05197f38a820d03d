package cn.norranix.base.utils;

/**
 * Time helper; the app only takes its shared instance.
 */
public final class TimeUtils {
    private static final TimeUtils INSTANCE = new TimeUtils();

    private TimeUtils() {
    }

    public static TimeUtils getInstance() {
        return INSTANCE;
    }
}
