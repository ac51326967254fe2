package com.telrono.advlib.__remote__.core.proto.request;

import com.telrono.advlib.__remote__.utils.JSONBeanFrm;

/** Where the device is, as the app handed it with a request. */
public class Location extends JSONBeanFrm {
    private static Location lastLocation;
    public double lat;
    public double lot;
    public long loctime;
    public String city;

    public static Location getLastLocation() {
        return lastLocation;
    }

    public static void updateLocation(Location location) {
        lastLocation = location;
    }
}
