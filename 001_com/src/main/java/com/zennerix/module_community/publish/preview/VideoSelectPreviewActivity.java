/*
 * Previews a chosen video before it is posted and, when the video runs over 30 seconds, trims it
 * to its first 30 seconds with FFmpeg. The intent gives the PostImgBean, an optional origin URL
 * that is played instead of the bean's URL, and a flag that hides the edit tools and shows a
 * delete button. The text on the sure button drives the flow. FLAG_TIMEOUT starts cutVideo, and a
 * successful cut moves the player to the output file and switches the text to FLAG_TIMEOK.
 * FLAG_TIMEOK posts VideoSelectOk, carrying outputPath when a cut happened, and then finishes.
 * Results go out over EventBus, so the screen registers in initConfig and unregisters in
 * onDestroy.
 */
package com.zennerix.module_community.publish.preview;

import com.alibaba.android.arouter.facade.annotation.Route;
import Jni.FFmpegCmd;
import Jni.OnEditorListener;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import basenew.BaseActivityMvvmNew;

import cn.jzvd.JZVideoPlayer;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.TimeUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.ClickButton;
import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.R;
import com.zennerix.video.util.CameraUtils;

import glide.ImageLoader;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.Events;
import pojo.PostImgBean;

import utils.StringUtils;

import views.BigVideoPlayer;

@Route(path = "/community/invitation/prevideo")
public class VideoSelectPreviewActivity extends BaseActivityMvvmNew {

    public static final String INTENT_PREVIEW = "intent_preview_video";
    /**
     * These are the labels of the sure button, and the button's current text is also the state
     * that picks its next action.
     */
    public static final String FLAG_TIMEOUT = "继续";
    public static final String FLAG_TIMEOK = "完成";

    private PostImgBean videoBean;

    /*播放器*/
    private BigVideoPlayer video_player;

    private View status_bar, header_line;
    /*完成按钮*/
    private ClickButton cb_video_sure;
    /*标题bar*/
    private TitleView title_bar;
    /*视频时间*/
    private TextView tv_time_tip;
    /*编辑工具*/
    private RelativeLayout rl_tools;
    /*进入界面提示*/
    private TextView tv_timeout_remind;
    /*进度加载布局*/
    private LinearLayout ll_progress;
    /*选中原视频*/
    private String originUrl;
    /*剪切后的数据*/
    private String outputPath;

    @Override
    protected void initConfig() {
        super.initConfig();
        EventBus.getDefault().register(this);
    }

    @Override
    protected int layoutId() {
        StatusBarUtil.immersive(this);
        return R.layout.activity_video_select_preview;
    }

    @Override
    protected void initView() {
        video_player = (BigVideoPlayer) $(R.id.video_player);
        cb_video_sure = (ClickButton) $(R.id.cb_video_sure);
        title_bar = (TitleView) $(R.id.title_bar);
        tv_time_tip = (TextView) $(R.id.tv_time_tip);
        rl_tools = (RelativeLayout) $(R.id.rl_tools);
        tv_timeout_remind = (TextView) $(R.id.tv_timeout_remind);
        ll_progress = (LinearLayout) $(R.id.ll_progress);
        status_bar = $(R.id.status_bar);
        header_line = $(R.id.header_line);
    }

