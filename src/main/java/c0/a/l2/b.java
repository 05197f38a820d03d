/*
 * Declares interface b with one method, a, that takes no arguments and returns nothing.
 */
package c0.a.l2;

public interface b {
    void a();
}
