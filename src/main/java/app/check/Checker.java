/*
 * Declares a single argument-free check that returns a boolean result.
 */
package app.check;

public interface Checker {
    boolean check();
}
