package app.http;

import b0.Unit;
import b0.r.a.Function2;

import org.jetbrains.annotations.Nullable;

public interface ProgressRequest extends HttpExecutor {
    /**
     * The listener gets the bytes read so far and the total; null turns progress reporting off.
     */
    void setProgressListener(@Nullable Function2<? super Long, ? super Long, Unit> progressListener);
}
