// Stand-in for the Bxm (dorvanor) ad aggregator's feed video play listeners.
package com.dorvanor.base.feedvideo;

public interface BaseAdvanceFeedVideoListener {

    interface FeedVideoAdListener {
        void onAdShow();
        void onAdClicked();
        void onPlayCompleted();
        void onPlayError();
        void onAdClose();
    }
}
