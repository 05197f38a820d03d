package com.baidu.mapapi.search.route;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's WalkingRouteResult: the routes found, or null when the search
 * could not be made (a missing start or end).
 */
public final class WalkingRouteResult {

    private final List<WalkingRouteLine> routeLines;

    WalkingRouteResult(List<WalkingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
