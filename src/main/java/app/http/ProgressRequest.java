/*
 * Executor that accepts an optional download progress listener, called with bytes read and total
 * length.
 */
package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.Nullable;

public interface ProgressRequest extends HttpExecutor {
    void setProgressListener(@Nullable Function2<? super Long, ? super Long, Unit> progressListener);
}
