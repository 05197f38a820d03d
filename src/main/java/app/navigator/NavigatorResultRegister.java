/*
 * Pairs a request code with the callback that receives the NavigatorResult for it, for passing to
 * Navigator.registerResult. Equality, hashing and toString cover both fields.
 */
package app.navigator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class NavigatorResultRegister<R> {
    @NotNull
    public final Function1<NavigatorResult<R>, Unit> resultCallback;
    /**
     * Not final, unlike the callback. Changing it after the register is put in a hash-based
     * collection changes its hashCode, so the collection would no longer find it.
     */
    public int requestCode;

    public NavigatorResultRegister(int i, @NotNull Function1<? super NavigatorResult<R>, Unit> callback) {
        Intrinsics.checkNotNullParameter(callback, "resultCallback");
        this.requestCode = i;
        // The unchecked cast narrows the wildcard type and does nothing at runtime, so a callback
        // accepting a supertype of NavigatorResult<R> is stored unchanged.
        this.resultCallback = (Function1<NavigatorResult<R>, Unit>) callback;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        if (this != obj) {
            if (obj instanceof NavigatorResultRegister) {
                NavigatorResultRegister other = (NavigatorResultRegister) obj;
                if (!(this.requestCode == other.requestCode) || !Intrinsics.areEqual(this.resultCallback, other.resultCallback)) {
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
        Function1<NavigatorResult<R>, Unit> callback = this.resultCallback;
        return i + (callback != null ? callback.hashCode() : 0);
    }

    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder("NavigatorResultRegister(requestCode=");
        sb.append(this.requestCode);
        sb.append(", resultCallback=");
        sb.append(this.resultCallback);
        sb.append(")");
        return sb.toString();
    }
}
