package k.k.c.a;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the Tencent Soter SDK's key store: the app's global key and the auth keys by name.
 * The hardware-backed keys that the SDK makes cannot be made here, so the store only holds what
 * was put in it and starts empty.
 */
public class a {
    static volatile d globalKey;
    static final Map<String, d> authKeys = new ConcurrentHashMap<>();

    /** Whether the app's global key exists. */
    public static boolean i() {
        return globalKey != null;
    }

    /** The app's global key, or null. */
    public static d d() {
        return globalKey;
    }

    /** The auth key of that name, or null. */
    public static d f(String name) {
        return name == null ? null : authKeys.get(name);
    }

    /** Whether the auth key of that name exists. */
    public static boolean j(String name) {
        return f(name) != null;
    }

    /** Removes the app's global key and so every auth key made under it. */
    public static void n() {
        globalKey = null;
        authKeys.clear();
    }
}
