// Stand-in for the ZJ ad SDK (com.zj): the app's callbacks of one ad kind.
package com.zj.zjsdk.ad.natives;

import com.zj.zjsdk.ad.ZjAdError;

public interface ZjNativeFullVideoFeedListener {
    void onZjAdError(ZjAdError error);
}
