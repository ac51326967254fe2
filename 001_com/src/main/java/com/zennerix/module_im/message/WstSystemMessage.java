/*
 * Defines a custom system message that holds a single text field, registered under the tag
 * "LN:WstSystemMessage". encode writes it as UTF-8 JSON of the form {"content": …}, and the
 * byte-array constructor reads that same key back. writeToParcel, the Parcel constructor and
 * CREATOR carry the one field across process boundaries.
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

/**
 * 系统消息，用于自定义消息模板样式
 * */
@MessageTag(value = "LN:WstSystemMessage", flag = 3)
public class WstSystemMessage extends MessageContent {
    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }


    public WstSystemMessage() {
    }

    public WstSystemMessage(byte[] data) {
        String jsonStr = null;

        try {
            // UTF-8 is always supported, so this catch is not expected to run.
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // A missing key leaves content null. getString coerces a non-string value to text. A
            // payload that is not a JSON object is logged and also leaves content null.
            if (jsonObject.has("content")) {
                content = jsonObject.getString("content");
            }
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    public WstSystemMessage(Parcel in) {
        content = ParcelUtils.readFromParcel(in);
    }

    public static final Parcelable.Creator<WstSystemMessage> CREATOR = new Parcelable.Creator<WstSystemMessage>() {

        @Override
        public WstSystemMessage createFromParcel(Parcel source) {
            return new WstSystemMessage(source);
        }

        @Override
        public WstSystemMessage[] newArray(int size) {
            return new WstSystemMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, content);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // A null content removes the key, so the message encodes as {} and decodes back to
            // null content.
            jsonObj.put("content", content);
        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Null is returned only if the UTF-8 conversion fails.
        return null;
    }

    /**
     * 描述包含parcelable对象排列信息的编码位掩码
     * <p>
     * 常量包括Parcelable.CONTENTS_FILE_DESCRIPTOR，Parcelable.PARCELABLE_WRITE_RETURN_VALUE
     * <p>
     * 1 Parcelable.CONTENTS_FILE_DESCRIPTOR指出Parcel编组数据中存在文件描述符
     * <p>
     * 2 Parcelable.PARCELABLE_WRITE_RETURN_VALUE传递参数给Parcelable.writeToParcel（）方法
     * <p>
     * 用于警告目标对象不是临时更改数据就是必须释放它的资源
     * <p>
     * 针对编码位掩码，还可以对操作符做进一步分析
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
