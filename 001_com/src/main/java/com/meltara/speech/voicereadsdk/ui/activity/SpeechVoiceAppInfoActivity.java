package com.meltara.speech.voicereadsdk.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity;
import com.meltara.speech.voicereadsdk.bean.resp.ExperienceAdvertPageInfo;

import java.io.Serializable;
import java.util.List;

/** A plain page with the facts of an advertised app, shown before its download. */
public class SpeechVoiceAppInfoActivity extends BaseActivity {
    public static void a(Context context, String adId, String logId, String adName, String iconUrl, String packageName,
                         String downloadUrl, String adContent, String tagId, String openLogId, String extra,
                         ExperienceAdvertPageInfo.AdvertAppInfo appInfo, List<String> permissions, boolean download) {
        context.startActivity(new Intent(context, SpeechVoiceAppInfoActivity.class).putExtra("adId", adId).putExtra("logId", logId)
                .putExtra("adName", adName).putExtra("iconUrl", iconUrl).putExtra("packageName", packageName)
                .putExtra("downloadUrl", downloadUrl).putExtra("adContent", adContent).putExtra("appInfo", appInfo)
                .putExtra("permissions", (Serializable) permissions).putExtra("download", download));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        ExperienceAdvertPageInfo.AdvertAppInfo info = (ExperienceAdvertPageInfo.AdvertAppInfo) getIntent().getSerializableExtra("appInfo");
        textView.setText(getIntent().getStringExtra("adName") + "\n" + getIntent().getStringExtra("adContent")
                + (info == null ? "" : "\n" + info.versionName + "\n" + info.developer));
        setContentView(textView);
    }
}
