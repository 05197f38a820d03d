package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu Map SDK's BusInfo, the bus line of a transit step. The stand-in's route
 * planning has no transit data, so it never makes one (TransitStep.getBusInfo gives null).
 */
public class BusInfo {

    private String name;
    private int stopNum;
    private String departureStation;
    private String arriveStation;

    BusInfo() {
    }

    public String getName() {
        return name;
    }

    public int getStopNum() {
        return stopNum;
    }

    public String getDepartureStation() {
        return departureStation;
    }

    public String getArriveStation() {
        return arriveStation;
    }
}
