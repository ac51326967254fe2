/*
 * Builds a title bar entirely in code: a left-hand group with a back icon loaded from a remote
 * image plus a back label, and a single-line title centred across the bar. Tapping the icon calls
 * close directly, while tapping the label calls goBack, which also ends in close. close sends a
 * synthetic back key-down to an InciteADActivity, so that activity's own back handling decides the
 * outcome, and finishes any other Activity. A context that is not an Activity makes the taps do
 * nothing. titleView and backView are public so callers can change their text after construction.
 */
package com.telrono.advlib.__remote__.ui.incite;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.ui.elements.ExTextView;
import com.telrono.advlib.ui.front.InciteADActivity;

public class InciteHeaderView extends RelativeLayout {
    public ExTextView titleView;
    public ExTextView backView;

    /**
     * Only this constructor calls initViews; the two constructors used for XML inflation leave the
     * bar with no children and both public view fields null.
     */
    public InciteHeaderView(Context context) {
        super(context);
        initViews(context);
    }

    public InciteHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InciteHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void initViews(final Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(1100);
        layout.setGravity(Gravity.CENTER_VERTICAL);

        ImageView backIcon = new ImageView(context);
        ImageLoader.getInstance()
                   .url("https://cdn.fenmetor.com/nsdk/res/imgstatic/dislike_back.png")
                   .into(backIcon);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 16dp goes on the icon as left padding rather than as a margin, so the gap from the
        // screen edge is also part of the icon's tappable area.
        int leftPadding = DensityUtils.dp2px(context, 16f);
        layout.addView(backIcon, layoutParams);
        backIcon.setPadding(leftPadding, 0, 0, 0);

        backView = new ExTextView(context);
        backView.setText("返回");
        backView.setTextSize(15);
        backView.setTextColor(Color.parseColor("#666666"));
        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 8dp keeps the label apart from the icon within the horizontal group.
        layoutParams.leftMargin = DensityUtils.dp2px(context, 8);
        layout.addView(backView, layoutParams);

        // The group is pinned to the left edge and centred vertically, while the title below is
        // only centred horizontally, so the two can sit on the same row.
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rl.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rl.addRule(RelativeLayout.CENTER_VERTICAL);
        addView(layout, rl);

        // The icon and the label take different routes, close and goBack, but both end in the same
        // close call.
        backIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                close(context);
            }
        });

        backView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                goBack(context);
            }
        });

        titleView = new ExTextView(context);
        titleView.setText("试玩领金币");
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        titleView.setSingleLine();
        // The cap of 200dp, the single line and the trailing ellipsis keep a long title on one row
        // and cut it with an ellipsis instead of wrapping it.
        titleView.setMaxWidth(DensityUtils.dp2px(context, 200));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlp.addRule(RelativeLayout.CENTER_HORIZONTAL);
        addView(titleView, rlp);

        // The same 12dp above and below sets the bar's height around its tallest child.
        final int topPadding = DensityUtils.dp2px(context, 12f);
        setPadding(0, topPadding, 0, topPadding);
    }

    public void goBack(Context context) {
        close(context);
    }

    /**
     * Only a key-down event is delivered, and it goes straight to onKeyDown without passing
     * through the window's key dispatch.
     */
    public void close(Context context) {
        if (context instanceof InciteADActivity) {
            ((InciteADActivity)context).onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        } else if (context instanceof Activity) {
            ((Activity)context).finish();
        }
    }

}
