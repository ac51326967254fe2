package com.telrono.advlib.ui.front;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.telrono.advlib.__remote__.utils.reflect.ReflectUtil;

import ads.sdk.core.ServiceRegistry;

/**
 * A screen of the library that hosts the implementation the bootstrap registers for its interface (implType),
 * and hands it the screen, its keys, results and permission answers.
 */
public abstract class ReflectHostActivity extends Activity {
    protected ReflectUtil impl;

    protected abstract Class<?> implType();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            impl = ReflectUtil.wrap(ServiceRegistry.getInstance().getImplementation(implType()).newInstance());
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
}
