package com.zennerix.module_im.message;

import android.os.Parcel;

import com.zennerix.framework.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 纸带消息: a note (paper tape) shown in the private chat, with its id and publish date.
 */
@MessageTag(value = "LN:PaperTape", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class PaperMessage extends MessageContent {
    private String content;
    private Long publishDate;
    private String id;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Long getPublishDate() {
        return publishDate;
    }

    public void setPublishDate(Long publishDate) {
        this.publishDate = publishDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public static final Creator<PaperMessage> CREATOR = new Creator<PaperMessage>() {
        @Override
        public PaperMessage createFromParcel(Parcel source) {
            return new PaperMessage(source);
        }

        @Override
        public PaperMessage[] newArray(int size) {
            return new PaperMessage[size];
        }
    };

    public PaperMessage() {}

    public PaperMessage(byte[] data) {
        try {
            JSONObject object = new JSONObject(new JSONObject(new String(data, "UTF-8")).optString("content"));
            if (object.has("content"))
                content = object.getString("content");
            if (object.has("id"))
                id = object.getString("id");
            if (object.has("publishDate"))
                publishDate = object.getLong("publishDate");
        } catch (JSONException | UnsupportedEncodingException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    public PaperMessage(Parcel parcel) {
        content = ParcelUtils.readFromParcel(parcel);
        publishDate = ParcelUtils.readLongFromParcel(parcel);
        id = ParcelUtils.readFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, publishDate);
        ParcelUtils.writeToParcel(dest, id);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            object.put("content", content);
            object.put("publishDate", publishDate);
            object.put("id", id);
            jsonObject.put("content", object.toString());
            return jsonObject.toString().getBytes("UTF-8");
        } catch (JSONException | UnsupportedEncodingException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
