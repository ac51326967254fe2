// Stand-in for the Bxm (dorvanor) ad aggregator's loaded feed video item.
package com.dorvanor.base.feedvideo;

public interface BaseAdvanceFeedVideoAdItem {
    void render();
}
