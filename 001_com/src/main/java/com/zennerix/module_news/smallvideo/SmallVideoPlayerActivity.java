/*
 * Plays the list handed over by the grid as a vertically paged, full-screen feed. Selecting a page
 * starts the player in the visible item. Releasing a page reports the outgoing item's watch time
 * and completion flag through videoViewHist. Getting near the end of the list appends another
 * twelve items. Every played id is collected and posted as a VideoViews event on back press, and
 * successful likes are posted as VideoLike, so the grid can update its counts. While a comment
 * action is in progress, isDisableViewpagerListener mutes the paging callbacks.
 */
package com.zennerix.module_news.smallvideo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import business.BusinessUser;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZUtils;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.module_news.R;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.pojo.ReplyEvent;
import com.zennerix.module_news.utils.BitmapProviderFactory;
import com.dingmouren.layoutmanagergroup.viewpager.OnViewPagerListener;
import com.dingmouren.layoutmanagergroup.viewpager.ViewPagerLayoutManager;
import com.sum.slike.SuperLikeLayout;

import java.util.ArrayList;
import java.util.List;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.Events;
import pojo.VideosList;

import utils.StringUtils;

import views.CustomBindPhoneTipModal;
import views.MenuPopupWindow;

/**
 * 小视频播放页面
 */
public class SmallVideoPlayerActivity extends ActivitySimpleBase {

    private static final String EXTRA_POSITION = "position";//点击的是第几条数据
    private static final String TAG = "video";
    private static final String EXTRA_DATA = "data";//数据集合

    /**
     * When this extra is true, only the first page is played: releases, selections and loading
     * more are all skipped.
     */
    private static final String ISDISABLE_VIEWPAGER = "isDisableViewpager";//是否可以滑动
    /**
     * The list goes in as a Serializable extra and is read back with getSerializableExtra, so the
     * player works on its own copy of the items.
     */
    public static void launch(Context context, int position, ArrayList<VideosList> data) {
        Intent intent = new Intent(context, SmallVideoPlayerActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_DATA, data);
        context.startActivity(intent);
    }
    public static void launchSingle(Context context, int position, ArrayList<VideosList> data) {
        Intent intent = new Intent(context, SmallVideoPlayerActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        intent.putExtra(EXTRA_DATA, data);
        intent.putExtra(ISDISABLE_VIEWPAGER, true);
        context.startActivity(intent);
    }

    private RecyclerView rv_videos;
    private ViewPagerLayoutManager mLayoutManager;
    private SmallVideoPlayerAdapter videoPlayerAdapter;
    /**
     * Starting index from the intent; paging does not change it.
     */
    private int position;

    /**
     * Completion flag sent with every watch-time report; the playback-complete callback in
     * playVideo sets it to 1.
     */
    private int fullview = 0;
    private ArrayList<VideosList> data;
    private FrameLayout fl_ad_bxm;
    /**
     * Ids in the order playback started, duplicates kept; posted to the grid on back press.
     */
    private List<Long> videoIds = new ArrayList<>();
    /**
     * Adapter index of the item last acted on from its controls; later callbacks, the report menu
     * and the ReplyEvent handler read it, so each action sets it first.
     */
    private int actionPosition;
    private MenuPopupWindow menuPopupWindow;
    /**
     * While true, the paging callbacks in initEvent return at once; comment actions set it and
     * dismissing the comment dialog clears it.
     */
    private boolean isDisableViewpagerListener = false;
    private boolean isDisableViewpager = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stops and frees every JZ player when the screen goes away, so no audio outlives it.
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        // Runs before initView, which hands data to the adapter and scrolls to position.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        data = (ArrayList<VideosList>) getIntent().getSerializableExtra(EXTRA_DATA);
        isDisableViewpager = getIntent().getBooleanExtra(ISDISABLE_VIEWPAGER, false);
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_small_video_play;
    }

