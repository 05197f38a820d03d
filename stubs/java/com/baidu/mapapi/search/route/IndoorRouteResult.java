package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's IndoorRouteResult. The app makes no indoor route search, so the
 * stand-in never gives one; the type is here for OnGetRoutePlanResultListener.
 */
public final class IndoorRouteResult {

    private IndoorRouteResult() {
    }
}
