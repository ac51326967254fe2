package com.telrono.advlib.core;

/** The compliance details of an app that an ad offers for download. */
public class AppInformation {
    private String developers;
    private String appVersion;
    private String permissionProtocolUrl;
    private String privacyProtocolUrl;

    public void setDevelopers(String developers) { this.developers = developers; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public void setPermissionProtocolUrl(String url) { this.permissionProtocolUrl = url; }
    public void setPrivacyProtocolUrl(String url) { this.privacyProtocolUrl = url; }
}
