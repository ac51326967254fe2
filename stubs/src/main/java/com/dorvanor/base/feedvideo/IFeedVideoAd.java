// Stand-in for the Bxm (dorvanor) ad aggregator's feed video adapter of one network.
package com.dorvanor.base.feedvideo;

import android.content.Context;

public interface IFeedVideoAd {
    void loadAd(Context context, FeedAdParam param, FeedVideoAdListener listener);
}
