// Stand-in for the RongCloud IM SDK (io.rong.imkit.plugin.location.LocationManager): joins real-time location sharing of the
// open conversation. Answers 0 (joined) while connected, 1 (network error) otherwise.
package io.rong.imkit.plugin.location;

import io.rong.imlib.RongIMClient;

public class LocationManager {
    private static final LocationManager INSTANCE = new LocationManager();

    public static LocationManager getInstance() { return INSTANCE; }

    public int joinLocationSharing() {
        return RongIMClient.getInstance().getCurrentConnectionStatus() == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED ? 0 : 1;
    }
}
