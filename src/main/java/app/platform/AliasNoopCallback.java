/*
 * Shared alias callback that ignores both the success flag and the message.
 */
package app.platform;

import com.umeng.message.UTrack;

public final class AliasNoopCallback implements UTrack.ICallBack {

    public static final AliasNoopCallback INSTANCE = new AliasNoopCallback();

    @Override
    public final void onMessage(boolean isSuccess, String message) {
    }

}
