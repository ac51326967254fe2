/*
 * Carries a red-packet chat message (packet id, status code, name and type name) between the
 * messaging library's JSON wire form and Android parcels. encode nests the four fields as a JSON
 * object under the top-level "content" key. The byte[] constructor reads them only from there,
 * with no top-level fallback. The Parcel constructor and writeToParcel share one field order, and
 * CREATOR passes parcels to that constructor.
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
 * Wire name LN:RedPacket; stored and counted as unread.
 */
@MessageTag(value = "LN:RedPacket",
        flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class WstRedEnvelopeMessage extends MessageContent {


    private String redPacketId;
    /**
     * A primitive int, so a message without a status holds 0.
     */
    private int status;
    private String name;
    private String typeName;

    public int getStatus() {
        return status;
    }

    /**
     * Only this setter returns the message for chaining; the other setters here return nothing.
     */
    public WstRedEnvelopeMessage setStatus(int status) {
        this.status = status;
        return this;
    }

    public String getRedPacketId() {
        return redPacketId;
    }

    public void setRedPacketId(String redPacketId) {
        this.redPacketId = redPacketId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public WstRedEnvelopeMessage() {

    }

    public WstRedEnvelopeMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonStr);


            // Without a "content" key nothing is set, so the string fields stay null and status
            // stays 0. A content value that is not a JSON object throws before any field is set
            // and is only logged below.
            if (jsonObj.has("content")) {

                String content = jsonObj.optString("content");
                JSONObject object = new JSONObject(content);
                if (object.has("redPacketId")) {
                    setRedPacketId(object.optString("redPacketId"));
                }
                if (object.has("name")) {
                    setName(object.optString("name"));
                }
                if (object.has("typeName")) {
                    setTypeName(object.optString("typeName"));
                }
                if (object.has("status")) {
                    // An absent status leaves 0, and a status that is present but not numeric also
                    // yields 0 through the default.
                    setStatus(object.optInt("status", 0));
                }

            }

        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    public WstRedEnvelopeMessage(Parcel in) {
        setRedPacketId(ParcelUtils.readFromParcel(in));
        // readIntFromParcel pairs with the Integer written second in writeToParcel; the four reads
        // must stay in the write order.
        setStatus(ParcelUtils.readIntFromParcel(in));
        setName(ParcelUtils.readFromParcel(in));
        setTypeName(ParcelUtils.readFromParcel(in));

    }

    public static final Creator<WstRedEnvelopeMessage> CREATOR = new Creator<WstRedEnvelopeMessage>() {

        @Override
        public WstRedEnvelopeMessage createFromParcel(Parcel source) {
            return new WstRedEnvelopeMessage(source);
        }

        @Override
        public WstRedEnvelopeMessage[] newArray(int size) {
            return new WstRedEnvelopeMessage[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getRedPacketId());
        // Boxed to an Integer, matching readIntFromParcel on the read side.
        ParcelUtils.writeToParcel(dest, Integer.valueOf(getStatus()));
        ParcelUtils.writeToParcel(dest, getName());
        ParcelUtils.writeToParcel(dest, getTypeName());

    }

    /**
     * Produces {"content":{"redPacketId":...,"status":0,...}}. status is always written, while
     * null strings are dropped by put.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            JSONObject contentObj = new JSONObject();

            contentObj.put("redPacketId", getRedPacketId());
            contentObj.put("status", getStatus());
            contentObj.put("name", getName());
            contentObj.put("typeName", getTypeName());

            jsonObj.put("content", contentObj);
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return null;
    }

    public int describeContents() {
        return 0;
    }
}
