package com.telrono.advlib.ui.front;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.telrono.advlib.__remote__.utils.reflect.ReflectUtil;
import com.telrono.advlib.core.IInciteAd;

import ads.sdk.core.ServiceRegistry;

/**
 * The library's reward screen: hosts the implementation that the bootstrap registers for IInciteAd
 * (_imp_inciteadactivity), which builds the page and takes the screen's keys, results and lifecycle.
 */
public class InciteADActivity extends Activity {
    private ReflectUtil impl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            impl = ReflectUtil.wrap(ServiceRegistry.getInstance().getImplementation(IInciteAd.class).newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        impl.invoke("doWhenReflect", new Object[]{this});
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        impl.invoke("onActivityResultRef", new Object[]{requestCode, resultCode, data});
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        impl.invoke("whenPermDialogReturns", new Object[]{requestCode, permissions, grantResults});
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return (Boolean) impl.invoke("onKeyEvent", new Object[]{keyCode, event}) || super.onKeyDown(keyCode, event);
    }
}
