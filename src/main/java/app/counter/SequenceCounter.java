/*
 * Holds one shared atomic integer sequence, starting at zero.
 */
package app.counter;

import java.util.concurrent.atomic.AtomicInteger;

public class SequenceCounter {
    /**
     * Public and static, so any code may increment or replace it.
     */
    public static AtomicInteger sequence = new AtomicInteger(0);

}
