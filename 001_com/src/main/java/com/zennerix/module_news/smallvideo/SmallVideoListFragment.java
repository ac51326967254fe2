/*
 * Shows a two-column grid of short videos, fetched twelve at a time, with pull-to-refresh and
 * load-more both using the same request. The shared isRefresh flag decides whether a response
 * replaces or extends the adapter's list, and which refresh indicator to close. Tapping an item
 * opens the player activity with the whole loaded list and the tapped index. The dislike popup
 * sends a block request and removes the item once the server confirms. While registered on the
 * EventBus, from onCreate to onDestroy, it patches comment, like and view counts in place, finding
 * items by video id.
 */
package com.zennerix.module_news.smallvideo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.FragmentSimpleBase;

import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.module_news.R;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.pojo.KindItem;
import com.zennerix.module_news.pojo.ReplyEvent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.Events;
import pojo.VideosList;

/**
 * 描述:小视频列表
 */
public class SmallVideoListFragment extends FragmentSimpleBase {
    private RecyclerView rv_videos;
    private SmartRefreshLayout refreshLayout;
    private TextView tv_empty_list;
    private SmallVideoAdapter smallVideoAdapter;
    /**
     * Set by each fetch trigger and captured by getVideoList when its request starts, so each
     * response is applied the way its own fetch asked.
     */
    private boolean isRefresh;
    /**
     * Position of the most recent block request; the asynchronous block callback finds the row to
     * remove by its item, so a second block or a refresh does not shift it.
     */
    private int notInterestedPosition;

    /**
     * The title set here is the same tag refreshDataNoUI compares against, so events must carry
     * exactly this string to reach the fragment.
     */
    public static SmallVideoListFragment getInstance(KindItem channelBean) {
        SmallVideoListFragment smallVideoListFragment = new SmallVideoListFragment();
        smallVideoListFragment.setTitle("小视频");
        smallVideoListFragment.setKind(channelBean);
        return smallVideoListFragment;
    }

    private KindItem mKind;

    public void setKind(KindItem mKind) {
        this.mKind = mKind;
    }


