// Stand-in for the RongCloud IM SDK (io.rong.imlib.location.message.RealTimeLocationStartMessage): announces that a user
// started sharing their location in real time.
package io.rong.imlib.location.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.message.Encoding;

@MessageTag(value = "RC:RLStart", flag = 3)
public class RealTimeLocationStartMessage extends MessageContent {
    private String content;

    public static RealTimeLocationStartMessage obtain(String content) {
        RealTimeLocationStartMessage m = new RealTimeLocationStartMessage();
        m.content = content;
        return m;
    }

    public String getContent() { return content; }

    @Override
    public byte[] encode() { return Encoding.json("content", content); }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeString(content); }

    @Override
    public int describeContents() { return 0; }
}
