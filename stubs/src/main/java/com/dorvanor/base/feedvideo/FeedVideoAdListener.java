// Stand-in for the Bxm (dorvanor) ad aggregator's feed video load listener.
package com.dorvanor.base.feedvideo;

import java.util.List;

public interface FeedVideoAdListener {
    void onAdvanceAdError(int code, String msg);
    void onLoadList(List<BaseAdvanceFeedVideoAdItem> items);
}
