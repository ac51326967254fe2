/*
 * Carries a friend request chat message tagged "LN:AddFriend", flagged for the RongCloud library
 * to count and persist, with the applicant's id, a text and a handled status. encode() nests the
 * three fields as a JSON object under "content", and the byte[] constructor reads them back.
 * writeToParcel and the Parcel constructor copy them for CREATOR. Setters return this, so a
 * message can be built by chaining them.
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

@MessageTag(value = "LN:AddFriend", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class WstAddFriendsMessage extends MessageContent {
    private Long applyUserId;
    private String content;
    /**
     * WstAddFriendsMessageProvider overwrites this with its own stored value on every bind and
     * enables the agree button only while it is 0.
     */
    private int status;     //1代表已处理


    public int getStatus() {
        return status;
    }

    public WstAddFriendsMessage setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getContent() {
        return content;
    }

    public Long getApplyUserId() {
        return applyUserId;
    }

    public WstAddFriendsMessage setApplyUserId(Long applyUserId) {
        this.applyUserId = applyUserId;
        return this;
    }

    public WstAddFriendsMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public static final Creator<WstAddFriendsMessage> CREATOR = new Creator<WstAddFriendsMessage>() {
        //将对象从Parcel容器中创建出来
        @Override
        public WstAddFriendsMessage createFromParcel(Parcel source) {
            return new WstAddFriendsMessage(source);
        }
        //创建指定长度的对象数组
        @Override
        public WstAddFriendsMessage[] newArray(int size) {
            return new WstAddFriendsMessage[size];
        }
    };

    public WstAddFriendsMessage() {}

    public WstAddFriendsMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) { }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Without an outer "content" key nothing is parsed, and the fields keep their
            // defaults: null, null and 0. optString turns a nested object into its JSON text, so
            // both the nested form that encode() writes and a string-wrapped form parse here.
            if (jsonObject.has("content")) {
                //解析对象
                String decodeStr = jsonObject.optString("content");
                JSONObject contentObject = new JSONObject(decodeStr);
                // optLong falls back to 0 when the value can't be read as a number, so "abc"
                // yields 0L instead of throwing.
                if (contentObject.has("applyUserId"))
                    applyUserId = contentObject.optLong("applyUserId", 0L);
                if (contentObject.has("content"))
                    content = contentObject.optString("content");
                if (contentObject.has("status"))
                    status = contentObject.optInt("status", 0);
            }
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    /**
     * Must read in the order writeToParcel writes: applyUserId, content, status.
     */
    public WstAddFriendsMessage(Parcel parcel) {
        applyUserId = ParcelUtils.readLongFromParcel(parcel);
        content = ParcelUtils.readFromParcel(parcel);
        status = ParcelUtils.readIntFromParcel(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, applyUserId);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject jsonObjectData = new JSONObject();
            // A null applyUserId or content is dropped from the JSON, because put with null
            // removes the key. status is an int and is always written.
            jsonObjectData.put("applyUserId", applyUserId);
            jsonObjectData.put("content", content);
            jsonObjectData.put("status", status);
            // Nested as a JSON object, unlike the string-wrapped inner object of
            // ReplyPaperTapeMessage.
            jsonObject.put("content", jsonObjectData);
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
