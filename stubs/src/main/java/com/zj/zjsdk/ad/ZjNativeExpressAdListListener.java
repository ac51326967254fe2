// Stand-in for the ZJ ad SDK (com.zj): the app's callbacks of one ad kind.
package com.zj.zjsdk.ad;

public interface ZjNativeExpressAdListListener {
    void onZjAdError(ZjAdError error);
}
