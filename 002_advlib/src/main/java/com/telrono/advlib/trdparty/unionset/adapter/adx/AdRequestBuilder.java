/*
 * Builds the HTTP POST that asks the ad server for ads for one slot, and provides helpers for
 * headers, request IDs, SHA-1 hex and the Wi-Fi IP. buildAdRequest fills the caller's Request in
 * place with candidate ads, available biddings, slot size, values from the extra Bundle and
 * location data. It then computes req_id, serializes the request, and passes it through
 * InnoSecureAdapter when SdkInitializer.isV5 is set. The result is wrapped in an HttpRequest whose
 * callback is a ResponseHandler. The per-slot and total request counters in GlobalConfig are only
 * read during a build and only incremented by recordRequest, so a build reports the counts
 * recorded by earlier recordRequest calls.
 */
package com.telrono.advlib.trdparty.unionset.adapter.adx;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.telrono.advlib.__remote__.core.SdkInitializer;
import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.request.Location;
import com.telrono.advlib.__remote__.core.proto.request.Request;
import com.telrono.advlib.__remote__.core.proto.request.SDKAds;
import com.telrono.advlib.__remote__.core.proto.request.SDKBidding;
import com.telrono.advlib.__remote__.core.proto.util.AppContextHolder;
import com.telrono.advlib.__remote__.core.proto.util.NumberUtils;
import com.telrono.advlib.__remote__.core.proto.util.StringUtils;
import com.telrono.advlib.__remote__.framework.SpHelper;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdBannerHelper;
import com.telrono.advlib.__remote__.utils.ArrayUtils;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.__remote__.utils.network.HttpRequest;
import com.telrono.advlib.__remote__.ui.incite.ActivityMonitor;
import com.telrono.advlib.nativead.NativeAdData;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.trdparty.unionset.network.AdItem;
import com.telrono.advlib.trdparty.unionset.network.AdSlotConfig2;
import com.telrono.advlib.trdparty.unionset.network.ObserverMan;
import com.telrono.advlib.trdparty.unionset.request.AdUtils;
import com.telrono.advlib.trdparty.unionset.adapter.security.InnoSecureAdapter;
import com.telrono.advlib.trdparty.unionset.adapter.security.OaidAdapter;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

public class AdRequestBuilder {

