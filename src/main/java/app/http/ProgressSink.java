/*
 * Counts the bytes passed to the wrapped sink and, after each write, posts a progress callback to
 * the main thread. ProgressRequestBody creates a new ProgressSink for each writeTo, so the count
 * starts at zero on every write of the body, retries included.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import app.http.MultipartUploadRequest.ProgressRequestBody;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Sink;

import org.jetbrains.annotations.NotNull;

public final class ProgressSink extends ForwardingSink {
	public long bytesWritten;
	
	public final ProgressRequestBody requestBody;
	
	public final BufferedSink sink;
	
	public final Handler mainHandler = new Handler(Looper.getMainLooper());
	
	@Override
	public void write(@NotNull Buffer source, long byteCount) throws IOException {
		super.write(source, byteCount);
		// The bytes are counted only after the delegate accepts them, so a write that throws
		// leaves the count unchanged.
		bytesWritten += byteCount;
		Function2<Long, Long, Unit> progressCallback = this.requestBody.progressCallback;
		if (progressCallback != null) {
			// progress is reported on the main thread
			this.mainHandler.post(new ProgressCallbackRunnable(progressCallback, this));
		}
	}
	
	public ProgressSink(ProgressRequestBody requestBody, BufferedSink sink, Sink delegate) {
		super(delegate);
		this.requestBody = requestBody;
		this.sink = sink;
	}
}
