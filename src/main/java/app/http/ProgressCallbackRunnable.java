/*
 * Runs on the main thread and passes the callback the ProgressSink's byte count, read when it runs
 * rather than when posted, plus the body's total length.
 */
package app.http;

import kotlin.jvm.functions.Function2;

public final class ProgressCallbackRunnable implements Runnable  {
	public final Function2 progressCallback;
	public final ProgressSink sink;
	
	@Override
	public final void run() {
		// 进度回调
		this.progressCallback.invoke(this.sink.bytesWritten, this.sink.requestBody.contentLength());
	}
	
	public ProgressCallbackRunnable(Function2 progressCallback, ProgressSink sink) {
		this.progressCallback = progressCallback;
		this.sink = sink;
	}
}
