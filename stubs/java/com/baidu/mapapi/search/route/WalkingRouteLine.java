package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's WalkingRouteLine, a route made by RoutePlanSearch.
 */
public final class WalkingRouteLine extends RouteLine<WalkingRouteLine.WalkingStep> {

    WalkingRouteLine(WalkingStep step) {
        setSteps(Collections.singletonList(step));
        setDistance(step.getDistance());
        setDuration(step.getDuration());
    }

    public static final class WalkingStep extends RouteStep {

        private final int direction;
        private final String instructions;

        WalkingStep(List<LatLng> wayPoints, int distance, int duration, int direction, String instructions) {
            setWayPoints(wayPoints);
            setDistance(distance);
            setDuration(duration);
            this.direction = direction;
            this.instructions = instructions;
        }

        /** Heading at the start of the step, in degrees clockwise from north. */
        public int getDirection() {
            return direction;
        }

        public String getInstructions() {
            return instructions;
        }
    }
}
