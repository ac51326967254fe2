// Stand-in for the Umeng U-Share configuration.
package com.umeng.socialize;

public class UMShareConfig {
    private boolean needAuthOnGetUserInfo;
    private int sinaAuthType;

    public void isNeedAuthOnGetUserInfo(boolean need) { needAuthOnGetUserInfo = need; }

    public void setSinaAuthType(int type) { sinaAuthType = type; }
}
