// Stand-in for the ZJ ad SDK (com.zj): its FullVideoFeedAdapter network adapter; with no network here it loads nothing.
package com.zj.zjsdk.platform.video.feed;

import android.app.Activity;
import com.zj.zjsdk.ad.natives.ZjNativeFullVideoFeedListener;
import com.zj.zjsdk.base.natives.BaseFullVideoFeed;

public class FullVideoFeedAdapter extends BaseFullVideoFeed {
    public FullVideoFeedAdapter(Activity activity, String adId, ZjNativeFullVideoFeedListener listener) {
        super(activity, adId, listener);
    }
}
