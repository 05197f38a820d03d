package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the Baidu Map SDK's RoutePlanSearch. Route planning is a service on Baidu's server,
 * which can't be reached here, so each search is answered plainly from its two points: one route of
 * one straight step from start to end, its length the great-circle (haversine) distance, its
 * duration that length at a fixed speed for the mode. No transit data can be had, so a mass-transit
 * search gives one walking step. Answers come through the listener on the main thread, as the SDK's
 * do; a search without a start or an end is answered with no routes (null).
 */
public final class RoutePlanSearch {

    private static final double EARTH_RADIUS = 6371008.8;
    /** Speeds in metres a second. */
    private static final double WALKING_SPEED = 1.2;
    private static final double BIKING_SPEED = 4.0;
    private static final double DRIVING_SPEED = 30 / 3.6;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final Leg leg = Leg.of(option.from, option.to, WALKING_SPEED);
        return answer(new Answer() {
            @Override
            public void to(OnGetRoutePlanResultListener listener) {
                listener.onGetWalkingRouteResult(new WalkingRouteResult(leg == null ? null
                        : Collections.singletonList(new WalkingRouteLine(new WalkingRouteLine.WalkingStep(
                                leg.points, leg.distance, leg.duration, leg.direction, leg.describe("步行"))))));
            }
        });
    }

    public boolean bikingSearch(BikingRoutePlanOption option) {
        final Leg leg = Leg.of(option.from, option.to, BIKING_SPEED);
        return answer(new Answer() {
            @Override
            public void to(OnGetRoutePlanResultListener listener) {
                listener.onGetBikingRouteResult(new BikingRouteResult(leg == null ? null
                        : Collections.singletonList(new BikingRouteLine(new BikingRouteLine.BikingStep(
                                leg.points, leg.distance, leg.duration, leg.direction, leg.describe("骑行"))))));
            }
        });
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final Leg leg = Leg.of(option.from, option.to, DRIVING_SPEED);
        return answer(new Answer() {
            @Override
            public void to(OnGetRoutePlanResultListener listener) {
                listener.onGetDrivingRouteResult(new DrivingRouteResult(leg == null ? null
                        : Collections.singletonList(new DrivingRouteLine(new DrivingRouteLine.DrivingStep(
                                leg.points, leg.distance, leg.duration, leg.direction, leg.describe("驾车"))))));
            }
        });
    }

    public boolean masstransitSearch(MassTransitRoutePlanOption option) {
        final Leg leg = Leg.of(option.from, option.to, WALKING_SPEED);
        return answer(new Answer() {
            @Override
            public void to(OnGetRoutePlanResultListener listener) {
                listener.onGetMassTransitRouteResult(new MassTransitRouteResult(leg == null ? null
                        : Collections.singletonList(new MassTransitRouteLine(new MassTransitRouteLine.TransitStep(
                                leg.points, leg.distance, leg.duration,
                                MassTransitRouteLine.TransitStep.StepVehicleInfoType.ESTEP_WALK, null,
                                leg.describe("步行"))))));
            }
        });
    }

    /** Lets the listener go; later searches are not answered. */
    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private interface Answer {
        void to(OnGetRoutePlanResultListener listener);
    }

    private boolean answer(final Answer answer) {
        if (destroyed) {
            return false;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                OnGetRoutePlanResultListener current = listener;
                if (current != null && !destroyed) {
                    answer.to(current);
                }
            }
        });
        return true;
    }

    /** The straight way from start to end. */
    private static final class Leg {
        final List<LatLng> points;
        final int distance;
        final int duration;
        final int direction;

        private Leg(LatLng from, LatLng to, double speed) {
            points = Arrays.asList(from, to);
            double distanceMetres = haversine(from, to);
            distance = (int) Math.round(distanceMetres);
            duration = (int) Math.round(distanceMetres / speed);
            direction = (int) Math.round(bearing(from, to)) % 360;
        }

        static Leg of(PlanNode from, PlanNode to, double speed) {
            if (from == null || to == null || from.location == null || to.location == null) {
                return null;
            }
            return new Leg(from.location, to.location, speed);
        }

        /** E.g. "步行1200米到达终点" (walk 1200 metres to the end). */
        String describe(String mode) {
            return String.format(Locale.ROOT, "%s%d米到达终点", mode, distance);
        }

        static double haversine(LatLng a, LatLng b) {
            double dLat = Math.toRadians(b.latitude - a.latitude);
            double dLng = Math.toRadians(b.longitude - a.longitude);
            double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                    + Math.cos(Math.toRadians(a.latitude)) * Math.cos(Math.toRadians(b.latitude))
                    * Math.sin(dLng / 2) * Math.sin(dLng / 2);
            return 2 * EARTH_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
        }

        /** Initial bearing from a to b, in degrees clockwise from north, 0 to 360. */
        static double bearing(LatLng a, LatLng b) {
            double lat1 = Math.toRadians(a.latitude);
            double lat2 = Math.toRadians(b.latitude);
            double dLng = Math.toRadians(b.longitude - a.longitude);
            double y = Math.sin(dLng) * Math.cos(lat2);
            double x = Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(dLng);
            return (Math.toDegrees(Math.atan2(y, x)) + 360) % 360;
        }
    }
}
