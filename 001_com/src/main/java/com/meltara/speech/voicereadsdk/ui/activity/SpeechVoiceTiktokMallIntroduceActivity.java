package com.meltara.speech.voicereadsdk.ui.activity;

import android.os.Bundle;

import com.meltara.speech.base.BaseActivity;
import com.meltara.speech.reward.ActivityTracker;
import com.meltara.speech.util.ImageLoader;
import com.meltara.speech.util.Ticker;
import com.meltara.speech.videomall.VideoMallView;
import com.meltara.speech.voicereadsdk.bean.resp.AdvertGoodsInfo;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;
import com.meltara.speech.voicereadsdk.component.media.video.ExoVideoPlayer;
import com.meltara.speech.voicereadsdk.component.media.video.VideoPlayer;

/** A mall ad's first page: the goods' video under VideoMallView, which opens the mall landing page at its end. */
public class SpeechVoiceTiktokMallIntroduceActivity extends BaseActivity {
    /** milliseconds played before a replay; none here */
    public long playedTime;
    public boolean fromReplay;
    private ExoVideoPlayer videoPlayer;
    private final Ticker ticker = new Ticker();

    public VideoPlayer getVideoPlayer() {
        return videoPlayer;
    }

    public Ticker getTicker() {
        return ticker;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTracker.track(this);
        SingleAdDetailResult adDetail = getIntent().getParcelableExtra("data");
        AdvertGoodsInfo goods = adDetail.advertGoods;
        videoPlayer = new ExoVideoPlayer(this);
        VideoMallView mallView = new VideoMallView(this, null);
        setContentView(mallView);
        videoPlayer.player.setVideoTextureView(mallView.playerView);
        mallView.tvGoodsName.setText(goods.getGoodsName());
        mallView.tvGoodsName2.setText(goods.getGoodsName());
        mallView.tvGoodsName3.setText(goods.getGoodsName());
        mallView.tvGoodsDesc.setText(goods.getSubtitle());
        mallView.tvGoodsIntroduce.setText(goods.getSubtitle());
        mallView.tvGoodsIntroduce3.setText(goods.getSubtitle());
        mallView.tvGoodsPromotion.setText("¥" + goods.getRealPrice() + "  原价¥" + goods.getOriginalPrice());
        mallView.tvTrolleySubTip.setText("¥" + goods.getRealPrice());
        mallView.tvBuy.setText(goods.getReceiveButton());
        mallView.tvBuy3.setText(goods.getReceiveButton());
        ImageLoader.getInstance().loadImage(this, goods.getGoodPic(), mallView.ivGoodsLogo);
        ImageLoader.getInstance().loadImage(this, goods.getGoodPic(), mallView.ivGoodsLogo3);
        mallView.adDetail = adDetail;
        mallView.startPlayback();
        videoPlayer.prepare(goods.getVideoUrl());
        videoPlayer.play();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ticker.stop();
        videoPlayer.release();
    }
}
