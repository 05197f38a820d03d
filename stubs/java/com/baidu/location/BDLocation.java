package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's BDLocation: a fix as LocationClient read it from the
 * platform's LocationManager. Latitude and longitude are the platform's, unconverted (the SDK would
 * give them in the coordinate type the option names, e.g. BD-09).
 */
public class BDLocation {

    private final double latitude;
    private final double longitude;
    private final float radius;
    private final float direction;
    private final Address address;
    private final String addrStr;

    BDLocation(double latitude, double longitude, float radius, float direction, Address address, String addrStr) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.radius = radius;
        this.direction = direction;
        this.address = address;
        this.addrStr = addrStr;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    /** Accuracy in metres. */
    public float getRadius() {
        return radius;
    }

    /** Heading in degrees clockwise from north. */
    public float getDirection() {
        return direction;
    }

    /** Never null; its parts are empty when no address is known. */
    public Address getAddress() {
        return address;
    }

    /** The whole address on one line, or null. */
    public String getAddrStr() {
        return addrStr;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getStreet() {
        return address.street;
    }

    public String getStreetNumber() {
        return address.streetNumber;
    }
}
