package com.baidu.mapapi.search.route;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's MassTransitRouteResult: the routes found, or null when the search
 * could not be made (a missing start or end).
 */
public final class MassTransitRouteResult {

    private final List<MassTransitRouteLine> routeLines;

    MassTransitRouteResult(List<MassTransitRouteLine> routeLines) {
        this.routeLines = routeLines;
    }

    public List<MassTransitRouteLine> getRouteLines() {
        return routeLines;
    }
}
