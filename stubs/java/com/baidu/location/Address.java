package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's Address: the address parts of a fix, taken from the
 * platform's Geocoder when the option asks for an address; each part is null when unknown.
 */
public final class Address {

    public final String district;
    public final String street;
    public final String streetNumber;

    Address(String district, String street, String streetNumber) {
        this.district = district;
        this.street = street;
        this.streetNumber = streetNumber;
    }
}
