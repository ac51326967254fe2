// Stand-in for the RongCloud IM SDK (io.rong.imkit.plugin.location.AMapLocationActivity): the map screen needs AMap's map
// service, which this build has not. It picks the device's location as the app knows it (its LocationManage, filled by
// the app's location listener) and hands it back at once as lat, lng and poi; with no known location it answers "cancelled".
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import location.LocationManage;

public class AMapLocationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LocationManage location = LocationManage.getInstance();
        if (TextUtils.isEmpty(location.getaMapLat()) || TextUtils.isEmpty(location.getaMapLng())) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra("lat", Double.parseDouble(location.getaMapLat()))
                    .putExtra("lng", Double.parseDouble(location.getaMapLng())).putExtra("poi", location.aMapCityName));
        }
        finish();
    }
}
