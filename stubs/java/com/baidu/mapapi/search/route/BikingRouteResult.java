package com.baidu.mapapi.search.route;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's BikingRouteResult: the routes found, or null when the search
 * could not be made (a missing start or end).
 */
public final class BikingRouteResult {

    private final List<BikingRouteLine> routeLines;

    BikingRouteResult(List<BikingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    public List<BikingRouteLine> getRouteLines() {
        return routeLines;
    }
}
