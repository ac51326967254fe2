/*
 * Shows a white strip with a thin grey top line over a row that holds a fixed-width left label and
 * a horizontal progress bar, with a percentage text centred on the bar. initViews builds the views
 * from each constructor and ends with reset, so a new instance shows zero progress in grey and
 * blue. Callers then feed values through setProgress or setProgressWithPercent. They may restyle
 * the bar with setProgressColors or setProgressDrawables, which wrap the fill in a ScaleDrawable
 * layered over a background.
 */
package com.telrono.advlib.__remote__.ui.elements.navibar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ScaleDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;
import com.telrono.advlib.__remote__.core.proto.util.MainThread;
import com.telrono.advlib.__remote__.core.proto.util.RunnableKit;

public class ProgressBarView extends FrameLayout {
    protected ProgressBar progressBar = null;
    protected TextView leftLabel = null;
    protected TextView percentText = null;
    protected FrameLayout progressContainer = null;

    /**
     * These initialisers run after the superclass constructor and before each constructor body
     * calls initViews, so both widths are ready there. screenWidth is read once and does not
     * follow later size changes.
     */
    private int labelWidth = DensityUtils.toPx(getContext(), 48);
    private int screenWidth = getContext().getResources().getDisplayMetrics().widthPixels;

    public ProgressBarView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ProgressBarView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ProgressBarView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Set the text shown on the progress bar.
     */
    public void setLabelText(String s) {
        if (null != percentText) percentText.setText(s);
    }

    /**
     * Update progress
     */
    public void setProgress(float progress) {
        // The float is truncated, not rounded: 45.9 becomes 45. The bar keeps the ProgressBar
        // default maximum of 100, so values act as percentages.
        if (null != progressBar) progressBar.setProgress((int) progress);
    }

    /**
     * Update the progress and its percent label
     */
    public void setProgressWithPercent(final float percent) {
        if (null != progressBar && null != percentText) {
            // The bar is updated on the caller's thread, while the label text is moved to the main
            // thread when needed. The label prints the float as Java formats it: 45.5 gives
            // "45.5%" and 0 gives "0.0%".
            progressBar.setProgress((int) percent);

            if (!MainThread.isOnMainThread()) {
                MainThread.runOnMainThread(new RunnableKit.SafeRunnable() {
                    @Override
                    public void Run() {
                        percentText.setText(String.valueOf(percent) + "%");
                    }
                });
            } else {
                percentText.setText(String.valueOf(percent) + "%");
            }
        }
    }

    /**
     * Set click listener to the progress bar
     */
    public void setProgressClickListener(OnClickListener listener) {
        if (null != progressBar) {
            progressBar.setOnClickListener(listener);
        }
    }

    /**
     * Set click listener to the progress container
     */
    public void setContainerClickListener(final OnClickListener listener) {
        if (null != progressContainer) {
            // The null check happens at call time, but the listener is attached only later, when
            // the posted runnable runs.
            post(new Runnable() {
                @Override
                public void run() {
                    progressContainer.setOnClickListener(listener);
                }
            });
        }
    }

    /**
     * Set drawable of progress bar background and foreground (filled)
     */
    public void setProgressDrawables(Drawable backgroundDrawable, Drawable progressDrawable) {
        if (null != backgroundDrawable && null != progressDrawable && null != progressBar) {
            // With width scale 1 and height scale 0, the fill shrinks horizontally from the start
            // edge according to its level and keeps full height. The level the progress bar sets
            // therefore shows as a partial fill over the unscaled background.
            ScaleDrawable scaleDrawable = new ScaleDrawable(progressDrawable, Gravity.START, 1, 0);
            Drawable[] layerDrawables = new Drawable[]{backgroundDrawable, scaleDrawable};
            LayerDrawable layerDrawable = new LayerDrawable(layerDrawables);
            layerDrawable.setDrawableByLayerId(0, backgroundDrawable);
            layerDrawable.setDrawableByLayerId(1, scaleDrawable);
            progressBar.setProgressDrawable(layerDrawable);
        }
    }

    /**
     * Set the bar to its start (the video player's progress bar): no progress, the default colours
     */
    public void init() {
        reset();
    }

    /**
     * Reset the progress to 0
     */
    public void reset() {
        // Clears the progress and label, then restores the default grey background and blue fill,
        // discarding any colours set earlier.
        setProgressWithPercent(0f);
        setProgressDrawables(
                getResources().getDrawable(android.R.color.darker_gray),
                new ColorDrawable(0xFF1778AD));
    }

    /**
     * set progress bar background and foreground (filled)
     */
    public void setProgressColors(int backgroundColor, int progressColor) {
        if (null != progressBar) {
            setProgressDrawables(new ColorDrawable(backgroundColor), new ColorDrawable(progressColor));
        }
    }

    /**
     * View initialization
     */
    protected void initViews() {
        setBackgroundColor(Color.WHITE);

        View line = new View(getContext());
        line.setBackgroundColor(Color.LTGRAY);
        // A 2-pixel grey line. Both it and the row are added to this FrameLayout with no offset,
        // so the line lies over the top of the row.
        line.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, 2));

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayout.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);

        // left label
        leftLabel = new TextView(getContext());
        leftLabel.setLayoutParams(new LinearLayout.LayoutParams(labelWidth, LayoutParams.MATCH_PARENT));

        // progress container of FrameLayout
        progressContainer = new FrameLayout(getContext());
        progressContainer.setForegroundGravity(Gravity.CENTER);
        LinearLayout.LayoutParams progressContainerLayoutParams = new LinearLayout.LayoutParams(
                screenWidth - labelWidth - labelWidth, LayoutParams.MATCH_PARENT);
        progressContainerLayoutParams.bottomMargin = 10;
        progressContainerLayoutParams.topMargin = 10;
        progressContainer.setLayoutParams(progressContainerLayoutParams);
        progressBar = new ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // progress label on the progress bar
        percentText = new TextView(getContext());
        FrameLayout.LayoutParams percentTextLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        percentTextLayoutParams.gravity = Gravity.CENTER;
        percentText.setLayoutParams(percentTextLayoutParams);

        progressContainer.addView(progressBar);
        progressContainer.addView(percentText);

        linearLayout.addView(leftLabel);
        linearLayout.addView(progressContainer);

        addView(line);
        addView(linearLayout);

        // Runs reset so the percentage text and drawables are set before first display; init
        // repeats the same work.
        reset();
    }
}
