/*
 * Extends the base progress button with an optional coin bitmap at the left edge, moves the label
 * into the space to the coin's right, and paints text and border with a horizontal two-color
 * gradient rebuilt before each draw. When showCoin is set, initPaints fetches the bitmap
 * asynchronously and the view repaints once it arrives.
 */
package com.telrono.advlib.__remote__.ui.elements;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;

import com.telrono.advlib.__remote__.framework.image.Callback;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;

/**
 * coin progress view implement
 */
public class CoinProgressView extends BaseProgressView {
    private boolean showCoin;

    protected int coinPadding;
    protected Bitmap coinBitmap;
    protected int coinSize;

    public CoinProgressView(Context context) {
        super(context);
    }

    /**
     * Read only by initPaints, which the base constructor has already run by the time this can be
     * called; the coin loads on the next initPaints call, such as one from setStyle.
     */
    public void setShowCoin(boolean show) {
        showCoin = show;
    }

    @Override
    protected void initPaints() {
        super.initPaints();
        coinPadding = (int) UnitConverter.dpToPx(getContext(), 3);
        if (showCoin) {
            coinSize = (int) UnitConverter.dpToPx(getContext(), 16);
            String url = "https://cdn.adsdk.example/nsdk/res/imgstatic/" + "icon_coin2.png";
            ImageLoader.getInstance().url(url).asBitmap(new Callback<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap bitmap) {
                    if (bitmap != null) {
                        coinBitmap = bitmap;
                        postInvalidate();
                    }
                }
            });
        }
    }

    @Override
    protected void drawLabel(Canvas canvas) {
        int height = canvas.getHeight();
        int width = canvas.getWidth();
        Rect coinSrcRect = new Rect(0, 0, 0, 0);
        // The coin box spans from 2 paddings to coinSize plus 2 paddings horizontally, and from 1
        // padding to the view height minus 1 padding vertically. With padding 6 px and coinSize 32
        // px it spans x 12 to 44.
        RectF coinDesRectF = new RectF(0 + coinPadding * 2, 0 + coinPadding, coinSize + coinPadding * 2, getHeight() - coinPadding);
        if (coinBitmap != null) {
            coinSrcRect = new Rect(0, 0, coinBitmap.getWidth(), coinBitmap.getHeight());
        }
        CharSequence text = indicatorTexts.get(state);
        if (text == null) {
            text = "";
        }
        canvas.saveLayer(new RectF(0, 0, width, height), textPaint, Canvas.ALL_SAVE_FLAG);
        Rect textBounds = new Rect();
        textPaint.setTextSize(style.getTextSize());
        textPaint.getTextBounds(text.toString(), 0, text.length(), textBounds);
        int length = text.length();
        // Centers the text in the space right of the coin, then moves it one padding left: width
        // 200, coin right 44 and text right 80 give (200 - 44 - 80) / 2 + 44 - 6 = 76.
        float x = (getWidth() - coinDesRectF.right - textBounds.right) / 2 + coinDesRectF.right - coinPadding;
        int y = (getHeight() - textBounds.height()) / 2;
        canvas.drawText(text, 0, length, x, y + textBounds.height() - 3, textPaint);
        textPaint.setXfermode(xferMode);
        canvas.drawRect(style.getStrokeWidth(), style.getStrokeWidth(), width * (progress / 100), height, textPaint);
        textPaint.setXfermode(null);
        canvas.restore();
        // The coin is drawn after restore, outside the XOR layer, so the bar never cuts into it.
        // The source rect matters only when a bitmap exists.
        if (coinBitmap != null) {
            canvas.drawBitmap(coinBitmap, coinSrcRect, coinDesRectF, null);
        }
    }

    @Override
    protected void onBeforeDraw() {
        super.onBeforeDraw();
        // Rebuilt from the current width on every draw, so the gradient follows resizes. It
        // overrides the style's text color on both paints.
        LinearGradient mShader = new LinearGradient(0, 0, getWidth(), 0, Color.parseColor("#FF8B24"), Color.parseColor("#FF4E37"), Shader.TileMode.CLAMP);
        textPaint.setShader(mShader);
        strokePaint.setShader(mShader);
    }
}
