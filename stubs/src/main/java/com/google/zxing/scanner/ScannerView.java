// Stand-in for the zxing scanner library's view (com.google.zxing.scanner.ScannerView): draws the scan window (dimmed
// surroundings, corner marks, a moving laser line and a hint text). It opens no camera (a device), so results come only
// through QRDecode; the light and the beep belong to that camera and are not rebuilt.
package com.google.zxing.scanner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class ScannerView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int cornerLength = 60, boundColor = 0xff00ff00, laserColor = 0xff00ff00, textColor = 0xffffffff;
    private String text;
    private boolean textBelow = true, fullScreen, hideFrame, running;
    private float laser;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScannerCompletionListener(OnScannerCompletionListener listener) {
        // results of a camera scan; no camera is opened
    }

    public void setMediaResId(int resId) {
        // the beep follows a camera scan, which this stand-in does not make
    }

    public void setScanMode(String mode) {
        // the camera's barcode formats; QRDecode reads every format
    }

    public void toggleLight(boolean on) {
        // the camera's torch; no camera is opened
    }

    public void isShowResThumbnail(boolean show) {
        // the thumbnail of a camera result
    }

    public void setDrawText(String text, boolean isBottom) {
        this.text = text;
        textBelow = isBottom;
        invalidate();
    }

    public void setDrawTextColor(int color) {
        textColor = color;
        invalidate();
    }

    public void setLaserFrameCornerLength(int length) {
        cornerLength = length;
        invalidate();
    }

    public void setLaserFrameBoundColor(int color) {
        boundColor = color;
        invalidate();
    }

    public void setLaserColor(int color) {
        laserColor = color;
        invalidate();
    }

    public void isScanFullScreen(boolean full) {
        fullScreen = full;
        invalidate();
    }

    public void isHideLaserFrame(boolean hide) {
        hideFrame = hide;
        invalidate();
    }

    public void onResume() {
        running = true;
        invalidate();
    }

    public void onPause() {
        running = false;
    }

    public void restartPreviewAfterDelay(long delayMs) {
        postDelayed(this::onResume, delayMs);
    }

    private Rect frame() {
        if (fullScreen) return new Rect(0, 0, getWidth(), getHeight());
        int size = Math.min(getWidth(), getHeight()) * 2 / 3;
        int left = (getWidth() - size) / 2, top = (getHeight() - size) / 3;
        return new Rect(left, top, left + size, top + size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Rect f = frame();
        paint.setColor(0x60000000);
        canvas.drawRect(0, 0, getWidth(), f.top, paint);
        canvas.drawRect(0, f.bottom, getWidth(), getHeight(), paint);
        canvas.drawRect(0, f.top, f.left, f.bottom, paint);
        canvas.drawRect(f.right, f.top, getWidth(), f.bottom, paint);
        if (!hideFrame) {
            paint.setColor(boundColor);
            int c = cornerLength, t = 8;
            canvas.drawRect(f.left, f.top, f.left + c, f.top + t, paint);
            canvas.drawRect(f.left, f.top, f.left + t, f.top + c, paint);
            canvas.drawRect(f.right - c, f.top, f.right, f.top + t, paint);
            canvas.drawRect(f.right - t, f.top, f.right, f.top + c, paint);
            canvas.drawRect(f.left, f.bottom - t, f.left + c, f.bottom, paint);
            canvas.drawRect(f.left, f.bottom - c, f.left + t, f.bottom, paint);
            canvas.drawRect(f.right - c, f.bottom - t, f.right, f.bottom, paint);
            canvas.drawRect(f.right - t, f.bottom - c, f.right, f.bottom, paint);
            paint.setColor(laserColor);
            float y = f.top + f.height() * laser;
            canvas.drawRect(f.left + t, y - 2, f.right - t, y + 2, paint);
        }
        if (text != null) {
            paint.setColor(textColor);
            paint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, getWidth() / 2f, textBelow ? f.bottom + paint.getTextSize() * 2 : f.top - paint.getTextSize(), paint);
        }
        if (running) {
            laser = (laser + 0.01f) % 1f;
            postInvalidateDelayed(16);
        }
    }
}
