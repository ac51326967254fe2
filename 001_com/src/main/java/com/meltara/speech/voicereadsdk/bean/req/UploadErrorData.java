package com.meltara.speech.voicereadsdk.bean.req;

/** A crash of the module, sent to the backend with the app and slot it happened for. */
public class UploadErrorData {
    public final String logId;
    public final String appId;
    public final String resourceId;
    public final String userId;
    public final String mediaUserId;
    public final String errorMsg;
    public final int errorType;

    public UploadErrorData(String logId, String appId, String resourceId, String userId, String mediaUserId, String errorMsg, int errorType) {
        this.logId = logId;
        this.appId = appId;
        this.resourceId = resourceId;
        this.userId = userId;
        this.mediaUserId = mediaUserId;
        this.errorMsg = errorMsg;
        this.errorType = errorType;
    }
}
