package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.framework.videoplayer.NewPlayerDeck;
import com.telrono.advlib.__remote__.framework.videoplayer.PlayerCallbacks;
import com.telrono.advlib.ui.banner.ADBanner;

import java.util.Map;

/** Finding the banner a rendered view belongs to; the views that a banner's video brings in. */
public class AdBannerHelper {

    public static ADBanner findBanner(View view) {
        ViewParent p = view == null ? null : view.getParent();
        while (p != null && !(p instanceof ADBanner)) p = p.getParent();
        return (ADBanner) p;
    }

    /** The click types whose first click of the day the ad server is still to hear of; no banner records one here. */
    public static int[] pendingFirstClickTypes() {
        return new int[0];
    }

    /** The index-th view (0 the first) with the given id, such as a view type's, in the banner that holds the view. */
    public static View findViewByType(View view, int id, int index) {
        java.util.List<View> found = new java.util.ArrayList<>();
        ADBanner banner = findBanner(view);
        collect(banner != null ? banner : view.getRootView(), id, found);
        return index < found.size() ? found.get(index) : null;
    }

    /** The view that a style names key ("image_close") in the view's tree. */
    public static View findViewByKey(View view, String key) {
        return view.findViewById(IdConfig.getInstance().idOf(key));
    }

    private static void collect(View view, int id, java.util.List<View> found) {
        if (view.getId() == id) found.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), id, found);
        }
    }

    /** The view shows once the video has played the given seconds. */
    public void bindPlaybackShow(NewPlayerDeck deck, AdsObject ad, final View view, final long seconds) {
        view.setVisibility(View.INVISIBLE);
        deck.addOnPlayingStateChangeListener(new PlayerCallbacks.PlayingStateListener() {
            @Override
            public void onPlayintStateChanged(int playState, long currentPosition) {
                if (playState == 1 && currentPosition / 1000 >= seconds) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /** The style's video-sink elements go over the player as its video popup (the view a dislike hides by its tag). */
    public void showVideoPopupOfType(Context context, AdsObject ad, ViewGroup playerView, NewPlayerDeck deck, View elements, Map<String, String> extras, int type) {
        if (elements.getParent() instanceof ViewGroup) {
            ((ViewGroup) elements.getParent()).removeView(elements);
        }
        elements.setTag("tag_VideoPopupWindow");
        playerView.addView(elements);
    }
}
