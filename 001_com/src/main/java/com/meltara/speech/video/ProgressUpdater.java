package com.meltara.speech.video;

import android.view.View;

import com.meltara.speech.util.ProgressTextHelper;
import com.meltara.speech.voicereadsdk.component.media.video.ExoVideoPlayer;

/**
 * Refreshes a VideoSkipController's countdown from the ExoPlayer position and reveals its skip
 * text after skipDelaySec seconds have played. VideoSkipController.onStart hands it to a Ticker.
 */
public class ProgressUpdater implements Runnable {

    public final VideoSkipController owner;

    public ProgressUpdater(VideoSkipController owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        VideoSkipController skip = owner;
        long positon = ((ExoVideoPlayer) skip.videoPlayer).player.getCurrentPosition();
        //时长有效时才更新倒计时
        if (((ExoVideoPlayer) skip.videoPlayer).player.getDuration() > 0) {
            int elapsedSeconds = (int) (positon / 1000); //已经播放了多少秒
            // Both values are truncated to whole seconds. For duration 30500 and position 12300,
            // elapsed is 12 and left is 18.
            int leftSeconds = (int) ((((ExoVideoPlayer) skip.videoPlayer).player.getDuration() - positon) / 1000);
            String text = leftSeconds + skip.skipPrefix;
            ProgressTextHelper.setHighlightText(skip.countdownText, text, skip.skipSuffix, "#FFE556");
            // The comparison is strict, so with a delay of 5 the skip text appears once 6 seconds
            // have elapsed.
            if (skip.skipText.getVisibility() != View.VISIBLE && elapsedSeconds > skip.skipDelaySec) {
                skip.skipText.setVisibility(View.VISIBLE);
            }
        }
    }
}
