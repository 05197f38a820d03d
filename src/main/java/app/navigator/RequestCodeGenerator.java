/*
 * Hands out integer codes that cycle through a range, 1500 to 2000 by default.
 */
package app.navigator;

import java.util.concurrent.atomic.AtomicInteger;

public final class RequestCodeGenerator {
    public final AtomicInteger start;
    public AtomicInteger current;
    public final int limit;

    public RequestCodeGenerator(int start, int limit) {
        this.limit = limit;
        this.start = new AtomicInteger(start);
        this.current = new AtomicInteger(start);
    }

    public /* synthetic */ RequestCodeGenerator(int start, int limit, int defaultsMask) {
        // Bit 1 picks the default start and bit 2 the default limit. The no-argument constructor
        // passes 3 to take both.
        this((defaultsMask & 1) != 0 ? 1500 : start, (defaultsMask & 2) != 0 ? 2000 : limit);
    }

    public RequestCodeGenerator() {
        this(0, 0, 3);
    }

    /**
     * Increments before returning, so starting from 1500 the first code is 1501. After 2000 the
     * next call resets to start and returns 1500. Synchronized keeps the check, reset and
     * increment together.
     */
    public final synchronized int nextCode() {
        if (this.current.get() == this.limit) {
            this.current = new AtomicInteger(this.start.get());
        } else {
            this.current.getAndIncrement();
        }
        return this.current.get();
    }
}