    /**
     * Mutates protoRequest in place and appends to its sdkAdsList and sdkBiddingList without
     * clearing them, so reusing one Request for two builds would carry the first build's entries
     * into the second.
     */
    public static HttpRequest buildAdRequest(Context context, AdSlotConfig2 slot, ObserverMan observer, Request protoRequest, int shows, List<AdItem> candithates, List<SDKBidding> avialableBiddings, ResponseHandler.ResponseListener resListener) {
        AdRequestParam mAdRequestParam = observer.getRequestParam();
        String sdkSlotId = slot.getSlotId();
        String adSlotId = sdkSlotId;
        int adHeight = mAdRequestParam.getBannerHeight();
        int adWidth = mAdRequestParam.getBannerWidth();
        Bundle extraBundle = mAdRequestParam.getExtraBundle();
        protoRequest.search_id = observer.getSearchId();
        SDKAds sdkAds = null;
        // Each candidate gets its own SDKAds; dspSlotid falls back to an empty string when the
        // candidate has no ad entity.
        if (candithates != null && !candithates.isEmpty()) {
            for (AdItem candithate : candithates) {
                sdkAds = new SDKAds();
                sdkAds.adidStr = candithate.getPosId();
                sdkAds.dspCpm = candithate.getRank();
                sdkAds.incomeSrc = candithate.getBidPrice();
                sdkAds.styleid = slot.getStyleId();
                sdkAds.dspSlotid = candithate.getAdEntity() == null ? "" : candithate.getAdEntity().getSlotId();
                NativeAdData adData = AdUtils.toAdObject(candithate.getExtra());
                // Title, description, images and material type are only filled when the
                // candidate's extra converts to NativeAdData; otherwise they keep the SDKAds
                // defaults.
                if (adData != null) {
                    sdkAds.title = adData.getTitle();
                    sdkAds.description = adData.getDesc();
                    sdkAds.imgList = adData.getImageUrls();
                    sdkAds.materialType = adData.getMaterialType();
                }
                protoRequest.sdkAdsList.add(sdkAds);
            }
        }
        if (avialableBiddings != null) {
            protoRequest.sdkBiddingList.addAll(avialableBiddings);
        }
        protoRequest.adslot.id = adSlotId;
        protoRequest.adslot.type = 1;
        protoRequest.adslot.width = adWidth;
        protoRequest.adslot.height = adHeight;
        List<String> debugBlackList = Arrays.asList("7647055", "7384407");
        // The debug model is sent only when debug mode is enabled and the slot id is not one of
        // the two listed ids.
        if (!debugBlackList.contains(adSlotId) && SpHelper.isDebugModelEnabled()) {
            protoRequest.adslot.debug_model = SpHelper.getDebugModel();
        }
        // Every Bundle-driven field, including ad_num, is set only when an extra Bundle exists.
        // Missing int keys read as 0 and missing string keys read as null.
        if (extraBundle != null) {
            protoRequest.adslot.ext_info = extraBundle.getString("ext_info");
            protoRequest.adslot.channel = extraBundle.getString("channel");
            protoRequest.adslot.ad_package_name = extraBundle.getString("ad_package_name");
            protoRequest.adslot.memberid = extraBundle.getString("memberid");
            protoRequest.adslot.book_id = extraBundle.getString("book_id");
            protoRequest.adslot.chapter_id = extraBundle.getString("chapter_id");
            protoRequest.adslot.register_time = extraBundle.getString("register_time");
            protoRequest.adslot.item_position = extraBundle.getInt("item_position");
            protoRequest.adslot.page_scroll_timeval = extraBundle.getString("page_scroll_timeval");
            protoRequest.adslot.ab_group = extraBundle.getString("ab_group");
            protoRequest.adslot.list_load_times = extraBundle.getInt("list_load_times", 0);
            protoRequest.adslot.ad_num = shows;
            // qk dtu
            String rdid = extraBundle.getString("qk_dtu_id");
            // A non-empty qk_dtu_id is cached globally, so later requests without that key still
            // send the last value seen.
            if (!TextUtils.isEmpty(rdid)) {
                GlobalConfig.qkDtuId = rdid;
            }
            protoRequest.adslot.qk_dtu_id = GlobalConfig.qkDtuId;
            // page index info
            protoRequest.adslot.page_num = extraBundle.getInt("page_num");
            protoRequest.adslot.page_sum = extraBundle.getInt("page_sum");
            protoRequest.adslot.page_index = extraBundle.getInt("page_index");
            protoRequest.adslot.page_op = extraBundle.getInt("page_op");
            int[] pageIndexs = extraBundle.getIntArray("page_index_list");
            if (ArrayUtils.isNotEmpty(pageIndexs)) {
                protoRequest.adslot.page_index_list = pageIndexs;
            }
            String[] ids = extraBundle.getStringArray("adslot_id_list");
            if (ArrayUtils.isNotEmpty(ids)) {
                protoRequest.adslot.id_list = ids;
            }
            if (!TextUtils.isEmpty(protoRequest.adslot.memberid)) {
                // Stores memberid in the shared common params so that other requests can pick it
                // up.
                GlobalConfig.commonParams.put("memberid", protoRequest.adslot.memberid);
            }
            if (!TextUtils.isEmpty(extraBundle.getString("content_id"))) {
                // A non-numeric content_id makes Integer.parseInt throw NumberFormatException,
                // which is not caught here and leaves buildAdRequest.
                protoRequest.media.site.content_id = Integer.parseInt(extraBundle.getString("content_id"));
            } else {
                protoRequest.media.site.content_id = 0;
            }
            boolean isSdkBack = extraBundle.getBoolean("is_sdk_background", false);

            // In the background the last cached location is reused; in the foreground the Bundle
            // values are read and then cached at the end of this branch.
            if (isSdkBack) {
                // 应用退到后台后，取上次的定位缓存
                Location lastLocation = Location.getLastLocation();
                if (lastLocation != null) {
                    protoRequest.location.lat = lastLocation.lat;
                    protoRequest.location.lot = lastLocation.lot;
                    protoRequest.location.loctime = lastLocation.loctime;
                    protoRequest.location.city = lastLocation.city;
                }
            } else {
                Object latitude = extraBundle.get("key_latitude");
                // Latitude is accepted as a non-empty String other than "0", or as a non-zero
                // Double. For example, "31.2" gives 31.2, while "abc" only prints a stack trace
                // and leaves lat unchanged. Other types such as Float are ignored.
                if (latitude instanceof String && !TextUtils.isEmpty((String) latitude) && !latitude.equals("0")) {
                    try {
                        protoRequest.location.lat = Double.parseDouble((String) latitude);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (latitude instanceof Double && ((Double) latitude).doubleValue() != 0) {
                    protoRequest.location.lat = (Double) latitude;
                }

                Object longitude = extraBundle.get("key_longitude");
                if (longitude instanceof String && !TextUtils.isEmpty((String) longitude) && !longitude.equals("0")) {
                    try {
                        protoRequest.location.lot = Double.parseDouble((String) longitude);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (longitude instanceof Double && ((Double) longitude).doubleValue() != 0) {
                    protoRequest.location.lot = (Double) longitude;
                }

                Object location_time = extraBundle.get("key_location_time");
                if (location_time instanceof String && !TextUtils.isEmpty((String) location_time) && !location_time.equals("0")) {
                    try {
                        protoRequest.location.loctime = Long.parseLong((String) location_time);
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }
                } else if (location_time instanceof Long && ((Long) location_time).longValue() != 0) {
                    protoRequest.location.loctime = (Long) location_time;
                }
                String str_city = extraBundle.getString("key_location_city", "");
                if (!TextUtils.isEmpty(str_city)) {
                    protoRequest.location.city = extraBundle.getString("key_location_city");
                }
                // Caches the whole location as it now stands, including any fields the Bundle did
                // not overwrite.
                Location.updateLocation(protoRequest.location);
            }
            // 合并广告：在支持特性末尾追加 20
            if (extraBundle.getBoolean("is_combine_ad")) {
                // Grows the feature array by one and adds 20 at the end, so {1, 2} becomes {1, 2,
                // 20}.
                int[] features = protoRequest.media.support_feature;
                int[] tempFeatures = new int[features.length + 1];
                System.arraycopy(features, 0, tempFeatures, 0, features.length);
                tempFeatures[features.length] = 20;
                protoRequest.media.support_feature = tempFeatures;
            }
        }
        // req_id 算法
        try {
            // req_id is the second element of the pair from encodeParams. On any exception the
            // error is reported and req_id keeps its previous value.
            Pair pair = StringUtils.encodeParams(
                    protoRequest.media.browser.user_agent,
                    protoRequest.client.type,
                    protoRequest.client.version,
                    protoRequest.media.app.package_name,
                    adSlotId);
            protoRequest.adslot.req_id = (String) pair.second;
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(AdRequestBuilder.class, "exp_InvokeADV_req_id", String.valueOf(e.getMessage()), e);
        }
        // Reads the slot's count, or 0 if it has none; these counts grow only through
        // recordRequest.
        protoRequest.adslot.adslot_req = NumberUtils.intValueOrZero(GlobalConfig.adslotRequestCounts.get(adSlotId));
        protoRequest.adslot.total_req = GlobalConfig.totalRequestCount;
        protoRequest.dspDayFirstReqs = AdBannerHelper.pendingFirstClickTypes();
        // The body is serialized here, so any change made to protoRequest after this line is not
        // sent.
        String data = protoRequest.marshal().toString();
        if (SdkInitializer.isV5) {
            // With no context supplied, the current activity is tried and then the application
            // context. If both are null, the body is sent without encoding.
            if (context == null) {
                if (ActivityMonitor.getInstance().getCurrentActivity() != null) {
                    context = ActivityMonitor.getInstance().getCurrentActivity();
                } else {
                    context =  AppContextHolder.getAppContext();
                }
            }
            if (context != null) {
                data = InnoSecureAdapter.encodeSo(context, data, context.getPackageName());
            }
        }

        HttpRequest request = new HttpRequest();
        if (GlobalConfig.appendSlotIdToUrl) {
            request.url = SdkInitializer.currentApiUrl + "?adslotid=" + adSlotId;
        } else {
            request.url = SdkInitializer.currentApiUrl;
        }
        request.body = data;
        request.method = "POST";
        request.headers = getRequestHeaders();
        request.isV5 = SdkInitializer.isV5;
        // The callback receives the observer, slot, candidates and listener, so the response can
        // be matched to this slot's candidates.
        request.callback = new ResponseHandler(observer, slot, candithates, resListener);
        return request;
    }

    /**
     * get default request headers
     * @return  default request headers
     */
    public static Map<String, String> getRequestHeaders() {
        // A new map is built on each call, so recordRequest can add Content-Type to one request
        // without touching any other.
        final Map<String, String> headers = new HashMap<>();
        // 公共参数放入header
        headers.put("id_tkid", GlobalConfig.tkid);
        headers.put("id_tuid", GlobalConfig.tuid);
        String oaid = OaidAdapter.fetchOaid();
        headers.put("sdk-oaid",oaid);
        return headers;
    }

    /**
     * Expects request.headers to be non-null, as getRequestHeaders provides. For example, a slot
     * count of 2 becomes 3, and the total count also rises by one.
     */
    public static void recordRequest(HttpRequest request, String adSlotId) {
        int req = NumberUtils.intValueOrZero(GlobalConfig.adslotRequestCounts.get(adSlotId));
        GlobalConfig.adslotRequestCounts.put(adSlotId, req + 1);
        GlobalConfig.totalRequestCount++;
        request.headers.put("Content-Type", "application/json");
    }

    /**
     * 生成请求ID
     */
    public static String generateRequestId(String key) {
        String req_id = "";
        try {
            String ip = getLocalIp(AppContextHolder.getAppContext());
            // getLocalIp returns an empty string on failure, and "default" stands in for it in the
            // hash input.
            if (ip.length() == 0) {
                ip = "default";
            }
            // req_id构造：ip + key + 时间 + 随机数
            String time = System.currentTimeMillis() + "" + random.nextInt(Integer.MAX_VALUE);
            String temp = ip + key + time;
            temp = sha1Hex(temp);
            // Concatenates the first 20 SHA-1 hex chars, the first 5 chars of a random double, the
            // first 4 chars of the IP hash code (a minus sign may be one of them) and a random
            // int. That is at least 30 bytes, which is 40 Base64 chars. If a string is too short
            // for its substring, the exception is caught and the UUID fallback below is used.
            temp = temp.substring(0, 20) + String.valueOf(random.nextDouble()).substring(0, 5) + String.valueOf(ip.hashCode()).substring(0, 4) + random.nextInt();
            req_id = Base64.encodeToString(temp.getBytes(), Base64.NO_PADDING);
            req_id = req_id.substring(0, 40);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // The fallback is a 36-char UUID followed by four digits, each from 0 to 8.
        if (TextUtils.isEmpty(req_id)) {
            req_id = UUID.randomUUID().toString();
            for (int i = 0; i < 4; i++) {
                req_id += random.nextInt(9);
            }
        }
        return req_id;
    }


    public static String generateUuid() {
        // Gives 40 chars: the 36-char UUID string plus four random digits, each from 0 to 8.
        String req_id = UUID.randomUUID().toString();
        for (int i = 0; i < 4; i++) {
            req_id += random.nextInt(9);
        }
        return req_id;
    }

    /**
     * Returns 40 lowercase hex chars. If SHA-1 is unavailable the digest stays empty and the
     * result is an empty string. The bytes come from the platform default charset.
     */
    public static String sha1Hex(String ipAddress) {
        byte[] enCodeFormat = {};
        try {
            MessageDigest sha1Digest = MessageDigest.getInstance("SHA-1");
            sha1Digest.update(ipAddress.getBytes());
            enCodeFormat = sha1Digest.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return toHex(enCodeFormat != null ? enCodeFormat : new byte[]{});
    }

    public static String toHex(byte[] b) {
        StringBuilder hex = new StringBuilder();
        char[] hexChar = {
                '0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'a', 'b',
                'c', 'd', 'e', 'f'};
        // Each byte becomes two chars, high nibble first; for example, 0xA5 gives "a5". Masking
        // before the shift keeps negative bytes from indexing outside hexChar.
        for (int i = 0; i < b.length; i++) {
            int bit;

            bit = (b[i] & 0x0f0) >> 4;
            hex.append(hexChar[bit]);
            bit = b[i] & 0x0f;
            hex.append(hexChar[bit]);
        }
        return hex.toString();
    }

    /**
     * A single Random is shared by the ID generators; as a static field it is set up before any
     * static method here runs.
     */
    private static Random random = new Random();

    public static String getLocalIp(Context context) {
        String ipAddress = "";
        try {
            WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipInt = wifiInfo.getIpAddress();
            ipAddress = ipToString(ipInt);
        } catch (Throwable e) {
        }
        return ipAddress;
    }


    public static String ipToString(int ipInt) {
        StringBuilder sb = new StringBuilder();
        sb.append(ipInt & 0xFF).append(".");
        sb.append((ipInt >> 8) & 0xFF).append(".");
        sb.append((ipInt >> 16) & 0xFF).append(".");
        sb.append((ipInt >> 24) & 0xFF);
        return sb.toString();
    }
    
}
