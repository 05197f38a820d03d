package app.ui.tab;

import android.content.Context;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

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
        // Success waits out the rest of 300 ms since D0, clamped to 0..300: 120 ms elapsed gives
        // 180, 500 gives 0. Failure finishes at once.
        long elapsedRealtime = System.currentTimeMillis() - D0;
        //成功时延迟结束，凑足300毫秒
        r(success ? Math.min(Math.max(0, 300 - (int) elapsedRealtime), 300) : 0, success);
    }

    @Override
    public void setLoadMoreEnabled(boolean enabled) {
        // Without a load-more module this call does nothing.
        k.a.a.a.a.a.a module = loadMoreModule;
        if (module != null) {
            module.g = enabled;
        }
    }

    @Override
    public void completeLoadMore(boolean successed, boolean noMore) {
        k.a.a.a.a.a.a module = loadMoreModule;
        // Every branch acts only when module.d() holds, sets the status, then notifies the item at
        // module.c().
        if (module != null) {
            if (successed) {
                if (noMore) {
                    if (module.d()) {
                        // Only this branch sets d_3 to false, and only the Complete branch calls
                        // b().
                        module.d_3 = false;
                        // 加载结束
                        module.c = LoadMoreStatus.End;
                        module.j.notifyItemChanged(module.c());
                    }
                } else if (module.d()) {
                    // 加载完成
                    module.c = LoadMoreStatus.Complete;
                    module.j.notifyItemChanged(module.c());
                    module.b();
                }
            } else if (module.d()) {
                // 失败状态
                module.c = LoadMoreStatus.Fail;
                module.j.notifyItemChanged(module.c());
            }
        }
    }

    @Override
    public void setRefreshEnabled(boolean enabled) {
        k.a.a.a.a.a.a module = loadMoreModule;
        if (module != null) {
            module.g(enabled);
            module.f = enabled;
        }
    }

    public PageRefreshLayout(@NotNull Context context, @Nullable k.a.a.a.a.a.a loadMoreModule) {
        // Attributes are null, so defaults come from SmartRefreshLayout; the assignments below run
        // after super and override them.
        super(context, null);
        Intrinsics.checkNotNullParameter(context, "context");
        this.loadMoreModule = loadMoreModule;
        //调整SmartRefreshLayout的默认设置
        this.K = false;
        this.b0_3 = true;
        this.B = false;
        this.U = false;
        k.j.a.a.d.d component = this.w0;
        // When w0 is null the nested flag is left as is.
        if (null != component) {
            ((k.j.a.a.g.a) component).i.c = false;
        }
    }

    public final k.a.a.a.a.a.a loadMoreModule;
}
