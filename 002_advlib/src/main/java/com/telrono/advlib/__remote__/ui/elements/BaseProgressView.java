/*
 * Draws a rounded progress button. onDraw clips to a rounded rectangle inset by the stroke width,
 * lets subclasses paint the fill through drawContent, then drawLabel centers the current state's
 * text and XORs a bar over it covering the progress fraction, and the border is stroked last,
 * outside the clip. State and progress (a percentage) change through setState or
 * setProgressAndState, either directly on the UI thread or through the async variants. Subclasses
 * change the look through the initPaints, onBeforeDraw, drawContent, drawLabel and onError hooks.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.MainThread;
import com.telrono.advlib.__remote__.core.proto.util.RunnableKit;

import java.util.HashMap;
import java.util.Map;

/**
 * base progress view implement
 */
public class BaseProgressView extends View implements IProgressIndicator {
    protected AdsObject adsObject;
    /**
     * Text for each state; a state with no entry is drawn as an empty string. setIndicatorTexts
     * keeps the given map itself, so later setStateText calls write into that caller's map.
     */
    protected Map<ProgressIndicatorState, CharSequence> indicatorTexts = new HashMap<ProgressIndicatorState, CharSequence>();

    protected Paint strokePaint = new Paint(), textPaint = new Paint(), maskPaint = new Paint(), clipPaint = new Paint();
    protected ProgressIndicatorState state = ProgressIndicatorState.Pending;
    /**
     * With XOR, the bar and the glyphs cancel where they overlap, so text under the bar shows as
     * gaps in it while text outside the bar stays solid.
     */
    protected PorterDuffXfermode xferMode = new PorterDuffXfermode(PorterDuff.Mode.XOR);
    /**
     * Percentage of the bar to fill; drawLabel divides it by 100, so 50 on a 200 px canvas fills
     * 100 px.
     */
    protected volatile float progress=0;

    protected DownloadTriggerView.DownloadTriggerStyle style = new DownloadTriggerView.DownloadTriggerStyle();

    public BaseProgressView(Context context) {
        super(context);
        initPaints();
    }

    public BaseProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BaseProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public void setStyle(DownloadTriggerView.DownloadTriggerStyle style) {
        // initPaints copies stroke width, colors and the bold flag from the style into the paints,
        // so a new style is not seen until it runs again.
        this.style = style;
        initPaints();
        invalidate();
    }

    public void setIndicatorTexts(Map<ProgressIndicatorState, CharSequence> indicatorTexts) {
        synchronized (this) {
            this.indicatorTexts = indicatorTexts;
        }
    }

    public void setStateText(ProgressIndicatorState state, CharSequence text) {
        indicatorTexts.put(state, text);
        this.invalidate();
    }

    protected void initPaints() {
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(style.getStrokeWidth());
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(style.getTextColor());
        textPaint.setStyle(Paint.Style.FILL);
        if (style.isForceBold()) {
            textPaint.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        textPaint.setAntiAlias(true);
        textPaint.setColor(style.getTextColor());
        // Drawing goes through a software layer, so the XOR compositing in drawLabel happens on a
        // software canvas.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    public void setState(ProgressIndicatorState state) {
        this.state = state;
        // Unlike setProgressAndState, this never calls onError and uses invalidate, so it must run
        // on the UI thread.
        if (state == ProgressIndicatorState.Finished || state == ProgressIndicatorState.Installed) {
            progress = 100;
        }
        this.invalidate();
    }

    protected void onProgressUpdated(final float progress) {
    }

    protected void drawLabel(final Canvas canvas) {
        int height = canvas.getHeight();
        int width = canvas.getWidth();
        CharSequence text = indicatorTexts.get(state);
        if (text == null) {
            text = "";
        }
        // The offscreen layer makes the XOR below combine only the text with the bar, not with the
        // content already drawn underneath.
        canvas.saveLayer(new RectF(0, 0, width, height), textPaint, Canvas.ALL_SAVE_FLAG);
        Rect textBounds = new Rect();
        textPaint.setTextSize(style.getTextSize());
        textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        int length = text.length();
        // Centers the text by its extent: a width of 200 with bounds right at 80 gives x = 60.
        float x = (getWidth() - textBounds.right) / 2;
        int y = (getHeight() - textBounds.height()) / 2;
        // Centers the top of the text box and puts the baseline 3 px above its bottom: height 40
        // and text height 20 give y = 10 and a baseline of 27.
        canvas.drawText(text, 0, length, x, y + textBounds.height() - 3, textPaint);

        textPaint.setXfermode(xferMode);
        canvas.drawRect(0, 0, width * (progress / 100), height, textPaint);
        textPaint.setXfermode(null);
        canvas.restore();
    }

    protected void onBeforeDraw() {

    }

    @Override
    protected void onDraw(Canvas canvas) {
        onBeforeDraw();
        final int height = canvas.getHeight();
        final int width = canvas.getWidth();

        // The layer and the clip keep content and label inside the rounded rectangle. The border
        // is drawn after restore so its stroke is not clipped.
        canvas.saveLayer(new RectF(0, 0, width, height), textPaint, Canvas.ALL_SAVE_FLAG);
        Path p = new Path();
        p.addRoundRect(new RectF(style.getStrokeWidth(), style.getStrokeWidth(), width - style.getStrokeWidth(), height - style.getStrokeWidth()), style.getRadius(), style.getRadius(), Path.Direction.CW);
        canvas.clipPath(p);
        drawContent(canvas, width, height);
        drawLabel(canvas);
        canvas.restore();
        drawBorder(canvas, width, height);
    }

    protected void drawBorder(final Canvas canvas, final int width, final int height) {
        canvas.drawRoundRect(new RectF(style.getStrokeWidth(), style.getStrokeWidth(), width - style.getStrokeWidth(), height - style.getStrokeWidth()), style.getRadius(), style.getRadius(), strokePaint);
    }

    protected void drawContent(Canvas canvas, int width, int height) {

    }

    public void setAdsObject(AdsObject adsObject) {
        this.adsObject = adsObject;
    }

    @Override
    public void setProgress(final float progress) {
       // Keeps the current state, so in Pause or Error the given value is ignored.
       setProgressAndState(state,progress);
    }

    @Override
    public void setProgressAndState(ProgressIndicatorState state, float progress) {
        this.state = state;
        // Finished and Installed force a full bar. Pause and Error keep the last value, and Error
        // also runs onError. Any other state stores the given progress.
        if (state == ProgressIndicatorState.Finished || state == ProgressIndicatorState.Installed) {
            this.progress = 100;
        } else if (state == ProgressIndicatorState.Pause) {
        } else if(state==ProgressIndicatorState.Error) {
            onError();
        }else {
            this.progress = progress;
        }
        postInvalidate();
    }

    protected void onError() {

    }

    @Override
    public void asyncSetProgress(final float progress) {
        // Passes the call to MainThread.runOnMainThread in a SafeRunnable, for callers on other
        // threads.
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
}
