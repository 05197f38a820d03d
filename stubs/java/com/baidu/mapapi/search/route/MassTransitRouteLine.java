package com.baidu.mapapi.search.route;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.BusInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's MassTransitRouteLine, a public-transport route made by
 * RoutePlanSearch. Its steps come in legs (getNewSteps), each leg a list of alternative steps.
 */
public final class MassTransitRouteLine extends RouteLine<MassTransitRouteLine.TransitStep> {

    private final List<List<TransitStep>> newSteps;

    MassTransitRouteLine(TransitStep step) {
        setSteps(Collections.singletonList(step));
        setDistance(step.getDistance());
        setDuration(step.getDuration());
        newSteps = Collections.singletonList(Collections.singletonList(step));
    }

    public List<List<TransitStep>> getNewSteps() {
        return newSteps;
    }

    public static final class TransitStep extends RouteStep {

        private final StepVehicleInfoType vehicleType;
        private final BusInfo busInfo;
        private final String instructions;

        TransitStep(List<LatLng> wayPoints, int distance, int duration, StepVehicleInfoType vehicleType,
                BusInfo busInfo, String instructions) {
            setWayPoints(wayPoints);
            setDistance(distance);
            setDuration(duration);
            this.vehicleType = vehicleType;
            this.busInfo = busInfo;
            this.instructions = instructions;
        }

        /** The SDK's spelling. */
        public StepVehicleInfoType getVehileType() {
            return vehicleType;
        }

        /** The bus line of a bus step, otherwise null. */
        public BusInfo getBusInfo() {
            return busInfo;
        }

        public String getInstructions() {
            return instructions;
        }

        public enum StepVehicleInfoType {
            ESTEP_BUS,
            ESTEP_WALK
        }
    }
}
