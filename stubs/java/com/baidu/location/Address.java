package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK's Address: the address parts of a fix, taken from the
 * platform's Geocoder when the option asks for an address; a part the Geocoder does not know (or
 * no address at all) is empty, not null, as the app joins the parts into one line.
 */
public final class Address {

    public final String district;
    public final String street;
    public final String streetNumber;

    Address(String district, String street, String streetNumber) {
        this.district = district == null ? "" : district;
        this.street = street == null ? "" : street;
        this.streetNumber = streetNumber == null ? "" : streetNumber;
    }
}
