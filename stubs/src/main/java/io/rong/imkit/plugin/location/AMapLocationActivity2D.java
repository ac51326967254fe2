// Stand-in for the RongCloud IM SDK (io.rong.imkit.plugin.location.AMapLocationActivity2D): a map screen; see AMapLocationActivity.
package io.rong.imkit.plugin.location;

public class AMapLocationActivity2D extends AMapLocationActivity {}
