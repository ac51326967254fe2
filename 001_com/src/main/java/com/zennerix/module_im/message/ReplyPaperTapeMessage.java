/*
 * Carries a reply-to-paper-tape chat message for the RongCloud IM library under the tag
 * "LN:ReplyPaperTape", with a text, an id and two Long timestamps. encode() packs the four fields
 * into an inner JSON object. It stores that object as a string under an outer "content" key and
 * returns UTF-8 bytes. The byte[] constructor undoes that double encoding. writeToParcel and the
 * Parcel constructor, reached through CREATOR, copy the same four fields in one fixed order.
 */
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
 * 回复纸带类消息
 */
@MessageTag(value = "LN:ReplyPaperTape")
public class ReplyPaperTapeMessage extends MessageContent {

    private String content;
    /**
     * Boxed Long, so an unset time stays null. encode() then leaves the key out, because
     * JSONObject.put with a null value removes the mapping, and the decoder's has() checks keep
     * the field null on the way back.
     */
    private Long publishDate;
    private String id;
    private Long sentTime;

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

    public Long getSentTime() {
        return sentTime;
    }

    public void setSentTime(Long sentTime) {
        this.sentTime = sentTime;
    }

    public static final Creator<ReplyPaperTapeMessage> CREATOR = new Creator<ReplyPaperTapeMessage>() {
        //将对象从Parcel容器中创建出来
        @Override
        public ReplyPaperTapeMessage createFromParcel(Parcel source) {
            return new ReplyPaperTapeMessage(source);
        }
        //创建指定长度的对象数组
        @Override
        public ReplyPaperTapeMessage[] newArray(int size) {
            return new ReplyPaperTapeMessage[size];
        }
    };

    public ReplyPaperTapeMessage() {}

    public ReplyPaperTapeMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {}

        try {
            // A missing outer "content" leaves decodeStr empty, and parsing "" throws, so the
            // catch logs it and every field stays null. Fields are assigned one after another, so
            // a later failure keeps the fields already read. For example, getLong on a non-numeric
            // "sentTime" keeps content, id and publishDate.
            JSONObject jsonObject = new JSONObject(jsonStr);
            String decodeStr = "";
            if (jsonObject.has("content"))
                decodeStr = jsonObject.getString("content");
            JSONObject object = new JSONObject(decodeStr);
            if (object.has("content"))
                content = object.getString("content");
            if (object.has("id"))
                id = object.getString("id");
            if (object.has("publishDate"))
                publishDate = object.getLong("publishDate");
            if (object.has("sentTime"))
                sentTime = object.getLong("sentTime");
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    /**
     * Reads in exactly the order writeToParcel writes: content, publishDate, id, sentTime.
     * Changing the order on one side only shifts every later value into the wrong field.
     */
    public ReplyPaperTapeMessage(Parcel parcel) {
        content = ParcelUtils.readFromParcel(parcel);
        publishDate = ParcelUtils.readLongFromParcel(parcel);
        id = ParcelUtils.readFromParcel(parcel);
        sentTime = ParcelUtils.readLongFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, publishDate);
        ParcelUtils.writeToParcel(dest, id);
        ParcelUtils.writeToParcel(dest, sentTime);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try {
            // The inner object is stored as its string form, not as a nested object, so the output
            // looks like {"content":"{\"content\":...}"}. The byte[] constructor expects exactly
            // this wrapped string.
            object.put("content", content);
            object.put("publishDate", publishDate);
            object.put("id", id);
            object.put("sentTime", sentTime);
            jsonObject.put("content", object.toString());
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the UTF-8 charset is reported unsupported.
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
