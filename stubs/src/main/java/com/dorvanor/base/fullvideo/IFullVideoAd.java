// Stand-in for the Bxm (dorvanor) ad aggregator's full-screen video adapter of one network.
package com.dorvanor.base.fullvideo;

import android.app.Activity;
import android.content.Context;

public interface IFullVideoAd {
    void loadFullVideoAd(Context context, FullVideoAdParam param, FullVideoAdListener listener);
    void showFullVideoAd(Activity activity);
}
