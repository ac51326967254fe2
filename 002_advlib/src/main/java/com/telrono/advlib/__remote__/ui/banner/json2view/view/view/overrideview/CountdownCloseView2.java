/*
 * A close label that starts disabled, counts down once per second on the UI thread and then
 * enables itself. Once enabled, a tap removes the enclosing ad banner from its parent. Call
 * startCountDown to set the seconds, then start to run the loop.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdBannerHelper;
import com.telrono.advlib.ui.banner.ADBanner;

public class CountdownCloseView2 extends AppCompatTextView {

    int currentSecond;

    public CountdownCloseView2(Context context) {
        super(context);
        this.setEnabled(false);
        // closeListener is a field initializer, so it is already set when the constructor body
        // runs. The view stays disabled, and so gets no clicks, until the countdown reaches zero.
        this.setOnClickListener(closeListener);
    }

    public CountdownCloseView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.setEnabled(false);
        this.setOnClickListener(closeListener);
    }

    public void startCountDown(int second) {
        currentSecond = second;
    }

    public void start() {
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(VISIBLE);
                setText(currentSecond +"秒后可关闭广告");
                // Starting from 2, the runs show 2, then 1, then 0. The 0 is at once replaced by
                // the close label and clicks are enabled, about 2 seconds in. A start value of 0
                // or less enables the view on the first run.
                if (currentSecond <= 0) {
                    setEnabled(true);
                    setText("关闭");
                } else {
                    currentSecond--;
                    postDelayed(this, 1000);
                }
            }
        });
    }

    ADBanner adBanner;
    private OnClickListener closeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                adBanner = AdBannerHelper.findBanner(v);
                if (adBanner != null) {
                    ViewGroup viewGroup = (ViewGroup) adBanner.getParent();
                    if (viewGroup != null) {
                        // The banner is emptied and detached only when it still has a parent. Any
                        // error is caught and dropped.
                        adBanner.removeAllViews();
                        viewGroup.removeView(adBanner);
                        adBanner = null;
                    }
                }
            }catch (Throwable e){
                e.toString();
            }
        }
    };
}
