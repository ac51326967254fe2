// Stand-in for the RongCloud IM SDK (io.rong.imkit.plugin.location.AMapLocationActivity): the map screen needs AMap's map
// service, which this build has not; it answers "cancelled" at once, so no location is sent.
package io.rong.imkit.plugin.location;

import android.app.Activity;
import android.os.Bundle;

public class AMapLocationActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
