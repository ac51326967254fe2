/*
 * Custom IM message content that carries a product card: status, product id, title, price, real
 * price, tag and image URL. encode writes the fields into an inner JSON object and stores that
 * object's string form under content. The byte[] constructor reads that layout back, or reads the
 * same keys from the top level when content is missing or not a JSON object. The Parcel
 * constructor and writeToParcel move the same seven fields in one fixed order. Any key that is
 * absent leaves its field at the default: null, or 0 for status.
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
 * The IM library maps incoming messages to this class by this type name, so it must match the name
 * the sender used.
 */
@MessageTag(value = "LN:GroupProduct", flag = 3)
public class WstGroupProductMessage extends MessageContent {

    private int status;
    private String productId;
    private String title;
    private String price;
    private String realPrice;
    private String tag;
    private String imgUrl;

    public WstGroupProductMessage() {
    }

    public WstGroupProductMessage(byte[] data) {

        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
        }

        try {
            // If the outer text is not JSON, control lands in the outer catch, which only logs, so
            // every field keeps its default.
            JSONObject jsonObj = new JSONObject(jsonStr);
            try {
                String content = "";

                // With no content key, content stays empty and new JSONObject("") throws, which
                // sends control to the flat fallback below. For example, {"title":"A","price":"9"}
                // sets title to A and price to 9 from the top level.
                if (jsonObj.has("content"))
                    content = jsonObj.optString("content");
                JSONObject cjson = new JSONObject(content);
                if (cjson.has("tag")) {
                    setTag(cjson.optString("tag"));
                }
                if (cjson.has("imgUrl")) {
                    setImgUrl(cjson.optString("imgUrl"));
                }
                // optInt gives 0 when the value cannot be read as an int, the same result as when
                // the key is absent.
                if (cjson.has("status")) {
                    setStatus(cjson.optInt("status"));
                }

                if (cjson.has("productId")) {
                    setProductId(cjson.optString("productId"));
                }

                if (cjson.has("title")) {
                    setTitle(cjson.optString("title"));
                }

                if (cjson.has("price")) {
                    setPrice(cjson.optString("price"));
                }

                if (cjson.has("realPrice")) {
                    setRealPrice(cjson.optString("realPrice"));
                }
            } catch (JSONException e) {
                // This block runs only when content is absent or not a JSON object. The has/opt
                // reads above cannot throw, so no field is filled from both layouts.
                if (jsonObj.has("tag")) {
                    setTag(jsonObj.optString("tag"));
                }

                if (jsonObj.has("imgUrl")) {
                    setImgUrl(jsonObj.optString("imgUrl"));
                }
                if (jsonObj.has("status")) {
                    setStatus(jsonObj.optInt("status"));
                }

                if (jsonObj.has("productId")) {
                    setProductId(jsonObj.optString("productId"));
                }

                if (jsonObj.has("title")) {
                    setTitle(jsonObj.optString("title"));
                }

                if (jsonObj.has("price")) {
                    setPrice(jsonObj.optString("price"));
                }

                if (jsonObj.has("realPrice")) {
                    setRealPrice(jsonObj.optString("realPrice"));
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }
    }


    /**
     * Parcelable requires this creator; it delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<WstGroupProductMessage> CREATOR = new Parcelable.Creator<WstGroupProductMessage>() {

        @Override
        public WstGroupProductMessage createFromParcel(Parcel source) {
            return new WstGroupProductMessage(source);
        }

        @Override
        public WstGroupProductMessage[] newArray(int size) {
            return new WstGroupProductMessage[size];
        }
    };

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRealPrice() {
        return realPrice;
    }

    public void setRealPrice(String realPrice) {
        this.realPrice = realPrice;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads in exactly the order writeToParcel writes: status first as an int, then six strings.
     * Reordering either side shifts every field after the change.
     */
    public WstGroupProductMessage(Parcel in) {
        setStatus(ParcelUtils.readIntFromParcel(in));
        setProductId(ParcelUtils.readFromParcel(in));
        setTitle(ParcelUtils.readFromParcel(in));
        setPrice(ParcelUtils.readFromParcel(in));
        setRealPrice(ParcelUtils.readFromParcel(in));
        setTag(ParcelUtils.readFromParcel(in));
        setImgUrl(ParcelUtils.readFromParcel(in));
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, status);
        ParcelUtils.writeToParcel(dest, productId);
        ParcelUtils.writeToParcel(dest, title);
        ParcelUtils.writeToParcel(dest, price);
        ParcelUtils.writeToParcel(dest, realPrice);
        ParcelUtils.writeToParcel(dest, tag);
        ParcelUtils.writeToParcel(dest, imgUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * org.json drops a key when put is given a null value, so unset fields are left out and come
     * back as null after decoding.
     */
    @Override
    public byte[] encode() {

        JSONObject jsonObj = new JSONObject();
        JSONObject cjsonObj = new JSONObject();

        try {

            cjsonObj.put("status", getStatus());
            cjsonObj.put("productId", getProductId());
            cjsonObj.put("title", getTitle());
            cjsonObj.put("price", getPrice());
            cjsonObj.put("realPrice", getRealPrice());
            cjsonObj.put("tag", getTag());
            cjsonObj.put("imgUrl", getImgUrl());

            // content is stored as a string, not a nested object, and the byte[] constructor
            // parses it back with new JSONObject(content).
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
