// Stand-in for the ZJ ad SDK (com.zj): the app's callbacks of one ad kind.
package com.zj.zjsdk.ad;

public interface ZjAdListener {
    void onZjAdError(ZjAdError error);
    void onZjAdLoaded();
    void onZjAdShow();
    void onZjAdClicked();
}
