package com.meltara.speech.util;

import android.widget.TextView;

import com.meltara.speech.service.EventTracker;
import com.meltara.speech.voicereadsdk.bean.resp.SingleAdDetailResult;

import java.util.HashMap;
import java.util.Map;

/** Shows a reading page's tip for a state (tip_reading, tip_failed, ...) and reports it. */
public class TrackHelper {
    private static final Map<String, String> TIPS = new HashMap<>();

    static {
        TIPS.put("tip_waiting", "按住下方按钮，大声朗读");
        TIPS.put("tip_reading", "正在聆听，读完请松开");
        TIPS.put("tip_verify", "正在识别中...");
        TIPS.put("tip_success", "朗读成功");
        TIPS.put("tip_failed", "朗读内容不对，请再读一次");
        TIPS.put("tip_no_net", "网络不好，请检查网络后重试");
        TIPS.put("tip_voice_repeat", "请勿重复朗读");
        TIPS.put("tip_no_voice", "没有听到声音，请大声朗读");
        TIPS.put("tip_no_short_voice", "按住时间太短，请按住朗读");
    }

    public static void showTip(TextView view, SingleAdDetailResult adDetail, String tip) {
        String text = TIPS.get(tip);
        if (text != null) view.setText(text);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tip", tip);
        params.put("adId", adDetail == null ? "" : adDetail.adId);
        EventTracker.track("reading_tip_show", params);
    }
}
