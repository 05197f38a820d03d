package app.navigator;

import android.content.Context;
import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import cn.norranix.coresdk.router.UtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class Navigator {
    @NotNull
    public static final Companion Companion = new Companion(null);
    @NotNull
    public final Bundle args = new Bundle();

    public static final class Companion {
        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
        }
    }

    /**
     * A navigator whose source is the given context, the same as Context.findNavigator().
     */
    @NotNull
    public static Navigator build(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return new HostNavigator(context);
    }

    @NotNull
    public abstract Navigator withPath(@NotNull String path);

    public abstract void withData(@Nullable Object data);

    public abstract void registerResult(@NotNull NavigatorResultRegister<?> navigatorResultRegister);

    public abstract void navigate(@Nullable Function1<? super NavigatorResult<Object>, Unit> callback);

    /**
     * Shows the page again from its start. Only a page's own navigator (findNavigator) has a page to
     * reload. A reload gives no result, so the callback is not called.
     */
    public void reload(@Nullable Function1<? super NavigatorResult<Object>, Unit> callback) {
        throw new UnsupportedOperationException("only a page's navigator can reload it");
    }

    @NotNull
    public Navigator putArg(@NotNull String key, @Nullable Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        // A null value is skipped, so it never clears a value stored earlier under the same key.
        if (value != null) {
            UtilsKt.putToBundle(value, key, this.args);
        }
        return this;
    }

    @NotNull
    public Navigator putTransmitData(@Nullable Object data) {
        if (data != null) {
            // NavigatorResult.getTransmitData reads this same key back from the result intent's
            // extras, so the two strings must stay identical.
            UtilsKt.putToBundle(data, "navigator_transmit_data_auto_key", this.args);
        }
        return this;
    }

    /**
     * Runs navigate with no result callback first, then passes null to withData.
     */
    public final void reset() {
        navigate(null);
        withData(null);
    }
}
