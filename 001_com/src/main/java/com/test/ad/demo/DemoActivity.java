package com.test.ad.demo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

/** The page that the module's startActivity opens: shows the page's appParam, and hands a result back when asked for one. */
public class DemoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final String param = getIntent().getStringExtra("appParam");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(this);
        text.setText(param);
        root.addView(text);
        if (getIntent().getBooleanExtra("needResult", false)) {
            Button back = new Button(this);
            back.setText("返回结果");
            back.setOnClickListener(v -> {
                try {
                    setResult(RESULT_OK, new Intent().putExtra("result", new JSONObject().put("appParam", param).toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                finish();
            });
            root.addView(back);
        }
        setContentView(root);
    }
}
