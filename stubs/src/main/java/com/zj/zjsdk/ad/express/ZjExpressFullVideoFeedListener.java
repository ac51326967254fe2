// Stand-in for the ZJ ad SDK (com.zj): the app's callbacks of one ad kind.
package com.zj.zjsdk.ad.express;

import com.zj.zjsdk.ad.ZjAdError;

public interface ZjExpressFullVideoFeedListener {
    void onZjAdError(ZjAdError error);
}
