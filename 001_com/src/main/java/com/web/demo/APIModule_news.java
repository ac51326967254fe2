/*
 * Exposes JavaScript-callable methods to a hosting web view. One opens WebViewActivity for a timed
 * reading task, one reports installed non-system apps, and one shows a modal alert. Each call's
 * module context is answered through success. news_open and news_get_app_list also store their
 * context in the static m_module_web, which WebViewActivity uses to send page and time results
 * when the user leaves, so the latest of those two calls receives that result.
 */
package com.web.demo;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.EditText;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class APIModule_news extends UZModule {
    /**
     * Static so WebViewActivity can reach it without a module reference; it is overwritten by each
     * news_open or news_get_app_list call and is not cleared in this class.
     */
    public static UZModuleContext m_module_web;
    private AlertDialog.Builder mAlert;
    private UZModuleContext mJsCallback;
    private EditText web_page;
    private EditText web_time;
    private EditText web_url;

    public APIModule_news(UZWebView webView) {
        super(webView);
    }

    /**
     * Reads title, weburl, webPage and webTime from the JS arguments and starts WebViewActivity in
     * page-counting mode (time_num true); an empty title gets a default.
     */
    public void jsmethod_news_open(UZModuleContext module_web) {
        m_module_web = module_web;
        String my_title = module_web.optString("title");
        if ("".equals(my_title)) {
            my_title = "看新闻";
        }
        String weburl = module_web.optString("weburl");
        String webPage = module_web.optString("webPage");
        String webTime = module_web.optString("webTime");
        Intent intent = new Intent(context(), WebViewActivity.class);
        intent.putExtra("time_num", true);
        intent.putExtra("my_title", my_title);
        intent.putExtra("webUrl", weburl);
        // Defaults are 3 pages and 60 seconds. A non-numeric value falls back to the default.
        intent.putExtra("webPage", parseOr(webPage, 3));
        intent.putExtra("webTime", parseOr(webTime, 60));
        startActivity(intent);
    }

    /**
     * Integer.parseInt throws NumberFormatException for null, empty and non-numeric text, so all
     * three give the fallback; for example, "abc" gives 3 for pages.
     */
    private static int parseOr(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public void jsmethod_news_get_app_list(UZModuleContext module_web) {
        m_module_web = module_web;
        module_web.optString("title");
        PackageManager packageManager = context().getPackageManager();
        List<PackageInfo> packages = packageManager.getInstalledPackages(0);
        JSONObject jsonObject = new JSONObject();
        for (PackageInfo packageInfo : packages) {
            String appName = packageManager.getApplicationLabel(packageInfo.applicationInfo).toString();
            String packageName = packageInfo.applicationInfo.packageName;
            // Skip system apps
            if ((packageInfo.applicationInfo.flags & 1) == 0) {
                try {
                    jsonObject.put(packageName, appName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        module_web.success(jsonObject, true);
    }

    /**
     * Returns at once while a dialog is open, so a second call gets no callback. mAlert is reset
     * in the button handler, and that button is the only way out because the dialog is not
     * cancelable.
     */
    public void jsmethod_showAlert(final UZModuleContext moduleContext) {
        if (this.mAlert != null) {
            return;
        }
        String alertMessage = moduleContext.optString("msg");
        this.mAlert = new AlertDialog.Builder(context());
        this.mAlert.setTitle("这是标题test++++");
        this.mAlert.setMessage(alertMessage);
        this.mAlert.setCancelable(false);
        this.mAlert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dlg, int which) {
                dlg.dismiss();
                APIModule_news.this.mAlert = null;
                JSONObject ret = new JSONObject();
                try {
                    ret.put("buttonIndex", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The callback reports buttonIndex 1, the dialog's only button.
                moduleContext.success(ret, true);
            }
        });
        this.mAlert.show();
    }

    @Override
    protected void onClean() {
        if (this.mAlert != null) {
            this.mAlert = null;
        }
        if (this.mJsCallback != null) {
            this.mJsCallback = null;
        }
    }
}
