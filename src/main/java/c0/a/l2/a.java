/*
 * Declares interface a with one method, a, that accepts a nullable value.
 */
package c0.a.l2;

import org.jetbrains.annotations.Nullable;

public interface a {
    void a(@Nullable Object value);
}
