// Stand-in for the RongCloud IM SDK (io.rong.message.InformationNotificationMessage): a built-in message type.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:InfoNtf", flag = 1)
public class InformationNotificationMessage extends MessageContent {
    private String message;

    public static InformationNotificationMessage obtain(String message) {
        InformationNotificationMessage m = new InformationNotificationMessage();
        m.message = message;
        return m;
    }

    public String getMessage() { return message; }

    @Override
    public byte[] encode() { return Encoding.json("message", message); }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(message); }

    @Override
    public int describeContents() { return 0; }
}
