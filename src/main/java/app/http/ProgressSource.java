/*
 * Counts bytes as they pass through a wrapped source and, on every read, posts a ProgressPost to a
 * main-thread Handler when the owning body has a listener.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

import java.io.IOException;

import org.jetbrains.annotations.NotNull;

public final class ProgressSource extends ForwardingSource {
    public long bytesRead;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final FileDownloadRequest.ProgressResponseBody responseBody;

    public ProgressSource(FileDownloadRequest.ProgressResponseBody progressResponseBody, Source delegate) {
        super(delegate);
        this.responseBody = progressResponseBody;
    }

    @Override
    public long read(@NotNull Buffer sink, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(sink, "sink");
        long read = super.read(sink, byteCount);
        // End of stream returns -1, which is not added, so bytesRead stays the true byte total.
        bytesRead += read != -1L ? read : 0L;
        Function2<Long, Long, Unit> listener = responseBody.progressListener;
        if (listener != null) {
            // There is one post per read call, including the final -1 read, so the listener sees
            // the completed count.
            handler.post(new ProgressPost(listener, this));
        }
        return read;
    }

}
