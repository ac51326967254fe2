/*
 * Activity showing a reward-ad alert with a close icon and a "continue" area whose text pulses in
 * size. The close icon sets RESULT_OK before finishing, while tapping the continue area finishes
 * without setting a result. Every finish applies a custom scale-and-fade transition. A recreated
 * instance finishes at once instead of rebuilding its screen.
 */
package com.fenneLin.activityComm;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenneLin.R;
import com.fenneLin.utils.ResourceUtils;

public class RewardAdAertActivity extends Activity implements View.OnClickListener {

    private ImageView closeButton;
    private TextView continueTextView;
    private ValueAnimator valueAnimator;

    @Override
    public void finish() {
        super.finish();
        try {
            overridePendingTransition(R.anim.ym_scale_alpha_in, R.anim.ym_scale_alpha_out);
        } catch (Throwable ignored) {}
    }

    @Override
    public void onClick(View v) {
        // Only the close icon and the parent of the continue text end the activity; clicks from
        // any other view return early.
        if(v == closeButton) {
            RewardAdAertActivity.this.setResult(RESULT_OK);
        } else if(v != continueTextView.getParent()) {
            return;
        }
        RewardAdAertActivity.this.finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system is recreating the activity, so it closes instead of
        // showing the alert again.
        if(savedInstanceState != null) {
            RewardAdAertActivity.this.finish();
            return;
        }
        setContentView(ResourceUtils.getResourceId(R.layout.ym_reward_alert_layout, "ym_reward_alert_layout", "layout"));
        ResourceUtils.setStatusBarStyle(this, 0);
        closeButton = findViewById(ResourceUtils.getResourceId(R.id.ym_alert_close_iv, "ym_alert_close_iv", "id"));
        closeButton.setOnClickListener(this);
        continueTextView = findViewById(ResourceUtils.getResourceId(R.id.ym_alert_continue_tv, "ym_alert_continue_tv", "id"));
        // The listener is attached to the text's parent, which makes the whole container the tap
        // target; this is why onClick compares against getParent.
        View continueView = (View)continueTextView.getParent();
        continueView.setOnClickListener(this);
        // The text scales between 0.9 and 1.1 and back, taking 500 ms each way, repeating until
        // cancelled.
        valueAnimator = ValueAnimator.ofFloat(0.9f, 1.1f);
        valueAnimator.setRepeatMode(ValueAnimator.REVERSE);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float scale = (float)animation.getAnimatedValue();
                continueTextView.setScaleX(scale);
                continueTextView.setScaleY(scale);
            }
        });
        valueAnimator.start();
    }

    @Override
    protected void onDestroy() {
        // valueAnimator is null when onCreate returned early. Cancelling it stops the infinite
        // animation from touching the text after destroy.
        if(valueAnimator != null) {
            valueAnimator.cancel();
        }
        super.onDestroy();
    }

}
