/*
 * A text view that counts down from delayTime in whole seconds, then switches to a close label and
 * starts forwarding taps to the ad's state listeners. setAdsObject, and any setDelayTime call,
 * must come before init, which does nothing while no ad object is set. Detaching the view cancels
 * the timer.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.core.ICliUtils;

import java.util.List;

public class CountdownCloseView extends AppCompatTextView {

    public AdsObject adsObject;
    public CountDownTimer countDownTimer;
    /**
     * This public flag becomes true only when the countdown finishes.
     */
    public boolean isAllowClose = false;
    /**
     * The countdown length in milliseconds; it stays 3000 unless changed before init.
     */
    private int delayTime = 1000 * 3;

    public CountdownCloseView(Context context) {
        super(context);
    }

    public void setAdsObject(AdsObject adsObject) {
        this.adsObject = adsObject;
    }

    public void setDelayTime(int delayTime){
        this.delayTime = delayTime;
    }

    public void init() {
        if (adsObject != null) {
            countDownTimer = new CountDownTimer(delayTime, 1000) {
                // This is the number shown on the first tick; for example, 3000 / 1000 = 3. Each
                // tick shows num and then lowers it by one.
                int num = delayTime / 1000;

                @Override
                public void onTick(long millisUntilFinished) {
                    setText(num + "秒后可关闭");
                    num--;
                }

                @Override
                public void onFinish() {
                    changeCloseState();
                }
            };
            countDownTimer.start();
        }
    }

    private void changeCloseState() {
        isAllowClose = true;
        setText("关闭");
        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                List<ICliUtils.BannerStateListener> s = adsObject.getStateListenerSet();
                if (s != null) {
                    for (final ICliUtils.BannerStateListener listener : s) {
                        // Every listener gets event code 4 with a null payload. The view itself is
                        // not hidden or removed here.
                        listener.onADEventTriggered(4, null);
                    }
                }
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (countDownTimer != null)
            countDownTimer.cancel();
    }
}
