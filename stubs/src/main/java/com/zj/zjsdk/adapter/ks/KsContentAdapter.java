// Stand-in for the ZJ ad SDK's Kuaishou content-feed adapter: the feed needs the Kuaishou content
// server, which is not reachable here, so showing it reports an error.
package com.zj.zjsdk.adapter.ks;

import android.app.Activity;

import com.zj.zjsdk.ad.ZjAdError;
import com.zj.zjsdk.ad.ZjContentAdListener;
import com.zj.zjsdk.base.ContentAdBase;

public class KsContentAdapter extends ContentAdBase {
    public KsContentAdapter(Activity activity, ZjContentAdListener listener, String adId) {
        super(activity, listener, adId);
    }

    @Override
    public void showAd(int containerId) {
        onZjAdError(new ZjAdError(999996, "视频内容暂不可用"));
    }

    /** Nothing is shown, so there is nothing to hide. */
    @Override
    public void hideAd() {
    }
}
