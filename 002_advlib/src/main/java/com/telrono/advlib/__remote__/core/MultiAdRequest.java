package com.telrono.advlib.__remote__.core;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.telrono.advlib.__remote__.base.thread.ThreadPoolFactory;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.response.Response;
import com.telrono.advlib.__remote__.utils.JsonParser;
import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

/** Asks the ad server for one ad of the param's slot and type; the answer reaches the param's listener on the main thread. */
public class MultiAdRequest implements IMultiAdRequest {
    static final ExecutorService EXECUTOR = ThreadPoolFactory.createPool("MultiAdRequest");
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    @Override
    public void invokeADV(final AdRequestParam param) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                AdsObject ad = null;
                String error;
                try {
                    JSONObject root = new JSONObject(get(ICliFactory.urlAdServer() + "ad/get?adslotid="
                            + Uri.encode(param.getAdslotID()) + "&adtype=" + param.getAdType()));
                    error = root.optString("errorMsg");
                    if (root.optInt("code", -1) == 0) {
                        Response response = JsonParser.toResponse(root.getJSONObject("result"), param.getAdslotID());
                        ad = response == null ? null : response.popDataModel();
                        error = "no ad for slot " + param.getAdslotID();
                    }
                } catch (Exception e) {
                    error = String.valueOf(e);
                }
                final AdsObject loaded = ad;
                final String message = error;
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        AdRequestParam.ADLoadListener listener = param.getAdLoadListener();
                        if (listener == null) {
                            return;
                        }
                        if (loaded != null) {
                            listener.onADLoaded(new MultiAdObject(loaded));
                        } else {
                            listener.onAdFailed(message);
                        }
                    }
                });
            }
        });
    }

    /** Sends the ad's show or click report to each of its tracking URLs. */
    public static void report(final List<String> urls) {
        if (urls == null) {
            return;
        }
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                for (String url : urls) {
                    try {
                        get(url);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    static String get(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
