/*
 * Lays out a horizontal row holding a 12 sp icon and a one-line text label, both picked per state
 * from the style's src and indicator maps. Progress updates rewrite the label, formatting the
 * Running text with the integer progress, and reload the icon through ImageLoader; no bar is
 * drawn.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.util.MainThread;
import com.telrono.advlib.__remote__.core.proto.util.RunnableKit;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;

public class IconTextProgressView extends LinearLayout implements IProgressIndicator {
    private DownloadTriggerView.DownloadTriggerStyle style = new DownloadTriggerView.DownloadTriggerStyle();
    private Context context;
    private ImageView icon;
    private TextView label;
    private ProgressIndicatorState state = ProgressIndicatorState.Pending;

    public IconTextProgressView(final Context context, @Nullable final AttributeSet attrs, DownloadTriggerView.DownloadTriggerStyle style) {
        // init replaces a null style with a default one.
        super(context, attrs, 0);
        init(context, style);
    }

    public IconTextProgressView(Context context, DownloadTriggerView.DownloadTriggerStyle style) {
        this(context, null, style);
    }

    /**
     * Sets the raw map text without formatting, even for Running, and reloads the icon.
     */
    public void setState(ProgressIndicatorState state) {
        this.state = state;
        label.setText(style.getIndicatorMap().get(state));
        refreshIcon();
    }

    private void init(Context context, DownloadTriggerView.DownloadTriggerStyle style) {
        if (style == null) {
            style = new DownloadTriggerView.DownloadTriggerStyle();
        }
        this.style = style;
        this.context = context;
        icon = new ImageView(context);
        // The icon's side is 12 sp converted to pixels, so it scales with the font size setting.
        int dimen = (int) UnitConverter.spToPx(context, 12);
        LayoutParams params = new LayoutParams(dimen, dimen);
        icon.setLayoutParams(params);
        refreshIcon();
        addView(icon);
        label = new TextView(context);
        label.setText(style.getIndicatorMap().get(state));
        label.setMaxLines(1);
        label.setPadding(0, 0, 0, 3);
        label.setTextColor(style.getTextColor());
        label.setTextSize(TypedValue.COMPLEX_UNIT_PX, style.getTextSize());
        addView(label);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // Lets LinearLayout's onDraw run, which a ViewGroup skips by default.
        setWillNotDraw(false);
    }

    @Override
    public void setProgress(float progress) {
        // Reuses the current state, so only a Running state shows the number.
        setProgressAndState(state,progress);
    }

    @Override
    public void setProgressAndState(ProgressIndicatorState state, float progress) {
        this.state = state;
        String label = style.getIndicatorMap().get(state);
        // A state with no text, or empty text, only updates the stored state; the icon and label
        // stay as they were.
        if (!TextUtils.isEmpty(label)) {
            refreshIcon();
            if (state == ProgressIndicatorState.Running) {
                // The Running text is a format pattern: with "%d%%" and progress 42.7, the cast
                // gives 42 and the label reads 42%.
                this.label.setText(String.format(label, (int)progress));
            } else {
                this.label.setText(label);
            }
        }
    }

    @Override
    public void asyncSetProgress(final float progress) {
        MainThread.runOnMainThread(new RunnableKit.SafeRunnable() {
            @Override
            public void Run() {
                setProgress(progress);
            }
        });
    }

    @Override
    public void asyncSetProgressAndState(final ProgressIndicatorState state, final float progress) {
        MainThread.runOnMainThread(new RunnableKit.SafeRunnable() {
            @Override
            public void Run() {
                setProgressAndState(state,progress);
            }
        });
    }

    /**
     * Loads the image URL mapped to the current state; it runs on every accepted update, even when
     * the state has not changed.
     */
    private void refreshIcon() {
        if (icon != null) {
            ImageLoader.getInstance().url(style.getSrcMap().get(state)).into(icon);
        }
    }
}
