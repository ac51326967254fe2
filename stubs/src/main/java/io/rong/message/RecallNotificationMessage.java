// Stand-in for the RongCloud IM SDK (io.rong.message.RecallNotificationMessage): a built-in message type.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:RcNtf", flag = 1)
public class RecallNotificationMessage extends MessageContent {
    private final String operatorId, originalObjectName;
    private final long recallTime;
    private final boolean admin;

    public RecallNotificationMessage(String operatorId, long recallTime, String originalObjectName, boolean admin) {
        this.operatorId = operatorId;
        this.recallTime = recallTime;
        this.originalObjectName = originalObjectName;
        this.admin = admin;
    }

    public String getOperatorId() { return operatorId; }

    public boolean isAdmin() { return admin; }

    @Override
    public byte[] encode() { return Encoding.json("operatorId", operatorId, "recallTime", recallTime, "originalObjectName", originalObjectName, "isAdmin", admin); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(operatorId);
        dest.writeLong(recallTime);
        dest.writeString(originalObjectName);
        dest.writeInt(admin ? 1 : 0);
    }

    @Override
    public int describeContents() { return 0; }
}
