package com.scwang.smartrefresh.layout.api;

/**
 * Stand-in for SmartRefreshLayout 1.x's RefreshLayout: the layout handed to a refresh listener.
 */
public interface RefreshLayout {
}
