package com.meltara.speech.voicereadsdk.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/** A plain page for a trial's screenshot upload. */
public class SpeechVoiceUploadPictureActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SingleAdDetailResult adDetail = getIntent().getParcelableExtra("data");
        TextView textView = new TextView(this);
        textView.setText(adDetail == null ? "" : "上传【" + adDetail.adName + "】的注册截图");
        setContentView(textView);
    }
}
