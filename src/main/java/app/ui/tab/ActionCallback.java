/*
 * Load-more listener that, when the adapter asks for more items, calls action with the
 * PageRefreshLayout given at construction, so the action can finish loading through it.
 */
package app.ui.tab;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

import kotlin.jvm.functions.Function1;

/**
 * 回调时把刷新布局交给action处理
 */
public final class ActionCallback implements OnLoadMoreListener {
    public ActionCallback(PageRefreshLayout target, Function1 action) {
        this.target = target;
        this.action = action;
    }

    public final PageRefreshLayout target;
    public final Function1 action;

    // 执行回调
    @Override
    public final void onLoadMore() {
        this.action.invoke(this.target);
    }
}
