/*
 * Plays an ad video in a BaseVideoView, drives per-second progress reporting for it and forwards
 * lifecycle events to optional listeners. When MediaPlayer reports that rendering has started,
 * startTicking launches a single self-reposting task that polls the playback position every
 * second. That task detects stalls, reports each played second to the AdsObject, and stops
 * playback once the duration held in durationMs is reached. start, pause, resume and stopPlayback
 * wrap the base calls with audio-focus handling and PlayerCallback notifications, and visibility
 * changes can auto-start playback. Playback errors are reported once per code pair, and one
 * specific unknown error reloads the source and restarts.
 */
package com.telrono.advlib.__remote__.framework.videoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.core.proto.util.RunnableKit;
import com.telrono.advlib.__remote__.framework.report.VideoReporter;
import com.telrono.advlib.__remote__.ui.elements.BaseVideoView;
import com.telrono.advlib.__remote__.utils.Logger;
import com.telrono.advlib.__remote__.utils.report.ErrorReporter;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper.AdReporter;
import com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2.AutoPlayChecker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VideoPlayerView extends BaseVideoView {

    private static final String VIDEO_TAG = "fenmetor_video";

    /**
     * Called by the ticker when the current position falls in the same whole second as durationMs.
     */
    public interface FinishListener {
        void onFinish();
    }

    public interface PlayerCallback {
        void onFinish();

        void onPause();

        void onResume();

        void onStart();

        void onStop();
    }

    /**
     * Receives positions in milliseconds from the ticker. It gets 0 when a session starts and then
     * a value on each tick while the played second is 5 or less.
     */
    public interface PlayingListener {
        void onPlaying(long position);
    }

    /**
     * stateListener receives begin-playing from start() and from rendering start, a stall from the
     * ticker, and duration-elapsed from completion.
     */
    public interface StateListener {
        void onDurationElapsed(VideoPlayerView videoPlayerView);

        void onVideoBeginPlaying(VideoPlayerView videoPlayerView);

        void onVideoStalled(VideoPlayerView videoPlayerView);
    }

    public static final String EVENT_BLANK_CLICK = "REPORT_VIDEO_BLANK_CLICK";
    public static final String EVENT_CLICK_LIKE = "REPORT_VIDEO_CLICK_LIKE";
    public static final String EVENT_CLICK_LOGO = "REPORT_VIDEO_CLICK_LOGO";
    public static final String EVENT_CLICK_POPUPWINDOW = "REPORT_VIDEO_CLICK_POPUPWINDOW";
    public static final String EVENT_CLICK_REPLAY = "REPORT_VIDEO_CLICK_REPLAY";
    public static final String EVENT_CLOSE_POPUPWINDOW = "REPORT_VIDEO_CLOSE_POPUPWINDOW";
    public static final String EVENT_DETAIL_BOTTOM_CLICK = "REPORT_VIDEO_DETAIL_BOTTOM_CLICK";
    public static final String EVENT_DETAIL_BOTTOM_SHOW = "REPORT_VIDEO_DETAIL_BOTTOM_SHOW";
    public static final String EVENT_ENDVIEW_ACTION_CLICK = "REPORT_VIDEO_ENDVIEW_ACTION_CLICK";
    public static final String EVENT_ENDVIEW_REPLAY_CLICK = "REPORT_VIDEO_ENDVIEW_REPLAY_CLICK";
    public static final String EVENT_ENDVIEW_SHOW = "REPORT_VIDEO_ENDVIEW_SHOW";
    public static final String EVENT_ON_COMPLETE = "REPORT_VIDEO_ON_COMPLETE";
    public static final String EVENT_ON_ERROR = "REPORT_VIDEO_ON_ERROR";
    public static final String EVENT_PLAY_TIME = "REPORT_VIDEO_PLAY_TIME";
    public static final String EVENT_PREPARE_TIME = "REPORT_VIDEO_PREPARE_TIME";
    public static final String EVENT_SHOW_POPUPWINDOW = "REPORT_VIDEO_SHOW_POPUPWINDOW";
    public static final String EVENT_START_PLAY = "REPORT_VIDEO_START_PLAY";
    public static final String EVENT_VALID_PLAY = "REPORT_VIDEO_VALID_PLAY";
    public static final String LANDPAGE_SCENE = "LandPage";
    public static final String LIST_SCENE = "List";
    public static final String FULLSCREEN_SCENE = "FullScreen";
    public static final String DETAIL_BOTTOM_SCENE = "detail_bottom";
    public static final String FLOAT_SCENE = "float";
    /**
     * shouldAutoStart checks this together with AutoPlayChecker when the view becomes visible.
     */
    public boolean autoStart = true;
    /**
     * Position in milliseconds read on the current tick. The ticker compares it with lastPosition
     * from the previous tick to detect progress or a stall.
     */
    int currentPosition;
    public Drawable coverDrawable = null;
    /**
     * Whole seconds already sent through onScaleShowedReportURL in the current ticker session.
     * startTick clears the list.
     */
    ArrayList<Integer> reportedSeconds = new ArrayList<>();
    /**
     * Set on the first tick where the position did not advance and cleared when it advances again,
     * so onVideoStalled fires once per stall.
     */
    boolean stalled = false;
    List<PlayingListener> playingListeners = new ArrayList<>();
    /**
     * Last position, in milliseconds, that was larger than the previous tick's position.
     */
    private int playedPosition = 0;
    private AdsObject adsObject = null;
    /**
     * Set on window detach and in finalize, and cleared on attach. The ticker reads it to decide
     * whether to stop playback itself.
     */
    private boolean detached = false;
    /**
     * A value of -1 means no duration is known, which disables both the finish check and the
     * duration-stop check in the ticker.
     */
    private int durationMs = -1;
    /**
     * Guards against a second polling loop; startTick sets it and stopPlayback or the ticker's end
     * clears it.
     */
    private boolean tickerRunning = false;
    private String videoUrl = null;
    private String pendingUrl = null;
    private Map<String, String> reportedErrors = new HashMap<>();
    private StateListener stateListener = null;
    /**
     * Passed to onVideoExposeReport on every tick. It defaults to 2 and startWithExposeType
     * changes it.
     */
    private int exposeReportType = 2;
    /**
     * Set by startWithReport and read by startTick when each ticker session begins. It stays set
     * for later sessions until changed.
     */
    private boolean reportOnStart;
    /**
     * reanimated and resumed are read only by audioFocusMode.
     */
    private boolean reanimated;
    private boolean resumed;
    private AudioManager audioManager;
    private AudioManager.OnAudioFocusChangeListener audioFocusListener;
    FinishListener finishListener;
    int lastPosition;
    private VideoReporter reporter;
    PlayerCallback playerCallback;

    public VideoPlayerView(Context context) {
        super(context);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPlayerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * This is the only constructor that supplies an ad. The others leave adsObject null, so every
     * step guarded by an ad null check is skipped.
     */
    public VideoPlayerView(Context context, AdsObject adsObject) {
        super(context);
        this.adsObject = adsObject;
        init();
    }

    public void setStateListener(StateListener stateListener2) {
        this.stateListener = stateListener2;
    }

    public void clearStateListener() {
        this.stateListener = null;
    }

    public int getPlayedPosition() {
        return this.playedPosition;
    }

    /**
     * A listener already in the list is not added again; the check uses equals.
     */
    public void addPlayingListener(PlayingListener playingListener) {
        if (!this.playingListeners.contains(playingListener)) {
            this.playingListeners.add(playingListener);
        }
    }

    public void removePlayingListener(PlayingListener playingListener) {
        this.playingListeners.remove(playingListener);
    }

    public void setFinishListener(FinishListener finishListener2) {
        this.finishListener = finishListener2;
    }

    /**
     * Calls the listeners by index on the calling thread, in the order they were registered.
     */
    private void notifyPlaying(long time) {
        for (int i = 0; i < this.playingListeners.size(); i++) {
            this.playingListeners.get(i).onPlaying(time);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // getLocalVisibleRect returns false when no part of the view is on screen, and only then
        // is the hidden report sent.
        boolean visible = getLocalVisibleRect(new Rect());
        if (!visible) {
            AdReporter.reportVideoHidden(getContext(), this.adsObject);
        }
        this.detached = true;
        // Detaching gives up audio focus and sends onStop to the callback, but playback itself is
        // not stopped here.
        releaseAudioFocus();
        if (this.playerCallback != null) {
            this.playerCallback.onStop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.detached = false;
    }

    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        try {
            String stateChange = "VISIBLE";
            if (visibility != View.VISIBLE) {
                if (visibility == View.INVISIBLE) {
                    stateChange = "INVISIBLE";
                } else {
                    stateChange = String.valueOf(visibility);
                }
                // For states other than visible, the view itself is appended to the logged text.
                stateChange = stateChange + " " + this;
            }
            Logger.log("anthony", "onVisibilityChanged, view=" + changedView + "visibility=" + stateChange, new Object[0]);
            // On becoming visible while not playing, playback starts with expose type 1 if
            // shouldAutoStart allows it. A view left INVISIBLE is then made VISIBLE again.
            if (visibility == View.VISIBLE) {
                if (!isPlaying()) {
                    Logger.log("cpc_sdk_msg", "mplayerview autostart = " + shouldAutoStart(), new Object[0]);
                    if (shouldAutoStart()) {
                        startWithExposeType(1);
                    }
                }
                if (getVisibility() == View.INVISIBLE) {
                    setVisibility(View.VISIBLE);
                }
            } else if (visibility == View.GONE) {
                // When changedView (this view or an ancestor) becomes GONE, this view is set
                // INVISIBLE rather than GONE.
                setVisibility(View.INVISIBLE);
            }
            if (visibility == View.INVISIBLE) {
                AdReporter.reportVideoHidden(getContext(), this.adsObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(this, "exp_MPlayerView_onVisibilityChanged", e.getMessage(), e);
        }
    }

    private boolean shouldAutoStart() {
        // Auto-start needs autoStart to be true and, when an ad is present, AutoPlayChecker's
        // approval. With no ad, only autoStart matters.
        return (this.adsObject == null || AutoPlayChecker.canAutoPlay(getContext(), this.adsObject)) && this.autoStart;
    }

    public void setAutoStart(boolean autoStart2) {
        this.autoStart = autoStart2;
    }

    private void init() {
        initAudio();
        this.reporter = new VideoReporter(this.adsObject);
        if (this.adsObject != null) {
            // The ad gives its duration in seconds and it is stored in milliseconds, so 15 becomes
            // 15000.
            this.durationMs = this.adsObject.getVideoDuration() * 1000;
        }
        setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
                try {
                    Logger.d("MPlayerView", "Receive error what=" + what + ", extra=" + extra);
                    Map map = new ExtraParams.MapBuilder<>().append("op1", "SYS_PLAYBACK_ERROR").append("op2", "what=" + what + ", extra=" + extra).append("t", "lpload").getMap();
                    String id = what + "-" + extra;
                    // Each distinct error code pair is reported only once
                    if (!VideoPlayerView.this.reportedErrors.containsKey(id)) {
                        // Without an ad object nothing is sent, but the pair is still recorded
                        // below.
                        if (VideoPlayerView.this.adsObject != null) {
                            NetUtils.reportEvent(VideoPlayerView.this.getContext(), VideoPlayerView.this.adsObject, map);
                        }
                        VideoPlayerView.this.reportedErrors.put(id, id);
                    }
                    // Unknown error with extra MIN_VALUE: reload the source and start again
                    if (what == MediaPlayer.MEDIA_ERROR_UNKNOWN && extra == Integer.MIN_VALUE) {
                        // Calls the base setVideoPath directly with the stored videoUrl, bypassing
                        // this class's override. startWithExposeType(1) then starts playback only
                        // if it is not already playing.
                        VideoPlayerView.super.setVideoPath(VideoPlayerView.this.videoUrl);
                        VideoPlayerView.this.startWithExposeType(1);
                    }
                    // Returns true on every path, including when handling the error throws.
                    return true;
                } catch (Throwable e) {
                    e.printStackTrace();
                    ErrorReporter.report(this, "exp_MPlayerView_MPlayerInit", e);
                    return true;
                }
            }
        });
        setOnSystemUiVisibilityChangeListener(new View.OnSystemUiVisibilityChangeListener() {
            @Override
            public void onSystemUiVisibilityChange(int visibility) {
                Logger.log("MPlayerView", "visibility=" + visibility, new Object[0]);
            }
        });
        // Completion notifies playerCallback.onFinish and stateListener.onDurationElapsed. This
        // listener does not clear tickerRunning.
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (VideoPlayerView.this.playerCallback != null) {
                    VideoPlayerView.this.playerCallback.onFinish();
                }
                if (VideoPlayerView.this.stateListener != null) {
                    VideoPlayerView.this.stateListener.onDurationElapsed(VideoPlayerView.this);
                }
            }
        });
        // On API 17 and later, rendering start notifies stateListener and starts the ticker.
        // setCoverBitmap can later replace this listener with one that does the same and also
        // handles the cover.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        if (VideoPlayerView.this.stateListener != null) {
                            VideoPlayerView.this.stateListener.onVideoBeginPlaying(VideoPlayerView.this);
                        }
                        VideoPlayerView.this.startTicking();
                    }
                    return false;
                }
            });
        }
    }

    private void onStalledCover(VideoPlayerView playerView, int reason) {
    }

    public void setCoverBitmap(Bitmap coverBitmap) {
        // Applies only above JELLY_BEAN; on older versions the bitmap is ignored.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
            Drawable drawable = new BitmapDrawable(getContext().getResources(), coverBitmap);
            setBackground(drawable);
            this.coverDrawable = drawable;
            // Replaces the info listener installed in init, so it repeats onVideoBeginPlaying and
            // startTicking. It removes the cover when rendering starts and restores it on
            // MEDIA_INFO_VIDEO_NOT_PLAYING.
            setOnInfoListener(new MediaPlayer.OnInfoListener() {
                @Override
                public boolean onInfo(MediaPlayer mp, int what, int extra) {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        VideoPlayerView.this.setBackground(null);
                        if (VideoPlayerView.this.stateListener != null) {
                            VideoPlayerView.this.stateListener.onVideoBeginPlaying(VideoPlayerView.this);
                        }
                        VideoPlayerView.this.startTicking();
                    } else if (what == MediaPlayer.MEDIA_INFO_VIDEO_NOT_PLAYING && VideoPlayerView.this.coverDrawable != null) {
                        VideoPlayerView.this.setBackground(VideoPlayerView.this.coverDrawable);
                    }
                    return false;
                }
            });
        }
    }

    public void setPlayerCallback(PlayerCallback playerCallback2) {
        this.playerCallback = playerCallback2;
    }

    @Override
    public void setVideoPath(String url) {
        // A null URL is ignored, which keeps the previous videoUrl for reanimate and the error
        // reload.
        if (url != null) {
            this.videoUrl = url;
            super.setVideoPath(url);
        }
    }

    /**
     * The value is in milliseconds; -1 turns off the ticker's duration checks.
     */
    public void setDuration(int durationMs2) {
        this.durationMs = durationMs2;
    }

    /**
     * Sends the start report on every call, even when a ticker is already running. The flag is
     * checked again inside the lock so that two callers cannot both start a ticker.
     */
    public void startTicking() {
        AdReporter.reportVideoStart(getContext(), this.adsObject);
        if (!this.tickerRunning) {
            synchronized (this) {
                if (!this.tickerRunning) {
                    startTick();
                } else {
                    Logger.d("MPlayerView", "I won't start duplicate ticker in one session");
                }
            }
            return;
        }
        Logger.d("MPlayerView", "I won't start duplicate ticker in one session");
    }

    /**
     * Resets per-session state before the first poll: both positions go to 0, the stall flag and
     * the reported seconds are cleared, and listeners receive position 0.
     */
    private void startTick() {
        this.tickerRunning = true;
        this.stalled = false;
        this.lastPosition = 0;
        this.currentPosition = 0;
        this.reportedSeconds.clear();
        if (this.reportOnStart) {
            AdReporter.reportVideoPlay(getContext(), this.adsObject, true, null);
        }
        notifyPlaying(0);
        // Polls the playback position once per second for stall detection and progress reports
        post(new RunnableKit.SafeRunnable() {
            @Override
            public void Run() {
                try {
                    // Once tickerRunning is false the task returns without reposting, so
                    // stopPlayback ends the loop at the next tick.
                    if (VideoPlayerView.this.tickerRunning) {
                        VideoPlayerView.this.currentPosition = VideoPlayerView.this.getCurrentPosition();
                        // The position advanced since the last tick, so progress is recorded and
                        // any stall ends.
                        if (VideoPlayerView.this.currentPosition > VideoPlayerView.this.lastPosition) {
                            VideoPlayerView.this.playedPosition = VideoPlayerView.this.currentPosition;
                            Logger.log("mFloatChamber2", "" + VideoPlayerView.this.playedPosition, new Object[0]);
                            if (VideoPlayerView.this.stalled) {
                                VideoPlayerView.this.stalled = false;
                                if (VideoPlayerView.this.coverDrawable != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                    VideoPlayerView.this.onStalledCover(VideoPlayerView.this, 0);
                                }
                            }
                        } else if (!VideoPlayerView.this.stalled) {
                            // The first tick without progress marks a stall and notifies
                            // stateListener once. Later ticks without progress do nothing more
                            // until the position advances.
                            Logger.log("MPlayerView", "Stalled, draw splash", new Object[0]);
                            VideoPlayerView.this.stalled = true;
                            if (VideoPlayerView.this.coverDrawable != null && Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                                VideoPlayerView.this.onStalledCover(VideoPlayerView.this, 1);
                            }
                            if (VideoPlayerView.this.stateListener != null) {
                                VideoPlayerView.this.stateListener.onVideoStalled(VideoPlayerView.this);
                            }
                        }
                        VideoPlayerView.this.lastPosition = VideoPlayerView.this.currentPosition;
                        // Fires when the position and the duration fall in the same whole second
                        // and the position is non-zero. With durationMs 15000, a position of 15400
                        // gives 15 == 15 and calls onFinish, while 14900 gives 14 and does not.
                        if (VideoPlayerView.this.durationMs != -1 && VideoPlayerView.this.currentPosition / 1000 == VideoPlayerView.this.durationMs / 1000 && VideoPlayerView.this.currentPosition != 0 && VideoPlayerView.this.finishListener != null) {
                            VideoPlayerView.this.finishListener.onFinish();
                        }
                        // Reaching the duration ends the loop because this branch does not repost.
                        // If the view is detached or already not playing, only the flag is
                        // cleared. Otherwise stopPlayback clears it and playerCallback gets
                        // onFinish.
                        if (VideoPlayerView.this.durationMs != -1 && VideoPlayerView.this.currentPosition >= VideoPlayerView.this.durationMs) {
                            Logger.log("MPlayerView", "Duration (manually set) elapsed, stop ticking.", new Object[0]);
                            if (VideoPlayerView.this.detached || !VideoPlayerView.this.isPlaying()) {
                                Logger.log("MPlayerView", "Player already detach, won't enforce it stop", new Object[0]);
                                VideoPlayerView.this.tickerRunning = false;
                            } else {
                                VideoPlayerView.this.stopPlayback();
                                if (VideoPlayerView.this.playerCallback != null) {
                                    VideoPlayerView.this.playerCallback.onFinish();
                                }
                            }
                            // The final second is reported unless it is already in
                            // reportedSeconds. The play time is then set to the full duration in
                            // seconds.
                            if (!(VideoPlayerView.this.adsObject == null || VideoPlayerView.this.reportedSeconds.contains(Integer.valueOf(VideoPlayerView.this.durationMs / 1000)))) {
                                VideoPlayerView.this.adsObject.onScaleShowedReportURL(VideoPlayerView.this.durationMs / 1000);
                            }
                            if (VideoPlayerView.this.adsObject != null) {
                                VideoPlayerView.this.adsObject.setPlayTime(VideoPlayerView.this.durationMs / 1000);
                            }
                        } else {
                            // Below the duration, each tick sends an expose report with the stored
                            // type and passes progress to PlayingListeners while under 6 s. It
                            // also reports each new whole second once, updates the play time and
                            // reposts the task 1000 ms later. For example, at 3400 ms second 3 is
                            // notified and reported if new.
                            if (VideoPlayerView.this.adsObject != null) {
                                VideoPlayerView.this.adsObject.onVideoExposeReport(VideoPlayerView.this, VideoPlayerView.this.exposeReportType);
                                int playedTillNow = VideoPlayerView.this.currentPosition / 1000;
                                if (playedTillNow <= 5) {
                                    VideoPlayerView.this.notifyPlaying((long) VideoPlayerView.this.currentPosition);
                                }
                                if (!VideoPlayerView.this.reportedSeconds.contains(Integer.valueOf(playedTillNow))) {
                                    VideoPlayerView.this.adsObject.onScaleShowedReportURL(playedTillNow);
                                    VideoPlayerView.this.reportedSeconds.add(Integer.valueOf(playedTillNow));
                                    Logger.log("MPlayerView", "REPORT ==> " + playedTillNow + "duration:" + VideoPlayerView.this.durationMs, new Object[0]);
                                }
                                VideoPlayerView.this.adsObject.setPlayTime(playedTillNow);
                            }
                            VideoPlayerView.this.postDelayed(this, 1000);
                        }
                    }
                } catch (IllegalStateException e) {
                    // A throw skips the repost at the end of the task, so no later tick is
                    // scheduled from this run.
                    e.printStackTrace();
                    ErrorReporter.report(this, "exp_MPlayerView_startTick", e.getMessage(), e);
                } catch (Exception e2) {
                    e2.printStackTrace();
                    ErrorReporter.report(this, "exp_MPlayerView_startTick", e2.getMessage(), e2);
                }
            }
        });
    }

    @Override
    public void stopPlayback() {
        // Audio focus is released and onStop is sent before the base stop. tickerRunning is
        // cleared after the try, so it resets even if stopping throws and the next rendering start
        // can begin a new ticker.
        releaseAudioFocus();
        Logger.log("MPlayerView", "playback stopped", new Object[0]);
        try {
            if (this.playerCallback != null) {
                this.playerCallback.onStop();
            }
            super.stopPlayback();
        } catch (NullPointerException e) {
            e.printStackTrace();
            ErrorReporter.report(this, "NullPointerException_MPlayerView_stopPlayback", e);
        } catch (Exception e2) {
            e2.printStackTrace();
            ErrorReporter.report(this, "exp_MPlayerView_stopPlayback", e2);
        }
        this.tickerRunning = false;
    }

    @Override
    public void pause() {
        // Audio focus is released before pausing. The ticker keeps polling, so a paused video
        // shows up as a stall.
        releaseAudioFocus();
        Logger.e("MPlayerView", "pause() called");
        super.pause();
        if (this.playerCallback != null) {
            this.playerCallback.onPause();
        }
    }

    @Override
    public void resume() {
        Logger.e("MPlayerView", "resume() called");
        // Uses the base resume. The resumed flag makes audioFocusMode return 2.
        super.resume();
        this.resumed = true;
        if (this.playerCallback != null) {
            this.playerCallback.onResume();
        }
    }

    /**
     * Stopping first clears tickerRunning so a new ticker can start. The stored URL is reapplied
     * when it is non-empty, and startWithExposeType starts playback with the given type.
     */
    public void reanimate(int exposeType) {
        try {
            if (isPlaying()) {
                stopPlayback();
            }
            if (!TextUtils.isEmpty(this.videoUrl)) {
                setVideoPath(this.videoUrl);
            }
            this.reanimated = true;
            startWithExposeType(exposeType);
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(this, "exp_MPlayerView_reanimate", e);
        }
    }

    public void startWithReport(boolean onStart) {
        this.reportOnStart = onStart;
        start();
    }

    @Override
    public void start() {
        // Audio focus is handled before anything else. stateListener and playerCallback are
        // notified before super.start, and any exception from them or from starting is reported
        // instead of thrown.
        requestFocusForMode();
        try {
            if (this.stateListener != null) {
                this.stateListener.onVideoBeginPlaying(this);
            }
            if (this.playerCallback != null) {
                this.playerCallback.onStart();
            }
            super.start();
        } catch (Exception e) {
            e.printStackTrace();
            ErrorReporter.report(this, "exp_MPlayerView_start", e);
        }
    }

    public void startWithExposeType(int type) {
        // The type is stored even when already playing, so later ticks use it; only the start call
        // is skipped in that case.
        this.exposeReportType = type;
        if (!isPlaying()) {
            start();
        }
    }

    @Override
    protected void finalize() {
        // Marks the view detached, so a tick that runs afterwards does not force a stop.
        this.detached = true;
    }

    @Override
    public void onWindowVisibilityChanged(int visibility) {
        try {
            String stateChange = "VISIBLE";
            if (visibility != View.VISIBLE) {
                if (visibility == View.INVISIBLE) {
                    stateChange = "INVISIBLE";
                } else {
                    stateChange = String.valueOf(visibility);
                }
            }
            Logger.log("anthony", "onWindowVisibilityChanged == " + stateChange + " " + this, new Object[0]);
            // Exceptions from the base handler are reported and swallowed.
            super.onWindowVisibilityChanged(visibility);
        } catch (NullPointerException e) {
            e.printStackTrace();
            ErrorReporter.report(this, "NullPointerException_MPlayerView_onWindowVisibilityChanged", String.valueOf(e.getMessage()), e);
        } catch (Exception e2) {
            e2.printStackTrace();
            ErrorReporter.report(this, "exp_MPlayerView_onWindowVisibilityChanged", String.valueOf(e2.getMessage()), e2);
        }
    }

    /**
     * resumed takes precedence over reanimated: the result is 2 after resume, 3 after reanimate
     * without resume, and 1 otherwise. Neither flag is cleared in this class.
     */
    private int audioFocusMode() {
        int mode = 1;
        if (this.resumed) {
            mode = 2;
        } else if (this.reanimated) {
            mode = 3;
        }
        return mode;
    }

    public int releaseAudioFocus() {
        return abandonAudioFocus(this.audioFocusListener);
    }

    public int requestFocusForMode() {
        // Focus is taken only when the ad has feature "316" or is in a landing page. Otherwise,
        // including when there is no ad, any focus held through this listener is abandoned.
        if (this.adsObject != null && (this.adsObject.hasExpFeature("316") || this.adsObject.isInLandPage())) {
            return requestAudioFocus();
        }
        return releaseAudioFocus();
    }

    private void initAudio() {
        if (this.audioManager == null) {
            // "audio" is the string value of Context.AUDIO_SERVICE. Both objects are created only
            // if they are still null.
            this.audioManager = (AudioManager) getContext().getSystemService("audio");
        }
        if (this.audioFocusListener == null) {
            this.audioFocusListener = new AudioManager.OnAudioFocusChangeListener() {
                @Override
                public void onAudioFocusChange(int focusChange) {
                    // Focus changes are not acted upon.
                }
            };
        }
    }

    private int requestAudioFocus() {
        // Returns 0 without calling AudioManager when the manager or listener is missing;
        // otherwise returns AudioManager's result code.
        return this.audioManager != null && this.audioFocusListener != null ? this.audioManager.requestAudioFocus(this.audioFocusListener, 3, 2) : 0;
    }

    private int abandonAudioFocus(AudioManager.OnAudioFocusChangeListener listener) {
        // Uses the same fallback of 0 when the manager or the given listener is null.
        return this.audioManager != null && listener != null ? this.audioManager.abandonAudioFocus(listener) : 0;
    }
}
