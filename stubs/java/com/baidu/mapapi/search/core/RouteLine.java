package com.baidu.mapapi.search.core;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Map SDK's RouteLine, one planned route: its steps, its distance in metres
 * and its duration in seconds.
 */
public class RouteLine<T extends RouteStep> {

    private List<T> steps = new ArrayList<>();
    private int distance;
    private int duration;

    protected RouteLine() {
    }

    public List<T> getAllStep() {
        return steps;
    }

    protected void setSteps(List<T> steps) {
        this.steps = steps;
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
}
