/*
 * Shows a URL in a ScrollWebView and, in counting mode, credits pages of reading. A one-second
 * Runnable counts my_time down while isStartTime is set, and scrolling or a page change sets it
 * again. onPageLoad raises my_page only when the current page's time has run out and a further
 * page has loaded, then restarts the timer from init_my_time. The task shows as complete when
 * my_time is 0 and my_page has reached finshPage. On leaving through back or home, the current
 * page and time go to the module context stored in APIModule_news.m_module_web.
 */
package com.web.demo;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import chicken.dandanjia.view.ScrollWebView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends Activity {
    Runnable webRunnable;
    Handler handler = new Handler();
    /**
     * Gates the countdown; it is set by scrolling and by a page change, and cleared by the
     * Runnable whenever my_time is a multiple of 7.
     */
    private boolean isStartTime = false;
    /**
     * Per-page reading time from the intent, used to restart my_time after a page is credited.
     */
    int init_my_time = 60;
    /**
     * Pages credited so far, starting at 0.
     */
    int my_page = 0;
    int my_time = 60;
    ScrollWebView prWebView;
    private TextView timeTv;
    private boolean time_num;
    private LinearLayout time_num_root;
    private TextView web_info;
    private String weburl;
    private TextView numberTv;
    /**
     * Page target from the intent, 3 by default.
     */
    int finshPage = 3;

    String my_title = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        this.time_num_root = (LinearLayout) findViewById(R.id.time_num_root);
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Intent extras with defaults: a missing time_num means plain mode, a missing webPage is 3
        // and a missing webTime is 60.
        this.time_num = getIntent().getBooleanExtra("time_num", false);
        this.weburl = getIntent().getStringExtra("webUrl");
        this.finshPage = getIntent().getIntExtra("webPage", 3);
        this.my_time = getIntent().getIntExtra("webTime", 60);
        this.init_my_time = this.my_time;
        this.my_title = getIntent().getStringExtra("my_title");
        setTitle(this.my_title);
        this.prWebView = (ScrollWebView) findViewById(R.id.webview);
        this.web_info = (TextView) findViewById(R.id.web_info);
        this.timeTv = (TextView) findViewById(R.id.web_time);
        this.numberTv = (TextView) findViewById(R.id.web_num);
        this.web_info.setText("和" + this.finshPage + "篇新闻得奖励");
        if (!(this.weburl == null || this.weburl.isEmpty())) {
            this.prWebView.startUrl(this.weburl);
        }
        this.web_info.setText("和" + this.finshPage + "篇新闻得奖励");
        this.numberTv.setText(this.my_page + "/" + this.finshPage);
        // In plain mode no page listener is set, so my_page stays 0 and only the timer runs.
        if (!this.time_num) {
            this.numberTv.setVisibility(View.GONE);
            this.web_info.setVisibility(View.GONE);
        } else {
            this.prWebView.setPageLoadInterFace(new ScrollWebView.PageLoadInterface() {
                @Override
                public void onPageLoad(HashMap pagePositionMap) {
                    // The map size minus one counts the pages beyond the first; for example, size
                    // 2 gives scrollPage 1.
                    int scrollPage = pagePositionMap.size() - 1;
                    if (scrollPage != WebViewActivity.this.my_page) {
                        WebViewActivity.this.isStartTime = true;
                    }
                    int cPage = WebViewActivity.this.my_page;
                    // A page only counts once its reading time has run out
                    if (WebViewActivity.this.my_time <= 0 && scrollPage > WebViewActivity.this.my_page) {
                        WebViewActivity.this.my_page = WebViewActivity.this.my_page + 1;
                    }
                    // When a page was just credited and scrollPage is still within finshPage, the
                    // timer restarts. For example, with init 60 and target 3, my_page going from 0
                    // to 1 with scrollPage 1 resets my_time to 60.
                    if (!(WebViewActivity.this.my_page == cPage || scrollPage > WebViewActivity.this.finshPage)) {
                        WebViewActivity.this.my_time = WebViewActivity.this.init_my_time;
                        WebViewActivity.this.timeTv.setText("阅读" + WebViewActivity.this.my_time + "秒");
                    }
                    // The counter text stops updating once my_page is past the target.
                    if (WebViewActivity.this.my_page <= WebViewActivity.this.finshPage) {
                        WebViewActivity.this.numberTv.setText(WebViewActivity.this.my_page + "/" + WebViewActivity.this.finshPage);
                    }
                    if (WebViewActivity.this.my_time == 0 && WebViewActivity.this.my_page >= WebViewActivity.this.finshPage) {
                        WebViewActivity.this.timeTv.setText("恭喜您完成任务，粮食奖励已发放!");
                        WebViewActivity.this.web_info.setText("");
                        WebViewActivity.this.numberTv.setText("");
                    }
                }
            });
        }
        this.prWebView.setScrollWeb(new ScrollWebView.ScrollWebInterface() {
            @Override
            public void onScroll() {
                WebViewActivity.this.isStartTime = true;
            }
        });
        // Each tick decrements first, then reschedules, then updates the label, so the label shows
        // the value after this second. my_time stops at 0 and never goes negative.
        this.webRunnable = new Runnable() {
            @Override
            public void run() {
                Log.e("web", "time:" + WebViewActivity.this.my_time);
                if (WebViewActivity.this.my_time != 0 && WebViewActivity.this.isStartTime) {
                    WebViewActivity.this.my_time--;
                }
                WebViewActivity.this.handler.postDelayed(this, 1000);
                WebViewActivity.this.timeTv.setText("阅读" + WebViewActivity.this.my_time + "秒");
                if (WebViewActivity.this.my_time == 0 && WebViewActivity.this.my_page >= WebViewActivity.this.finshPage) {
                    WebViewActivity.this.timeTv.setText("恭喜您完成任务，粮食奖励已发放!");
                    WebViewActivity.this.web_info.setText("");
                    WebViewActivity.this.numberTv.setText("");
                }
                // Pause the countdown every 7 seconds until the user scrolls or loads a page again
                if (WebViewActivity.this.my_time % 7 == 0) {
                    WebViewActivity.this.isStartTime = false;
                }
            }
        };
        // The first tick comes one second after creation. The Handler was built on the main
        // thread, so the Runnable can update the views.
        this.handler.postDelayed(this.webRunnable, 1000);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // 4 is KeyEvent.KEYCODE_BACK. A true result from the web view keeps the activity open,
            // unless the page target has been met; in that case home always leaves.
            boolean result = this.prWebView.onKeyDown(4, null);
            if (this.my_page >= this.finshPage) {
                result = false;
            }
            if (result) {
                return true;
            }
            // Reports the credited pages and remaining seconds to the stored JS context, then
            // closes; with no stored context it just closes.
            if (APIModule_news.m_module_web != null) {
                JSONObject DATA = new JSONObject();
                try {
                    DATA.put("page", this.my_page);
                    DATA.put("time", this.my_time);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                APIModule_news.m_module_web.success(DATA, true);
            }
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The web view gets the back key first. Only when it does not consume the key is the
            // result sent and the key passed on to default handling, which closes the activity.
            boolean result = this.prWebView.onKeyDown(keyCode, event);
            if (!(result || APIModule_news.m_module_web == null)) {
                JSONObject DATA = new JSONObject();
                try {
                    DATA.put("page", this.my_page);
                    DATA.put("time", this.my_time);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                APIModule_news.m_module_web.success(DATA, true);
            }
            if (result) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the tick loop so it does not keep running after the activity is destroyed.
        this.handler.removeCallbacks(this.webRunnable);
        this.handler = null;
    }
}
