/*
 * Test screen with three buttons. Two of them open WebViewActivity, without or with page counting,
 * using the URL, page count and time typed into the fields. The third opens a fixed web address in
 * an external app and times how long the user stays away. That timer is a self-rescheduling
 * Runnable on handler, started in onStop and stopped in onResume, with isOpenWeb marking that the
 * launch happened. The lifecycle order launch, onStop, onResume therefore drives it.
 */
package com.web.demo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class MainActivity extends Activity {
    Runnable webRunnable;
    private EditText web_page;
    private EditText web_time;
    private EditText web_url;
    Handler handler = new Handler();
    /**
     * Set only after the external launch succeeds; it gates both the timer in onStop and the
     * result toast in onResume.
     */
    boolean isOpenWeb = false;
    /**
     * Seconds left on the external browsing timer; it counts down once per second and can go below
     * zero, since there is no floor.
     */
    int number = 60;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        this.web_url = (EditText) findViewById(R.id.web_url);
        this.web_page = (EditText) findViewById(R.id.web_page);
        this.web_time = (EditText) findViewById(R.id.web_time);
        // Plain mode: time_num false makes WebViewActivity hide its page counter and info text. No
        // page target is passed, so that activity uses its own default of 3.
        findViewById(R.id.open_interiorwebview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String webTime = MainActivity.this.web_time.getText().toString().trim();
                String weburl = MainActivity.this.web_url.getText().toString().trim();
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("webUrl", weburl);
                // Defaults to 60 seconds when empty or not a number.
                intent.putExtra("webTime", parseIntOr(webTime, 60));
                intent.putExtra("time_num", false);
                MainActivity.this.startActivity(intent);
            }
        });
        // Counting mode passes both a page target and a per-page time, defaulting to 3 and 60.
        findViewById(R.id.open_interiorwebview_time).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String weburl = MainActivity.this.web_url.getText().toString().trim();
                String webPage = MainActivity.this.web_page.getText().toString().trim();
                String webTime = MainActivity.this.web_time.getText().toString().trim();
                Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
                intent.putExtra("time_num", true);
                intent.putExtra("webUrl", weburl);
                intent.putExtra("webPage", parseIntOr(webPage, 3));
                intent.putExtra("webTime", parseIntOr(webTime, 60));
                MainActivity.this.startActivity(intent);
            }
        });
        // If no app handles the VIEW intent, startActivity throws and the toast shows instead;
        // isOpenWeb and number are then left unchanged.
        findViewById(R.id.open_webview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String webTime = MainActivity.this.web_time.getText().toString().trim();
                    Intent i = new Intent();
                    i.setData(Uri.parse("http://www.baidu.com"));
                    i.setAction("android.intent.action.VIEW");
                    MainActivity.this.startActivity(i);
                    MainActivity.this.isOpenWeb = true;
                    MainActivity.this.number = parseIntOr(webTime, 60);
                } catch (Exception e) {
                    Toast.makeText(MainActivity.this, "没有可以处理的程序", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Count down while the external browser is in front
        if (this.isOpenWeb) {
            this.webRunnable = new Runnable() {
                @Override
                public void run() {
                    // Rescheduling first keeps a tick every second until onResume or onDestroy
                    // removes the callback.
                    MainActivity.this.handler.postDelayed(this, 1000);
                    MainActivity mainActivity = MainActivity.this;
                    mainActivity.number--;
                    Log.e("main", "number:" + MainActivity.this.number);
                }
            };
            // The first tick comes one second after the activity stops. For example, webTime 10
            // and 12 seconds away leave number near -2, which onResume reports as done.
            this.handler.postDelayed(this.webRunnable, 1000);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.isOpenWeb) {
            // The toast shows "done" once the count has reached 0 or gone below it.
            if (this.number <= 0) {
                Toast.makeText(this, "计时：" + this.number + "秒--已完成", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "计时：" + this.number + "秒--未完成", Toast.LENGTH_SHORT).show();
            }
            // Stops the countdown and clears the flag, so a later resume, for instance after
            // another app, shows no toast.
            this.handler.removeCallbacks(this.webRunnable);
            this.isOpenWeb = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.handler.removeCallbacks(this.webRunnable);
        this.handler = null;
    }

    /**
     * Empty or non-numeric text throws NumberFormatException and yields the fallback.
     */
    private static int parseIntOr(String text, int fallback) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }
}
