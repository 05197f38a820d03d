/*
 * Main-thread runnable that passes the source's byte count and the body's content length to the
 * listener, reading both when it runs rather than when it was posted.
 */
package app.http;

import kotlin.jvm.functions.Function2;

public final class ProgressPost implements Runnable {
    public final Function2 listener;
    public final app.http.ProgressSource source;

    public ProgressPost(Function2 listener, app.http.ProgressSource source) {
        this.listener = listener;
        this.source = source;
    }

    @Override
    public final void run() {
        listener.invoke(source.bytesRead, source.responseBody.contentLength());
    }
}
