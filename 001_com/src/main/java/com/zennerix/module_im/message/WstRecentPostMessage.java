/*
 * Carries a recent-post notice (title, image URL, id, link URL and publish date text) between the
 * messaging library's JSON wire form and Android parcels. encode nests the five fields as a JSON
 * object under the top-level "content" key. The byte[] constructor reads them back from there, and
 * falls back to the top level when that nested value is missing or is not a JSON object. The
 * Parcel constructor and writeToParcel share one field order, and CREATOR passes parcels to that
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
 * Wire name LN:RecentPost; stored and counted as unread, like the share-post type.
 */
@MessageTag(value = "LN:RecentPost",
        flag = MessageTag.ISPERSISTED | MessageTag.ISCOUNTED)
public class WstRecentPostMessage extends MessageContent {


    private String title;
    private String imgURL;
    private String id;
    private String url;
    /**
     * Kept as the sender's text and never parsed in this class; the chat list shows it as is.
     */
    private String publishDate;

    public String getPublishDate() {
        return publishDate;
    }

    public WstRecentPostMessage setPublishDate(String publishDate) {
        this.publishDate = publishDate;
        return this;
    }

    public String getTitle() {
        return title;
    }


    public WstRecentPostMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImgURL() {
        return imgURL;
    }

    public WstRecentPostMessage setImgURL(String imgURL) {
        this.imgURL = imgURL;
        return this;
    }

    public String getId() {
        return id;
    }

    public WstRecentPostMessage setId(String id) {
        this.id = id;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WstRecentPostMessage setUrl(String url) {
        this.url = url;
        return this;
    }


    public WstRecentPostMessage() {

    }

    public WstRecentPostMessage(byte[] data) {
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e1) {
        }

        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(jsonStr);

            // The empty default makes the inner parse throw when "content" is absent, which sends
            // decoding to the top-level fallback.
            String content = "";
            try {
                if (jsonObj.has("content")) {

                    // encode stores a JSON object here, not a string; optString returns that
                    // object's JSON text, so the next line can parse it back.
                    content = jsonObj.optString("content");
                }
                JSONObject object = new JSONObject(content);
                if (object.has("title")) {
                    setTitle(object.optString("title"));
                }
                if (object.has("publishDate")) {
                    setPublishDate(object.optString("publishDate"));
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

            } catch (JSONException e) {

                // Handles payloads that put the fields directly at the top level, or whose content
                // is plain text. Only keys present there are set; the others stay null.
                if (jsonObj.has("title")) {
                    setTitle(jsonObj.optString("title"));
                }
                if (jsonObj.has("publishDate")) {
                    setPublishDate(jsonObj.optString("publishDate"));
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
            }


        } catch (JSONException e) {
            // An unparsable outer payload is only logged, leaving every field null.
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    /**
     * The order is title, imgURL, publishDate, id, url, and it must mirror writeToParcel exactly,
     * since parcels carry no field names.
     */
    public WstRecentPostMessage(Parcel in) {
        setTitle(ParcelUtils.readFromParcel(in));
        setImgURL(ParcelUtils.readFromParcel(in));
        setPublishDate(ParcelUtils.readFromParcel(in));
        setId(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
    }

    public static final Creator<WstRecentPostMessage> CREATOR = new Creator<WstRecentPostMessage>() {

        @Override
        public WstRecentPostMessage createFromParcel(Parcel source) {
            return new WstRecentPostMessage(source);
        }

        @Override
        public WstRecentPostMessage[] newArray(int size) {
            return new WstRecentPostMessage[size];
        }
    };

    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, getTitle());
        ParcelUtils.writeToParcel(dest, getImgURL());
        ParcelUtils.writeToParcel(dest, getPublishDate());
        ParcelUtils.writeToParcel(dest, getId());
        ParcelUtils.writeToParcel(dest, getUrl());
    }


    /**
     * Produces {"content":{"title":...,"publishDate":...}} with a nested object; put drops null
     * values, so decoding leaves those fields null.
     */
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        JSONObject jsonObject = new JSONObject();
        try {


            jsonObject.put("title", getTitle());
            jsonObject.put("publishDate", getPublishDate());
            jsonObject.put("imgURL", getImgURL());
            jsonObject.put("id", getId());
            jsonObject.put("url", getUrl());

            jsonObj.put("content", jsonObject);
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
