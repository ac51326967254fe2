package com.telrono.advlib.ui.front;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.telrono.advlib.__remote__.ui.front.ExitRecallDialog;
import com.telrono.advlib.__remote__.utils.reflect.ReflectUtil;
import com.telrono.advlib.core.IADBrowser;

import ads.sdk.core.ServiceRegistry;

/**
 * The library's ad browser: hosts the implementation that the bootstrap registers for IADBrowser
 * (_imp_adbrowser), which opens the ad's landing page and takes the screen's keys and results.
 */
public class ADBrowser extends Activity {
    private ReflectUtil impl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            impl = ReflectUtil.wrap(ServiceRegistry.getInstance().getImplementation(IADBrowser.class).newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
        impl.invoke("doWhenReflect", new Object[]{this});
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

    /** Leaving the browser: an app downloaded today and not installed yet is offered once more (ExitRecallDialog). */
    @Override
    public void finish() {
        ExitRecallDialog.showIfNeeded(this);
        super.finish();
    }
}
