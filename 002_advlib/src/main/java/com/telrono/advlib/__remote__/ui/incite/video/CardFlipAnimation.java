/*
 * Flips an ImageView in 3D about its vertical center line while swapping its picture between the
 * light and gray countdown icons of an InciteVideoDesConfig. flipToLight and flipToGray both check
 * the class-wide isLightIcon flag, so their calls must alternate: a second flipToLight is ignored
 * on any view until flipToGray runs, and the other way round. Each call that passes the check
 * loads one icon at once and the other when the animation starts. It then runs a new
 * CardFlipAnimation whose applyTransformation turns the view by up to 180 degrees around the pivot
 * set in initialize.
 */
package com.telrono.advlib.__remote__.ui.incite.video;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.overrideview.FlashImageView;

/**
 * 3D翻转动画
 */
public class CardFlipAnimation extends Animation {
    /**
     * Center of the animated view, set in initialize from its size, so the view turns about its
     * middle and not its top-left corner.
     */
    private int pivotX;
    private int pivotY;
    /**
     * One Camera per animation, with save and restore in each frame so that rotations do not pile
     * up from frame to frame.
     */
    private Camera camera = new Camera();
    /**
     * This flag is static, so every view in the process shares it, and it records only the last
     * flip direction, not the state of each view.
     */
    private static boolean isLightIcon = false;

    /**
     * The animation runs once for 1000 ms, starting 10 ms after startAnimation, and fillAfter
     * keeps the final rotation in place after it ends.
     */
    private CardFlipAnimation() {
        setRepeatCount(0);
        setDuration(1000);
        setFillAfter(true);
        setStartOffset(10);
    }

    /**
     * 翻转为高亮图片
     */
    public static void flipToLight(final ImageView imageView, final InciteVideoDesConfig config) {
        if (config == null || isLightIcon) {
            return;
        }
        isLightIcon = true;
        ImageLoader.get().url(config.getCountdown_icon_light_url()).isReport(false).into(imageView);
        final CardFlipAnimation flipAnimation = new CardFlipAnimation();
        flipAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (config != null) {
                    ImageLoader.get().url(config.getCountdown_icon_gray_url()).isReport(false).into(imageView);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // flipToLight waits 500 ms before it starts the flip, while flipToGray starts its flip at
        // once.
        imageView.postDelayed(new Runnable() {
            @Override
            public void run() {
                imageView.startAnimation(flipAnimation);
            }
        }, 500);
    }

    /**
     * 翻转为暗图片
     */
    public static void flipToGray(final ImageView imageView, final InciteVideoDesConfig config) {
        if (config == null || !isLightIcon) {
            return;
        }
        isLightIcon = false;
        ImageLoader.get().url(config.getCountdown_icon_gray_url()).isReport(false).into(imageView);
        final CardFlipAnimation flipAnimation = new CardFlipAnimation();
        flipAnimation.setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (config != null) {
                    ImageLoader.get().url(config.getCountdown_icon_light_url()).isReport(false).into(imageView);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // When the ImageView sits inside a FlashImageView, that parent's own animation
                // starts only after the flip to gray has finished.
                ViewParent parent = imageView.getParent();
                if (parent instanceof FlashImageView) {
                    ((FlashImageView) parent).startAnimation();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        imageView.startAnimation(flipAnimation);
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        this.pivotX = width / 2;
        this.pivotY = height / 2;
        // OvershootInterpolator pushes interpolatedTime past 1 before it settles, so the turn
        // briefly goes beyond 180 degrees.
        setInterpolator(new OvershootInterpolator());
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.setLocation(0, 0, 180);
        // The angle grows with time: an interpolatedTime of 0.5 gives 90 degrees, with the view
        // edge-on, and 1.0 gives 180 degrees, with the view seen from behind.
        camera.rotateY(interpolatedTime * 180);
        camera.getMatrix(matrix);
        // preTranslate moves the pivot to the origin before the camera rotation, and postTranslate
        // moves it back afterwards; for a 100x60 view the pivot is (50, 30).
        matrix.preTranslate(-pivotX, -pivotY);
        matrix.postTranslate(pivotX, pivotY);
        camera.restore();
    }
}
