// Stand-in for the RongCloud IM SDK (io.rong.message.GIFMessage): a built-in message type.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:GIFMsg", flag = 3)
public class GIFMessage extends MessageContent {
    private Uri localUri;

    public static GIFMessage obtain(Uri localUri) {
        GIFMessage m = new GIFMessage();
        m.localUri = localUri;
        return m;
    }

    public Uri getLocalUri() { return localUri; }

    @Override
    public byte[] encode() { return Encoding.json("localPath", String.valueOf(localUri)); }

    @Override
    public void writeToParcel(Parcel dest, int flags) { dest.writeParcelable(localUri, 0); }

    @Override
    public int describeContents() { return 0; }
}
