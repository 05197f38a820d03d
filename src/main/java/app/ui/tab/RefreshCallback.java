package app.ui.tab;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 刷新加载回调封装
 */
public final class RefreshCallback implements k.j.a.a.i.b {
    @Override
    public final void a(@NotNull k.j.a.a.d.i refresh) {
        // The argument is only null-checked; the action always receives the stored target layout.
        Intrinsics.checkNotNullParameter(refresh, "it");
        this.action.invoke(this.target);
    }

    public final PageRefreshLayout target;
    public final Function1 action;

    public RefreshCallback(PageRefreshLayout target, Function1 action) {
        this.target = target;
        this.action = action;
    }
}
