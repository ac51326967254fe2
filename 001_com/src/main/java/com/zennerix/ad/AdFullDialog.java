/*
 * Dialog form of the full-screen advert, using the same layout, cropped image and skip countdown.
 * Instead of navigating, every exit dismisses the dialog and reports to the optional
 * AdActionListener. onDissmissAdDialog is called first, then finishCountDown, skipClick or clickAd
 * depending on how the dialog closed. The context must be an Activity, because the constructor
 * casts it and Glide loads against it. countDownTimer is cancelled and set to null on each exit
 * and on detach, so no later tick can report again.
 */
package com.zennerix.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.TransitionDrawable;
import android.os.CountDownTimer;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import arouterservice.AdService;

import com.bumptech.glide.Glide;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_ad.R;

import jp.wasabeef.glide.transformations.CropTransformation;

import pojo.AdvertDTO;

import utils.ScreenUtils;

public class AdFullDialog extends Dialog {

    private ImageView iv_full_ad;
    private LinearLayout lly_ad_jump;
    private TextView tv_ad_jump_time;
    private CountDownTimer countDownTimer;
    private AdvertDTO advertDTO;
    private Activity activity;

    public AdFullDialog(Context context) {
        super(context, R.style.FullScreenDialog);
        // A context that is not an Activity makes this cast throw ClassCastException.
        activity = (Activity) context;
        setContentView(R.layout.dialog_ad_fullscreen);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        // Zero decor padding lets the layout fill the window from edge to edge.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        iv_full_ad = findViewById(R.id.iv_full_ad);
        lly_ad_jump = findViewById(R.id.lly_ad_jump);
        tv_ad_jump_time = findViewById(R.id.tv_ad_jump_time);
    }


    public AdFullDialog setAdvertDTO(final AdvertDTO advertDTO, final AdService.AdActionListener actionListener) {
        this.advertDTO = advertDTO;

        // imageView 布局完成后加载图片
        iv_full_ad.post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout, so height is the laid-out view height. The crop uses
                // screen width by that height and keeps the bottom of the image.
                int height = iv_full_ad.getHeight();
                Glide.with(activity)
                        .load(advertDTO.getImgUrl())
                        .transform(new CropTransformation(ScreenUtils.getScreenWidth(activity), height, CropTransformation.CropType.BOTTOM))
                        .into(iv_full_ad);
            }
        });
        if (advertDTO.getTimeout() > 0) {
            lly_ad_jump.setVisibility(View.VISIBLE);
            tv_ad_jump_time.setText(advertDTO.getTimeout() + "");
            // Timeout is in seconds; for example, 3 gives a 3000 ms timer with a tick every 1000
            // ms.
            countDownTimer = new CountDownTimer(advertDTO.getTimeout() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long timeout_show = millisUntilFinished / 1000;
                    tv_ad_jump_time.setText(timeout_show + "");
                    // When the displayed second reaches 1, the timer is cancelled and the dialog
                    // dismissed. onFinish then never runs, so this path reports finishCountDown
                    // and onDissmissAdDialog to the listener itself.
                    if (timeout_show == 1) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        dismiss();
                        if (actionListener != null) {
                            actionListener.onDissmissAdDialog();
                            actionListener.finishCountDown(advertDTO);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    // Reached only when the timer runs out without a tick having shown 1.
                    dismiss();
                    if (actionListener != null) {
                        actionListener.onDissmissAdDialog();
                        actionListener.finishCountDown(advertDTO);
                    }
                }
            };
            countDownTimer.start();
        } else {
            // With no positive timeout there is no countdown, so finishCountDown is never
            // reported. The dialog closes only by a click or by other dismissal.
            lly_ad_jump.setVisibility(View.GONE);
        }
        lly_ad_jump.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The timer is cancelled before dismissing, so a pending tick cannot report
                // finishCountDown after the skip.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                dismiss();
                if (actionListener != null) {
                    actionListener.onDissmissAdDialog();
                    actionListener.skipClick(advertDTO);
                }
            }
        });
        iv_full_ad.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                if (advertDTO != null) {
                    String.valueOf(advertDTO.getMaterialId());
                }
                // An image click closes the dialog and reports clickAd after onDissmissAdDialog,
                // the same order as the other exits.
                dismiss();
                if (actionListener != null) {
                    actionListener.onDissmissAdDialog();
                    actionListener.clickAd(advertDTO);
                }
            }
        });
        return this;
    }

    public ImageView getIv_full_ad() {
        return iv_full_ad;
    }

    /**
     * Returns null before any image is set. Otherwise it casts the current drawable, which throws
     * ClassCastException if the drawable is not a TransitionDrawable.
     */
    public TransitionDrawable getApDrawable() {
        if (iv_full_ad.getDrawable() == null){
            return null;
        }
        return (TransitionDrawable) iv_full_ad.getDrawable();
    }

    @Override
    public void onDetachedFromWindow() {
        // Detaching covers dismissals that bypass the handlers above, such as back or cancel, so
        // the timer cannot call the listener after the dialog is gone.
        super.onDetachedFromWindow();
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }

    }
}
