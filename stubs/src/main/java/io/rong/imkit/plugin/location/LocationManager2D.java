// Stand-in for the RongCloud IM SDK (io.rong.imkit.plugin.location.LocationManager2D): the 2D-map variant of LocationManager.
package io.rong.imkit.plugin.location;

public class LocationManager2D {
    private static final LocationManager2D INSTANCE = new LocationManager2D();

    public static LocationManager2D getInstance() { return INSTANCE; }

    public int joinLocationSharing() { return LocationManager.getInstance().joinLocationSharing(); }
}
