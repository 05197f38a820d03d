package core.sdk.base.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The activities that are created and not yet destroyed, oldest first. BaseActivity2 adds and
 * removes them while holding this object's lock.
 */
public final class ActivityManagerUtil {
    private static final ActivityManagerUtil INSTANCE = new ActivityManagerUtil();

    public final LinkedList<Activity> activities = new LinkedList<>();

    public static ActivityManagerUtil getInstance() {
        return INSTANCE;
    }

    /**
     * The newest activity, or null while none is alive.
     */
    public synchronized Activity topActivity() {
        return activities.peekLast();
    }

    /**
     * Finishes every activity; each one leaves the list in its own onDestroy.
     */
    public synchronized void finishAll() {
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }
}
