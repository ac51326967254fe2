/*
 * Watches screen-on, screen-off, unlock and home-key broadcasts through a receiver on the
 * application context and forwards each one to registered listeners. getInstance creates the
 * monitor lazily, and creating it registers the receiver. release unregisters the receiver and
 * drops the instance, so the next getInstance registers again. Listeners are held through weak
 * references in a static list that outlives release, so a listener nothing else references may be
 * collected and is then skipped. A newly registered listener is told the current screen state at
 * once.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.event;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ScreenStateMonitor {

    private static ScreenStateMonitor instance;

    /**
     * Each construction replaces this static field, and release unregisters only the receiver held
     * here.
     */
    private static ScreenReceiver screenReceiver;

    /**
     * Stays filled across release and is shared by later instances. CopyOnWriteArrayList lets
     * onReceive iterate while listeners are added or removed. Cleared references are skipped but
     * not removed.
     */
    private static List<WeakReference<ScreenStateListener>> listeners = new CopyOnWriteArrayList<>();

    /**
     * Each construction registers a new receiver, so getInstance is what keeps this to one per
     * live instance.
     */
    public ScreenStateMonitor() {
        screenReceiver = new ScreenReceiver();
        registerReceiver2();
    }

    /**
     * Unregisters the receiver and clears instance. A later getInstance creates a new object
     * and registers again.
     */
    public static void release() {

        // unregisterReceiver throws if the receiver is not registered, for example when release
        // runs twice. That is caught and ignored, and the instance is cleared either way.
        try {
            if (screenReceiver != null) {
                AppContextHolder.getAppContext().unregisterReceiver(screenReceiver);
            }
        } catch (Throwable e) {
        }
        synchronized (ScreenStateMonitor.class) {
            instance = null;
        }
    }

    public static ScreenStateMonitor getInstance() {
        if (instance == null) {
            synchronized (ScreenStateMonitor.class) {
                // Checked again under the lock, so two threads racing on the first call create
                // only one monitor.
                if (instance == null) {
                    instance = new ScreenStateMonitor();
                }
            }
        }
        return instance;
    }

    /**
     * Duplicates are found with equals, and a repeat call returns early without a state callback.
     * A new listener gets onScreenOn or onScreenOff right away on the calling thread.
     */
    public void registerListener(ScreenStateListener listener) {
        //避免重复注册
        for (WeakReference<ScreenStateListener> reference : listeners) {
            if (reference.get() != null && reference.get().equals(listener)) {
                return;
            }
        }
        listeners.add(new WeakReference<>(listener));

        //触发屏幕状态
        notifyScreenState(listener);
    }

    private void notifyScreenState(ScreenStateListener listener) {
        PowerManager powerManager = (PowerManager) AppContextHolder.getAppContext().getSystemService(Context.POWER_SERVICE);
        if (powerManager != null && listener != null) {
            if (powerManager.isScreenOn()) {
                listener.onScreenOn();
            } else {
                listener.onScreenOff();
            }
        }
    }

    /**
     * Removes the first reference whose referent equals the listener. References already cleared
     * by the collector stay in the list.
     */
    public synchronized void unregisterListener(ScreenStateListener listener) {
        for (WeakReference<ScreenStateListener> reference : listeners) {
            if (reference.get() != null && reference.get().equals(listener)) {
                listeners.remove(reference);
                break;
            }
        }
    }

    /**
     * Empty implementations of all four callbacks, so a subclass overrides only the ones it needs.
     */
    public static class NoOpScreenStateListener implements ScreenStateListener{

        @Override
        public void onScreenOn() {}

        @Override
        public void onScreenOff() {}

        @Override
        public void onUserPresent() {}

        @Override
        public void onHomePressed() {}
    }

    public interface ScreenStateListener{
        void onScreenOn();
        void onScreenOff();
        void onUserPresent();
        void onHomePressed();
    }

    private void registerReceiver2() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // CLOSE_SYSTEM_DIALOGS also fires when other system dialogs close. onReceive forwards it
        // only when the reason extra is "homekey".
        filter.addAction("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        AppContextHolder.getAppContext().registerReceiver(screenReceiver,filter);
    }

    private class ScreenReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            // With no listeners registered, the broadcast is ignored.
            if (listeners.isEmpty()) {
                return;
            }

            String action = intent.getAction();

            if (Intent.ACTION_SCREEN_ON.equals(action)) {
                for (WeakReference ref : listeners) {
                    if (ref != null && ref.get() != null) {
                        ((ScreenStateListener)ref.get()).onScreenOn();
                    }
                }
            } else if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                for (WeakReference ref : listeners) {
                    if (ref != null && ref.get() != null) {
                        ((ScreenStateListener)ref.get()).onScreenOff();
                    }
                }
            } else if (Intent.ACTION_USER_PRESENT.equals(action)){
                for (WeakReference ref : listeners) {
                    if (ref != null && ref.get() != null) {
                        ((ScreenStateListener)ref.get()).onUserPresent();
                    }
                }
            } else if ("android.intent.action.CLOSE_SYSTEM_DIALOGS".equals(action)) {
                // Other reasons, such as recent apps, reach no listener.
                String reason = intent.getStringExtra("reason");
                if ("homekey".equals(reason)) {
                    for (WeakReference ref : listeners) {
                        if (ref != null && ref.get() != null) {
                            ((ScreenStateListener) ref.get()).onHomePressed();
                        }
                    }
                }
            }
        }
    }

}
