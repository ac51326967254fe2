package com.meltara.speech.voicereadsdk.ui.activity;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.meltara.speech.base.BaseActivity;
import com.meltara.speech.reward.ActivityTracker;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

/** A plain page that a mall ad's video ends on: the video's last frame ("EXTRA_BACKGROUND_FILE") and the goods. */
public class SpeechVoiceTiktokMallLandingActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.track(this);
        SingleAdDetailResult adDetail = getIntent().getParcelableExtra("data");
        FrameLayout root = new FrameLayout(this);
        ImageView background = new ImageView(this);
        background.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String file = getIntent().getStringExtra("EXTRA_BACKGROUND_FILE");
        if (file != null) background.setImageBitmap(BitmapFactory.decodeFile(file));
        root.addView(background);
        TextView goods = new TextView(this);
        goods.setText(adDetail.advertGoods.getGoodsName() + "\n¥" + adDetail.advertGoods.getRealPrice());
        root.addView(goods);
        setContentView(root);
    }
}
