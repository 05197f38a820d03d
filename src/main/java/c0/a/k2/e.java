/*
 * Declares an empty interface e with two type parameters, P and Q.
 */
package c0.a.k2;

public interface e<P, Q> {
}
