// Stand-in for SuperLikeLayout (com.sum.slike.SuperLikeLayout): an overlay that, on launch(x, y) in screen coordinates,
// throws a burst of the provider's pictures out from that point; they rise, fall and fade out.
package com.sum.slike;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SuperLikeLayout extends View {
    private static final int COUNT = 8;
    private final List<float[]> particles = new ArrayList<>(); // x, y, vx, vy
    private final List<Bitmap> bitmaps = new ArrayList<>();
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Random random = new Random();
    private BitmapProvider.Provider provider;
    private float progress;

    public SuperLikeLayout(Context context) {
        this(context, null);
    }

    public SuperLikeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProvider(BitmapProvider.Provider provider) {
        this.provider = provider;
    }

    public void launch(int x, int y) {
        if (provider == null) return;
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        float d = getResources().getDisplayMetrics().density;
        particles.clear();
        bitmaps.clear();
        for (int i = 0; i < COUNT; i++) {
            Bitmap b = provider.getRandomBitmap();
            if (b == null) continue;
            double angle = Math.PI * (0.15 + 0.7 * random.nextDouble());
            float speed = (150 + random.nextInt(150)) * d;
            particles.add(new float[]{x - loc[0], y - loc[1], (float) (Math.cos(angle) * speed), (float) (-Math.sin(angle) * speed)});
            bitmaps.add(b);
        }
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(900);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress >= 1f) return;
        float t = progress, g = 600 * getResources().getDisplayMetrics().density;
        paint.setAlpha((int) (255 * (1 - t)));
        for (int i = 0; i < particles.size(); i++) {
            float[] p = particles.get(i);
            Bitmap b = bitmaps.get(i);
            float px = p[0] + p[2] * t, py = p[1] + p[3] * t + g * t * t / 2;
            canvas.drawBitmap(b, px - b.getWidth() / 2f, py - b.getHeight() / 2f, paint);
        }
    }
}
