/*
 * Starts an ad flow. It shows a loading dialog and sends a tag-status query built from the given
 * tag id. It then hands the dialog, text and completion callback to an AdRequestCallback, which
 * continues once the server answers.
 */
package com.meltara.speech.voice;

import android.app.Activity;

import com.meltara.speech.network.ApiClient;
import com.meltara.speech.callback.CompleteCallback;
import com.meltara.speech.dialog.LoadingDialog;
import com.meltara.speech.net.RequestBuilder;

import java.util.HashMap;

public class AdLauncher {

    /**
     * Holder idiom: the single instance is built when Holder is first loaded.
     */
    public static class Holder {
        public static final AdLauncher INSTANCE = new AdLauncher();
    }

    public void loadLormeTec(Activity activity, String adMsg, String text, CompleteCallback callback) {
        LoadingDialog dialog = new LoadingDialog(activity);
        dialog.show();
        AdRequestCallback requestCallback = new AdRequestCallback(this, activity, dialog, text, callback);
        ApiClient apiClient = ApiClient.Holder.INSTANCE;
        // Raw map with the single key tagId, turned into the request by RequestBuilder.build.
        HashMap map = new HashMap<>();
        map.put("tagId", adMsg);
        apiClient.service.queryTagStatus(RequestBuilder.build(map)).enqueue(requestCallback);
    }

}
