/*
 * Carries a group invite chat message tagged "LN:ChickenGroupInvite", flagged for the RongCloud
 * library to count and persist, with a title, text, image string, applicant id and group id. It
 * also implements Serializable, so it can go wherever a Serializable is expected. encode() nests
 * the fields as a JSON object under "content". The byte[] constructor reads that wrapped layout,
 * or the same keys at the top level if the inner part fails to parse. writeToParcel and the Parcel
 * constructor, through CREATOR, carry the fields in one fixed order.
 */
package com.zennerix.module_im.message;

import android.os.Parcel;

import com.zennerix.framework.utils.LogUtil;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

@MessageTag(value = "LN:ChickenGroupInvite", flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED)
public class WstEggGroupMessage extends MessageContent implements Serializable {
    private String content;
    private String title;
    private String img;
    private String applyUserId;
    private String groupId;

    public String getContent() {
        return content;
    }

    public WstEggGroupMessage setContent(String content) {
        this.content = content;
        return this;
    }
    /**
     * Unlike setContent, setTitle and setImg, this setter and setGroupId return nothing, so they
     * can't be chained.
     */
    public void setApplyUserId(String applyUserId) {
        this.applyUserId = applyUserId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getApplyUserId() {
        return applyUserId;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getTitle() {
        return title;
    }

    public WstEggGroupMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImg() {
        return img;
    }

    public WstEggGroupMessage setImg(String img) {
        this.img = img;
        return this;
    }

    public static final Creator<WstEggGroupMessage> CREATOR = new Creator<WstEggGroupMessage>() {
        //将对象从Parcel容器中创建出来
        @Override
        public WstEggGroupMessage createFromParcel(Parcel source) {
            return new WstEggGroupMessage(source);
        }
        //创建指定长度的对象数组
        @Override
        public WstEggGroupMessage[] newArray(int size) {
            return new WstEggGroupMessage[size];
        }
    };

    public WstEggGroupMessage() {}

    public WstEggGroupMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) { }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // Tries the wrapped layout first. optString turns a nested object into its JSON text,
            // so the object written by encode() parses here, and so does a string-wrapped one.
            try{
                String decodeStr = "";
                if (jsonObject.has("content"))
                    decodeStr =jsonObject.optString("content");

                // With no "content", decodeStr stays empty and parsing "" throws, which sends a
                // flat payload to the catch. For example, {"title":"t","groupId":"g"} sets title
                // and groupId there and leaves the other three null.
                JSONObject object = new JSONObject(decodeStr);
                if (object.has("title"))
                    title = object.optString("title");
                if (object.has("content"))
                    content = object.optString("content");
                if (object.has("img"))
                    img =object.optString("img");
                if (object.has("applyUserId"))
                    applyUserId =object.optString("applyUserId");
                if (object.has("groupId"))
                    groupId =object.optString("groupId");
            } catch (JSONException e) {
                // No field was set before the throw, since has() and the opt getters don't throw.
                // So this fills the fields from their defaults.
                if (jsonObject.has("title"))
                    title = jsonObject.optString("title");
                if (jsonObject.has("content"))
                    content = jsonObject.optString("content");
                if (jsonObject.has("img"))
                    img = jsonObject.optString("img");
                if (jsonObject.has("applyUserId"))
                    applyUserId = jsonObject.optString("applyUserId");
                if (jsonObject.has("groupId"))
                    groupId = jsonObject.optString("groupId");
            }

        } catch (JSONException e) {
            // Reached only when the outer bytes are not valid JSON, and every field stays null.
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    /**
     * The order here is title, img, content, applyUserId, groupId, which differs from the field
     * declarations. It must match writeToParcel, not the declarations.
     */
    public WstEggGroupMessage(Parcel in) {
        title = ParcelUtils.readFromParcel(in);
        img = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        applyUserId = ParcelUtils.readFromParcel(in);
        groupId = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, img);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, applyUserId);
        ParcelUtils.writeToParcel(dest, groupId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObject = new JSONObject();
        JSONObject object = new JSONObject();
        try{
            object.put("title",title);
            object.put("content",content);
            object.put("img",img);
            object.put("applyUserId",applyUserId);
            object.put("groupId",groupId);
            // Nested directly as an object, not as a string. A null field is omitted from it,
            // because put with null removes the key.
            jsonObject.put("content", object);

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
