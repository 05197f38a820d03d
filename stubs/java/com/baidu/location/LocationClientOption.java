package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's LocationClientOption. LocationClient reads the GPS switch,
 * the mode, the scan span and the address switch; the coordinate type and time-out are kept only.
 * Defaults are the SDK's: GPS off, high accuracy, one fix (scan span 0), no address.
 */
public class LocationClientOption {

    public enum LocationMode {
        /** GPS (when openGps) and network. */
        Hight_Accuracy,
        /** Network only. */
        Battery_Saving,
        /** GPS only. */
        Device_Sensors
    }

    /** Whether GPS may be used. A public field, as Kotlin callers write {@code openGps = true}. */
    public boolean openGps;

    private String coorType = "gcj02";
    private LocationMode locationMode = LocationMode.Hight_Accuracy;
    private int scanSpan;
    private int timeOut;
    private boolean needAddress;

    public LocationClientOption() {
    }

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public boolean isOpenGps() {
        return openGps;
    }

    public String getCoorType() {
        return coorType;
    }

    public void setCoorType(String coorType) {
        this.coorType = coorType;
    }

    public void setLocationMode(LocationMode mode) {
        locationMode = mode;
    }

    LocationMode getLocationMode() {
        return locationMode;
    }

    /** Milliseconds between fixes while started; below 1000 means a single fix. */
    public void setScanSpan(int scanSpan) {
        this.scanSpan = scanSpan;
    }

    int getScanSpan() {
        return scanSpan;
    }

    public void setTimeOut(int timeOut) {
        this.timeOut = timeOut;
    }

    public void setIsNeedAddress(boolean needAddress) {
        this.needAddress = needAddress;
    }

    boolean isNeedAddress() {
        return needAddress;
    }
}
