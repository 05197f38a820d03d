/*
 * Pull-down refresh listener that ignores the layout passed by SmartRefreshLayout. It calls action
 * with the PageRefreshLayout stored at construction, so the action gets the concrete type and its
 * load-more controls.
 */
package app.ui.tab;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 刷新加载回调封装
 */
public final class RefreshCallback implements OnRefreshListener {
    @Override
    public final void onRefresh(@NotNull RefreshLayout refresh) {
        // Throws if the library passes null.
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
