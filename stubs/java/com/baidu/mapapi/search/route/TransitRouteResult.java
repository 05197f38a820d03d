package com.baidu.mapapi.search.route;

/**
 * Stand-in for the Baidu Map SDK's TransitRouteResult. The app makes no transit route search, so the
 * stand-in never gives one; the type is here for OnGetRoutePlanResultListener.
 */
public final class TransitRouteResult {

    private TransitRouteResult() {
    }
}
