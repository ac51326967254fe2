// Stand-in for the Bxm (dorvanor) ad aggregator's interstitial adapter of one network.
package com.dorvanor.base.interaction;

import android.app.Activity;
import android.content.Context;

public interface IInteractionAd {
    void loadInteractionAd(Context context, InteractionAdParam param, InteractionAdListener listener);
    void showInteractionAd(Activity activity);
    void destroy();
}
