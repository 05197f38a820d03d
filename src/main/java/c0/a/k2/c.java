/*
 * Declares an empty interface c that has no members.
 */
package c0.a.k2;

public interface c {
}
