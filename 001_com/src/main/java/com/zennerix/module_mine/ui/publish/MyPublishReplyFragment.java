/*
 * Shows the replies returned by `myReplyList` as a paged pull-to-refresh list, lets the user
 * delete one after a confirmation dialog, and opens the news item, short video or post that a
 * reply belongs to. Pull-to-refresh sets `current` back to 1 and load-more increments it, and both
 * then call `requestData`. `requestData` replaces the list for page 1 and appends for any later
 * page, shows the empty-state text when no rows remain, and keeps load-more enabled only while the
 * server reports another page. `initView` must run before `initEvent` or `initData`, because both
 * use the views and adapter it creates.
 */
package com.zennerix.module_mine.ui.publish;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.FragmentSimpleBase;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.adapter.MyReplyAdapter;
import com.zennerix.module_mine.net.MineApiServer;
import com.zennerix.module_mine.pojo.ReplyItem;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.news.NewsDetailActivity;
import com.zennerix.module_news.smallvideo.SmallVideoPlayerActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import net.CommonHttpResponse;
import net.NetManage;

import pojo.BasePageList;
import pojo.NewsReply;
import pojo.VideosList;

/**
 * 管理评论列表
 */
public class MyPublishReplyFragment extends FragmentSimpleBase {


    private RecyclerView rv_my_reply;
    private TextView tv_empty_list;
    /**
     * 1-based page number for the next request; the page size is fixed at 10 in `requestData`, and
     * `onFail` rolls this back.
     */
    private int current = 1;
    private SmartRefreshLayout refreshLayout;
    private MyReplyAdapter adapter;

    /**
     * Makes the visibility-triggered refresh in `setUserVisibleHint` happen at most once.
     */
    private boolean mFirstLayout = true;


    @Override
    protected int layoutId() {
        return R.layout.mine_fragment_myreply;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        rv_my_reply = rootView.findViewById(R.id.rv_my_reply);
        tv_empty_list = rootView.findViewById(R.id.tv_empty_list);
        refreshLayout.setEnableRefresh(true);//启用刷新
        refreshLayout.setEnableLoadMore(true);//启用加载
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        adapter = new MyReplyAdapter();

        adapter.setOnEventListener(new MyReplyAdapter.OnEventListener() {
            @Override
            public void onDelete(ReplyItem reply, int position) {
                // Nothing is sent until the user confirms, and cancelling just closes the dialog.
                new SweetAlertDialog(getActivity(), SweetAlertType.NORMAL_TYPE)
                        .setTitleText("温馨提示")
                        .setContentText("你确定要删除这个评论吗")
                        .setConfirmText("确定")
                        .setCancelText("取消")
                        .setConfirmClickListener(new OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog dialog) {
                                NetManage.getInstance().getApiServer(NewsApiServer.class)
                                        .deleteMyReply(reply.getReplyId() + "", reply.getNewsId() + "")
                                        .enqueue(new CommonCallBack<NewsReply>() {
                                            @Override
                                            public void onSuccess(NewsReply deletedReply) {
                                                ToastUtil.showToast("删除成功");
                                                // With a null body the success toast still shows,
                                                // but the row is left unchanged.
                                                if (deletedReply == null) return;
                                                // The row is not removed from the list; its delete
                                                // flag and content are overwritten with the server's
                                                // values so the adapter can draw it in its deleted
                                                // state.
                                                reply.setDeleteFlag(deletedReply.getDeleteFlag());
                                                reply.setReplyContent(deletedReply.getReplyContent());
                                                // The row is looked up again, since the list may
                                                // have been refreshed before this response arrived.
                                                int index = adapter.getData().indexOf(reply);
                                                if (index < 0) return;
                                                adapter.getData().set(index, reply);
                                                adapter.notifyItemChanged(index);
                                            }
                                        });
                                // The dialog closes right after the request is queued, without
                                // waiting for the response.
                                dialog.dismiss();
                            }
                        })
                        .setCancelClickListener(new OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        })
                        .show();
            }

