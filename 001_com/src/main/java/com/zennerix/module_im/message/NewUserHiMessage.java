/*
 * Greeting message content with a gender code and a text, serialised as nested JSON for the IM
 * library and as a Parcel for in-process transfer. encode puts both fields in an inner object
 * stored as a string under "content". The byte constructor reads each field back only when it is
 * present. writeToParcel writes gender then message, and the Parcel constructor must read in that
 * same order or the values land in the wrong fields.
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
 *
 * 你好
 */
@MessageTag(value = "LN:SayHello", flag = 19)
@DestructionTag(destructionFlag = 0)
public class NewUserHiMessage extends MessageContent {
    /**
     * The display provider compares this with 1 and 2; it may be null.
     */
    private Integer gender;
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    /**
     * Empty instance for sending.
     */
    public NewUserHiMessage() {
    }


    /**
     * For example, {"content":"{\"message\":\"hi\",\"gender\":2}"} gives message "hi" and gender
     * 2. Fields missing from the inner object stay null, and a JSONException is logged.
     */
    public NewUserHiMessage(byte[] data) {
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
            if (sendObject.has("gender")) {
                gender = sendObject.getInt("gender");
            }
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    /**
     * Order matches writeToParcel: gender first, then message.
     */
    public NewUserHiMessage(Parcel in) {
        this.gender = ParcelUtils.readIntFromParcel(in);
        this.message = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<NewUserHiMessage> CREATOR = new Parcelable.Creator<NewUserHiMessage>() {
        @Override
        public NewUserHiMessage createFromParcel(Parcel source) {
            return new NewUserHiMessage(source);
        }

        @Override
        public NewUserHiMessage[] newArray(int size) {
            return new NewUserHiMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.gender);
        ParcelUtils.writeToParcel(dest, this.message);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        JSONObject sendObject = new JSONObject();
        try {
            // org.json leaves a null gender or message out of the inner object rather than writing
            // it as null.
            sendObject.put("gender", gender);
            sendObject.put("message", message);
            jsonObject.put("content", sendObject.toString());
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
        try {
            // Returns null only if UTF-8 is unsupported.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }
}
