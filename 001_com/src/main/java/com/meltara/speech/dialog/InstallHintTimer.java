/*
 * Countdown for InstallHintDialog that shows the remaining seconds on the confirm button and, when
 * it ends, clears the dialog's timer field, shows the back image and resets the button text. Only
 * a finish that was not cancelled calls confirmListener.
 */
package com.meltara.speech.dialog;

import android.view.View;

public class InstallHintTimer extends InstallHintDialog.DialogCountDownTimer {

    private final InstallHintDialog dialog;

    public InstallHintTimer(InstallHintDialog dialog, long millisInFuture, long countDownInterval) {
        dialog.super(millisInFuture, countDownInterval);
        this.dialog = dialog;
    }

    @Override
    public void onTimerFinished(boolean cancelled) {
        dialog.countDownTimer = null;
        dialog.backImage.setVisibility(View.VISIBLE);
        dialog.confirmButton.setText("");
        if (!cancelled && dialog.confirmListener != null) {
            dialog.confirmListener.onClick(dialog, dialog.confirmButton.getId());
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Rounds up to whole seconds: with 4300 ms left, the label shows 5.
        dialog.confirmButton.setText(String.format(dialog.countDownFormat, (millisUntilFinished / 1000) + 1));
    }
}
