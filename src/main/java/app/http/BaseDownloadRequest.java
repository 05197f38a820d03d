/*
 * Base for download requests: an OkHttp executor that also stores an optional progress listener,
 * called with bytes read so far and total length, for subclasses to apply while reading a response
 * body.
 */
package app.http;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import cn.norranix.coresdk.http.HttpMethod;
import cn.norranix.coresdk.http.OkHttpExecutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class BaseDownloadRequest extends OkHttpExecutor implements ProgressRequest {
    @Nullable
    public Function2<? super Long, ? super Long, Unit> progressListener;

    public BaseDownloadRequest(@NotNull OkHttpRequestFactory okHttp, @NotNull HttpMethod method) {
        super(okHttp, method);
        Intrinsics.checkNotNullParameter(okHttp, "okHttp");
        Intrinsics.checkNotNullParameter(method, "method");
    }

    @Override
    public void setProgressListener(@Nullable Function2<? super Long, ? super Long, Unit> listener) {
        // Null clears the listener, and each call replaces the previous one.
        progressListener = listener;
    }

}
