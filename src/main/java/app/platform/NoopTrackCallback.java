/*
 * Shared tracking callback that discards every result it receives.
 */
package app.platform;

import com.umeng.message.UTrack;

public final class NoopTrackCallback implements UTrack.ICallBack {

    public static final NoopTrackCallback INSTANCE = new NoopTrackCallback();

    @Override
    public final void onMessage(boolean isSuccess, String message) {
    }
}
