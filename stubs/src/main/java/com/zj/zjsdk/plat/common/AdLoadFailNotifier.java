// Stand-in for the ZJ ad SDK (com.zj): how a network adapter tells its mediator a load failed.
package com.zj.zjsdk.plat.common;

import com.zj.zjsdk.ad.ZjAdError;

public class AdLoadFailNotifier {
    public interface AdLoadFailListener {
        void onAdLoadFail(String adId, String platform, ZjAdError error);
    }
}
