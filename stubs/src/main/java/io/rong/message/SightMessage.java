// Stand-in for the RongCloud IM SDK (io.rong.message.SightMessage): a built-in message type.
package io.rong.message;

import android.net.Uri;
import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:SightMsg", flag = 3)
public class SightMessage extends MessageContent {
    private Uri localPath;
    private int duration;

    public static SightMessage obtain(Uri localPath, int duration) {
        SightMessage m = new SightMessage();
        m.localPath = localPath;
        m.duration = duration;
        return m;
    }

    public Uri getLocalPath() { return localPath; }

    public int getDuration() { return duration; }

    @Override
    public byte[] encode() { return Encoding.json("sightUrl", String.valueOf(localPath), "duration", duration); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(localPath, 0);
        dest.writeInt(duration);
    }

    @Override
    public int describeContents() { return 0; }
}
