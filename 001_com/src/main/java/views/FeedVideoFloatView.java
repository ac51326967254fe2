package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Task badge over the video feed: videos watched of those required, the time left, then "done". */
public class FeedVideoFloatView extends LinearLayout {
    private final TextView tvNum;
    private final TextView tvTimer;

    public FeedVideoFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundResource(chicken.dandanjia.R.drawable.views_shape_level);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        tvNum = new TextView(context);
        tvNum.setTextColor(0xFFFFFFFF);
        tvNum.setTextSize(12);
        addView(tvNum);
        tvTimer = new TextView(context);
        tvTimer.setTextColor(0xFFFFFFFF);
        tvTimer.setTextSize(14);
        addView(tvTimer);
    }

    public void setVideoNum(int watched, int total) {
        tvNum.setText(getContext().getString(chicken.dandanjia.R.string.views_feed_video_num, watched, total));
    }

    public void setTimerTitle(String title) {
        tvTimer.setText(title);
    }

    public void setTaskCompleted() {
        tvTimer.setText(chicken.dandanjia.R.string.views_feed_video_done);
    }
}
