/*
 * Dismisses watched dialogs when the event bus delivers a message with code 100. watchDialog
 * registers one observer per dialog, keyed by the dialog's hashCode string, so repeat calls for
 * the same dialog add nothing. On that message the observer unregisters itself and drops the key,
 * after which the dialog can be watched again.
 */
package com.telrono.advlib.__remote__.ui.dialog.dismiss;

import android.app.Dialog;

import com.telrono.advlib.__remote__.ui.incite.EventBus;
import com.telrono.advlib.__remote__.ui.incite.EventMessage;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * 监听 EventMessage code=100 主动关闭弹窗
 */
public class DialogAutoDismiss {

    private static List<String> dismissedDialogHashes = new ArrayList<>();

    public static void watchDialog(Dialog dialog){

        if (!dismissedDialogHashes.contains(String.valueOf(dialog.hashCode()))) {
            DismissObserver observer = new DismissObserver(dialog);

            EventBus.getInstance().addObserver(observer);
            dismissedDialogHashes.add(String.valueOf(dialog.hashCode()));
        }
    }


    private static class DismissObserver implements Observer {
        /**
         * Weak, so a registered observer does not keep the dialog alive. If the dialog was
         * collected, the code-100 message only unregisters the observer.
         */
        WeakReference<Dialog> dialogRef;
        String dialogHash;

        public DismissObserver(Dialog dialog) {
            dialogRef = new WeakReference<>(dialog);
            dialogHash = String.valueOf(dialog.hashCode());
        }

        @Override
        public void update(Observable o, Object arg) {
            EventMessage msg = (EventMessage) arg;
            if (msg.code == 100) {
                try {
                    EventBus.getInstance().removeObserver(this);
                    // The entry is cleared together with the observer.
                    dismissedDialogHashes.remove(dialogHash);
                    // Dismisses only a dialog that is still alive and still showing.
                    if (dialogRef != null && dialogRef.get() != null && dialogRef.get().isShowing()) {
                        dialogRef.get().dismiss();
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }
    }

}
