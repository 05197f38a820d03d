package app.ui.tab;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 加载更多控制封装
 */
public final class PageRefreshLayout extends SmartRefreshLayout implements RefreshController {
    /**
     * Does nothing.
     */
    @Override
    public void resetLoadMore() {
    }

    @Override
    public void completeRefresh(boolean success) {
        // Success waits out the rest of 300 ms since the refresh began, clamped to 0..300: 120 ms
        // elapsed gives 180, 500 gives 0. Failure finishes at once.
        //成功时延迟结束，凑足300毫秒
        finishRefresh(success);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Without a load-more module this call does nothing.
        BaseLoadMoreModule module = loadMoreModule;
        if (module != null) {
            module.setAutoLoadMore(enabled);
        }
    }

    @Override
    public void completeLoadMore(boolean successed, boolean noMore) {
        BaseLoadMoreModule module = loadMoreModule;
        // Each call acts only while the adapter has its load-more view, sets the status, then
        // redraws that item; only the Complete branch re-checks a list shorter than a page.
        if (module != null) {
            if (successed) {
                if (noMore) {
                    // 加载结束
                    module.loadMoreEnd(false);
                } else {
                    // 加载完成
                    module.loadMoreComplete();
                }
            } else {
                // 失败状态
                module.loadMoreFail();
            }
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        BaseLoadMoreModule module = loadMoreModule;
        if (module != null) {
            module.setEnableLoadMore(enabled);
            module.setEnableLoadMoreEndClick(enabled);
        }
    }

    public PageRefreshLayout(@NotNull Context context, @Nullable BaseLoadMoreModule loadMoreModule) {
        // Attributes are null, so defaults come from SmartRefreshLayout; the assignments below run
        // after super and override them.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.loadMoreModule = loadMoreModule;
        //调整SmartRefreshLayout的默认设置
        setEnableLoadMore(false);
        setEnableAutoLoadMore(false);
        setEnableLoadMoreWhenContentNotFull(false);
    }

    public final BaseLoadMoreModule loadMoreModule;

    /**
     * The action gets this layout on every pull-down refresh.
     */
    public final void setOnRefreshListener(@NotNull Function1<? super PageRefreshLayout, Unit> action) {
        setOnRefreshListener(new RefreshCallback(this, action));
    }

    /**
     * Load-more comes from the adapter's module, so without one the action never runs.
     */
    public final void setOnLoadMoreListener(@NotNull Function1<? super PageRefreshLayout, Unit> action) {
        BaseLoadMoreModule module = loadMoreModule;
        if (module != null) {
            module.setOnLoadMoreListener(new ActionCallback(this, action));
        }
    }

    /**
     * The list becomes the content that is pulled down.
     */
    public final void attachToRecycler(@NotNull RecyclerView recyclerView) {
        setRefreshContent(recyclerView);
    }
}
