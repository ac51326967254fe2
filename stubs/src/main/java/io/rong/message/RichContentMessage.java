// Stand-in for the RongCloud IM SDK (io.rong.message.RichContentMessage): a built-in message type.
package io.rong.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

@MessageTag(value = "RC:ImgTextMsg", flag = 3)
public class RichContentMessage extends MessageContent {
    private final String title, content, imgUrl;

    public RichContentMessage(String title, String content, String imgUrl) {
        this.title = title;
        this.content = content;
        this.imgUrl = imgUrl;
    }

    public String getTitle() { return title; }

    public String getContent() { return content; }

    @Override
    public byte[] encode() { return Encoding.json("title", title, "content", content, "imageUri", imgUrl); }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(imgUrl);
    }

    @Override
    public int describeContents() { return 0; }
}
