/*
 * Defines a custom chat message carrying a title, body text, image address and link, registered
 * with the messaging library under the tag "LN:SendGrain". It moves between two forms. The JSON
 * form is built by encode and read by the byte-array constructor, and the Parcel form is written
 * by writeToParcel and rebuilt through CREATOR. encode always nests the four fields inside a
 * "content" object, while the byte-array constructor also accepts them at the top level. Setters
 * return the instance, so a message can be built with chained calls before sending.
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

@MessageTag(value = "LN:SendGrain", flag = 3)
public class WstSendGrainMessage extends MessageContent {
    /**
     * Any of the four fields may stay null. encode then leaves that key out, because
     * JSONObject.put with a null value removes the mapping.
     */
    private String title;
    private String imgURL;
    private String content;
    private String url;

    public String getContent() {
        return content;
    }

    public WstSendGrainMessage setContent(String content) {
        this.content = content;
        return this;
    }

    public String getTitle() {
        return title;
    }

    public WstSendGrainMessage setTitle(String title) {
        this.title = title;
        return this;
    }

    public String getImgURL() {
        return imgURL;
    }

    public WstSendGrainMessage setImgURL(String imgURL) {
        this.imgURL = imgURL;
        return this;
    }

    public String getUrl() {
        return url;
    }

    public WstSendGrainMessage setUrl(String url) {
        this.url = url;
        return this;
    }

    public WstSendGrainMessage() {
    }

    public WstSendGrainMessage(byte[] data) {
        String json = null;

        try {
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run; malformed bytes are replaced rather than rejected.
            json = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            JSONObject jsonObject = new JSONObject(json);
            JSONObject contentObject;
            try {

                // optString on a nested object returns its JSON text, which is parsed again here.
                // For example, {"content":{"title":"A","url":"u"}} gives title "A" and url "u". A
                // missing key yields "", and parsing "" throws, which sends control to the flat
                // layout below.
                String contentStr = jsonObject.has("content") ? jsonObject.optString("content") : "";
                contentObject = new JSONObject(contentStr);

                // The has checks leave absent fields null, rather than the empty string optString
                // would return.
                if (contentObject.has("title"))
                    title = contentObject.optString("title");
                if (contentObject.has("content"))
                    content = contentObject.optString("content");
                if (contentObject.has("imgURL"))
                    imgURL = contentObject.optString("imgURL");
                if (contentObject.has("url"))
                    url = contentObject.optString("url");
            } catch (JSONException e) {
                // Reached when "content" is missing or is plain text rather than an object. For
                // example, {"title":"A","content":"hi"} yields title "A" and content "hi".
                if (jsonObject.has("title"))
                    title = jsonObject.optString("title");
                if (jsonObject.has("content"))
                    content = jsonObject.optString("content");
                if (jsonObject.has("imgURL"))
                    imgURL = jsonObject.optString("imgURL");
                if (jsonObject.has("url"))
                    url = jsonObject.optString("url");
            }
        } catch (JSONException e) {
            // Only a payload that is not a JSON object gets here. All fields stay null and the
            // instance is still created.
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    public WstSendGrainMessage(Parcel in) {
        // Reads in the same order writeToParcel writes: title, imgURL, content, url. Changing the
        // order on one side swaps field values.
        title = ParcelUtils.readFromParcel(in);
        imgURL = ParcelUtils.readFromParcel(in);
        content = ParcelUtils.readFromParcel(in);
        url = ParcelUtils.readFromParcel(in);
    }

    /**
     * Parcelable needs this static creator so the framework can rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<WstSendGrainMessage> CREATOR = new Parcelable.Creator<WstSendGrainMessage>() {

        @Override
        public WstSendGrainMessage createFromParcel(Parcel source) {
            return new WstSendGrainMessage(source);
        }

        @Override
        public WstSendGrainMessage[] newArray(int size) {
            return new WstSendGrainMessage[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, imgURL);
        ParcelUtils.writeToParcel(dest, content);
        ParcelUtils.writeToParcel(dest, url);
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        JSONObject contentObj = new JSONObject();
        try {
            // For example, title "A" and url "u", with the others null, encode as
            // {"content":{"title":"A","url":"u"}}.
            contentObj.put("title", title);
            contentObj.put("content", content);
            contentObj.put("imgURL", imgURL);
            contentObj.put("url", url);
            jsonObj.put("content", contentObj);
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
     * описание содержимого пакета
     */
    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

}
