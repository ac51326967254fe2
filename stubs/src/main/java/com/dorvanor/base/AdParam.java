// Stand-in for the Bxm (dorvanor) ad aggregator's request settings of one ad load, as its strategy gives them.
package com.dorvanor.base;

import android.view.View;

public class AdParam {
    public String appId, adPosition, userId, mediaExtra;
    public int adCount = 1, orientation = 1, timeOut = 3000;
    public float expressViewAcceptedSizeWidth, expressViewAcceptedSizeHeight;
    public int imageAcceptedSizeWidth, imageAcceptedSizeHeight, baiDuAcceptedSizeWidth, baiDuAcceptedSizeHeight;
    public boolean supportDeepLink = true;
    public View skipView;

    public String getAppId() { return appId; }
    public String getAdPosition() { return adPosition; }
    public String getUserId() { return userId; }
    public String getMediaExtra() { return mediaExtra; }
    public int getAdCount() { return adCount; }
    public int getOrientation() { return orientation; }
    public int getTimeOut() { return timeOut; }
    public float getExpressViewAcceptedSizeWidth() { return expressViewAcceptedSizeWidth; }
    public float getExpressViewAcceptedSizeHeight() { return expressViewAcceptedSizeHeight; }
    public int getImageAcceptedSizeWidth() { return imageAcceptedSizeWidth; }
    public int getImageAcceptedSizeHeight() { return imageAcceptedSizeHeight; }
    public int getBaiDuAcceptedSizeWidth() { return baiDuAcceptedSizeWidth; }
    public int getBaiDuAcceptedSizeHeight() { return baiDuAcceptedSizeHeight; }
    public boolean isSupportDeepLink() { return supportDeepLink; }
    public View getSkipView() { return skipView; }
}
