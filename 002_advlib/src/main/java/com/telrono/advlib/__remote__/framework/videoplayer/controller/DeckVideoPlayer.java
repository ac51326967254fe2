/*
 * Adapts a NewPlayerDeck to the PlayerController interface. The constructor builds one deck for
 * the given ad, and each controller call is forwarded to that deck after an instanceof check, with
 * 0, false or null returned when the view is not a deck. The deck is configured without shade, end
 * view style or play icon mode, and its voice icon, visibility and window-focus hooks are
 * overridden with empty bodies. A ThirdPartyView held inside the deck can be fetched and
 * registered with WebViewRegistry.
 */
package com.telrono.advlib.__remote__.framework.videoplayer.controller;

import android.content.Context;
import android.media.MediaPlayer;
import android.support.annotation.NonNull;
import android.view.MotionEvent;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.videoplayer.NewPlayerDeck;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.WebViewRegistry;
import com.telrono.advlib.trdparty.web.ThirdPartyView;

public class DeckVideoPlayer implements PlayerController {

    AdsObject adsObject;
    Context context;
    View view;
    /**
     * Id given to the deck view in createDeck.
     */
    protected int containerId = 10008;

    public DeckVideoPlayer(Context context, AdsObject adsObject) {
        this.context = context;
        this.adsObject = adsObject;
        // Built eagerly here; getView2 creates a deck only while view is null, so later calls
        // return this same instance.
        view = getView2();
    }

    private NewPlayerDeck createDeck() {
        NewPlayerDeck playerDeckView = new NewPlayerDeck(context) {

            // These overrides do not call super, so the deck adds no voice icon and its own
            // visibility and window-focus handling does not run; touch interception keeps the
            // default.
            @Override
            protected void addVoiceIcon() {

            }

            @Override
            protected void onVisibilityChanged(@NonNull View changedView, int
                    visibility) {

            }

            @Override
            public void onWindowFocusChanged(boolean hasWindowFocus) {

            }

            @Override
            public boolean onInterceptTouchEvent(MotionEvent ev) {
                return super.onInterceptTouchEvent(ev);
            }
        };
        // All settings are applied before initWithAdsbject binds the ad to the deck.
        playerDeckView.setShadeViewEnable(false);
        playerDeckView.setEndViewStyle(null);
        playerDeckView.setId(containerId);
        // 置空icon
        playerDeckView.setmPlayIconMode(-1);
        playerDeckView.initWithAdsbject(adsObject);
        return playerDeckView;
    }

    @Override
    public View getView2() {
        if (view == null) {
            view = createDeck();
        }
        return view;
    }

    @Override
    public long getPosition() {
        if (view instanceof NewPlayerDeck) {
            return ((NewPlayerDeck) view).getCurrentPosition();
        }
        return 0;
    }

    @Override
    public boolean isPlaying2() {
        if (view instanceof NewPlayerDeck) {
            return ((NewPlayerDeck) view).isPlaying();
        }
        return false;
    }

    @Override
    public void setMute2(boolean mute) {
        if (view instanceof NewPlayerDeck) {
            ((NewPlayerDeck) view).setMute(mute);
        }
    }


    @Override
    public void replay2() {
        if (view instanceof NewPlayerDeck) {
            ((NewPlayerDeck) view).replay();
        }
    }

    @Override
    public void seekTo2(int mCurrentPosition) {
        if (view instanceof NewPlayerDeck) {
            ((NewPlayerDeck) view).seekTo(mCurrentPosition);
        }
    }

    @Override
    public boolean isWebViewShown() {
        // True only when the deck's inner view is a ThirdPartyView; getWebView applies the same
        // test to return it or null.
        return view instanceof NewPlayerDeck
                && ((NewPlayerDeck) view).getView() instanceof ThirdPartyView;
    }

    @Override
    public void startPlayback2() {
        if (view instanceof NewPlayerDeck) {
            ((NewPlayerDeck) view).startPlayback(0);
        }
    }

    @Override
    public void pausePlayback2() {
        if (view instanceof NewPlayerDeck) {
            ((NewPlayerDeck) view).pausePlayback();
        }
    }

    @Override
    public void abandonAudioFocus2() {
        if (view instanceof NewPlayerDeck) {
            ((NewPlayerDeck) view).abandonAudioFocus();
        }
    }

    @Override
    public void recycle2() {
        if (view instanceof NewPlayerDeck) {
            ((NewPlayerDeck) view).recycle();
        }
    }

    @Override
    public ThirdPartyView getWebView() {
        return view instanceof NewPlayerDeck
                && ((NewPlayerDeck) view).getView() instanceof ThirdPartyView
                ? (ThirdPartyView) ((NewPlayerDeck) view).getView() : null;
    }

    /**
     * No-op: this controller ignores the prepared MediaPlayer.
     */
    @Override
    public void onMediaPrepared(MediaPlayer mp) {

    }

    @Override
    public void registerWebView() {
        // Registers only when getWebView finds a web view; otherwise nothing happens.
        ThirdPartyView webView = getWebView();
        if (webView != null) {
            WebViewRegistry.getInstance().register(webView);
        }
    }
}
