// Stand-in for the Bxm (dorvanor) ad aggregator's native express adapter of one network.
package com.dorvanor.base.nativeexpress;

import android.content.Context;

public interface INativeExpressAd {
    void loadNativeExpressAd(Context context, NativeExpressAdParam param, NativeExpressAdListener listener);
}
