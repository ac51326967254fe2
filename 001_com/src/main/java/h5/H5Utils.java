package h5;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import config.H5Config;
import location.LocationManage;
import user.UserManage;

public class H5Utils {
    /** A page address without scheme is a path of the H5 server. */
    public static String checkReplaceUrl(String url) {
        if (TextUtils.isEmpty(url) || Uri.parse(url).getScheme() != null) return url;
        String base = H5Config.getInstance().getH5ConfigUrl();
        if (TextUtils.isEmpty(base)) return url;
        return base + (url.startsWith("/") ? "" : "/") + url;
    }

    public static String appendParams(String url, Map<String, String> params) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> e : params.entrySet()) builder.appendQueryParameter(e.getKey(), e.getValue());
        return builder.build().toString();
    }

    /** The logged-in user handed to an H5 page's callback, as JSON. */
    public static String getCallbak() {
        Map<String, String> user = new HashMap<>();
        user.put("userId", UserManage.getInstance().getUserId());
        user.put("nickname", UserManage.getInstance().getUserNickName());
        user.put("headImg", UserManage.getInstance().getUserHeadImg());
        user.put("areaCode", LocationManage.getInstance().getSelectCityCode());
        return new Gson().toJson(user);
    }

    /** Decodes a data: URL (or bare base64) into a bitmap. */
    public static Bitmap stringToBitmap(String data) {
        byte[] bytes = Base64.decode(data.substring(data.indexOf(',') + 1), Base64.DEFAULT);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
