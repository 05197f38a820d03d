package app.log;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * The activities that are created and not yet destroyed, oldest first. The Application registers
 * the instance with registerActivityLifecycleCallbacks, which keeps the list up to date.
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();

    /**
     * Guarded by this instance's lock.
     */
    @NotNull
    public final LinkedList<Activity> activities = new LinkedList<>();

    @NotNull
    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    /**
     * The most recently created activity, or null when there is none.
     */
    @Nullable
    public synchronized Activity topActivity() {
        return activities.peekLast();
    }

    public synchronized void finishAll() {
        // finish() only schedules the destroy, which then removes each entry.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    @Override
    public synchronized void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        activities.addLast(activity);
    }

    @Override
    public synchronized void onActivityDestroyed(@NotNull Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    }
}
