package c0.a.l2;

import k.k.c.a.c.d;

public final class c {
    public static final int a;

    static {
        // Always zero, whatever the properties below are set to.
        a = 0;
        // the system properties are read here, their values are not kept
        d.b1("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12, null);
        d.b1("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12, null);
    }
}
