// Stand-in for the GeTui keep-alive activity: it only has to exist, and closes at once.
package com.activity;

import android.app.Activity;
import android.os.Bundle;

public class GeTuiAliveActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
