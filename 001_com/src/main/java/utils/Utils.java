package utils;

import android.content.Context;
import android.location.LocationManager;

public class Utils {
    /** Whether the system location service (GPS or network) is switched on. */
    public static boolean isMyAppLocationEnabled(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm != null && (lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
