/*
 * Carries a coupon chat message tagged "LN:Coupon", flagged for the RongCloud library to count and
 * persist, with amount, status, id, validity text, usage limit and store. encode() writes the six
 * fields as a JSON string under an outer "content" key. The byte[] constructor reads that wrapped
 * layout first. If the inner text can't be parsed, it reads the same keys from the top-level
 * object instead. writeToParcel and the Parcel constructor, used through CREATOR, copy the fields
 * in one fixed order.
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

@MessageTag(flag = MessageTag.ISCOUNTED | MessageTag.ISPERSISTED, value = "LN:Coupon")
public class WstCouponMessage extends MessageContent {

    private int amount;                 //优惠券面值
    private int status;                 //优惠券状态
    private String couponId;            //优惠券ID
    private String date;                //有效时间
    private String limit;               //优惠券限制
    private String store;               //适用店铺

    public static final Creator<WstCouponMessage> CREATOR = new Creator<WstCouponMessage>() {
        //将对象从Parcel容器中创建出来
        @Override
        public WstCouponMessage createFromParcel(Parcel source) {
            return new WstCouponMessage(source);
        }
        //创建指定长度的对象数组
        @Override
        public WstCouponMessage[] newArray(int size) {
            return new WstCouponMessage[size];
        }
    };

    public WstCouponMessage() {}

    public WstCouponMessage(byte[] data) {
        String jsonStr = null;

        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) { }

        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            // The inner try handles the wrapped layout. Any JSONException from it switches to the
            // flat layout in the catch instead of giving up.
            try {
                String decodeStr = "";
                if (jsonObject.has("content"))
                    decodeStr =jsonObject.optString("content");

                // When "content" is missing, decodeStr stays empty and parsing "" throws, which
                // sends a flat payload to the fallback. For example, {"amount":10,"status":1} has
                // no "content", so the catch sets amount to 10 and status to 1 and leaves the four
                // strings null.
                JSONObject object = new JSONObject(decodeStr);
                // The has() guards keep absent keys at their defaults: 0 for the ints and null for
                // the strings.
                if (object.has("amount"))
                    amount = object.optInt("amount");
                if (object.has("status"))
                    status = object.optInt("status");
                if (object.has("couponId"))
                    couponId = object.optString("couponId");
                if (object.has("date"))
                    date = object.optString("date");
                if (object.has("limit"))
                    limit = object.optString("limit");
                if (object.has("store"))
                    store = object.optString("store");
            } catch (JSONException e) {
                // Only the new JSONObject call above can throw; has() and the opt getters don't.
                // So no field has been set yet when this fallback runs.
                if (jsonObject.has("amount"))
                    amount = jsonObject.optInt("amount");
                if (jsonObject.has("status"))
                    status = jsonObject.optInt("status");
                if (jsonObject.has("couponId"))
                    couponId = jsonObject.optString("couponId");
                if (jsonObject.has("date"))
                    date = jsonObject.optString("date");
                if (jsonObject.has("limit"))
                    limit = jsonObject.optString("limit");
                if (jsonObject.has("store"))
                    store = jsonObject.optString("store");
            }

        } catch (JSONException e) {
            // Reached only when the outer bytes are not valid JSON, and every field then keeps its
            // default.
            LogUtil.e("JSONException", e.getMessage());
        }
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }



    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getStore() {
        return store;
    }

    public void setStore(String store) {
        this.store = store;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Reads in the order writeToParcel writes: amount, status, couponId, date, limit, store.
     */
    public WstCouponMessage(Parcel in) {
        amount = ParcelUtils.readIntFromParcel(in);
        status = ParcelUtils.readIntFromParcel(in);
        couponId = ParcelUtils.readFromParcel(in);
        date = ParcelUtils.readFromParcel(in);
        limit = ParcelUtils.readFromParcel(in);
        store = ParcelUtils.readFromParcel(in);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, amount);
        ParcelUtils.writeToParcel(dest, status);
        ParcelUtils.writeToParcel(dest, couponId);
        ParcelUtils.writeToParcel(dest, date);
        ParcelUtils.writeToParcel(dest, limit);
        ParcelUtils.writeToParcel(dest, store);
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
            //优惠券面值
            object.put("amount", amount);
            //优惠券状态
            object.put("status", status);
            //优惠券ID
            object.put("couponId", couponId);
            //有效时间
            object.put("date", date);
            //优惠券限制
            object.put("limit", limit);
            //适用店铺
            object.put("store", store);
            // Stored as a string, so the output has the wrapped layout that the byte[] constructor
            // tries first. Null strings are left out, because put with null removes the key.
            jsonObject.put("content", object.toString());

        } catch (JSONException e) {
            LogUtil.e("JSONException", e.getMessage());
        }

        try {
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // Reached only when the UTF-8 charset is reported unsupported.
        return null;
    }
}
