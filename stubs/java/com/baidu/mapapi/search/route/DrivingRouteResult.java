package com.baidu.mapapi.search.route;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's DrivingRouteResult: the routes found, or null when the search
 * could not be made (a missing start or end).
 */
public final class DrivingRouteResult {

    private final List<DrivingRouteLine> routeLines;

    DrivingRouteResult(List<DrivingRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    public List<DrivingRouteLine> getRouteLines() {
        return routeLines;
    }
}
