/*
 * Stores the running Application in a static field as soon as onCreate starts, before the
 * superclass call.
 */
package core.app;

import android.app.Application;

public class CoreApplication extends Application {

    public static Application instance;

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }
}
