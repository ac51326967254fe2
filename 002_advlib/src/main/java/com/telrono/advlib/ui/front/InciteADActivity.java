package com.telrono.advlib.ui.front;

import com.telrono.advlib.core.IInciteAd;

/**
 * The library's reward screen: hosts the implementation that the bootstrap registers for IInciteAd
 * (_imp_inciteadactivity), which builds the page and takes the screen's keys, results and lifecycle.
 */
public class InciteADActivity extends ReflectHostActivity {
    @Override
    protected Class<?> implType() {
        return IInciteAd.class;
    }

    @Override
    protected void onStart() {
        super.onStart();
        impl.invoke("onStartRef", new Object[]{this});
    }

    @Override
    protected void onResume() {
        super.onResume();
        impl.invoke("onResumeRef", new Object[]{this});
    }

    @Override
    protected void onPause() {
        impl.invoke("onPauseRef", new Object[]{this});
        super.onPause();
    }

    @Override
    protected void onStop() {
        impl.invoke("onStopRef", new Object[]{this});
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        impl.invoke("onDestroyRef", new Object[]{this});
        super.onDestroy();
    }
}
