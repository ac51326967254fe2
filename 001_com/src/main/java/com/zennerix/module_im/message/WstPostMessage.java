/*
 * Carries a shared-post chat message (title, body text, image URL, id, link URL and post type)
 * between the messaging library's JSON wire form and Android parcels. encode puts the six fields
 * into an inner JSON object, turns that object into a string, and stores the string under a
 * top-level "content" key. The byte[] constructor reverses this. When the inner content is absent
 * or is not JSON, it falls back to reading the fields straight from the top level. The Parcel
 * constructor and writeToParcel share one fixed field order, and CREATOR passes parcels to that
 * constructor.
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
 * Registers the type under the wire name LN:SharePost; the flags make the library store these
 * messages and count them as unread.
 */
@MessageTag(value = "LN:SharePost",
        flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class WstPostMessage extends MessageContent {


    private String title;
    private String content;
    private String imgURL;
    private String id;
    private String url;
    /**
     * Boxed so an absent type stays null; the chat list treats null the same as 1.
     */
    private Integer postType;

    public Integer getPostType() {
        return postType;
    }

    public void setPostType(Integer postType) {
        this.postType = postType;
    }

    public String getContent() {
        return content;
    }

    public WstPostMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WstPostMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImgURL() {
        return imgURL;
    }

    public WstPostMessage setImgURL(String imgURL) {
        this.imgURL = imgURL;
        return this;
    }

    public String getId() {
        return id;
    }

    public WstPostMessage setId(String id) {
        this.id = id;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WstPostMessage setUrl(String url) {
        this.url = url;
        return this;
    }


    public WstPostMessage() {

    }

    /**
     * Decodes the bytes made by encode; a key is only read when present, so a missing field stays
     * null rather than becoming empty.
     */
    public WstPostMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonStr);

            // The empty default makes a missing "content" key fail the inner parse below, so
            // control drops to the top-level fallback instead of leaving every field unset.
            String content = "";
            try {
                if (jsonObj.has("content")) {

                    // optString also accepts a nested object and returns its JSON text, so an
                    // inner object written directly, not as a string, still parses on the next
                    // line.
                    content = jsonObj.optString("content");
                }
                JSONObject object = new JSONObject(content);
                if (object.has("title")) {
                    setTitle(object.optString("title"));
                }
                if (object.has("content")) {
                    setContent(object.optString("content"));
                }
                if (object.has("imgURL")) {
                    setImgURL(object.optString("imgURL"));
                }

                if (object.has("id")) {
                    setId(object.optString("id"));
                }

                if (object.has("url")) {
                    setUrl(object.optString("url"));
                }
                if (object.has("postType")) {
                    // optInt yields 0 when postType is present but not a number, which the chat
                    // list treats as a type other than 1.
                    setPostType(object.optInt("postType"));
                }

            } catch (JSONException e) {

                // Reached when the content value is not a JSON object. For example,
                // {"title":"Hi","content":"plain text"} fails the inner parse, so the outer object
                // supplies title "Hi" and content "plain text".
                if (jsonObj.has("title")) {
                    setTitle(jsonObj.optString("title"));
                }
                if (jsonObj.has("content")) {
                    setContent(jsonObj.optString("content"));
                }

                if (jsonObj.has("imgURL")) {
                    setImgURL(jsonObj.optString("imgURL"));
                }

                if (jsonObj.has("id")) {
                    setId(jsonObj.optString("id"));
                }

                if (jsonObj.has("url")) {
                    setUrl(jsonObj.optString("url"));
                }
                if (jsonObj.has("postType")) {
                    setPostType(jsonObj.optInt("postType"));
                }
            }


        } catch (JSONException e) {
            // A malformed outer payload is only logged, leaving an object whose fields are all
            // null.
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing either side alone
     * shifts every later field.
     */
    public WstPostMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setImgURL(ParcelUtils.readFromParcel(in));
        setId(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setPostType(ParcelUtils.readIntFromParcel(in));
    }

    public static final Creator<WstPostMessage> CREATOR = new Creator<WstPostMessage>() {

        @Override
        public WstPostMessage createFromParcel(Parcel source) {
            return new WstPostMessage(source);
        }

        @Override
        public WstPostMessage[] newArray(int size) {
            return new WstPostMessage[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getContent());
        ParcelUtils.writeToParcel(dest, getImgURL());
        ParcelUtils.writeToParcel(dest, getId());
        ParcelUtils.writeToParcel(dest, getUrl());
        ParcelUtils.writeToParcel(dest, getPostType());
    }


    /**
     * Produces {"content":"{\"title\":...}"}, with the inner object as an escaped string. org.json
     * drops keys put with a null value, so unset fields are simply absent and decoding leaves them
     * null.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {


            jsonObject.put("title", getTitle());
            jsonObject.put("content", getContent());
            jsonObject.put("imgURL", getImgURL());
            jsonObject.put("id", getId());
            jsonObject.put("url", getUrl());
            jsonObject.put("postType", getPostType());

            jsonObj.put("content", jsonObject.toString());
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
