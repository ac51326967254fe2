/*
 * A dialog that follows the Activity it was created for by listening to application-wide activity
 * callbacks while it is showing. The constructor records the hash code of that Activity's window
 * context and finds an Application context. show registers the callbacks, and dismiss, onStop or
 * the destruction of that Activity unregister them. Resume, stop and destroy events whose activity
 * hash code matches are forwarded to empty protected hooks for subclasses, and events for other
 * activities are ignored.
 */
package com.telrono.advlib.__remote__.ui.incite;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.framework.ChromeFw.dialog.BaseDialog;

public class LifecycleDialog extends BaseDialog implements Application.ActivityLifecycleCallbacks {
    protected Context pAppContext;
    /**
     * Activities are matched by hashCode equality, not by reference; the value stays 0 when the
     * dialog is built from a context that is not an Activity.
     */
    protected int pCurrentComponent = 0;

    public LifecycleDialog(@NonNull Context context) {
        super(context);
        if (context instanceof Activity) {
            context = ((Activity)context).getWindow()
                                         .getContext();
            pCurrentComponent = context.hashCode();
        }
        // The shared application context is preferred; the fallback logs and uses the given
        // context's application context. Callbacks are registered only when the result is an
        // Application instance.
        pAppContext = AppContextHolder.getAppContext();
        if (pAppContext == null) {
            Logger.log("获取Application失败");
            pAppContext = context.getApplicationContext();
        }
    }

    @Override
    public void show() {
        // Registering in show, after the superclass has shown the window, means no callbacks
        // arrive before the dialog is first shown.
        super.show();
        if (pAppContext instanceof Application) {
            ((Application)pAppContext).registerActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (pAppContext instanceof Application) {
            ((Application)pAppContext).unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    protected void onStop() {
        // Unregistering here as well stops the hooks once the dialog window stops, even if dismiss
        // is never called.
        super.onStop();
        if (pAppContext instanceof Application) {
            ((Application)pAppContext).unregisterActivityLifecycleCallbacks(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (activity != null && pCurrentComponent == activity.hashCode()) {
            onCurrentActivityResumed(activity);
        }
    }

    /**
     * Subclass hook, run only while registered and only for the matching activity; the same holds
     * for the stopped and destroyed hooks.
     */
    protected void onCurrentActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (activity != null && pCurrentComponent == activity.hashCode()) {
            onCurrentActivityStopped(activity);
        }
    }

    protected void onCurrentActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // After forwarding the destroy event, the callbacks are removed so that the Application no
        // longer holds this dialog; the dialog itself is not dismissed here.
        if (activity != null && pCurrentComponent == activity.hashCode()) {
            onCurrentActivityDestroyed(activity);
            if (pAppContext instanceof Application) {
                ((Application)pAppContext).unregisterActivityLifecycleCallbacks(this);
            }
        }
    }

    protected void onCurrentActivityDestroyed(Activity activity) {

    }
}
