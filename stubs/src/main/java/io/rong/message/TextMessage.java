// Stand-in for the RongCloud IM SDK (io.rong.message.TextMessage): a built-in message type.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:TxtMsg", flag = 3)
public class TextMessage extends MessageContent {
    private String content;

    public static TextMessage obtain(String text) {
        TextMessage m = new TextMessage();
        m.content = text;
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
