package k.k.c.c.h;

import android.util.SparseArray;

/**
 * Stand-in for the Tencent Soter SDK's task manager: the pending tasks by id, guarded by the lock
 * {@link #a}.
 */
public class f {
    private static f instance;
    public static final SparseArray<Object> c = new SparseArray<>();
    public final Object a = new Object();

    public static synchronized f b() {
        if (instance == null) instance = new f();
        return instance;
    }
}
