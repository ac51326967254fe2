/*
 * A non-cancelable dialog that shows install instructions from InstallTips and can run a countdown
 * on its confirm button. startCountDown shows the dialog, hides the back image and starts an
 * InstallHintTimer over the tips' wait seconds. The timer writes the button label on each tick
 * and, only on a natural finish, fires confirmListener. A confirm click or dismiss cancels any
 * running timer and reports it as cancelled, which restores the back image without the timer
 * firing the listener. The timer class reaches the views and countDownTimer through the public
 * fields.
 */
package com.meltara.speech.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.service.EventTracker;
import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.R;
import com.meltara.speech.voicereadsdk.bean.InstallTips;

public class InstallHintDialog extends BaseDialog {
    public InstallTips installTips;

    public ImageView backImage;
    public TextView confirmButton;
    public TextView titleText;
    public TextView taskText;
    public ImageView pictureImage;

    /**
     * The String.format pattern for each tick; the remaining seconds are its single argument.
     */
    public String countDownFormat = "";
    /**
     * Non-null only while a countdown runs; both this dialog and the timer set it back to null
     * when the countdown stops.
     */
    public DialogCountDownTimer countDownTimer;

    /**
     * Called with this dialog and the confirm button id, either on a confirm click or when the
     * countdown ends by itself.
     */
    public DialogInterface.OnClickListener confirmListener;

    public InstallHintDialog(Context context, InstallTips installTips) {
        super(context, R.style.xlx_voice_dialog);

        setCancelable(false);
        setCanceledOnTouchOutside(false);
        this.installTips = installTips;

        setContentView(R.layout.xlx_voice_dialog_start_install_hint);

        // initViews must run first, because binding writes into the views it finds.
        initViews();
        bindInstallTips();
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // CountDownTimer.cancel gives no callback, so onTimerFinished(true) is called by hand.
        // This restores the back image and clears the field, but does not fire confirmListener.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.onTimerFinished(true);
            countDownTimer = null;
        }
    }

    public final void bindInstallTips() {
        taskText.setText(installTips.getInstallTip());
        titleText.setText(installTips.getTitle());
        ImageLoader.getInstance().loadImage(getContext(), installTips.getInstallTipPic(), pictureImage);
        // Concatenation turns the button value into a String (a null button becomes "null"), which
        // the timer then uses as its format pattern.
        countDownFormat = installTips.getButton() + "";
    }

    public final void initViews() {
        pictureImage = findViewById(R.id.xlx_voice_iv_picture);
        taskText = findViewById(R.id.xlx_voice_tv_task);
        titleText = findViewById(R.id.xz_voice_dialog_title);
        backImage = findViewById(R.id.xlx_voice_iv_back);
        // The back image closes the dialog without calling confirmListener; it is hidden while a
        // countdown runs.
        backImage.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                EventTracker.onEvent("experience_install_dialog_quit_click");
                dismiss();
            }
        });

        confirmButton = findViewById(R.id.xlx_voice_tv_confirm);
        confirmButton.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                EventTracker.onEvent("experience_install_dialog_page_click");
                // The countdown is stopped and marked cancelled first, so the timer cannot fire
                // confirmListener a second time after this click.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer.onTimerFinished(true);
                    countDownTimer = null;
                }

                if (confirmListener != null) {
                    confirmListener.onClick(InstallHintDialog.this, view.getId());
                }
            }
        });
    }

    public void startCountDown() {
        show();

        backImage.setVisibility(View.INVISIBLE);
        // Wait seconds are converted to milliseconds with a 1-second tick; for example, 5 seconds
        // gives a 5000 ms timer.
        countDownTimer = new InstallHintTimer(this, installTips.getWaitSecond() * 1000L, 1000L);
        countDownTimer.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventTracker.onEvent("experience_install_dialog_page_view");
    }

    @Override
    public void show() {
        // Any error from showing or from setting the window attributes is swallowed; the width is
        // set to match the parent only after a successful show.
        try {
            super.show();

            WindowManager.LayoutParams attributes = getWindow().getAttributes();
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(attributes);
        } catch (Throwable ignored) {

        }
    }

    /**
     * Inner timer base that maps CountDownTimer.onFinish to onTimerFinished(false); code that
     * cancels the timer calls onTimerFinished(true) itself.
     */
    public abstract class DialogCountDownTimer extends CountDownTimer {

        public DialogCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        public abstract void onTimerFinished(boolean cancelled);

        @Override
        public final void onFinish() {
            onTimerFinished(false);
        }
    }
}
