/*
 * Declares a class i that implements a for the result type R.
 */
package c0.a.k2;

import kotlin.PublishedApi;

@PublishedApi
public final class i<R> implements a<R> {

}
