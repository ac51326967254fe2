// Stand-in for the RongCloud IM SDK (io.rong.imkit.plugin.location.AMapRealTimeActivity2D): a map screen; see AMapLocationActivity.
package io.rong.imkit.plugin.location;

public class AMapRealTimeActivity2D extends AMapLocationActivity {}
