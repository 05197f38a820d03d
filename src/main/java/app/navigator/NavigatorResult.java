/*
 * Carries a navigation outcome back to the caller as a request code plus the returned Intent,
 * compared by value over both. getTransmitData reads the extra under the same key that
 * Navigator.putTransmitData writes and BundleSource.observeResult() reads.
 */
package app.navigator;

import android.content.Intent;
import android.os.Bundle;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigatorResult<T> {
    public final int requestCode;
    @NotNull
    public final Intent intent;

    public NavigatorResult(int i, @NotNull Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        this.requestCode = i;
        this.intent = intent;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof NavigatorResult) {
                NavigatorResult navigatorResult = (NavigatorResult) obj;
                if (!(this.requestCode == navigatorResult.requestCode) || !Intrinsics.areEqual(this.intent, navigatorResult.intent)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        int i = this.requestCode * 31;
        Intent intent = this.intent;
        // For example, requestCode 3 gives 93 plus the intent's hash. The constructor rejects a
        // null intent and the field is final, so the 0 branch is not taken.
        return i + (intent != null ? intent.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("NavigatorResult(requestCode=");
        sb.append(this.requestCode);
        sb.append(", intent=");
        sb.append(this.intent);
        sb.append(")");
        return sb.toString();
    }

    /**
     * Returns null when the intent has no extras or lacks the key. The cast is unchecked, so a
     * stored value of another type fails only where the caller uses it as T.
     */
    public final T getTransmitData() {
        Bundle extras = this.intent.getExtras();
        if (extras != null) {
            return (T) extras.get("navigator_transmit_data_auto_key");
        }
        return null;
    }
}