    @Override
    protected void initView() {
        StatusBarUtil.immersive(this);
        super.initView();
        rv_videos = findViewById(R.id.rv_videos);
        fl_ad_bxm = findViewById(R.id.fl_ad_bxm);
        videoPlayerAdapter = new SmallVideoPlayerAdapter();
        videoPlayerAdapter.setSmallVideoListener(videoPlayClickListener);
        // Each item fills the screen, so playVideo and onBackPressed treat child 0 of rv_videos as
        // the current page.
        mLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        rv_videos.setAdapter(videoPlayerAdapter);
        rv_videos.setLayoutManager(mLayoutManager);
        videoPlayerAdapter.setData(data);
        moveToPosition(mLayoutManager, position);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        if (!isDisableViewpager) {
            mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    if (isDisableViewpagerListener) return;
                    Log.e(TAG, "onInitComplete");
                    // Plays the starting item once the first layout is done, and prefetches if it
                    // is among the last three: with 12 items, starting at index 9 or later loads
                    // more.
                    playVideo(videoPlayerAdapter.getData().get(position));
                    if (position >= videoPlayerAdapter.getData().size() - 3) loadMoreVideo();
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {
                    if (isDisableViewpagerListener) return;
                    Log.e(TAG, "释放位置:" + position + " 下一页:" + isNext);
                    VideosList videosList =  videoPlayerAdapter.getData().get(position);
                    // Moving forward, the outgoing page is still the first attached child (index
                    // 0); moving back, it is the second (index 1).
                    releaseVideo(isNext ? 0 : 1, videosList);
                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {
                    if (isDisableViewpagerListener) return;
                    Log.e(TAG, "选中位置:" + SmallVideoPlayerActivity.this.position + "  是否是滑动到底部:" + isBottom);
                    playVideo(videoPlayerAdapter.getData().get(position));
                    // Fires on every selection within the last three items: with 12 loaded,
                    // selecting index 9, 10 or 11 each starts a fetch.
                    if (position >= videoPlayerAdapter.getData().size() - 3) loadMoreVideo();
                }
            });
        } else {
            mLayoutManager.setOnViewPagerListener(new OnViewPagerListener() {
                @Override
                public void onInitComplete() {
                    // Single mode plays only the given item; swiping neither releases nor starts
                    // players.
                    playVideo(videoPlayerAdapter.getData().get(position));
                }

                @Override
                public void onPageRelease(boolean isNext, int position) {

                }

                @Override
                public void onPageSelected(int position, boolean isBottom) {

                }
            });
        }
    }


    /**
     * 获取视频列表
     */
    private void getVideoList() {
        NetManage.getInstance().getApiServer(NewsApiServer.class).videosList(12)
                .enqueue(new CommonHttpResponse<List<VideosList>>() {
                    @Override
                    public void onSuccessed(CommonResult<List<VideosList>> data) {
                        // A null result is ignored, leaving the feed as it was.
                        if (data.getResult() != null)
                            videoPlayerAdapter.addData(data.getResult());
                    }
                });
    }


    private void loadMoreVideo() {
        getVideoList();//加载更多视频
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current JZ player so goOnPlayOnResume can continue it; onResume resumes only
        // when nothing is already playing.
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The media player exists once a video has been started; before that nothing plays.
        if (JZVideoPlayerManager.getCurrentJzvd() != null && !JZMediaManager.isPlaying())
            JZVideoPlayer.goOnPlayOnResume();
    }

    private SmallVideoPlayerAdapter.VideoPlayClickListener videoPlayClickListener = new SmallVideoPlayerAdapter.VideoPlayClickListener() {
        @Override
        public void videoClose() {
            onBackPressed();
        }

        @Override
        public void videoCommentList(long videoId,int position) {
            // Pager callbacks stay muted until the dialog is dismissed.
            isDisableViewpagerListener = true;
            actionPosition = position;
            VideoCommentFragment videoCommentFragment = VideoCommentFragment.newInstance(videoId);
            videoCommentFragment.show(getSupportFragmentManager(), "Dialog");
            // DialogFragment.show commits asynchronously, so getDialog is only ready in a later
            // message; the listener replaces the fragment's own dismiss handling, which is why it
            // forwards to onDismiss.
            new Handler().post(()->{
                videoCommentFragment.getDialog().setOnDismissListener(dialog -> {
                    isDisableViewpagerListener = false;
                    videoCommentFragment.onDismiss(dialog);
                });
            });
        }

        @Override
        public void likeUnLike(View view, SuperLikeLayout likeLayout, int position, VideosList videosList) {
            actionPosition = position;
            // Sends 0 to remove a like when isPraise is set, otherwise 1 to add it; on success
            // VideoLike is posted with the liked item's id, which the grid uses to flip its
            // counts.
            NetManage.getInstance().getApiServer(NewsApiServer.class).videoLike(videosList.isPraise() ? 0 : 1, videosList.getId())
                    .enqueue(new CommonHttpResponse<Void>() {
                        @Override
                        public void onSuccessed(CommonResult<Void> data) {
                            EventBus.getDefault().post(new Events.VideoLike(videosList.getId()));
                        }
                    });
            // The button toggles at once, without waiting for the server.
            view.setSelected(!view.isSelected());
            //点赞或者取消点赞
            if (!view.isSelected()) {
                likeLayout.setProvider(BitmapProviderFactory.getHDProvider(SmallVideoPlayerActivity.this));
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // The burst starts at the button's centre on screen: a 40x40 view at (100, 500)
                // launches it at (120, 520).
                likeLayout.launch(location[0] + view.getWidth() / 2, location[1] + view.getHeight() / 2);
            }
        }

        @Override
        public void videoInputComment(VideosList videosList, int position) {
            actionPosition = position;
            // Login and a bound phone number are required; if either is missing, the login screen
            // or bind-phone modal opens instead of the dialog.
            if (!BusinessUser.isUserLogin()) {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                return;
            }
            if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
                CustomBindPhoneTipModal.newInstance().show(getSupportFragmentManager());
                return;
            }
            isDisableViewpagerListener = true;
            // The id comes from the adapter at actionPosition rather than from the passed item.
            VideoCommentFragment videoCommentFragment = VideoCommentFragment.newInstance(videoPlayerAdapter.getData().get(actionPosition).getId());
            videoCommentFragment.show(getSupportFragmentManager(), "Dialog");
            new Handler().post(()->{
                videoCommentFragment.getDialog().setOnDismissListener(dialog -> {
                    isDisableViewpagerListener = false;
                    videoCommentFragment.onDismiss(dialog);
                });
            });
        }

        @Override
        public void more(VideosList videosList, int position) {
            actionPosition = position;
            if (!BusinessUser.isUserLogin()) {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                return;
            }
            // Built once and reused; the report action reads actionPosition at click time, so it
            // reports the item whose menu was tapped last. Tapping more again closes an open menu.
            if (menuPopupWindow == null) {
                menuPopupWindow = new MenuPopupWindow(SmallVideoPlayerActivity.this);
                menuPopupWindow.setOnEventListener(new MenuPopupWindow.OnEventListener() {
                    @Override
                    public void onReport() {
                        ARouter.getInstance()
                                .build("/app/ReportActivity")
                                .withLong("videoId", videoPlayerAdapter.getData().get(actionPosition).getId())
                                .navigation();
                    }
                });
            }
            if (menuPopupWindow.isShowing()) {
                menuPopupWindow.dismiss();
            } else {
                menuPopupWindow.show(SmallVideoPlayerActivity.this);
            }
        }
    };


    /**
     * 播放视频的时候调用
     */
    private void playVideo(VideosList videosList) {
        View itemView = rv_videos.getChildAt(0);
        // Nothing happens if no page is attached yet; otherwise the id is recorded before the
        // Wi-Fi check, so a video held at the mobile-data prompt still counts as played.
        if (itemView == null) return;
        videoIds.add(videosList.getId());
        CycleVideoPlayer videoPlayer = itemView.findViewById(R.id.video_player);
        // On a non-Wi-Fi connection, until JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED is set, playback
        // pauses and the prompt appears instead of starting.
        if (!JZUtils.isWifiConnected(this) && !JZVideoPlayer.WIFI_TIP_DIALOG_SHOWED) {
            JZVideoPlayer.goOnPlayOnPause();
            videoPlayer.showWifiDialog();
            return;
        }
        videoPlayer.startVideo();
        videoPlayer.setOnEventListener(new CycleVideoPlayer.OnEventListener() {
            @Override
            public void onComplete(View view) {
                //播放完成
                fullview = 1;
            }

            @Override
            public void onRefetchUrl(View view) {

            }

            @Override
            public void onThumb(View view) {

            }
        });
    }

    /**
     * @param type  0:播放下一个,1:播放之前的
     */
    private void releaseVideo(int type, VideosList videosList) {
        View itemView = rv_videos.getChildAt(type);
        if (itemView == null) return;
        CycleVideoPlayer videoPlayer = itemView.findViewById(R.id.video_player);
        // The position is read before the player is released and its progress reset.
        long currentPositionWhenPlaying = videoPlayer.getCurrentPositionWhenPlaying();
        videoPlayer.release();
        videoPlayer.resetProgressAndTime();
        //视频播放结束/退出播放页面计算视频播放时长和完播
        calculatePlayCount(videosList.getId(), currentPositionWhenPlaying);
    }

    private void calculatePlayCount(long videoId, long currentPositionWhenPlaying) {
        // Milliseconds are truncated to whole seconds: 75,900 ms is sent as 75.
        int watchTime = (int) (currentPositionWhenPlaying / 1000);
        NetManage.getInstance().getApiServer(NewsApiServer.class).videoViewHist(fullview, videoId, watchTime)
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                    }
                });
        fullview = 0;
    }

    /**
     * 滚动到 第 i 条
     */
    public static void moveToPosition(LinearLayoutManager manager, int i) {
        // Puts item i at the top with no offset, then sets stack-from-end on the layout manager.
        manager.scrollToPositionWithOffset(i, 0);
        manager.setStackFromEnd(true);
    }

    /**
     * 更改评论数量
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeReplayCount(ReplyEvent event) {
        // Applies the count to the item whose comment action opened the dialog, tracked by
        // actionPosition.
        VideosList videosList = videoPlayerAdapter.getData().get(actionPosition);
        videosList.setCommentCount(event.count);
        videoPlayerAdapter.changeData(videosList, actionPosition);
    }

    @Override
    public void onBackPressed() {
        // With a valid starting index, reports the watch time of the page at child 0 under that
        // page's id, then hands every played id to the grid so its view counts rise.
        if (videoPlayerAdapter != null && videoPlayerAdapter.getData() != null && position < videoPlayerAdapter.getData().size() && position >=0) {
            View itemView = rv_videos.getChildAt(0);
            if (itemView != null) {
                CycleVideoPlayer videoPlayer = itemView.findViewById(R.id.video_player);
                calculatePlayCount(videoPlayerAdapter.getData().get(rv_videos.getChildLayoutPosition(itemView)).getId(), videoPlayer.getCurrentPositionWhenPlaying());
            }
        }
        //回到主界面,刷新浏览数量
        EventBus.getDefault().post(new Events.VideoViews(videoIds));
        super.onBackPressed();
    }

}
