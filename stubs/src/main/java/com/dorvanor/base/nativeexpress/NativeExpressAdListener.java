// Stand-in for the Bxm (dorvanor) ad aggregator's native express listener.
package com.dorvanor.base.nativeexpress;

import java.util.List;

public interface NativeExpressAdListener {
    void onAdError(int code, String msg);
    void onNativeExpressAdLoad(List<ITTNativeExpressAd> ads);
}
