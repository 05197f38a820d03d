package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's RouteStep, one step of a planned route: its distance in metres,
 * its duration in seconds and the points it passes.
 */
public class RouteStep {

    private String name;
    private int distance;
    private int duration;
    private List<LatLng> wayPoints = new ArrayList<>();

    public RouteStep() {
    }

    public String getName() {
        return name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    public int getDistance() {
        return distance;
    }

    protected void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    protected void setDuration(int duration) {
        this.duration = duration;
    }

    public List<LatLng> getWayPoints() {
        return wayPoints;
    }

    protected void setWayPoints(List<LatLng> wayPoints) {
        this.wayPoints = wayPoints;
    }
}
