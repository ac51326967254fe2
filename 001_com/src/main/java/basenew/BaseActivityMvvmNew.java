package basenew;

import android.view.View;

import base.ActivitySimpleBase;

/** Activity base with the short view lookup $(id). */
public abstract class BaseActivityMvvmNew extends ActivitySimpleBase {

    @SuppressWarnings("unchecked")
    protected void $c(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    protected <T extends View> T $(int id) {
        return (T) findViewById(id);
    }
}
