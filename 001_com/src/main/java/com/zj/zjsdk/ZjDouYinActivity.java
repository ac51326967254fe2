/*
 * Hosts a full-screen WebView game page whose address comes from the launching Intent's "url"
 * extra, with a JavaScript interface exposed to the page as "flssdk". The back key and the
 * action-bar home button both walk the WebView history first. Only when no history remains do they
 * broadcast a "ZJSDK_Message" intent with event "gameExit". File chooser requests opened through
 * WebViewHelper come back in onActivityResult under request code 12, and are answered through
 * whichever of its two pending callbacks is set.
 */
package com.zj.zjsdk;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.zj.zjsdk.adapter.game.GameJsInterface;
import com.zj.zjsdk.js.LollipopFixedWebView;
import com.zj.zjsdk.js.WebViewHelper;

import java.util.HashMap;

public class ZjDouYinActivity extends AppCompatActivity  {
    private ActionBar actionBar;
    private LollipopFixedWebView webView;
    boolean goingBack = false;
    private long lastBackTime = 0;

    WebViewHelper jsBridge;

    /**
     * Broadcasts the exit event. When exit is false the activity also finishes itself; when it is
     * true, closing is left to the caller's default back handling.
     */
    private void sendGameExit(Boolean exit)
    {
        Intent intent = new Intent();
        intent.setAction("ZJSDK_Message");
        intent.putExtra("event", "gameExit");
        sendBroadcast(intent);
        if(!exit)
            finish();
    }
    /**
     * Answers the multi-file callback. On RESULT_OK the URIs come from the ClipData items; on
     * cancel or any other result code, null is delivered.
     */
    private void handleFileChooserResult(int requestCode, int resultCode, Intent data) {
        WebViewHelper jsBridge = this.jsBridge;
        if (requestCode != 12 || jsBridge.filePathCallbacks == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == RESULT_OK) {
            String dataString = (data == null) ? null : data.getDataString();
            ClipData clipData;
            if ((clipData = data == null ? null : data.getClipData()) != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }

            // Runs after the ClipData loop, so a non-null data string replaces any ClipData list
            // with that single URI.
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        // The callback is cleared after it is invoked, so the next chooser request can install a
        // fresh one; each pending callback is answered exactly once.
        this.jsBridge.filePathCallbacks.onReceiveValue(results);
        this.jsBridge.filePathCallbacks = null;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        WebViewHelper jsBridge = this.jsBridge;
        switch (requestCode) {
            case 12:
                if (jsBridge.filePathCallback == null && jsBridge.filePathCallbacks == null) {
                    return;
                }
                Uri result = null;
                if (data != null && resultCode == RESULT_OK) {
                    result = data.getData();
                }

                // The multi-file callback takes priority. The single-URI callback only ever gets
                // data.getData(), or null when the chooser was cancelled.
                if (jsBridge.filePathCallbacks != null) {
                    handleFileChooserResult(requestCode, resultCode, data);
                } else if (jsBridge.filePathCallback != null) {
                    jsBridge.filePathCallback.onReceiveValue(result);
                    this.jsBridge.filePathCallback = null;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zj_activity_game);
        actionBar = getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setTitle("");
        webView = findViewById(R.id.zj_gm_webView);
        jsBridge = new WebViewHelper();
        jsBridge.init(this, webView);

        String url = getIntent().getStringExtra("url");
        // Registered before loadUrl, because a JavaScript interface only becomes visible to pages
        // loaded after it is added.
        webView.addJavascriptInterface(new GameJsInterface(this), "flssdk");
        HashMap<String, String> extraHeaders = new HashMap<String, String>();
        // The Referer header is set to the page's own URL.
        extraHeaders.put("Referer", url);
        webView.loadUrl(url, extraHeaders);


    }


    @Override
    protected void onDestroy() {
        if (webView != null)
        {
            // A blank page is loaded first to stop the current content. The view is then detached
            // from its parent before destroy(), so the destroyed WebView is no longer part of the
            // layout.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            ViewGroup parent = (ViewGroup) webView.getParent();
            // 把当前的webView移除webView的父控件
            parent.removeView(webView);
            // 释放资源
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event){
        if(keyCode==KeyEvent.KEYCODE_BACK&&webView.canGoBack()){

            goingBack = true;
            lastBackTime = System.currentTimeMillis();
            webView.goBack();
            return true;
        }
        // With no history left, the exit event is broadcast without finishing; returning super's
        // result lets the default back handling close the activity.
        if(keyCode==KeyEvent.KEYCODE_BACK)
            sendGameExit(true);
        return super.onKeyDown(keyCode,event);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                // Same history-first rule as the back key, but here the activity finishes itself
                // through sendGameExit(false).
                if (webView.canGoBack())
                {
                    goingBack = true;
                    webView.goBack();
                    return true;
                }
                else
                {
                    sendGameExit(false);
                    return true;
                }


            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