            @Override
            public void onNewsDetail(ReplyItem item, int position) {

                //类型为2进入短视频详情，为1进入新闻详情，其他进入帖子详情
                if (item.getType() == 2) {
                    VideosList video = item.getReplyVideoDto();
                    // A reply with no video attached is ignored without any message.
                    if (video == null) return;
                    // Only status 1 opens the player; any other status shows the deleted-video
                    // toast.
                    if (video.getStatus() == 1) {
                        ArrayList<VideosList> list = new ArrayList<>();
                        list.add(video);
                        // The player is given a one-item list starting at index 0, so only this
                        // video plays.
                        SmallVideoPlayerActivity.launchSingle(getActivity(), 0, list);
                    } else {
                        ToastUtil.showToast("视频已删除");
                    }
                } else if (item.getType() == 1) {
                    if (item.getType() > 1) {
                        VideosList video = item.getReplyVideoDto();
                        if (video == null) return;
                        if (video.getStatus() == 1) {
                            ArrayList<VideosList> list = new ArrayList<>();
                            list.add(video);
                            SmallVideoPlayerActivity.launchSingle(getActivity(), 0, list);
                        } else {
                            ToastUtil.showToast("视频已删除");
                        }

                    } else {
                        // getReplyNewsDto() is null-checked here, like the video and post branches.
                        if (item.getReplyNewsDto() == null) return;
                        // Only status 1 opens the detail screen, and it is keyed by the reply's
                        // `getNewsId()` rather than by any id on the news object.
                        int status = item.getReplyNewsDto().getStatus();
                        if (status == 1) {
                            NewsDetailActivity.startActivity(getActivity(), item.getNewsId(), "");
                        } else {
                            ToastUtil.showToast("新闻已下架");
                        }

                    }
                } else {
                    if (item.getReplyPostDto() == null) {
                        return;
                    } else {
                        // An id of 0 is treated as no post, so the detail screen is not opened.
                        if (item.getReplyPostDto().getId() == 0) {
                            ToastUtil.showToast("post id must be no null");
                            return;
                        }
                        int status = item.getReplyPostDto().getStatus();
                        // Both status 1 and status 2 open the post; every other status shows the
                        // deleted-post toast.
                        if (status == 1 || status == 2) {
                            // The post id is passed as a string, and request code 501 starts the
                            // screen for a result on the host; the root view's context must be an
                            // Activity for this cast to work.
                            ARouter.getInstance().build("/community/postDetail")
                                    .withString("postId", String.valueOf(item.getReplyPostDto().getId()))
                                    .navigation((Activity) rootView.getContext(), 501);
                        } else {
                            ToastUtil.showToast("该帖子已经删除");
                        }
                    }

                }
            }
        });
        rv_my_reply.setLayoutManager(manager);
        rv_my_reply.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // `autoRefresh` plays the header animation and then fires the refresh listener, which
        // loads page 1.
        refreshLayout.autoRefresh();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The null check matters because this hint can arrive before `initView` has run; in that
        // case `mFirstLayout` stays true, so a later visible hint still triggers the refresh.
        if (this.mFirstLayout && isVisibleToUser && refreshLayout != null) {
            this.mFirstLayout = false;
            refreshLayout.autoRefresh();
        }
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshListener(mOnRefreshListener);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; rolled back in requestData if the request fails.
                current++;
                requestData();
            }
        });
    }

    /**
     * Resetting to page 1 makes `onSuccessed` replace the list instead of appending to it.
     */
    private OnRefreshListener mOnRefreshListener = refreshLayout -> {
        current = 1;
        requestData();
    };

    private void requestData() {
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .myReplyList(current, 10)
                .enqueue(new CommonHttpResponse<BasePageList<ReplyItem>>(this) {
                    @Override
                    public void onSuccessed(CommonResult<BasePageList<ReplyItem>> result) {
                        // The page is read when the response arrives. For example, after one
                        // load-more `current` is 2, so page 2 is appended to the rows already
                        // shown.
                        if (current == 1) {
                            adapter.setList(result.getResult().getList());
                        } else {
                            adapter.addList(result.getResult().getList());
                        }
                        refreshLayout.finishRefresh();
                        // Checked after the update, so an empty page 1 shows the empty text and
                        // any non-empty result hides it.
                        tv_empty_list.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        // When there is no further page, load-more is turned off, so it cannot
                        // request past the end.
                        refreshLayout.setEnableLoadMore(result.getResult().isHasNextPage());
                    }

                    @Override
                    public void onLoadingFinish() {
                        super.onLoadingFinish();
                        // Called after success or failure, so both spinners always stop.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onFail(Status status, String message) {
                        super.onFail(status, message);
                        // For example, if loading page 3 fails, `current` goes back to 2 and the
                        // next load-more asks for page 3 again. A failed page-1 refresh leaves it
                        // at 1.
                        if (current > 1) current--;
                    }
                });
    }

    /**
     * `position` must be a valid index into the adapter's data. Only the delete flag changes, and
     * then that single row is redrawn.
     */
    public void reFreshItem(int deleteFlag, int position) {
        adapter.getData().get(position).setDeleteFlag(deleteFlag);
        adapter.notifyItemChanged(position);

    }
}
