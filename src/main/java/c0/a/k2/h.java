/*
 * Keeps a volatile long starting at 1, with a static updater for atomic changes to it.
 */
package c0.a.k2;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class h {
    public static final AtomicLongFieldUpdater a = AtomicLongFieldUpdater.newUpdater(h.class, "number");
    private volatile long number = 1L;
}
