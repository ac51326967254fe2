// Stand-in for the RongCloud IM SDK (io.rong.push.notification.PushNotificationMessage): one push notification.
package io.rong.push.notification;

import android.os.Bundle;

public class PushNotificationMessage {
    private final String pushTitle, pushContent, targetId, targetUserName;

    public PushNotificationMessage(Bundle extras) {
        pushTitle = extras.getString("pushTitle");
        pushContent = extras.getString("pushContent");
        targetId = extras.getString("targetId");
        targetUserName = extras.getString("targetUserName");
    }

    public String getPushTitle() { return pushTitle; }

    public String getPushContent() { return pushContent; }

    public String getTargetId() { return targetId; }

    public String getTargetUserName() { return targetUserName; }
}
