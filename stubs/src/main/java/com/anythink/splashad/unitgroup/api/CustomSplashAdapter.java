// Stand-in for AnyThink's (TopOn) base of custom-network splash adapters.
package com.anythink.splashad.unitgroup.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.anythink.core.api.ATBaseAdAdapter;

public abstract class CustomSplashAdapter extends ATBaseAdAdapter {
    protected CustomSplashEventListener mImpressionListener;

    public abstract boolean isAdReady();

    public abstract void show(Activity activity, ViewGroup container);
}
