/*
 * Configures a video player view for an ad from the view's description. It covers corner rounding,
 * preview icon and time styles, centerCrop sizing, the progress bar and end-view style, and
 * binding the ad to the player. setViewProperties applies these in order and registers a
 * completion listener. It then defers the popup and right-slide bindings to a later message on the
 * UI thread. The end card is coordinated between two methods: when the ad enables it,
 * setEndviewStyle clears the deck's own end style and the listener builds a full-screen end card
 * over the player when playback completes.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.NativeMaterial;
import com.telrono.advlib.__remote__.core.proto.throwable.NoSuchMaterialException;
import com.telrono.advlib.__remote__.framework.videoplayer.NewPlayerDeck;
import com.telrono.advlib.__remote__.framework.videoplayer.PlayerCallbacks;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdBannerHelper;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.IdConfig;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.UnitConverter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.INewPlayerDeck;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.view.IView;
import com.telrono.advlib.__remote__.ui.elements.EndCardController;
import com.telrono.advlib.__remote__.ui.elements.VideoEndView;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;

import java.util.HashMap;

public class NewPlayerDeckHelper extends ViewHelper {
    INewPlayerDeck iNewPlayerDeck;
    NewPlayerDeck newPlayerDeck;

    /**
     * Both arguments are cast immediately, so the helper needs a NewPlayerDeck view and an
     * INewPlayerDeck description. A mismatch fails here with a ClassCastException.
     */
    public NewPlayerDeckHelper(IView baseView, View view) {
        super(baseView, view);
        newPlayerDeck = (NewPlayerDeck) view;
        iNewPlayerDeck = (INewPlayerDeck) baseView;
    }

    @Override
    public void setViewProperties() {
        super.setViewProperties();
        setRadius();
        setPreviewStyle();
        setAutoFitHeight();
        initShowProgress();
        setEndviewStyle();
        // The ad is bound after the styling calls, so the deck already has its radius, preview and
        // end-view settings when it receives the ad.
        initWithAdsbject();
        setOnVideoFinishListener();

        // Posting runs these after setViewProperties returns, outside the current call, rather
        // than during it.
        view.post(new Runnable() {
            @Override
            public void run() {
                showPopupwindow();
                showRightSlide();
            }
        });
    }

    /**
     * Unlike the other parsers in this class, failures here are only printed, not reported. A bad
     * radius or corner value simply leaves the deck's setting unchanged.
     */
    private void setRadius() {
        String radius = baseView.getRadius();
        if (!TextUtils.isEmpty(radius)) {
            try {
                float radiu = UnitConverter.toFloat(radius);
                newPlayerDeck.setRadius(radiu);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        String corner = iNewPlayerDeck.getExcludeCorner();
        if (!TextUtils.isEmpty(corner)) {
            try {
                int excludeCorner = Integer.parseInt(corner);
                newPlayerDeck.setExcludeCorner(excludeCorner);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    private void showRightSlide() {
        IView rootView = IdConfig.findRootView(baseView);
        if (rootView != null) {
            View slide = IdConfig.findViewByName("right_slide", rootView);
            AdsObject adsObject = baseView.getAdsObject();
            if (slide != null && adsObject != null) {
                new AdBannerHelper().bindPlaybackShow(newPlayerDeck, adsObject, slide, 3L);
            }
        }
    }

    private void showPopupwindow() {
        // The popup is shown only when the ad has this experiment feature. If the player view sits
        // in a FrameLayout, that parent is used as the popup's container.
        if (baseView.getAdsObject().hasExpFeature("10006")) {
            ViewGroup playerView = (ViewGroup) IdConfig.findPlayerView(baseView);
            if (playerView == null) {
                return;
            }

            if (playerView.getParent() instanceof FrameLayout) {
                playerView = (ViewGroup) playerView.getParent();
            }

            IView rootView = IdConfig.findRootView(baseView);
            View videoSinkElementView = IdConfig.findViewByName("videoSinkElements", rootView);

            if (videoSinkElementView != null) {

                // The popup type defaults to 1 and stays 1 when the configured value is not a
                // number.
                int popupType = 1;
                if (!TextUtils.isEmpty(iNewPlayerDeck.getPopupwindowType())) {
                    try {
                        popupType = Integer.parseInt(iNewPlayerDeck.getPopupwindowType());
                    } catch (NumberFormatException e) {
                        ErrorReporter.report(this.getClass(), "NumberFormatException_NewPlayerDeckHelper_showPopupwindow", e);
                        e.printStackTrace();
                    }

                }

                new AdBannerHelper().showVideoPopupOfType(videoSinkElementView.getContext(), baseView.getAdsObject(), playerView, newPlayerDeck, videoSinkElementView, new HashMap<>(), popupType);

            }
        }
    }

    /**
     * The listener is added only when the end card is enabled; otherwise completion is left to the
     * deck's own end-view style.
     */
    private void setOnVideoFinishListener() {
        if (EndCardController.isEndViewEnabled(baseView.getAdsObject())) {
            newPlayerDeck.addOnPlayingStateChangeListener(new PlayerCallbacks.PlayingStateListener() {
                @Override
                public void onPlayintStateChanged(int state, long why) {
                    switch (state) {
                        // playback completed
                        case 5:
                            showFullScreenEndView();
                            break;
                    }
                }
            });
        }


    }

    @Override
    public void setAutoFitHeight() {
        super.setAutoFitHeight();
        // Resizing applies only to centerCrop. One dimension is stretched to the material's aspect
        // ratio so the crop fills the view.
        boolean isCenterCrop = false;
        if ("centerCrop".equals(iNewPlayerDeck.getScaleType())) {
            isCenterCrop = true;
        }
        if (isCenterCrop) {
            try {
                NativeMaterial nativeMaterial = baseView.getAdsObject().getNativeMaterial();
                int materialWidth = nativeMaterial.width;
                int materialHeight = nativeMaterial.height;

                int height = (int) UnitConverter.dpToPx(view.getContext(), baseView.getHeight());
                int width = (int) UnitConverter.dpToPx(view.getContext(), baseView.getWidth());

                // Zero material sizes return before the division, as do non-positive view sizes
                // such as wrap or match values converted to pixels.
                if (materialWidth == 0 || materialHeight == 0 || height <= 0 || width <= 0) {
                    return;
                }

                float radio = (float) materialWidth / materialHeight;

                ViewGroup.LayoutParams lp = view.getLayoutParams();
                // For landscape material the height follows the width, otherwise the width follows
                // the height. The +1 covers the truncation. For example, 1280x720 material and a
                // width of 1080 px give a ratio of 1.778, so the height is 607 + 1 = 608. For
                // 720x1280 material and a height of 1920 px, the width is 1080 + 1 = 1081.
                if (materialWidth > materialHeight) {
                    lp.height = (int) (width / radio) + 1;
                } else {
                    lp.width = (int) (height * radio) + 1;
                }

                view.setLayoutParams(lp);

            } catch (NoSuchMaterialException e) {

            }
        }

    }

    /**
     * The end card is wrapped in a match-parent FrameLayout tagged with
     * EndCardController.VIEW_TYPE and added to the player view's parent, so it covers the player.
     * Replay removes that wrapper and restarts the deck. If the controller gives no end view,
     * nothing is added.
     */
    private void showFullScreenEndView() {
        View playerView = IdConfig.findPlayerView(baseView);
        if (playerView != null) {
            final ViewGroup root = (ViewGroup) playerView.getParent();
            if (root != null) {
                final FrameLayout endView = new FrameLayout(view.getContext());
                endView.setId(EndCardController.VIEW_TYPE);
                endView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                try {
                    EndCardController endCardController = new EndCardController(view.getContext(), baseView.getAdsObject());
                    endCardController.setCallback(new VideoEndView.ReplayListener() {
                        @Override
                        public void replay() {
                            root.removeView(endView);
                            newPlayerDeck.replay();
                        }
                    });
                    View endViewInner = endCardController.getEndView();
                    if (endViewInner != null) {
                        endView.removeAllViews();
                        endView.addView(endViewInner);
                        root.addView(endView);
                        newPlayerDeck.setEndView(endView);
                    }

                } catch (Exception e) {
                    ErrorReporter.report(getClass(), "exp_NewPlayerDeckHelper_showFullScreenEndView", e);
                    e.printStackTrace();
                }


            }
        }
    }

    private void setEndviewStyle() {
        if (!EndCardController.isEndViewEnabled(baseView.getAdsObject())) {
            String end_view_style = iNewPlayerDeck.getEndviewStyle();
            if (!TextUtils.isEmpty(end_view_style)) {
                newPlayerDeck.setEndViewStyle(end_view_style);
            }
        } else {

            newPlayerDeck.setEndViewStyle(null);
        }
    }

    /**
     * The progress bar can only be switched on here; a false or empty value leaves the deck's
     * default.
     */
    private void initShowProgress() {
        String boo = iNewPlayerDeck.getShowProgress();
        if (!TextUtils.isEmpty(boo)) {
            boolean isShow = UnitConverter.isTrue(boo);
            if (isShow) {
                newPlayerDeck.setShowVideoProgressBar(true);
            }
        }
    }

    private void initWithAdsbject() {
        newPlayerDeck.initWithAdsbject(baseView.getAdsObject());
    }

    /**
     * 预览时播放图标样式@数字播放时间样式
     */
    private void setPreviewStyle() {
        String style = iNewPlayerDeck.getPreviewStyle();
        if (!TextUtils.isEmpty(style)) {
            try {
                String[] strings = style.split("@");
                switch (strings.length) {
                    case 1:
                        newPlayerDeck.setmPlayIconMode(Integer.parseInt(strings[0]));
                        break;
                    case 2:
                        newPlayerDeck.setVideoTimeMode(Integer.parseInt(strings[1]));
                        newPlayerDeck.setmPlayIconMode(Integer.parseInt(strings[0]));
                        break;

                }

            } catch (NumberFormatException e) {
                ErrorReporter.report(getClass(), "exp_NewPlayerDeckHelper_showFullScreenEndView", e);
                e.printStackTrace();
            }

        }
    }
}
