/*
 * Draws a rewarded video's countdown control. It shows a rounded pill with a status label built
 * from countdown, finished, mode and completed, an optional close segment with a cross, and later
 * a single close button. The host pushes new seconds through updateCountdown, which repaints and
 * forwards them to an open exit dialog. A touch records whether the cross segment was hit. onClick
 * and handleClose then either finish the hosting Activity or open a CountdownDialog built on first
 * use, and the dialog's show, exit and cancel are reported through InciteVideoReporter.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ColorUtils;
import com.telrono.advlib.__remote__.core.proto.util.DensityUtils;

public class RewardCountdownView extends View implements View.OnClickListener {

    public static final int STATUS_NORMAL = 0;
    public static final int STATUS_SELECTED = 1;
    public static final int STATUS_AWARDED = -1;
    public static final int STATUS_FAILED = -2;

    public static final int SCENE_DEFAULT = 0;
    public static final int SCENE_SECOND = 1;
    public static final int SCENE_THIRD = 2;
    public static final int SCENE_FOURTH = 3;

    public static final int HIGHLIGHT_COLOR = Color.parseColor("#FFDB00");
    /**
     * A value of 1 gives a filled translucent black background in onDraw; any other value gives a
     * faint outline.
     */
    protected int backgroundStyle = 0;
    protected int skipOffset = 0;
    protected AdsObject ad;
    protected Paint circlePaint;
    protected Paint textPaint;
    /**
     * This is the right edge of the drawn pill. It is recomputed on every draw and read by
     * onTouchEvent to find the cross segment.
     */
    private int buttonWidth;
    protected int buttonHeight;
    protected int strokeWidth;
    protected int crossRadius;

    protected int textBaseline;
    /**
     * This is set on each ACTION_UP while canClose() is false and keeps its last value otherwise;
     * onClick acts only when it is true.
     */
    protected boolean touchedClose;
    private CountdownDialog dialog;
    protected boolean finished;
    protected int totalDuration;
    protected int countdown;
    /**
     * A value of 2 makes isEnded() true.
     */
    private int mode;
    /**
     * When non-empty, this replaces the default labels for countdown values -1 and -2.
     */
    protected String overrideText;

    // 展示相关
    protected float textWidth;
    protected int textX;
    /**
     * buildLabel sets this so that onDraw repaints the digits in bold yellow over the gray label.
     */
    protected boolean highlightCountdown;
    protected boolean interactive;
    protected boolean completed;
    private CountdownListener listener;
    private InciteVideoDesConfig desConfig;

    public RewardCountdownView(Context context, AdsObject ad, int totalDuration) {
        super(context);
        this.ad = ad;
        this.totalDuration = totalDuration;
        // The seconds left are the total less the ad's play time divided by 1000. initPaints runs
        // here, before any subclass constructor body, so an override must not rely on values that
        // body assigns.
        this.countdown = (int) (this.totalDuration - ad.getPlayTime() / 1000L);
        initPaints(context);
    }

    public void setDesConfig(InciteVideoDesConfig desConfig) {
        this.desConfig = desConfig;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }

    public void setListener(CountdownListener listener) {
        this.listener = listener;
    }

    public void setBackgroundStyle(int backgroundStyle) {
        this.backgroundStyle = backgroundStyle;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public void setOverrideText(String overrideText) {
        this.overrideText = overrideText;
    }

    protected void initPaints(Context context) {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(DensityUtils.dp2px(context, 14));
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.LEFT);

        buttonHeight = DensityUtils.dp2px(context, 28);
        strokeWidth = DensityUtils.dp2px(context, 1);
        crossRadius = DensityUtils.dp2px(context, 5);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        final float top = fontMetrics.top;//基线到字体上边框的距离
        final float bottom = fontMetrics.bottom;//基线到字体下边框的距离
        // This centres the text vertically, since top is negative and bottom positive. With a
        // height of 84 px, top -40 and bottom 10, the baseline is 42 + 20 - 5 = 57.
        textBaseline = (int) (buttonHeight / 2 - top / 2 - bottom / 2);
        setOnClickListener(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size is fixed at 300 by 28 dp, whatever the parent asks for; drawing uses
        // getHeight(), so it follows this height.
        setMeasuredDimension(DensityUtils.dp2px(getContext(), 300), DensityUtils.dp2px(getContext(), 28));
    }

    public void updateCountdown(int countdown) {
        this.countdown = countdown;
        // postInvalidate schedules the repaint instead of drawing now; a showing dialog also gets
        // the new value.
        postInvalidate();
        if (dialog != null && dialog.isShowing()) {
            dialog.updateCountdown(this.countdown);
        }
    }

    /**
     * buildLabel must run before drawButton, because it sets textWidth, textX and the alignment
     * that the button width and text position depend on.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        Context context = getContext();
        if (backgroundStyle == 1) {
            circlePaint.setStyle(Paint.Style.FILL);
            circlePaint.setColor(Color.parseColor("#80000000"));
        } else {
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setColor(Color.parseColor("#33FFFFFF"));
        }
        String text = buildLabel(canvas, context);

        circlePaint.setStrokeWidth(strokeWidth);
        drawButton(canvas, context);

        // The label is drawn gray first; the orange segment and the yellow digits are then painted
        // over the same positions.
        textPaint.setColor(Color.parseColor("#C8CCCB"));
        textPaint.setFakeBoldText(false);
        canvas.drawText(text, 0, text.length(), textX, textBaseline, textPaint);

        drawHighlightedText(text, canvas);
        if (highlightCountdown) {
            textPaint.setFakeBoldText(true);
            textPaint.setColor(HIGHLIGHT_COLOR);
            canvas.drawText("" + countdown, textX, textBaseline, textPaint);
        }
    }

    /**
     * Recolours the characters strictly between the first 领 and the first 金, offset by the width
     * of the text up to and including 领. For 3秒后领100金币 the 100 turns orange, while the default
     * 5秒后可领金币 has the two characters next to each other and draws nothing.
     */
    private void drawHighlightedText(String text, Canvas canvas) {
        int index1 = text.indexOf("领");
        int index2 = text.indexOf("金");
        if (index1 != -1 && index2 != -1 && index2 - index1 > 1 && countdown > 0) {
            textPaint.setColor(Color.parseColor("#FF6600"));
            canvas.drawText(text, index1 + 1, index2, textPaint.measureText(text, 0, index1 + 1) + textX, textBaseline, textPaint);
        }
    }

    /**
     * This also resets highlightCountdown and the alignment on every frame. Once ended, a positive
     * countdown is centred at half the height, and a non-positive one gets the close word only in
     * the common video scene. Before that, the values 0, -1 and -2 map to the waiting, awarded and
     * failed texts, and any other negative value gives an empty label.
     */
    protected String buildLabel(Canvas canvas, Context context) {
        highlightCountdown = false;
        textPaint.setTextAlign(Paint.Align.LEFT);
        String label = "";
        if (isEnded()) {
            if (countdown > 0) {
                textPaint.setTextAlign(Paint.Align.CENTER);
                textX = getHeight() / 2;
                label = "" + countdown;
            } else if (isCommonVideoScene()) {
                textX = DensityUtils.dp2px(context, 25);
                label = "关闭";
            }
        } else {
            textX = DensityUtils.dp2px(context, 30);
            if (countdown > 0) {
                textPaint.setColor(HIGHLIGHT_COLOR);
                textPaint.setFakeBoldText(true);
                highlightCountdown = true;
                textPaint.setFakeBoldText(false);
                textPaint.setColor(Color.parseColor("#C8CCCB"));
                label = countdown + "秒后" + (desConfig == null ? "可领金币" : desConfig.getCountdown_award_des());
            } else if (countdown == 0) {
                if (desConfig == null) {
                    label = "金币即将到账";
                } else {
                    label = desConfig.getCountdown_wait_des();
                }
            } else if (countdown == -1) {
                if (TextUtils.isEmpty(overrideText)) {
                    label = "奖励已到账";
                } else {
                    label = overrideText;
                }
            } else if (countdown == -2) {
                if (TextUtils.isEmpty(overrideText)) {
                    label = "奖励发放失败";
                } else {
                    label = overrideText;
                }
            }
        }
        textWidth = textPaint.measureText(label);
        return label;
    }

    public boolean isEnded() {
        return finished || mode == 2 || completed;
    }

    /**
     * While running, the pill is textWidth plus two strokes plus 40 dp, or plus 65 dp when
     * canClose() is false so there is room for the cross. Once ended with seconds left, it is one
     * or two heights less two strokes.
     */
    private void drawButton(Canvas canvas, Context context) {
        if (isEnded() && countdown <= 0) {
            if (isCommonVideoScene()) {
                drawCollapsedButton(context, canvas);
            } else {
                // This keeps touch hit-testing matched to the lone circle.
                buttonWidth = buttonHeight;
                canvas.drawCircle(buttonHeight / 2, buttonHeight / 2, buttonHeight / 2 - strokeWidth, circlePaint);
                drawCross(getHeight() / 2, getHeight() / 2, crossRadius, canvas);
            }
        } else {
            if (canClose()) {
                if (isEnded()) {
                    buttonWidth = getHeight() - strokeWidth * 2;
                } else {
                    buttonWidth = (int) (textWidth + strokeWidth * 2 + DensityUtils.dp2px(context, 40));
                }
            } else {
                if (isEnded()) {
                    buttonWidth = getHeight() * 2 - strokeWidth * 2;
                } else {
                    buttonWidth = (int) (textWidth + strokeWidth * 2 + DensityUtils.dp2px(context, 65));
                }
            }
            int height = getHeight() - strokeWidth * 2;
            // The right edge is buttonWidth itself, and a corner radius of half the height gives
            // fully rounded ends.
            canvas.drawRoundRect(new RectF(strokeWidth, strokeWidth, buttonWidth, height), height / 2, height / 2, circlePaint);
            if (!canClose()) {
                // 分隔符
                int startX = buttonWidth - getHeight();
                int startY = DensityUtils.dp2px(context, 6);
                int endY = DensityUtils.dp2px(context, 22);

                if (backgroundStyle == 1) {
                    circlePaint.setColor(ColorUtils.fadeColor(0.7F, -1));
                }
                canvas.drawLine(startX, startY, startX, endY, circlePaint);

                // 绘制 “×”
                drawCross(buttonWidth - getHeight() / 2, getHeight() / 2, crossRadius, canvas);
            }
        }
    }

    private void drawCollapsedButton(Context context, Canvas canvas) {
        // Sized for the label plus 1.8 heights: with textWidth 56 and height 84 this is 56 + 151 =
        // 207, and the last 84 px hold the cross.
        buttonWidth = (int) (textWidth + getHeight() * 1.8f);
        int height = getHeight() - strokeWidth * 2;
        canvas.drawRoundRect(new RectF(strokeWidth, strokeWidth, buttonWidth, height), height / 2, height / 2, circlePaint);
        // 分隔符
        int startX = buttonWidth - getHeight();
        int startY = DensityUtils.dp2px(context, 6);
        int endY = DensityUtils.dp2px(context, 22);

        if (backgroundStyle == 1) {
            circlePaint.setColor(ColorUtils.fadeColor(0.7F, -1));
        }
        canvas.drawLine(startX, startY, startX, endY, circlePaint);

        // 绘制 “×”
        drawCross(buttonWidth - getHeight() / 2, getHeight() / 2, crossRadius, canvas);
    }

    private boolean isCommonVideoScene() {
        // Because equals is called on the constant, a null stash value gives false.
        return "common_video".equals(ad.getStash("incite_video_scene"));
    }

    public void drawCross(int x, int y, int radius, Canvas canvas) {
        canvas.save();
        canvas.translate(x, y);
        // This leaves circlePaint gray for the rest of the frame; onDraw sets its colour again
        // before the next background.
        circlePaint.setColor(Color.parseColor("#C8CCCB"));
        canvas.drawLine(0, 0, radius, radius, circlePaint);
        canvas.drawLine(0, 0, radius, -radius, circlePaint);
        canvas.drawLine(0, 0, -radius, -radius, circlePaint);
        canvas.drawLine(0, 0, -radius, radius, circlePaint);
        canvas.restore();
    }

    /**
     * The flag is set before super.onTouchEvent, which triggers the click, so onClick sees this
     * touch's value. With buttonWidth 300 and buttonHeight 84, only x from 217 to 300 counts.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                if (!canClose()) {
                    int x = (int) event.getX();
                    touchedClose = x > buttonWidth - buttonHeight && x <= buttonWidth;
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    public int getDialogVisibility() {
        return dialog != null && dialog.isShowing() ? VISIBLE : GONE;
    }

    /**
     * A tap outside the cross segment does nothing. When it is hit, an ended view or a negative
     * countdown finishes the Activity; otherwise the exit dialog opens.
     */
    @Override
    public void onClick(View view) {
        if (touchedClose) {
            if (isEnded()) {
                Context context = getContext();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            } else {
                if (countdown >= 0) {
                    if (touchedClose) {
                        showExitDialog();
                    }
                } else {
                    Context context = view.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }
            }
        }
    }

    /**
     * The dialog and its listeners are built once and reused, and the isShowing check stops
     * repeated calls from reporting the show twice. Each report passes the elapsed seconds as
     * totalDuration minus countdown, e.g. 30 - 12 = 18.
     */
    public void showExitDialog() {
        if (dialog == null) {
            dialog = new CountdownDialog(getContext(), desConfig, 1);
            dialog.setOnExitClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    InciteVideoReporter.reportPlayEvent(v.getContext(), ad, "EXIT_DIALOG_EXIT", totalDuration - countdown, totalDuration, "");
                }
            });
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    // Without a listener, the cancel is neither reported nor forwarded.
                    if (listener != null) {
                        InciteVideoReporter.reportPlayEvent(getContext(), ad, "EXIT_DIALOG_CANCEL", (totalDuration - countdown), totalDuration, "");
                        listener.onCancel();
                    }
                }
            });
        }
        if (dialog != null && !dialog.isShowing()) {
            dialog.showWithCountdown(countdown);
            if (listener != null) {
                listener.onShow();
            }
            InciteVideoReporter.reportPlayEvent(getContext().getApplicationContext(), ad, "EXIT_DIALOG_SHOW", (totalDuration - countdown), totalDuration, "");
        }
    }

    /**
     * If the view has ended but activity is null, control falls to the else branch, so a
     * non-negative countdown still opens the dialog.
     */
    public void handleClose(Activity activity) {
        if (isEnded() && activity != null) {
            activity.finish();
        } else {
            if (countdown < 0) {
                if (activity != null) {
                    activity.finish();
                }
            } else {
                showExitDialog();
            }
        }
    }

    /**
     * Told when the exit dialog is shown and when it is cancelled.
     */
    interface CountdownListener {
        void onShow();

        void onCancel();
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setSkipOffset(int skipOffset) {
        this.skipOffset = skipOffset;
    }

    /**
     * True only while countdown exceeds totalDuration minus skipOffset; with 30 and 5 that means
     * 26 or more. The close segment is drawn and hit-tested only when this is false.
     */
    protected boolean canClose() {
        return totalDuration - skipOffset < countdown;
    }
}
