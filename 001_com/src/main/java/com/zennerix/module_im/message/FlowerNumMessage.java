/*
 * Message content carrying a flower count, with a JSON wire form for the IM library and a Parcel
 * form for passing between components. encode nests the count inside a JSON string under
 * "content", and the byte constructor unpacks the same two layers. The Parcel constructor and
 * writeToParcel must keep the same field order.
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
 * 发小红花
 */
@MessageTag(value = "LN:FlowerNum", flag = 19)
@DestructionTag(destructionFlag = 0)
public class FlowerNumMessage extends MessageContent {
    //数量
    private Integer count;

    /**
     * Empty instance for sending; set the count before calling encode.
     */
    public FlowerNumMessage() {
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    /**
     * Expects UTF-8 JSON whose "content" value is itself a JSON string, e.g.
     * {"content":"{\"count\":19}"} gives count 19. Any JSONException is logged and leaves count
     * null.
     */
    public FlowerNumMessage(byte[] data) {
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
            if (sendObject.has("count")) {
                count = sendObject.getInt("count");
            }

        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    /**
     * Reads the single value that writeToParcel writes.
     */
    public FlowerNumMessage(Parcel in) {
        this.count = ParcelUtils.readIntFromParcel(in);
    }

    public static final Parcelable.Creator<FlowerNumMessage> CREATOR = new Parcelable.Creator<FlowerNumMessage>() {
        @Override
        public FlowerNumMessage createFromParcel(Parcel source) {
            return new FlowerNumMessage(source);
        }

        @Override
        public FlowerNumMessage[] newArray(int size) {
            return new FlowerNumMessage[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.count);
    }

    /**
     * Builds the inner object, stores its string form under "content" and returns the UTF-8 bytes.
     * It returns null only if the encoding is unsupported.
     */
    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        JSONObject sendObject = new JSONObject();
        try {
            // org.json drops a key put with a null value, so a null count is absent from the inner
            // object.
            sendObject.put("count", count);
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
