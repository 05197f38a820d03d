package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x, which no registry serves. Pull-to-refresh is handed on to
 * androidx's SwipeRefreshLayout. The library's own load-more footer is not rebuilt: the app turns it
 * off and loads more through its list adapter, so those switches are only kept.
 */
public class SmartRefreshLayout extends SwipeRefreshLayout implements RefreshLayout {

    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean enableLoadMoreWhenContentNotFull = true;
    private long refreshStartTime;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(final com.scwang.smartrefresh.layout.listener.OnRefreshListener listener) {
        super.setOnRefreshListener(() -> {
            refreshStartTime = SystemClock.uptimeMillis();
            listener.onRefresh(SmartRefreshLayout.this);
        });
    }

    /** A successful refresh stays visible for at least 300 ms after it began; a failed one ends at once. */
    public void finishRefresh(boolean success) {
        long elapsed = SystemClock.uptimeMillis() - refreshStartTime;
        long delay = success ? Math.min(Math.max(0, 300 - elapsed), 300) : 0;
        postDelayed(() -> setRefreshing(false), delay);
    }

    /** The given view becomes the only content, the one that is pulled down. */
    public void setRefreshContent(View content) {
        removeAllViews();
        addView(content, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public boolean isEnableRefresh() {
        return isEnabled();
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
    }

    public void setEnableLoadMoreWhenContentNotFull(boolean enabled) {
        enableLoadMoreWhenContentNotFull = enabled;
    }
}
