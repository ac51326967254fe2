// Stand-in for the Kuaishou ad adapter module: a loaded feed video; render() builds its view.
package ks.adapter.ad.impl;

import android.content.Context;
import android.view.View;

import com.dorvanor.base.feedvideo.BaseAdvanceFeedVideoAdItem;
import com.dorvanor.base.feedvideo.BaseAdvanceFeedVideoListener;
import com.dorvanor.base.feedvideo.FeedVideoAdListener;
import com.kwad.sdk.api.KsDrawAd;

public class KsFeedVideoAdItem implements BaseAdvanceFeedVideoAdItem {
    private final Context context;
    private final KsDrawAd ad;
    public BaseAdvanceFeedVideoListener.FeedVideoAdListener feedVideoAdListener;
    private View view;

    public KsFeedVideoAdItem(Context context, KsDrawAd ad, FeedVideoAdListener loadListener) {
        this.context = context;
        this.ad = ad;
    }

    @Override
    public void render() { view = ad.getDrawView(context); }

    public View getView() { return view; }
}
