// Stand-in for the APICloud engine's entrance activity. This app has no APICloud widget to run, so
// it closes at once.
package com.uzmap.pkg;

import android.app.Activity;
import android.os.Bundle;

public class EntranceActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
