/*
 * Custom IM message content for a system notice: the message text plus an attribute string that
 * the provider parses as a JSON list of link ranges. encode stores both values in an inner object,
 * kept as a string under content, and the byte[] constructor parses them back. There is no
 * flat-layout fallback, so a payload without a parsable content leaves both fields null. The
 * Parcel pair writes and reads message, then attribute.
 */
package com.zennerix.module_im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennerix.framework.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "LN:Notification", flag = 3)
public class WstNotificationMessage extends MessageContent {

    private String message;//消息

    /**
     * Kept as raw JSON text and parsed into NotificationAttribute objects only when a view is
     * bound.
     */
    private String attribute;//属性
    public WstNotificationMessage() {
    }

    public WstNotificationMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObj = new JSONObject(jsonStr);

            String content = "";
            // When content is missing it stays empty, new JSONObject("") throws, and the catch
            // only logs, so both fields stay null.
            if (jsonObj.has("content"))
                content = jsonObj.getString("content");

            JSONObject cjson = new JSONObject(content);

            if (cjson.has("message"))
                setMessage(cjson.getString("message"));

            if (cjson.has("attribute"))
                setAttribute(cjson.getString("attribute"));

        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getAttribute() {
        return attribute;
    }

    public void setAttribute(String attribute) {
        this.attribute = attribute;
    }

    public static final Parcelable.Creator<WstNotificationMessage> CREATOR = new Parcelable.Creator<WstNotificationMessage>() {

        @Override
        public WstNotificationMessage createFromParcel(Parcel source) {
            return new WstNotificationMessage(source);
        }

        @Override
        public WstNotificationMessage[] newArray(int size) {
            return new WstNotificationMessage[size];
        }
    };


    /**
     * Must read in the same order writeToParcel writes: message first, then attribute.
     */
    public WstNotificationMessage(Parcel in) {
        setMessage(ParcelUtils.readFromParcel(in));
        setAttribute(ParcelUtils.readFromParcel(in));
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, message);
        ParcelUtils.writeToParcel(dest, attribute);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        JSONObject cjsonObj = new JSONObject();

        try {
            cjsonObj.put("message", getMessage());
            cjsonObj.put("attribute",getAttribute());

            // The inner object is stored as its string form, which the byte[] constructor parses
            // back with new JSONObject(content).
            jsonObj.put("content", cjsonObj.toString());
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only if UTF-8 encoding were unavailable.
        return null;
    }

}
