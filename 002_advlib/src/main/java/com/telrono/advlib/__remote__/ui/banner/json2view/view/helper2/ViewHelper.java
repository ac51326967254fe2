/*
 * Applies the layout and style attributes of a parsed IView description onto one Android View.
 * setViewProperties is the entry point and runs the steps in a fixed order: visibility rules,
 * padding, margins, background drawable, child clipping, alpha, click handling, tag and shadow.
 * Business fixes and the video-progress listener are posted to the view's message queue, so they
 * run later rather than inside setViewProperties. Property and color animations come from compact
 * strings that the static helpers parse into ObjectAnimator instances. Every method reads from the
 * same two fields, the target view and its baseView description.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.response.NativeMaterial;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.framework.DownloadManUtils.handler.DownloadHandlerProvider;
import com.telrono.advlib.__remote__.framework.image.Callback;
import com.telrono.advlib.__remote__.framework.image.ImageLoader;
import com.telrono.advlib.__remote__.framework.config.RemoteConfig;
import com.telrono.advlib.__remote__.framework.videoplayer.NewPlayerDeck;
import com.telrono.advlib.__remote__.framework.videoplayer.PlayerCallbacks;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdBannerHelper;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.IdConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util.Background;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.util.Gradient;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.telrono.advlib.__remote__.ui.elements.EndCardController;
import com.telrono.advlib.__remote__.ui.incite.style.ViewStyler;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.ui.front.ADBrowser;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class ViewHelper implements Helper {

    /**
     * Target Android view that every setter in this helper changes; set once in the constructor.
     */
    View view;
    /**
     * Width and height last chosen by setAutoFitHeight, in pixels or MATCH_PARENT; they stay 0
     * until that method resizes the view.
     */
    int autoW;
    int autoH;
    /**
     * Attribute source for the view: strings for sizes, colors, visibility rules and animations,
     * plus the ad object used by the feature and stash checks.
     */
    IView baseView;

    public ViewHelper(IView adView, View view) {
        baseView = adView;
        this.view = view;
    }

    /**
     * Entry point used when a video-triggered animation fires, from the delayed MRunnable or from
     * the player progress listener.
     */
    protected static void onPlaying(final View child, String viewAnimation) {
        startViewAnimation(child, viewAnimation);
    }

    /**
     * Runs each "~"-separated segment of the animation string. A segment is handled by the first
     * keyword it contains, in the order tested here. For example,
     * "scaleX,500,1-1.2-1,2~alpha,300,0-1,0" starts a scaleX and an alpha animation together.
     * Segments that name visible, invisible or gone change visibility at once and take no
     * parameters.
     */
    protected static void startViewAnimation(final View view, final String viewAnimation) {
        if (!TextUtils.isEmpty(viewAnimation)) {
            String[] split = viewAnimation.split("~");
            for (int i = 0; i < split.length; i++) {
                String s = split[i];
                if (s.contains("scaleX")) {
                    startAnimation(view, "scaleX", s);
                } else if (s.contains("scaleY")) {
                    startAnimation(view, "scaleY", s);
                } else if (s.contains("translationX")) {
                    startAnimation(view, "translationX", s);
                } else if (s.contains("translationY")) {
                    startAnimation(view, "translationY", s);
                } else if (s.contains("alpha")) {
                    startAnimation(view, "alpha", s);
                } else if (s.contains("colorChange")) {
                    startColorChangeAnimation(view, s);
                } else if (s.contains("visible") && !s.contains("invisible")) {
                    view.setVisibility(View.VISIBLE);
                } else if (s.contains("invisible")) {
                    view.setVisibility(View.INVISIBLE);
                } else if (s.contains("gone")) {
                    view.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Posted with a delay when no player is found, to start the view animation after a fixed time.
     */
    static class MRunnable implements Runnable {

        /**
         * Held weakly so a pending delayed post does not keep a discarded view in memory; if the
         * view has been collected, run does nothing.
         */
        WeakReference<View> reference;
        String viewAnimation;
        public MRunnable(View view, String viewAnimation) {
            reference = new WeakReference<>(view);
            this.viewAnimation = viewAnimation;
        }

        @Override
        public void run() {
            if (reference != null && reference.get() != null) {
                ViewHelper.onPlaying(reference.get(), viewAnimation);
            }
        }
    }

    /**
     * Parses "colorChange,duration,c1-c2-...,repeat" and animates the background color through the
     * listed colors. For example, "colorChange,1000,#FF0000-#00FF00,-1" cycles between red and
     * green every second, and the repeat of -1 is ValueAnimator.INFINITE. Colors are split on "-",
     * so each color must be a form Color.parseColor accepts that contains no "-".
     */
    private static void startColorChangeAnimation(final View view, final String viewAnimation) {
        try {
            String[] configs = viewAnimation.split(",");
            // Fewer than four comma-separated parts means the segment is malformed, and it is
            // ignored without an error report.
            if (configs != null && configs.length >= 4) {
                int duration = Integer.parseInt(configs[1]);
                String[] split = configs[2].split("-");
                int[] values = new int[split.length];
                for (int i = 0; i < values.length; i++) {
                    values[i] = Color.parseColor(split[i]);
                }
                // Only a GradientDrawable background is animated, since the "Color" property
                // resolves to its setColor(int); other backgrounds leave the segment without
                // effect.
                if (view.getBackground() instanceof GradientDrawable) {
                    ValueAnimator translationX = ObjectAnimator.ofInt((GradientDrawable) view.getBackground(), "Color", values);
                    translationX.setDuration(duration);
                    translationX.setEvaluator(new ArgbEvaluator());
                    String repeat = configs[3];
                    translationX.setRepeatCount(Integer.parseInt(repeat));
                    translationX.start();
                }
            }
        } catch (NumberFormatException e) {
            ErrorReporter.report(ViewHelper.class, "NumberFormatException_ViewHelper_startColorChangeAnimation", e);
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            ErrorReporter.report(ViewHelper.class, "IllegalArgumentException_ViewHelper_startColorChangeAnimation", e);
            e.printStackTrace();
        } catch (Exception e) {
            ErrorReporter.report(ViewHelper.class, "exp_ViewHelper_startColorChangeAnimation", e);
            e.printStackTrace();
        }
    }

    /**
     * Parses "property,duration,v1-v2-...,repeat" and animates the named float property of the
     * view through the values, linearly. A value may end in "dp" or "dip" to be converted to
     * pixels, and "minus" stands for a negative sign because "-" separates values. For example,
     * "translationX,300,0-minus10dp,0" moves from 0 to -10dp in pixels once over 300 ms.
     */
    private static void startAnimation(final View view, final String propertyName, final String viewAnimation) {
        try {
            String[] configs = viewAnimation.split(",");
            if (configs != null && configs.length >= 4) {
                int duration = Integer.parseInt(configs[1]);
                String[] split = configs[2].split("-");
                float[] values = new float[split.length];
                for (int i = 0; i < values.length; i++) {
                    // Replacing must come after the "-" split; a literal "-" would already have
                    // cut the value in two.
                    split[i] = split[i].replace("minus", "-");
                    // "dp" is tested before "dip", and "dip" does not end in "dp", so each suffix
                    // reaches its own converter.
                    if (split[i].endsWith("dp")) {
                        values[i] = UnitConverter.dpToPixel(view.getContext(), Float.parseFloat(split[i].replace("dp", "")));
                    } else if (split[i].endsWith("dip")) {
                        values[i] = UnitConverter.dipToPixel(view.getContext(), Float.parseFloat(split[i].replace("dip", "")));
                    } else {
                        values[i] = Float.parseFloat(split[i]);
                    }
                }
                ValueAnimator translationX = ObjectAnimator.ofFloat(view, propertyName, values);
                translationX.setDuration(duration);
                String repeat = configs[3];
                translationX.setInterpolator(new LinearInterpolator());
                // The repeat count is added to the first run, so 0 plays once and -1 repeats
                // forever.
                translationX.setRepeatCount(Integer.parseInt(repeat));
                translationX.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {

                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                translationX.start();
            }
        } catch (NumberFormatException e) {
            ErrorReporter.report(ViewHelper.class, "NumberFormatException_ViewHelper_startAnimation", e);
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            ErrorReporter.report(ViewHelper.class, "IllegalArgumentException_ViewHelper_startAnimation", e);
            e.printStackTrace();
        } catch (Exception e) {
            ErrorReporter.report(ViewHelper.class, "exp_ViewHelper_startAnimation", e);
            e.printStackTrace();
        }
    }

    /**
     * The order matters: visibility runs before padding and margins, so those setters run after
     * any collapse done by hideView. The shadow is applied last, after the background drawable is
     * in place.
     */
    @Override
    public void setViewProperties() {
        setVisible();
        setPadding();
        setMargin();
        setBackground(view);
        setClipChildren();
        setAlpha();
        setClick();
        // When the view waits for video playback, the animation is not started here.
        // setOnVideoPlayingListener starts it later instead.
        if (TextUtils.isEmpty(baseView.getListenVideoPlaying())) {
            startViewAnimation(view, baseView.getViewAnimation());
        }
        // Posting defers the end-card removal and the player lookup until after the current pass
        // on the view's message queue.
        view.post(new Runnable() {
            @Override
            public void run() {
                setBusiness();
                setOnVideoPlayingListener();
            }
        });
        setTag();
        setShadow();
    }

    /**
     * 增加阴影动效支持
     */
    private void setShadow() {
        // Draws a shadow only when both shadow color and shadow radius are set. If a background
        // color is also set, the helper that takes the background is used. The corner radius
        // defaults to 0 when absent, and any parse failure is swallowed, leaving the view without
        // a shadow.
        try {
            String shadowColor = baseView.getShadowColor();
            String shadowRadius = baseView.getShadowRadius();
            String radius = baseView.getRadius();
            String background = baseView.getBackground();
            int mRadius = 0;
            if (!TextUtils.isEmpty(radius)) {
                mRadius = UnitConverter.toPixels(view.getContext(), radius);
            }
            if (!TextUtils.isEmpty(shadowColor) && !TextUtils.isEmpty(shadowRadius) && !TextUtils.isEmpty(background)) {
                ViewStyler.applyShadowWithBackground(view, Color.parseColor(background), mRadius, Color.parseColor(shadowColor), UnitConverter.toPixels(view.getContext(), shadowRadius));
            } else if (!TextUtils.isEmpty(shadowColor) && !TextUtils.isEmpty(shadowRadius)) {
                ViewStyler.applyShadow(view, mRadius, Color.parseColor(shadowColor), UnitConverter.toPixels(view.getContext(), shadowRadius));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty tag leaves any tag already on the view unchanged.
     */
    private void setTag() {
        String tag = baseView.getTag();
        if (!TextUtils.isEmpty(tag)) {
            view.setTag(tag);
        }
    }

    /**
     * 业务相关
     */
    private void setBusiness() {
        dismissEndView();
    }

    /**
     * 广告位 7268884 的片尾需要移除
     */
    private void dismissEndView() {
        // All four conditions must hold: this ad slot id, the view id "rootview" and a "#000000"
        // background. Only then is the first view of the end-card type found under this view and
        // detached from its parent.
        if (baseView.getAdsObject() != null
                && baseView.getAdsObject().getAdslotId().equals("7268884")
                && "rootview".equals(baseView.getId())
                && "#000000".equals(baseView.getBackground())) {
            View endCardView = AdBannerHelper.findViewByType(view, EndCardController.VIEW_TYPE, 0);
            if (endCardView != null)
                ((ViewGroup) endCardView.getParent()).removeView(endCardView);
        }
    }

    /**
     * 监听视频的播放
     */
    private void setOnVideoPlayingListener() {
        // The value is a whole number of seconds, such as "3". An empty, unparsable, zero or
        // negative value installs nothing, so the animation never runs for this view.
        String time = baseView.getListenVideoPlaying();
        if (!TextUtils.isEmpty(time)) {
            int mTime = 0;
            try {
                mTime = Integer.parseInt(time);
                if (mTime <= 0) return;
            } catch (NumberFormatException e) {
                ErrorReporter.report(getClass(), "NumberFormatException_ViewHelper_setOnVideoPlayingListener", e);
                e.printStackTrace();
                return;
            }
            final int second = mTime;
            // Searches the root of the description for a player view with the id newPlayerDeck. If
            // the root is not found, no listener and no timer is set.
            IView mInflaterView = IdConfig.findRootView(baseView);
            if (mInflaterView != null) {
                View playerView = IdConfig.findViewById("newPlayerDeck", mInflaterView);
                if (playerView instanceof NewPlayerDeck) {
                    setOnPlayingListener((NewPlayerDeck) playerView, second);
                } else {
                    // Without a player the wait is plain wall-clock time after this post runs: "3"
                    // schedules the animation 3000 ms later.
                    view.postDelayed(new MRunnable(view, baseView.getViewAnimation()), second * 1000);
                }
            }
        }
    }

    /**
     * Fires the view animation once, when playback progress first reaches the given number of
     * seconds.
     */
    private void setOnPlayingListener(final NewPlayerDeck playerDeck, final long second) {
        playerDeck.addOnPlayingStateChangeListener(new PlayerCallbacks.PlayingStateListener() {
            boolean isOnPlay = false;

            @Override
            public void onPlayintStateChanged(int state, long progress) {
                switch (state) {
                    case 1:
                        // Only state 1 callbacks are considered. Progress is in milliseconds and
                        // integer-divided, so with second = 3, progress 2999 gives 2 and waits,
                        // while 3000 gives 3 and fires.
                        if (!isOnPlay && progress / 1000 >= second) {
                            onPlaying(view, baseView.getViewAnimation());
                            isOnPlay = true;
                        } else if (isOnPlay) {
                            playerDeck.removeOnPlayingStateChangeListener(this);
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * The alpha string is parsed as a float and set as is. A malformed value is swallowed and
     * leaves the current alpha.
     */
    private void setAlpha() {
        try {
            String alphaStr = baseView.getAlpha();
            if (!TextUtils.isEmpty(alphaStr)) {
                float alpha = Float.parseFloat(alphaStr);
                view.setAlpha(alpha);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listener is installed only if a click URL exists at setup time. The URL is read again on
     * each click, so it must still start with "http" then or the click is ignored.
     */
    private void setClick() {
        if (!TextUtils.isEmpty(baseView.getH5clickurl())) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!baseView.getH5clickurl().startsWith("http")) {
                        return;
                    }
                    String url = replaceUrlMacros(baseView.getH5clickurl());
                    Intent localIntent = new Intent(view.getContext(), ADBrowser.class);
                    // The ad object's preload and clicked flags are passed to the browser when
                    // there is an ad object; otherwise the intent carries only the URL.
                    if (baseView.getAdsObject() != null) {
                        localIntent.putExtra("preloadingApk", baseView.getAdsObject().isPreloadingApk());
                        localIntent.putExtra("mHaveClicked", baseView.getAdsObject().ismHaveClicked());
                    }
                    // The browser activity receives the target URL as the intent action, not as
                    // the data URI.
                    localIntent.setAction(url);
                    // Starting an activity from an Application context requires
                    // FLAG_ACTIVITY_NEW_TASK; an activity context keeps the current task.
                    if (view.getContext() instanceof Application) {
                        localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    view.getContext().startActivity(localIntent);
                }
            });
        }
    }


    /**
     * 替换开发者填写的URL中的转义
     */
    private String replaceUrlMacros(String url) {
        // Expands the macros in order, so "a=1_AND_b=2" becomes "a=1&b=2", while _DEVICECODE_ and
        // _TKID_ take the GlobalConfig values. Null or empty input yields "".
        if (TextUtils.isEmpty(url)) return "";
        return url.replace("_AND_", "&")
                .replace("_DEVICECODE_", GlobalConfig.deviceCode)
                .replace("_TKID_", GlobalConfig.tkId);
    }

    private void setClipChildren() {
        String clipChildren = baseView.getClipChildren();
        // Applied only to ViewGroups, since plain views have no children to clip.
        if (!TextUtils.isEmpty(clipChildren) && view instanceof ViewGroup) {
            ((ViewGroup) view).setClipChildren(UnitConverter.parseBoolean(clipChildren));
        }
    }

    /**
     * A background image URL takes precedence: the bitmap loads asynchronously and is set through
     * the DownloadHandlerProvider handler. No color, radius, stroke or background animation is
     * applied on that path. Without a URL, a drawable is built from the radius, stroke, solid,
     * pressed and gradient attributes.
     */
    protected void setBackground(final View view) {
        final String urlOfBackground = baseView.getBackgroundUrl();
        if (!TextUtils.isEmpty(urlOfBackground)) {
            ImageLoader.getInstance().url(urlOfBackground).asBitmap(new Callback<Bitmap>() {
                @Override
                public void onResourceReady(final Bitmap bitmap) {
                    if (bitmap != null) {
                        DownloadHandlerProvider.getHandler().post(new Runnable() {
                            @Override
                            public void run() {
                                BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                                ViewCompat.setBackground(view, bitmapDrawable);
                            }
                        });
                    }
                }
            });
        } else {
            String radiusStr = baseView.getRadius();
            // A non-empty configured radius overrides the radius from the description.
            if (!TextUtils.isEmpty(baseView.getConfigRadius())) {
                radiusStr = baseView.getConfigRadius();
            }
            float radius = UnitConverter.toPixels(view.getContext(), radiusStr);
            // Only radii strictly between 0 and 1 pixel go through aopRadius, and its result is
            // used only when positive.
            if (radius < 1 && radius > 0) {
                float tempRadius = aopRadius(radius);
                if (tempRadius > 0) {
                    radius = tempRadius;
                }
            }
            float topLeftRadius = radius;
            float topRightRadius = radius;
            float bottomLeftRadius = radius;
            float bottomRightRadius = radius;
            // Per-corner radii are read only when the uniform radius is 0. For example, radius "0"
            // with a topLeft of 8dp rounds just that corner, while any non-zero uniform radius
            // ignores all four corner values.
            if (radius == 0) {
                topLeftRadius = UnitConverter.toPixels(view.getContext(), baseView.getTopLeftRadius());
            }
            if (radius == 0) {
                topRightRadius = UnitConverter.toPixels(view.getContext(), baseView.getTopRightRadius());
            }
            if (radius == 0) {
                bottomLeftRadius = UnitConverter.toPixels(view.getContext(), baseView.getBottomLeftRadius());
            }
            if (radius == 0) {
                bottomRightRadius = UnitConverter.toPixels(view.getContext(), baseView.getBottomRightRadius());
            }
            float strokeWidth = UnitConverter.toPixels(view.getContext(), baseView.getStrokeWidth());
            // 0 means "not set" for the three colors, so a fully transparent color parsed to 0 is
            // treated as absent.
            int background = 0;
            int strokeColor = 0;
            int pressedBgColor = 0;
            // The three parses share one try block, so a bad background color also leaves the
            // stroke and pressed colors at 0.
            try {
                if (!TextUtils.isEmpty(baseView.getBackground())) {
                    background = Color.parseColor(baseView.getBackground());

                }
                if (!TextUtils.isEmpty(baseView.getStrokeColor())) {
                    strokeColor = Color.parseColor(baseView.getStrokeColor());
                }
                if (!TextUtils.isEmpty(baseView.getPressedBackground())) {
                    pressedBgColor = Color.parseColor(baseView.getPressedBackground());
                }
            } catch (IllegalArgumentException e) {
                ErrorReporter.report(getClass(), "IllegalArgumentException_ViewHelper_setBackground", e);
                e.printStackTrace();
            }

            GradientDrawable gradientDrawable = Gradient.builder(view.getContext()).colors(baseView.getGradientColors())
                    .gradientType(baseView.getGradientType()).orientation(baseView.getGradientOrientation())
                    .gradientRadius(baseView.getGradientRadius()).buildGradientDrawable();
            //渐变色 + 纯色
            if ((topLeftRadius + topRightRadius + bottomLeftRadius + bottomRightRadius) > 0 || strokeWidth > 0) {
                Background.Build gradientBuild = Background.build().gradient(gradientDrawable).radius(radius)
                        .topLeftRadius(topLeftRadius).topRightRadius(topRightRadius).bottomLeftRadius(bottomLeftRadius)
                        .bottomRightRadius(bottomRightRadius).strokeWidth(strokeWidth).strokeColor(strokeColor)
                        .color(background).pressedBgColor(pressedBgColor);
                // view.setBackground needs API 16 (JELLY_BEAN), so the pressed-state drawable is
                // used only from that level; older devices get the plain drawable without a
                // pressed state.
                if (pressedBgColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    StateListDrawable listDrawable = gradientBuild.createStateListDrawable();
                    view.setBackground(listDrawable);
                    // A StateListDrawable is not a GradientDrawable, so startBackgroundAnimation
                    // starts no color animation for it.
                    startBackgroundAnimation(listDrawable);
                } else {
                    GradientDrawable background1 = gradientBuild.createBackground();
                    view.setBackgroundDrawable(background1);
                    startBackgroundAnimation(background1);
                }
            } else if (gradientDrawable != null) {
                view.setBackgroundDrawable(gradientDrawable);
                startBackgroundAnimation(gradientDrawable);
            } else if (background != 0) {
                if (pressedBgColor != 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    StateListDrawable listDrawable = Background.build().color(background).pressedBgColor(pressedBgColor).createStateListDrawable();
                    view.setBackground(listDrawable);
                    startBackgroundAnimation(listDrawable);
                } else {
                    // A solid color with no pressed color is set directly and gets no background
                    // animation.
                    view.setBackgroundColor(background);
                }
            }
        }
    }

    /**
     * Radius hook for values between 0 and 1 pixel. It returns -1 here, so setBackground keeps the
     * original radius unless a subclass overrides it with a positive value.
     */
    public float aopRadius(float radius) {
        return -1;
    }

    /**
     * A non-zero uniform padding applies to all four sides. Only when it converts to 0 are the
     * per-side values read, so "0" with a paddingLeft of 4dp pads only the left side.
     */
    protected void setPadding() {
        int padding = UnitConverter.toPixels(view.getContext(), baseView.getPadding());
        int paddingLeft = padding == 0 ? UnitConverter.toPixels(view.getContext(), baseView.getPaddingLeft()) : padding;
        int paddingTop = padding == 0 ? UnitConverter.toPixels(view.getContext(), baseView.getPaddingTop()) : padding;
        int paddingRight = padding == 0 ? UnitConverter.toPixels(view.getContext(), baseView.getPaddingRight()) : padding;
        int paddingBottom = padding == 0 ? UnitConverter.toPixels(view.getContext(), baseView.getPaddingBottom()) : padding;
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    protected void setMargin() {
        // For each side, a non-empty configured margin replaces the description's margin. After
        // conversion, a non-zero uniform margin again wins over the per-side values.
        String marginStr = TextUtils.isEmpty(baseView.getConfigMargin()) ? baseView.getMargin() : baseView.getConfigMargin();
        String marginLeftStr = TextUtils.isEmpty(baseView.getConfigMarginLeft()) ? baseView.getLeftMargin() : baseView.getConfigMarginLeft();
        String marginRightStr = TextUtils.isEmpty(baseView.getConfigMarginRight()) ? baseView.getRightMargin() : baseView.getConfigMarginRight();
        String marginTopStr = TextUtils.isEmpty(baseView.getConfigMarginTop()) ? baseView.getTopMargin() : baseView.getConfigMarginTop();
        String marginBottomStr = TextUtils.isEmpty(baseView.getConfigMarginBottom()) ? baseView.getBottomMargin() : baseView.getConfigMarginBottom();
        int margin = UnitConverter.toPixels(view.getContext(), marginStr);
        int marginLeft = margin == 0 ? UnitConverter.toPixels(view.getContext(), marginLeftStr) : margin;
        int marginRight = margin == 0 ? UnitConverter.toPixels(view.getContext(), marginRightStr) : margin;
        int marginTop = margin == 0 ? UnitConverter.toPixels(view.getContext(), marginTopStr) : margin;
        int marginBottom = margin == 0 ? UnitConverter.toPixels(view.getContext(), marginBottomStr) : margin;
        try {
            // Margins are applied only when the parent uses MarginLayoutParams; any other params
            // type leaves the margins untouched.
            if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
                layoutParams.setMargins(marginLeft, marginTop, marginRight, marginBottom);
                view.setLayoutParams(layoutParams);
            }
        } catch (Exception e) {
            ErrorReporter.report(getClass(), "exp_ViewHelper_setMargin", e);
            e.printStackTrace();
        }
    }

    /**
     * Rules are applied in sequence, and each later rule overrides the earlier ones: the base
     * visibility, then the feature code, then the remote AB config, then the stash parameters. A
     * feature-code rule that fails collapses the view through hideView instead of only changing
     * visibility.
     */
    protected void setVisible() {
        int visibleInt = getVisibleInt();
        if (view.getVisibility() != visibleInt) {
            view.setVisibility(visibleInt);
        }

        String showWithFeatureCode = baseView.getShowWithFeatureCode();
        String showWithOutFeatureCode = baseView.getShowWithOutFeatureCode();
        String showWithParams = baseView.getShowWithParams();
        String showWithoutParams = baseView.getShowWithoutParams();
        String showWithABConfig = baseView.getShowWithABConfig();
        // The "without" feature code is checked first and, when present, the "with" code is
        // ignored. A missing ad object counts as a failed check and hides the view.
        if (!TextUtils.isEmpty(showWithOutFeatureCode)) {
            if (baseView.getAdsObject() != null && !baseView.getAdsObject().hasExpFeature(showWithOutFeatureCode)) {
                view.setVisibility(View.VISIBLE);
            } else {
                hideView();
            }
        } else if (!TextUtils.isEmpty(showWithFeatureCode)) {
            if (baseView.getAdsObject() != null && baseView.getAdsObject().hasExpFeature(showWithFeatureCode)) {
                view.setVisibility(View.VISIBLE);
            } else {
                hideView();
            }
        }

        if (!TextUtils.isEmpty(showWithABConfig)) {
            JSONObject jsonObject = RemoteConfig.getInstance().getJsonConfig("ad_view_visible_config");
            if (jsonObject != null) {
                // optInt returns 0 for a missing key, so a key absent from the remote config, or a
                // missing config, makes the view GONE; only the value 1 shows it.
                int visible = jsonObject.optInt(showWithABConfig);
                view.setVisibility((visible == 1) ? View.VISIBLE : View.GONE);
            } else {
                view.setVisibility(View.GONE);
            }
        }

        if (!TextUtils.isEmpty(showWithParams)) {
            if (showWithParams.contains("=")) {
                // Formats: "key=value" shows the view only if the stash value's string equals
                // value. "a=b=c" compares against "b" only. "key=" splits to one element, because
                // split drops trailing empty strings, so the view is GONE.
                String[] split = showWithParams.split("=");
                if (split.length > 1) {
                    String key = split[0];
                    String tempValue = baseView.getAdsObject().getStash(key, "").toString();
                    if (tempValue.equals(split[1])) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                } else {
                    view.setVisibility(View.GONE);
                }
            } else {
                // "isDspAd" is a reserved name that tests the ad's DSP flag instead of a stash
                // key.
                if (TextUtils.equals(showWithParams, "isDspAd")) {
                    view.setVisibility(baseView.getAdsObject().isDspAd() ? View.VISIBLE : View.GONE);
                } else {
                    Object value = baseView.getAdsObject().getStash(showWithParams, "");

                    // 当key对应的value不存在或者为null时。隐藏原来的view
                    if (value == null || TextUtils.isEmpty(value.toString())) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (!TextUtils.isEmpty(showWithoutParams)) {
            if (showWithoutParams.contains("=")) {
                String[] split = showWithoutParams.split("=");
                if (split.length > 1) {
                    String key = split[0];
                    String tempValue = baseView.getAdsObject().getStash(key, "").toString();
                    if (tempValue.equals(split[1])) {
                        view.setVisibility(View.GONE);
                    } else {
                        view.setVisibility(View.VISIBLE);
                    }
                } else {
                    view.setVisibility(View.VISIBLE);
                }
            } else {
                if (TextUtils.equals(showWithoutParams, "isDspAd")) {
                    view.setVisibility(baseView.getAdsObject().isDspAd() ? View.GONE : View.VISIBLE);
                } else {
                    Object value = baseView.getAdsObject().getStash(showWithoutParams, "");
                    // 当key对应的value不存在或者为null时。显示原来的view
                    if (value == null || TextUtils.isEmpty(value.toString())) {
                        view.setVisibility(View.VISIBLE);
                    } else {
                        view.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Collapses the view to zero width, height, margins and padding, then makes it INVISIBLE so it
     * takes no space. It expects layout params that are MarginLayoutParams.
     */
    protected void hideView() {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        layoutParams.width = 0;
        layoutParams.height = 0;
        layoutParams.leftMargin = 0;
        layoutParams.rightMargin = 0;
        layoutParams.topMargin = 0;
        layoutParams.bottomMargin = 0;
        view.setLayoutParams(layoutParams);
        view.setPadding(0, 0, 0, 0);
        view.setVisibility(View.INVISIBLE);
    }

    /**
     * Only "invisible" and "gone" map to hidden states; empty, "visible" and any other string give
     * VISIBLE.
     */
    private int getVisibleInt() {
        int visibility = View.VISIBLE;
        String visibilityStr = this.baseView.getVisibility();
        if (TextUtils.isEmpty(visibilityStr)) {
            return View.VISIBLE;
        }
        if (visibilityStr.equals("invisible")) {
            return View.INVISIBLE;
        }
        if (visibilityStr.equals("gone")) {
            return View.GONE;
        }
        return visibility;
    }

    /**
     * Makes the view full screen width and scales its height by the material's aspect ratio. For
     * example, a 640x360 material on a 1080-pixel-wide screen gives a scale of 1.6875 and a height
     * of 607. If the scaled height exceeds the screen width, the height becomes MATCH_PARENT
     * instead. Nothing changes when the flag is false or either material dimension is 0.
     */
    public void setAutoFitHeight() {
        boolean needAutoFitHeight = UnitConverter.parseBoolean(baseView.getAutoFitHeight());
        try {
            if (needAutoFitHeight) {
                NativeMaterial nm = baseView.getAdsObject().getNativeMaterial();
                if (0 != nm.height && 0 != nm.width) {
                    DisplayMetrics metrics = view.getContext().getResources().getDisplayMetrics();
                    int realWidth = metrics.widthPixels;
                    float scale = realWidth / (float) nm.width;
                    float temp = nm.height * scale;
                    int neededHeight = (int) temp;
                    ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.width = realWidth;
                    autoW = params.width;

                    if (neededHeight > realWidth) {
                        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                        autoH = ViewGroup.LayoutParams.MATCH_PARENT;
                    } else {
                        params.height = neededHeight;
                        autoH = params.height;
                    }

                    view.setLayoutParams(params);
                }
            }
        } catch (NoSuchMaterialException e) {
            ErrorReporter.report(getClass(), "NoSuchMaterialException_ViewHelper_setAutoFitHeight", e);
            e.printStackTrace();
        }
    }

    /**
     * A color animation starts only when backgroundAnimation contains "color" and the drawable
     * actually set is a GradientDrawable.
     */
    private void startBackgroundAnimation(Drawable drawable) {
        String backgroundAnimation = baseView.getBackgroundAnimation();
        if (!TextUtils.isEmpty(backgroundAnimation) && backgroundAnimation.contains("color") && drawable instanceof GradientDrawable) {
            startColorAnimation((GradientDrawable) drawable);
        }
    }

    /**
     * Animates the drawable's color through the "-"-separated colorList,
     * taking the duration from the second ","-separated part of backgroundAnimation.
     */
    private void startColorAnimation(GradientDrawable drawable) {
        try {
            String[] configs = baseView.getBackgroundAnimation().split(",");
            if (configs != null && configs.length >= 2) {
                int duration = Integer.parseInt(configs[1]);
                // The color list is split on "-", so "#FFFFFF-#000000" fades white to black. No
                // repeat count is set, so it plays once.
                String[] split = baseView.getColorList().split("-");
                int[] values = new int[split.length];
                for (int i = 0; i < values.length; i++) {
                    values[i] = Color.parseColor(split[i]);
                }
                ValueAnimator valueAnimator = ObjectAnimator.ofInt(drawable, "Color", values);
                valueAnimator.setDuration(duration);
                valueAnimator.setEvaluator(new ArgbEvaluator());
                valueAnimator.start();
            }
        } catch (NumberFormatException e) {
            ErrorReporter.report(getClass(), "NumberFormatException_ViewHelper_startColorAnimation", e);
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            ErrorReporter.report(getClass(), "IllegalArgumentException_ViewHelper_startColorAnimation", e);
            e.printStackTrace();
        } catch (Exception e) {
            ErrorReporter.report(getClass(), "exp_ViewHelper_startColorAnimation", e);
            e.printStackTrace();
        }
    }
}
