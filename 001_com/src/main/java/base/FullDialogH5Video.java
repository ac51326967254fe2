package base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.net.Uri;
import android.widget.FrameLayout;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * Full-screen dialog that plays the video an H5 page asks for; it closes when the video ends or on back.
 */
public class FullDialogH5Video extends Dialog {

    public FullDialogH5Video(Activity activity, String url) {
        super(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        VideoView videoView = new VideoView(activity);
        root.addView(videoView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, android.view.Gravity.CENTER));
        setContentView(root);
        videoView.setMediaController(new MediaController(activity));
        videoView.setVideoURI(Uri.parse(url));
        videoView.setOnCompletionListener(mp -> dismiss());
        setOnShowListener(d -> videoView.start());
        setOnDismissListener(d -> videoView.stopPlayback());
    }
}
