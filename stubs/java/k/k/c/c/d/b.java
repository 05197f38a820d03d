package k.k.c.c.d;

import android.util.SparseArray;

/**
 * Stand-in for the Tencent Soter SDK's data centre: whether the SDK is set up ({@link #a}) and
 * the device supports it ({@link #b}), and the auth key names by scene ({@link #c}).
 */
public class b {
    private static b instance;
    public boolean a;
    public boolean b;
    public SparseArray<String> c = new SparseArray<>(10);
    public Object d;

    public static synchronized b b() {
        if (instance == null) instance = new b();
        return instance;
    }

    public SparseArray<String> a() {
        return c;
    }

    public boolean d() {
        return a;
    }

    public boolean e() {
        return b;
    }
}