    @Override
    protected void initData() {
        StatusBarUtil.setHeightAndPadding(this, status_bar);
        StatusBarUtil.darkMode(this);
        // Reads "invitation_prevideo_bean", falling back to INTENT_PREVIEW, which startActivity writes.
        videoBean = (PostImgBean) getIntent().getSerializableExtra("invitation_prevideo_bean");
        if (videoBean == null) {
            videoBean = (PostImgBean) getIntent().getSerializableExtra(INTENT_PREVIEW);
        }
        originUrl = getIntent().getStringExtra("invitation_prevideo_origin");
        boolean notEdit = getIntent().getBooleanExtra("invitation_prevideo_notedit", false);
        // An empty or missing originUrl falls back to the bean's video URL, and the thumbnail
        // below makes the same choice.
        video_player.setUp(TextUtils.isEmpty(originUrl) ? videoBean.getVideoUrl() : originUrl, 2);
        video_player.backButton.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                onBackPressed();
            }
        });
        video_player.setBottomCon(false);
        // Playback is disabled for videos longer than 30000 ms until a successful cut re-enables
        // it. Example: 45000 ms disables start and labels the button FLAG_TIMEOUT, while exactly
        // 30000 ms counts as within the limit.
        video_player.startButton.setEnabled(videoBean.getDuration() > 30000 ? false : true);

        rl_tools.setVisibility(notEdit ? View.GONE : View.VISIBLE);
        title_bar.setTitlePrimaryRightImageResId(notEdit ? R.drawable.icon_video_delete : -1);
        title_bar.setPrimaryRightBtnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The right button acts only in non-edit mode, where its delete icon is shown; it
                // then posts PostVideoDelete for the bean and closes the screen.
                if (!notEdit) {
                    return;
                }
                EventBus.getDefault().post(new Events.PostVideoDelete(videoBean));
                finish();
            }
        });

        tv_time_tip.setText(TimeUtils.msecToTime(videoBean.getDuration()));
        ImageLoader.loadImgNew(video_player.thumbImageView, TextUtils.isEmpty(originUrl) ? videoBean.getVideoUrl() : originUrl);
        tv_timeout_remind.setVisibility(videoBean.getDuration() > 30000 ? View.VISIBLE : View.GONE);
        cb_video_sure.setText(videoBean.getDuration() > 30000 ? FLAG_TIMEOUT : FLAG_TIMEOK);
    }

    @Override
    protected void initEvent() {
        cb_video_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The branch depends on comparing text, so renaming either label changes which
                // branch runs; only a successful cut turns FLAG_TIMEOUT into FLAG_TIMEOK.
                if (FLAG_TIMEOK.equals(cb_video_sure.getContentText())) {
                    // An empty outputPath means no cut was made, so the event is posted without a
                    // path.
                    if (StringUtils.isEmptyStr(outputPath)) {
                        EventBus.getDefault().post(new Events.VideoSelectOk());
                    } else {
                        EventBus.getDefault().post(new Events.VideoSelectOk(outputPath));
                    }
                    finish();
                } else {
                    cutVideo(videoBean.getVideoUrl());
                    // The progress layout is shown once the cut has been started. A success, a
                    // failure or any VideoSelectOk event hides it again.
                    ll_progress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    public static void startActivity(@NonNull Activity activity, int requestCode, @NonNull PostImgBean videoBean) {
        Intent intent = new Intent();
        intent.setClass(activity, VideoSelectPreviewActivity.class);
        intent.putExtra(INTENT_PREVIEW, videoBean);
        activity.startActivityForResult(intent, requestCode);
    }

    private void cutVideo(String inputPath) {
        // Output files go under CameraUtils.VIDEO_PATH, which is created if missing, and each name
        // carries a millisecond timestamp so repeated cuts do not overwrite one another.
        File mp4Path = new File(CameraUtils.VIDEO_PATH);
        //创建文件夹
        if (!mp4Path.exists() || !mp4Path.isDirectory()) mp4Path.mkdirs();
        String output = CameraUtils.VIDEO_PATH +"/"+ System.currentTimeMillis() + "_output.mp4";
        // sb rebuilds the same command as a single string, used only in the failure toast and log;
        // the array passed to exec is what actually runs.
        StringBuilder sb = new StringBuilder();
        sb.append("ffmpeg ");
        sb.append("-accurate_seek ");  //精确定位到关键帧
        sb.append("-i");
        sb.append(" ");
        sb.append(inputPath);
        sb.append(" ");
        sb.append("-t "); //时长参数
        sb.append("00:00:30");  //截取时长为30秒
        sb.append(" ");
        sb.append("-acodec");  //处理音频
        sb.append(" ");
        sb.append("copy");
        sb.append(" ");
        sb.append("-vcodec");  //处理图像
        sb.append(" ");
        sb.append("copy");
        sb.append(" ");
        sb.append("-avoid_negative_ts 1 ");
        sb.append(output); //目标文件

        //执行
        FFmpegCmd.exec(new String[]{"ffmpeg", "-accurate_seek", "-i", inputPath, "-t", "00:00:30",
                "-acodec", "copy", "-vcodec", "copy", "-avoid_negative_ts", "1", output}, 0, new OnEditorListener() {
            @Override
            public void onSuccess() {
                // Success may be reported off the main thread, so the view updates are posted with
                // runOnUiThread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // outputPath is stored so that the FLAG_TIMEOK branch later sends the
                        // trimmed file; the time tip is set to a fixed 00:30 rather than read from
                        // the file.
                        outputPath = output;
                        tv_time_tip.setText("00:30");
                        cb_video_sure.setText(FLAG_TIMEOK);
                        ll_progress.setVisibility(View.GONE);
                        tv_timeout_remind.setVisibility(View.GONE);
                        video_player.setUp(output,2);
                        video_player.startButton.setEnabled(true);
                    }
                });
            }

            @Override
            public void onFailure() {
                // On failure the button keeps FLAG_TIMEOUT, so pressing it again retries the cut
                // with a new output name.
                ll_progress.setVisibility(View.GONE);
                ToastUtil.showToast("剪切失败" + sb.toString());
                LogUtil.d("剪切失败:"+sb.toString());
            }

            @Override
            public void onProgress(float progress) {
                LogUtil.d("progress:"+progress);
            }
        });
    }

    private void checkVideoRotate(String videoPath) {
        MediaMetadataRetriever retr = new MediaMetadataRetriever();
        retr.setDataSource(videoPath);
        String rotation = retr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
        LogUtil.d("checkVideoRotate", "===============>" + rotation);
        if ("0".equals(rotation)) {
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // releaseAllVideos stops the video player when the screen goes away.
        JZVideoPlayer.releaseAllVideos();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoSelectOk(Events.VideoSelectOk event) {
        ll_progress.setVisibility(View.GONE);
    }

}
