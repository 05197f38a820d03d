package k.k.c.c.h;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the Tencent Soter SDK's task thread: one handler the SDK's work is posted to. The
 * stand-in runs that work on the main looper.
 */
public class h {
    private static h instance;
    public final Handler b = new Handler(Looper.getMainLooper());

    public static synchronized h a() {
        if (instance == null) instance = new h();
        return instance;
    }
}
