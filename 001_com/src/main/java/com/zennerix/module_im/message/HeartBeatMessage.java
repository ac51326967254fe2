/*
 * Message content holding a single text field, packed as JSON for the IM library and as a Parcel
 * for in-process transfer. encode wraps the field in an inner JSON object and puts its string form
 * under "content"; the byte constructor reverses both layers. writeToParcel and the Parcel
 * constructor handle the one field in the same order. Unlike the other content types here, its tag
 * sets no flag.
 */
package com.zennerix.module_im.message;

import android.os.Parcel;
import android.os.Parcelable;

import com.zennerix.framework.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.DestructionTag;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 心跳
 */
@MessageTag(value = "LN:HeartBeat")
@DestructionTag(destructionFlag = 0)
public class HeartBeatMessage extends MessageContent {
    /**
     * Null until it is set or decoded.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Empty instance for sending; fill message before calling encode.
     */
    public HeartBeatMessage() {
    }


    /**
     * For example, {"content":"{\"message\":\"ping\"}"} decodes to message "ping". A JSONException
     * is logged and leaves message as it was when the exception was thrown.
     */
    public HeartBeatMessage(byte[] data) {
        JSONObject jsonObject;
        String jsonStr;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            jsonStr = null;
        }
        try {
            jsonObject = new JSONObject(jsonStr);
            String conetnt = jsonObject.has("content") ? jsonObject.getString("content") : "";
            JSONObject sendObject = new JSONObject(conetnt);
            if (sendObject.has("message")) {
                message = sendObject.getString("message");
            }

        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    public HeartBeatMessage(Parcel in) {
        // Mirrors the single write in writeToParcel.
        this.message = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<HeartBeatMessage> CREATOR = new Parcelable.Creator<HeartBeatMessage>() {
        @Override
        public HeartBeatMessage createFromParcel(Parcel source) {
            return new HeartBeatMessage(source);
        }

        @Override
        public HeartBeatMessage[] newArray(int size) {
            return new HeartBeatMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.message);
    }

    /**
     * Returns UTF-8 JSON bytes, or null only when UTF-8 is unsupported.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        JSONObject sendObject = new JSONObject();
        try {
            // org.json drops a key put with a null value, so a null message is absent from the
            // inner object.
            sendObject.put("message", message);
            jsonObject.put("content", sendObject.toString());
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