    @Override
    protected int layoutId() {
        return R.layout.layout_small_video_list;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        rv_videos = rootView.findViewById(R.id.rv_videos);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        tv_empty_list = rootView.findViewById(R.id.tv_empty_list);
        // Two spans per row, so item n lands in row n / 2: item 5 sits in row 2, right column.
        GridLayoutManager layoutParams = new GridLayoutManager(getContext(), 2);
        rv_videos.setLayoutManager(layoutParams);
        smallVideoAdapter = new SmallVideoAdapter();
        rv_videos.setAdapter(smallVideoAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Refreshes only while the list is empty, so revisiting a filled tab keeps its items;
        // autoRefresh leads to onRefresh, which does the fetch.
        if (smallVideoAdapter != null && smallVideoAdapter.getItemCount() == 0) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 刷新数据
     */
    @Override
    public void reloadData() {
        super.reloadData();
        // Marks the fetch as a refresh so the response replaces the list, then jumps to the top
        // and shows the header animation that triggers onRefresh.
        isRefresh = true;
        rv_videos.scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /**
     * 刷新数据不刷新UI
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataNoUI(Events.ReLoadDataNoUI event) {
        // Unlike reloadData, this fetches directly without the header animation, hiding the empty
        // view first.
        if (!"小视频".equals(event.tag)) return;
        showEmptyView(false);
        isRefresh = true;
        rv_videos.scrollToPosition(0);
        getVideoList();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                getVideoList();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                isRefresh = false;
                getVideoList();
            }
        });
        smallVideoAdapter.setVideoClickListener(new SmallVideoAdapter.VideoClickListener() {
            @Override
            public void launchPlayer(int position, VideosList item) {
                // The cast is needed because launch takes an ArrayList to pass as a Serializable
                // extra; the player gets every loaded item so the user can swipe to neighbours.
                ArrayList<VideosList> datas = (ArrayList<VideosList>) smallVideoAdapter.getData();
                SmallVideoPlayerActivity.launch(getContext(), position, datas);
            }

            @Override
            public void showDisLikePopWindow(View anchor, int position) {
                View inflate = LayoutInflater.from(anchor.getContext()).inflate(R.layout.layout_pop_small_video_dislike, null, false);
                // Focusable and full width, dropped just below the anchor; tapping anywhere in its
                // content dismisses it and blocks the item at the position captured when it
                // opened.
                final PopupWindow popupWindow = new PopupWindow(inflate, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.showAsDropDown(anchor, 0, 0);
                inflate.setOnClickListener((v) -> {
                    popupWindow.dismiss();
                    if (position == RecyclerView.NO_POSITION) return;
                    //屏蔽
                    blockVideo(position, smallVideoAdapter.getData().get(position));
                });
            }
        });
    }

    /**
     * 屏蔽视频
     */
    private void blockVideo(int position, VideosList videosList) {
        this.notInterestedPosition = position;
        NetManage.getInstance().getApiServer(NewsApiServer.class).blackVideo(0, videosList.getId(), "")
                .enqueue(new CommonHttpResponse<Void>() {
                    @Override
                    public void onSuccessed(CommonResult<Void> data) {
                        // The row is removed only after the server succeeds; if that leaves the
                        // grid empty, a full refresh refills it.
                        int index = smallVideoAdapter.getData().indexOf(videosList);
                        if (index >= 0) smallVideoAdapter.removeData(index);
                        if (smallVideoAdapter.getData().size() == 0) refreshLayout.autoRefresh();
                    }
                });
    }

    private void getVideoList() {
        // Always asks for 12 items with no page argument, so load-more appends whatever the next
        // call returns.
        final boolean refresh = isRefresh;
        NetManage.getInstance().getApiServer(NewsApiServer.class).videosList(12)
                .enqueue(new CommonHttpResponse<List<VideosList>>() {
                    @Override
                    public void onLoadingFinish() {
                        super.onLoadingFinish();
                        // Closes the header spinner for a refresh and the footer spinner for a
                        // load-more.
                        if (refresh) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccessed(CommonResult<List<VideosList>> data) {
                        if (refresh) {
                            smallVideoAdapter.setData(data.getResult());
                        } else {
                            smallVideoAdapter.addData(data.getResult());
                        }
                        // The empty view follows the whole list, not the page: an empty page
                        // appended to existing items keeps it hidden.
                        showEmptyView(smallVideoAdapter.getData().size() == 0);
                    }
                });
    }

    private void showEmptyView(boolean show) {
        if (show) {
            tv_empty_list.setVisibility(View.VISIBLE);
        } else {
            tv_empty_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 改变评论数
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeReplayCount(ReplyEvent event) {
        // Linear scan by id that keeps the last match; only that row gets the new comment count
        // and is redrawn.
        int position = -1;
        int size = smallVideoAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (event.videoId == smallVideoAdapter.getData().get(i).getId()) {
                position = i;
            }
        }
        // 视频不在当前列表中
        if (position == -1) return;
        VideosList videosList = smallVideoAdapter.getData().get(position);
        videosList.setCommentCount(event.count);
        smallVideoAdapter.changeData(videosList, position);
    }

    @Override
    public void updateViewData(boolean isVisible) {
        super.updateViewData(isVisible);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void likeVideo(Events.VideoLike event) {
        int position = -1;
        int size = smallVideoAdapter.getData().size();
        for (int i = 0; i < size; i++) {
            if (event.videoId == smallVideoAdapter.getData().get(i).getId()) {
                position = i;
            }
        }
        // 视频不在当前列表中
        if (position == -1) return;
        VideosList videosList = smallVideoAdapter.getData().get(position);
        // The event carries only the id, so the local state is flipped: a liked item with 10 likes
        // becomes unliked with 9, and the reverse.
        if (videosList.isPraise()) {
            videosList.setLikeCount(videosList.getLikeCount() - 1);
            videosList.setPraise(false);
        } else {
            videosList.setLikeCount(videosList.getLikeCount() + 1);
            videosList.setPraise(true);
        }
        smallVideoAdapter.changeData(videosList, position);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void videoViews(Events.VideoViews event) {
        if (event == null || event.videoIds == null) return;
        // The player's list holds one id per playback, so a video played twice gains two views,
        // and every grid row with that id is updated.
        for (Long videoId : event.videoIds) {
            int size = smallVideoAdapter.getData().size();
            for (int i = 0; i < size; i++) {
                if (videoId == smallVideoAdapter.getData().get(i).getId()) {
                    VideosList videosList = smallVideoAdapter.getData().get(i);
                    videosList.setClickCount(videosList.getClickCount() + 1);
                    smallVideoAdapter.changeData(videosList, i);
                }
            }
        }
    }
}
