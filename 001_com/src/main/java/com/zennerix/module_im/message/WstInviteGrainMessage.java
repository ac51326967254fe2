/*
 * Custom IM message content for an invite card with title, content, image URL and link URL. Its
 * setters return this so calls can be chained. encode nests the fields as a JSON object under
 * content. The byte[] constructor accepts that layout, or a flat object with the keys at the top
 * level. The Parcel constructor and writeToParcel share the order title, imgURL, content, url.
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

@MessageTag(value = "LN:InviteGrain", flag = 3)
public class WstInviteGrainMessage extends MessageContent {

    private String content;
    private String title;
    private String imgURL;
    private String url;

    public String getContent() {
        return content;
    }

    public WstInviteGrainMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WstInviteGrainMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImgURL() {
        return imgURL;
    }

    public WstInviteGrainMessage setImgURL(String imgURL) {
        this.imgURL = imgURL;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WstInviteGrainMessage setUrl(String url) {
        this.url = url;
        return this;
    }

    public WstInviteGrainMessage() {
    }

    public WstInviteGrainMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            try {
                String content = "";
                // When content holds a nested object, as encode writes it, optString returns that
                // object's JSON text, which new JSONObject(content) parses back. A plain-text
                // content such as "hi" fails to parse, and the fallback then sets content to "hi"
                // from the top level.
                if (jsonObj.has("content"))
                    content = jsonObj.optString("content");
                JSONObject cjson = new JSONObject(content);

                if (cjson.has("title"))
                    setTitle(cjson.optString("title"));

                if (cjson.has("content"))
                    setContent(cjson.optString("content"));

                if (cjson.has("imgURL"))
                    setImgURL(cjson.optString("imgURL"));

                if (cjson.has("url"))
                    setUrl(cjson.optString("url"));
            } catch (JSONException e) {

                // Flat-payload fallback: here the top-level content key is read directly as the
                // card's body text.
                if (jsonObj.has("title"))
                    setTitle(jsonObj.optString("title"));

                if (jsonObj.has("content"))
                    setContent(jsonObj.optString("content"));

                if (jsonObj.has("imgURL"))
                    setImgURL(jsonObj.optString("imgURL"));
                if (jsonObj.has("url"))
                    setUrl(jsonObj.optString("url"));
            }

        } catch (JSONException e) {
            // Only malformed outer JSON reaches this point; it is logged, and all four fields stay
            // null.
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    public static final Parcelable.Creator<WstInviteGrainMessage> CREATOR = new Parcelable.Creator<WstInviteGrainMessage>() {

        @Override
        public WstInviteGrainMessage createFromParcel(Parcel source) {
            return new WstInviteGrainMessage(source);
        }

        @Override
        public WstInviteGrainMessage[] newArray(int size) {
            return new WstInviteGrainMessage[size];
        }
    };

    /**
     * The order must mirror writeToParcel exactly, or the strings land in the wrong fields.
     */
    public WstInviteGrainMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setImgURL(ParcelUtils.readFromParcel(in));
        setContent(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, imgURL);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, url);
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
            cjsonObj.put("title", getTitle());
            cjsonObj.put("content", getContent());
            cjsonObj.put("imgURL", getImgURL());
            cjsonObj.put("url", getUrl());

            // The inner object is put as an object, not as a string. A null field is dropped by
            // put and comes back as null after decoding.
            jsonObj.put("content", cjsonObj);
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
