/*
 * Builds a local community index page: header cards for a local topic and a group chat, an
 * unread-interaction strip, a post list in rv_content, and a ViewPager with two tabs.
 * Pull-to-refresh on refrashLayout drives reloading: onRefresh resets curPage and calls
 * getTopicList, getNewMsg and getFollowPostList, and the last of these rebuilds the tab fragments
 * depending on whether the follow list has any posts. Row clicks reach childClickListener, which
 * navigates with ARouter, sends like, comment, share and block requests, and updates the row in
 * the adapter. EventBus subscriptions, registered in onCreate and removed in onDestroy, trigger
 * reloads, refresh a remembered row, and expand or collapse the floating camera view. Fields
 * shared across these paths include curPage, markforPosition, needRefresh, oldSelectCode and the
 * fragments list.
 */
package com.zennerix.module_community.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.viewpager.widget.ViewPager;

import base.FragmentSimpleBase;

import buryingpoint.BuryingPointManager;

import business.BusinessUser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.api.apiserver.NewsPost4ApiServer;
import com.melnonex.api.pojo.local.GroupCrumbBean;
import com.melnonex.api.pojo.local.LocalCrumbsItemBean;
import com.melnonex.api.pojo.local.RuntimeInfoBean;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.R;
import com.zennerix.module_community.adapter.HotTopicAdapterNew;
import com.zennerix.module_community.adapter.OnChildClickListener;
import com.zennerix.module_community.adapter.OnDataSourceChangedListener;
import com.zennerix.module_community.adapter.PostListAdapter;
import com.zennerix.module_news.dialog.BlockDialog;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.pojo.GoldResult;
import com.zennerix.module_news.pojo.UnReadInteractBean;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import event.EventExitGroup;

import glide.ImageLoader;

import h5.H5Service;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import location.LocationEventBus;
import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.BasePageList;
import pojo.DynamicConfigBean;
import pojo.Events;
import pojo.FollowPostBase;
import pojo.ForumBean;
import pojo.HotReplyDescBean;
import pojo.NewsReply;
import pojo.Note;
import pojo.PostInfoBean;
import pojo.PostLikeNewParam;
import pojo.PostLikeReq;
import pojo.PostShareParam;
import pojo.PublishRequestDTO;
import pojo.ReqReplyBean;
import pojo.TopicBean;
import pojo.login.GroupParam;
import pojo.request.ReqShieldNews;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import share.ShareDialog;

import tool.ToolArea;
import tool.ToolCommon;
import tool.ToolImageLoader;
import tool.ToolNavigator;
import tool.ToolView;

import user.UserManage;

import utils.StringUtils;

import views.FloatCameraView;
import views.columnexpansion.ExpandColumnView;

/**
 * Overrides the FragmentSimpleBase hooks initView, initAdapter, initEvent, initData, layoutId,
 * lazyLoadData, reloadData and updateViewData, and adds EventBus subscriber methods of its own.
 */
public class PostPageIndexFragment extends FragmentSimpleBase {


    private AppBarLayout appbar_layout;
    private RecyclerView rv_content;
    /**
     * Page number passed to getPostList. onRefresh and refreshDataNoUI set it to 1, and onLoadMore
     * increments it.
     */
    private int curPage;
    private RelativeLayout ll_container;
    private SmartRefreshLayout refrashLayout;
    private LinearLayout ll_empty_view;
    private PostListAdapter adapter;
    /**
     * Set by the scroll-state listener in initEvent: false while adapter position 0 is the first
     * visible item, true once the list has scrolled past it.
     */
    private boolean fristItemVisible = false;
    private TextView tv_public;
    private TextView tvCircleName;
    private ImageView ivCircleSign;
    /**
     * Created lazily by getFloatView and attached to ll_container. onPostFloat returns early while
     * it is still null.
     */
    public FloatCameraView floatCameraView;
    /**
     * Guards onLikeClick so only one like request runs at a time. It is set before the request
     * starts and cleared in that request's onLoadingFinish.
     */
    private boolean isActionLike;
    private TextView tvNewMsgCount;
    private HotTopicAdapterNew hotTopicAdapterNew;

    /**
     * Creates a new instance with no arguments bundle, so each call returns a fresh fragment.
     */
    public static PostPageIndexFragment getInstance() {
        PostPageIndexFragment fragment = new PostPageIndexFragment();
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        rl_topic = view.findViewById(R.id.rl_topic);
        ivTopicBg = view.findViewById(R.id.iv_topic_bg);
        tvTopicName = view.findViewById(R.id.tv_topic_name);
        tvTopicSub = view.findViewById(R.id.tv_topic_sub);
        tvNewMsgCount = view.findViewById(R.id.tv_new_msg_count);
        rl_group_chat = view.findViewById(R.id.rl_group_chat);
        ivChatGroupBg = view.findViewById(R.id.iv_chat_group_bg);
        tvGroupName = view.findViewById(R.id.tv_group_name);
        expandView = view.findViewById(R.id.expand_view);
        tvEnterGroup = view.findViewById(R.id.tv_enter_group);

        appbar_layout = view.findViewById(R.id.appbar_layout);
        rv_content = view.findViewById(R.id.rv_content);
        ll_container = view.findViewById(R.id.ll_container);
        tvCircleName = view.findViewById(R.id.tv_circle_name);
        ivCircleSign = view.findViewById(R.id.iv_circle_sign);
        refrashLayout = view.findViewById(R.id.refrashLayout);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        tv_public = view.findViewById(R.id.tv_public);
        llNewMsg = view.findViewById(R.id.ll_new_msg);
        ivMsgImg = view.findViewById(R.id.iv_msg_img);
        tvMsgContent = view.findViewById(R.id.tv_msg_content);
        viewNewMsgLine = view.findViewById(R.id.view_new_msg_line);
        slidingTabLayout = view.findViewById(R.id.slidingTabLayout);
        viewPager = view.findViewById(R.id.viewpager);
        StatusBarUtil.setHeightAndPadding(mActivity, view.findViewById(R.id.status_bar));
        // The circle label is the location's simple name plus a fixed suffix. checkLocation
        // rewrites it the same way when the selected city changes.
        tvCircleName.setText(LocationManage.getInstance().getSimpleName() + "圈");
        // Turning off change animations lets the reFreshItem calls made by the like and comment
        // handlers redraw a row in place instead of cross-fading it. The cast relies on the list's
        // item animator being a SimpleItemAnimator.
        SimpleItemAnimator itemAnimator = (SimpleItemAnimator) rv_content.getItemAnimator();
        itemAnimator.setSupportsChangeAnimations(false);
        // Called before the sticky event is read below, so floatCameraView exists when onPostFloat
        // runs.
        getFloatView();
        // A sticky EventFloat delivered when the fragment registered in onCreate would hit
        // onPostFloat's null check if the view did not exist yet. Reading it again here applies
        // the last posted expand or collapse state to the newly built view.
        Events.EventFloat floatEvent = EventBus.getDefault().getStickyEvent(Events.EventFloat.class);
        if (floatEvent != null) {
            onPostFloat(floatEvent);
        }
    }

    /**
     * Rebuilds the two pager tabs. Existing child fragments are removed and the list is cleared,
     * then the recommend tab (argument 0) is added. Page 1 of the follow list is requested with
     * size 10, and the second tab is chosen from that result. The adapter is only set inside the
     * callbacks, after the list holds two fragments, because PostPageAdapter reports
     * titlePage.length pages.
     */
    private void getFollowPostList() {
        int currentItem = 0;
        if (fragments.size() > 0) {
            for(Fragment fragment : fragments) {
                getChildFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            }
            fragments.clear();
            viewPager.removeAllViews();
            // The index is read before the new adapter is set, so the previously selected tab can
            // be restored. Example: a user on tab 1 pulls to refresh, finalCurrentPos becomes 1,
            // and onSuccessed selects tab 1 again.
            currentItem = viewPager.getCurrentItem();
        }
        fragments.add(FragmentRecommend.newInstance(0));
        // Copied into a local that is never reassigned so the anonymous callback can capture it.
        int finalCurrentPos = currentItem;
        NetManage.getInstance().getApiServer(CommunityApiServer.class)
                .followPostList(1,10).enqueue(new CommonHttpResponse<FollowPostBase<PostInfoBean>>(getActivity()) {

            @Override
            public void onSuccessed(CommonResult<FollowPostBase<PostInfoBean>> result) {
                // The refresh spinner started by onRefresh is stopped here, in both onSuccessed
                // and onFail. getTopicList and getNewMsg do not stop it.
                refrashLayout.finishRefresh();
                BasePageList<PostInfoBean> list = result.getResult().getList();
                // Example: a page holding 3 posts makes the second tab
                // FragmentRecommend.newInstance(1). A null or empty page makes it a
                // FragmentFollow.
                if (list != null && list.getList() != null && list.getList().size() > 0) {
                    fragments.add(FragmentRecommend.newInstance(1));
                } else {
                    fragments.add(new FragmentFollow());
                }
                // A new adapter is built on each rebuild so the pager asks getItem again for the
                // replaced fragments. The tab strip is then rebound to the pager.
                viewPager.setAdapter(new PostPageAdapter(getChildFragmentManager()));
                slidingTabLayout.setViewPager(viewPager);
                viewPager.setCurrentItem(finalCurrentPos);
                slidingTabLayout.setCurrentTab(finalCurrentPos);
            }

            @Override
            public void onFail(Status status, String message) {
                // On failure the second tab falls back to FragmentFollow. Unlike onSuccessed, no
                // setCurrentItem call follows.
                super.onFail(status, message);
                refrashLayout.finishRefresh();
                fragments.add(new FragmentFollow());
                viewPager.setAdapter(new PostPageAdapter(getChildFragmentManager()));
                slidingTabLayout.setViewPager(viewPager);
            }

            @Override
            public void onApiError(CommonResult<FollowPostBase<PostInfoBean>> result) {
                // Server-side API errors run the superclass handling first, then take the same
                // fallback path as network failures through onFail.
                super.onApiError(result);
                onFail(Status.SERVER_ERROR, result.getErrorMsg());
            }
        });
    }

    /**
     * Serves pages straight from the fragments list, with titles from titlePage. Because getCount
     * returns titlePage.length (two), fragments must hold at least two entries whenever this
     * adapter is attached.
     */
    private class PostPageAdapter extends FragmentPagerAdapter {

        public PostPageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return titlePage.length;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return titlePage[position];
        }
    }

    @Override
    protected void initAdapter() {
        // Load-more is switched off here, so pulls on this layout only start onRefresh. The footer
        // rate and auto-load settings only matter if load-more is enabled.
        refrashLayout.setFooterTriggerRate(0.5f);
        refrashLayout.setEnableAutoLoadMore(true);
        refrashLayout.setEnableLoadMore(false);
        adapter = new PostListAdapter();
        // With the header enabled, adapter positions include header rows. This is why onBlockClick
        // subtracts getHeaderNums before removing a row.
        adapter.setNewsHeaderEnable(true);
        adapter.setOnChildClickListener(childClickListener);
        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setAdapter(adapter);

        // Colour for the divider bands that onDraw paints into the gaps reserved by
        // getItemOffsets.
        dividerPaint.setColor(Color.parseColor("#f8f8f8"));
        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adapter position 0 gets no gap. Every other row gets a bottom gap of 10dp, which
                // is 30px at a density of 3.
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {
                    return;
                } else {
                    outRect.bottom = DensityUtil.dp2px(getContext(), 10);
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Paints a 10dp band of dividerPaint below each visible child except the last one,
                // spanning the width inside the padding. The loop works on child indexes, not
                // adapter positions.
                int count = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                for (int i = 0; i < count - 1; i++) {
                    View child = parent.getChildAt(i);

                    c.drawRect(left, child.getBottom(), right, child.getBottom() + DensityUtil.dp2px(getContext(), 10), dividerPaint);
                }
            }
        });

        adapter.setOnDataSourceChangedListener(dataChangelistener);
    }

    @Override
    protected void initEvent() {

        // onRefresh starts three independent requests. Only getFollowPostList's callbacks finish
        // the refresh indicator.
        refrashLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Only advances curPage, which getPostList sends as the page number.
                curPage++;
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                getTopicList();
                getNewMsg();
                getFollowPostList();
            }
        });

        // Forwards onScrolled to the scrollListener field when that field is non-null. The field
        // is initialised where it is declared.
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener == null) {
                    return;
                }
                scrollListener.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager;
                RecyclerView.LayoutManager lManager = recyclerView.getLayoutManager();
                if (null != lManager) {
                    if (lManager instanceof LinearLayoutManager) {
                        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                        // Example: when item 4 is the top visible row,
                        // findFirstVisibleItemPosition returns 4 and the flag becomes true.
                        if (layoutManager.findFirstVisibleItemPosition() == 0) {
                            fristItemVisible = false;
                        } else {
                            fristItemVisible = true;
                        }
                    }
                }
            }
        });
        // Publish button. It stops if checkoutBindPhone returns false, otherwise reports a point
        // with fixed codes through BuryingPointManager and opens the edit page.
        tv_public.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (!BusinessUser.checkoutBindPhone(getFragmentManager())) {
                    return;
                }
                BuryingPointManager.getInstance().getBasePoint()
                        .setE("1015")
                        .setEv("1.20.100.104")
                        .pointHand();

                PublishRequestDTO cacheBean = (PublishRequestDTO) CacheManager.getInStance().getAsObject("draft_key");
                // A draft cached under "draft_key" is passed to the edit page as
                // "intent_publish_bean" so editing resumes from it. With no draft, the page opens
                // empty.
                if (cacheBean != null) {
                    ARouter.getInstance().build("/community/invitation/edit").withSerializable("intent_publish_bean", cacheBean).navigation();
                } else {
                    ARouter.getInstance().build("/community/invitation/edit").navigation();
                }
            }
        });
        ivCircleSign.setOnClickListener(v -> {
        });
    }

    @Override
    protected void initData() {
        // autoRefresh shows the refresh header and fires onRefresh, which loads the cards, the
        // unread strip and the tabs.
        refrashLayout.autoRefresh();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregister in onDestroy, so the subscriber methods below receive events for
        // the whole fragment lifetime. Sticky events such as EventFloat are delivered at
        // registration.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Any loading dialog still showing is dismissed when the fragment pauses.
        dismissLoading();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void reloadData() {
        // The adapter null check makes calls that arrive before initAdapter a no-op. Otherwise the
        // rows are cleared and a refresh is started. checkLocation reaches this through a city
        // change.
        super.reloadData();
        if (adapter != null) {
            adapter.clean();//清除数据
            refrashLayout.autoRefresh();
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_indext_page_new;
    }

    @Override
    protected void lazyLoadData() {
        super.lazyLoadData();
        // Refreshes only when the adapter exists and holds no rows, so becoming visible again does
        // not refetch a list that is already filled.
        if (adapter != null && adapter.getCount() == 0) {
            refrashLayout.autoRefresh();
        }
    }


    /**
     * Set by updateLocation and consumed by updateViewData the next time the page becomes visible.
     */
    private boolean needRefresh;

    @Override
    public void onResume() {
        super.onResume();
        // The topic and group cards are refetched on every resume so their counts and join state
        // stay current.
        getTopicList();
    }


    @Override
    public void updateViewData(boolean canSee) {
        super.updateViewData(canSee);
        // When ToolArea.isInSpecArea() is true, the method returns right after super, skipping
        // both the location check and dismissLoading.
        if (ToolArea.isInSpecArea()) {
            return;
        }
        if (canSee) {
            // A pending location change is handled only once the page is visible. checkLocation
            // reloads only if the city code actually changed, and the flag is then cleared.
            if (needRefresh) {
                checkLocation();
                needRefresh = false;
            }
            dismissLoading();
            if (adapter != null) {
                adapter.getCount();
            }
        } else {
            dismissLoading();
        }
    }


    //Item点击监听
    private OnChildClickListener childClickListener = new OnChildClickListener() {

        @Override
        public void onTopicClick(TopicBean topicBean) {
            // The TopicBean is passed serialised under "intent_select_topic_bean" to the topic
            // detail route.
            ARouter.getInstance().build("/community/topicDetail").withSerializable("intent_select_topic_bean", topicBean).navigation();
        }

        @Override
        public void onForumClick(ForumBean forumBean) {
            ARouter.getInstance().build("/community/forumDetail")
                    .withSerializable("key_forum_bean", forumBean)
                    .navigation();
        }

        @Override
        public void onCommentsClick(TextView textView, PostInfoBean infoBean, int position) {
            // A post with no comments opens the inline comment dialog. Otherwise the detail page
            // opens with goReplyFlag set. The row position is remembered for refreshMarkPost, and
            // the view count is refreshed after a delay.
            if (infoBean.getCommentCount() == 0) {
                showCommentDialog(infoBean, position);
            } else {
                ARouter.getInstance().build("/community/postDetail")
                        .withInt("activityPost",infoBean.getActivityPost())
                        .withInt("key_from_way",2)
                        .withString("postId", String.valueOf(infoBean.getId()))
                        .withBoolean("goReplyFlag", true)
                        .navigation();
                // The position is remembered so a later refreshSinglePost event with fromWay 2
                // updates this row.
                markforPosition = position;
                refreshCheckView(infoBean);
            }
        }

        @Override
        public void onCommentsRemarkClick(TextView textView, PostInfoBean postInfoBean, int position) {
            // The remark entry always goes straight to the inline comment dialog, whatever the
            // comment count.
            showCommentDialog(postInfoBean, position);
        }

        private void refreshCheckView(PostInfoBean postInfoBean) {//刷新浏览量
            // Runs on rv_content's queue 600 ms later and asks the adapter to update the post's
            // view count.
            rv_content.postDelayed(() -> {
                adapter.reFreshViewNum(postInfoBean);
            }, 600);
        }

        @Override
        public void onLikeClick(ImageView ivLikeState, TextView tvLikeNum, PostInfoBean infoBean, int position) {
            boolean like = infoBean.getLiked() == 1;
            // Only a post that is not liked, clicked while no other like is in flight, is handled.
            // Clicking an already liked post does nothing here.
            if (!like && !isActionLike) {
                isActionLike = true;
                ivLikeState.setSelected(true);
                // Optimistic update: with likeCount 12, the label shows 13 and the bean stores
                // liked=1 and 13 before the server replies.
                int like_num = infoBean.getLikeCount() + 1;
                tvLikeNum.setText(String.valueOf(like_num));
                ivLikeState.setSelected(true);
                infoBean.setLiked(1);
                infoBean.setLikeCount(like_num);
                adapter.reFreshItem(infoBean, position, false);
                // The request carries the post id, the selected city code, and the user's nickname
                // and head image.
                NetManage.getInstance().getApiServer(CommunityApiServer.class)
                        .requestPostLikeNew(new PostLikeNewParam(String.valueOf(infoBean.getId()), LocationManage.getInstance().getSelectCityCode(), UserManage.getInstance().getUserNickName(), UserManage.getInstance().getUserHeadImg()))
                        .enqueue(new CommonHttpResponse<PostLikeReq>(getActivity()) {
                            @Override
                            public void onSuccessed(CommonResult<PostLikeReq> result) {
                                // When the result code is 0, copyWriter is shown as a plain toast
                                // if non-empty. For any other code, showFlower 0 ends silently,
                                // and otherwise a non-empty copyWriter is shown in the flower
                                // toast.
                                if (result.getResult().getCode() == 0) {
                                    if (!StringUtils.isEmptyStr(result.getResult().getCopyWriter())) {
                                        ToastUtil.showToast(result.getResult().getCopyWriter());
                                    }
                                } else {
                                    if (result.getResult().getShowFlower() == 0) {
                                        return;
                                    }
                                    if (!StringUtils.isEmptyStr(result.getResult().getCopyWriter())) {
                                        ToastUtil.showCustomFlowersToast(getActivity(), result.getResult().getCopyWriter());
                                    }
                                }
                            }

                            @Override
                            public void onLoadingFinish() {
                                super.onLoadingFinish();
                                // Clearing the guard here lets the next like start once
                                // CommonHttpResponse reports loading finished.
                                isActionLike = false;
                            }

                            @Override
                            public void onFailed(Status status, String msg) {
                                super.onFailed(status, msg);
                                // Rollback is derived from the bean's current count: the
                                // optimistic 13 becomes 12 again, and the icon and liked flag are
                                // reset.
                                int like_num = infoBean.getLikeCount() - 1;
                                tvLikeNum.setText(String.valueOf(like_num));
                                ivLikeState.setSelected(false);
                                infoBean.setLiked(0);
                                infoBean.setLikeCount(like_num);
                                adapter.reFreshItem(infoBean, position, false);
                            }
                        });
            }
        }

        @Override
        public void onItemClick(PostInfoBean infoBean, int position) {
            // Same detail route as the comment click, but without goReplyFlag and using mActivity
            // as the navigation context. The position is remembered and the view count refreshed
            // as in onCommentsClick.
            ARouter.getInstance().build("/community/postDetail")
                    .withInt("activityPost",infoBean.getActivityPost())
                    .withInt("key_from_way",2)
                    .withString("postId", String.valueOf(infoBean.getId()))
                    .navigation(mActivity);
            markforPosition = position;
            refreshCheckView(infoBean);
        }

        @Override
        public void onShare(TextView textView, PostInfoBean postInfoBean, int position, boolean isMine) {

            // The Note is filled from the post for sharing into a private chat. A missing share
            // image leaves an empty image url, as in shareAction.
            Note note = new Note();
            note.setId(String.valueOf(postInfoBean.getId()));
            note.setTextField(postInfoBean.getTextField());
            note.setDisplayTime(postInfoBean.getDisplayDateTime());
            note.setUserId(String.valueOf(postInfoBean.getUserId()));
            note.setUserImg( postInfoBean.getUserImg());
            note.setShareUrl(postInfoBean.getShareUrl());
            note.setShareImg(postInfoBean.getShareImg() != null ? postInfoBean.getShareImg().getImgUrl() : "");
            note.setAppletShareUrl(postInfoBean.getAppletShareUrl());
            // The note goes to H5Service for a private chat, along with the author's id, name and
            // image. Both callbacks are empty, so this overload does not update the share count
            // shown on the row.
            ARouter.getInstance().navigation(H5Service.class).noteToPrivateChat(getActivity(),
                    note, String.valueOf(postInfoBean.getUserId()), postInfoBean.getUserName(), postInfoBean.getUserImg(), new ShareUtils.ShareSuccessCallback() {
                        @Override
                        public void onShareReturn(SHARE_MEDIA shareMedia, int type) {
                        }

                        @Override
                        public void onShareSuccess(SHARE_MEDIA shareMedia) {
                        }
                    });
        }

        @Override
        public void onShare(TextView tv_sharenum, PostInfoBean postInfoBean, int position) {

            // Shows ShareDialog. Each platform entry checks through UMShareAPI that the needed app
            // is installed before calling shareAction, and shows a toast otherwise.
            UMShareAPI instance = UMShareAPI.get(getActivity());
            ShareDialog shareDialog = new ShareDialog(getActivity());
            shareDialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
                @Override
                public void weixin() {
                    if (instance.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                        shareAction(SHARE_MEDIA.WEIXIN, postInfoBean, tv_sharenum);
                    } else {
                        ToastUtil.showToast("未安装微信，请安装后重试");
                    }
                }

                @Override
                public void weixin_circle() {
                    // The moments entry checks the WEIXIN app, the same check weixin() uses, then
                    // shares to WEIXIN_CIRCLE.
                    if (instance.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)) {
                        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE, postInfoBean, tv_sharenum);
                    } else {
                        ToastUtil.showToast("未安装微信，请安装后重试");
                    }

                }

                @Override
                public void qq() {
                    if (instance.isInstall(getActivity(), SHARE_MEDIA.QQ)) {
                        shareAction(SHARE_MEDIA.QQ, postInfoBean, tv_sharenum);
                    } else {
                        ToastUtil.showToast("未安装QQ，请安装后重试");
                    }
                }

                @Override
                public void qzone() {
                    // Either QQ or QZONE being installed is enough to share to QZONE.
                    if (instance.isInstall(getActivity(), SHARE_MEDIA.QQ) || instance.isInstall(getActivity(), SHARE_MEDIA.QZONE)) {
                        shareAction(SHARE_MEDIA.QZONE, postInfoBean, tv_sharenum);
                    } else {
                        ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试");
                    }
                }
            });
            shareDialog.show();
        }

        @Override
        public void onBlockClick(PostInfoBean postInfoBean, int position) {
            // Needs a host activity for the dialog. Without one, the click is ignored.
            if (getActivity() == null) {
                return;
            }
            BlockDialog blockDialog = new BlockDialog(getActivity());
            blockDialog.setOnResultCallBack(new BlockDialog.OnResultCallBack() {
                @Override
                public void onResult(int index) {
                    // An index of 0 or below returns without dismissing the dialog or sending a
                    // request.
                    if (index <= 0) {
                        return;
                    }
                    if (blockDialog.isShowing()) {
                        blockDialog.dismiss();
                    }
                    // The request carries the post id, the author id, type 3, and the chosen index
                    // as a string, so index 2 is sent as "2".
                    ReqShieldNews news = new ReqShieldNews();
                    news.setShieldNewsId(postInfoBean.getId());
                    news.setShieldType("" + index);
                    news.setType(3);
                    news.setShieldUserId(postInfoBean.getUserId());
                    NetManage.getInstance().getApiServer(NewsPost4ApiServer.class)
                            .blockNews(news)
                            .enqueue(new CommonHttpResponse<Void>() {
                                @Override
                                public void onSuccessed(CommonResult<Void> result) {
                                    // For indexes 1 and 2, the row is removed once the server
                                    // replies; the adapter position is shifted by the header
                                    // count. Index 3 and above only shows a feedback toast. Both
                                    // cases run only when the server reports success.
                                    if (index < 3) {
                                        adapter.removeItem(position - adapter.getHeaderNums());
                                    } else {
                                        ToastUtil.showToast("感谢您的反馈，我们会尽快对相关内容进行审核处理");
                                    }
                                }

                                @Override
                                public void onFail(Status status, String message) {
                                }
                            });
                }
            });
            // The dialog is shown only while the activity is not finishing, because showing a
            // dialog on a finishing activity's window can fail.
            if (!getActivity().isFinishing()) {
                blockDialog.show();
            }
        }

        @Override
        public void onLinkClick(String url) {
            // An empty url is ignored. Any other url opens in H5Service.
            if (url.isEmpty()) {
                return;
            }
            ARouter.getInstance().navigation(H5Service.class).startH5(mActivity, url);
        }



        @Override
        public void onCommentsUserNickClick(PostInfoBean postInfoBean) {
            // Opens the home page of the first hot reply's author through "userId". Nothing
            // happens when the list is null or empty.
            List<HotReplyDescBean> list = postInfoBean.getHotReplyDesc();
            if (list != null && list.size() > 0) {
                HashMap<String,String> stringMap = new HashMap<>();
                stringMap.put("userId",list.get(0).getUserId());
                ToolNavigator.goParams("/mine/costomHomePage",stringMap);
            }
        }


        @Override
        public void onHotClick(PostInfoBean postInfoBean, int position) {
            if (postInfoBean != null) {
                // Opens the detail page with goReplyFlag set and remembers the row for
                // refreshMarkPost. A null bean is ignored.
                ARouter.getInstance().build("/community/postDetail")
                        .withInt("activityPost",postInfoBean.getActivityPost())
                        .withInt("key_from_way",2)
                        .withString("postId", String.valueOf(postInfoBean.getId()))
                        .withBoolean("goReplyFlag", true)
                        .navigation();
                markforPosition = position;
            }
        }
    };


    /**
     * Fills the two header cards from two independent requests: local crumbs for the topic card
     * and the group crumb for the chat card. It runs from onResume, onRefresh, eventExitGroup and
     * refreshPostList.
     */
    private void getTopicList() {
        //话题数据源
        NetManage.getInstance().getApiServer(NewsApiServer.class).getLocalCrumbsInfo()
                .enqueue(new CommonHttpResponse<LocalCrumbsItemBean>() {
                    @Override
                    public void onSuccessed(CommonResult<LocalCrumbsItemBean> result) {
                        LocalCrumbsItemBean model = result.getResult();
                        if (model != null) {
                            ToolImageLoader.loadImgWithCorners(ivTopicBg, model.getBackgroundImgUrl());
                            tvTopicName.setText(model.getName());

                            // The sub-title is set only when a latest title is present. Otherwise
                            // the card keeps its previous text.
                            if (model.getExtData().getLatestTopicTitle() != null) {
                                String value = model.getExtData().getLatestTopicTitle();
                                tvTopicSub.setText(value);
                            }
                            // Badge rule: 0 or less hides the badge, 1 to 999 shows "+N条", and
                            // above 999 is capped. Examples: 57 shows "+57条" and 1200 shows
                            // "+999条".
                            if (model.getLatestCount() > 0) {
                                ToolView.showView(tvNewMsgCount);
                                if (model.getLatestCount()>999){
                                    tvNewMsgCount.setText("+999条");
                                } else {
                                    tvNewMsgCount.setText("+" + model.getLatestCount() + "条");
                                }
                            } else {
                                ToolView.hideView(tvNewMsgCount);
                            }
                        }
                        // The click listener is set even when model is null. In that case,
                        // clicking does nothing.
                        rl_topic.setOnClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                if (model == null) {
                                    return;
                                }
                                // When there are new items, a report request is sent and the badge
                                // is hidden once it succeeds. Navigation does not wait for that
                                // request.
                                if (model.getLatestCount()>0) {
                                    NetManage.getInstance().getApiServer(NewsApiServer.class).reportCrumbsInfo().enqueue(new CommonHttpResponse<Boolean>() {
                                        @Override
                                        public void onSuccessed(CommonResult<Boolean> result) {
                                            ToolView.hideView(tvNewMsgCount);
                                        }
                                    });
                                }
                                ToolNavigator.goH5(getActivity(), model.getJumpUrl());
                                // Reports a point with fixed codes through BuryingPointManager
                                // after starting navigation.
                                BuryingPointManager.getInstance().getBasePoint()
                                        .setE("1015")
                                        .setEv("1.20.100.102")
                                        .pointHand();
                            }
                        });
                    }
                });
        NetManage.getInstance().getApiServer(NewsApiServer.class).getGroupCrumb()
                .enqueue(new CommonHttpResponse<GroupCrumbBean>() {
                    @Override
                    public void onSuccessed(CommonResult<GroupCrumbBean> result) {
                        GroupCrumbBean bean = result.getResult();
                        // A null result returns before the click listener is set, so any listener
                        // from an earlier successful call stays in place.
                        if (bean == null) {
                            return;
                        }
                        ToolImageLoader.loadImgWithCorners(ivChatGroupBg, bean.getBackgroundImgUrl());
                        tvGroupName.setText(bean.getGroupTitle());
                        List<String> imgUrlList = bean.getMemberHeadImgList();
                        if (imgUrlList != null && imgUrlList.size() > 0) {
                            // Member avatars are loaded only when the list has entries, with the
                            // default user icon as placeholder.
                            expandView.load(imgUrlList, (imgView, imagePath) -> {
                                ImageLoader.loadImgNormal(imgView, imagePath, R.drawable.icon_user_default);
                            });
                        }
                        // The join button's visibility follows getJoinButtonVisible.
                        ToolView.setVisibility(bean.getJoinButtonVisible() ? View.VISIBLE : View.GONE,
                                tvEnterGroup);
                        rl_group_chat.setOnClickListener(new OnViewClickListener() {
                            @Override
                            public void onViewClick(View v) {
                                // When getGotoGroupList is false, the click enters a room through
                                // enterChatRoom. When it is true, the group list url opens in
                                // H5Service.
                                if (!bean.getGotoGroupList()) {
                                    enterChatRoom(bean);
                                } else {
                                    ARouter.getInstance().navigation(H5Service.class).startH5(requireActivity(), bean.getGroupListUrl());
                                }
                                BuryingPointManager.getInstance().getBasePoint()
                                        .setE("1015")
                                        .setEv("1.20.100.103")
                                        .pointHand();
                            }
                        });
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventExitGroup(EventExitGroup event) {
        // Refetches both header cards after the user leaves a group.
        getTopicList();
    }

    private void enterChatRoom(GroupCrumbBean bean) {
        if (bean.getJoinButtonVisible()) {// 用户未加入聊天室，调接口进聊天室
            // The group id from the crumb is sent to joinGroup, and the room is opened with the id
            // the server returns. An empty returned id shows a toast instead.
            NetManage.getInstance().getApiServer(NewsApiServer.class).joinGroup(new GroupParam(bean.getGroupId())).enqueue(new CommonHttpResponse<RuntimeInfoBean>() {
                @Override
                public void onSuccessed(CommonResult<RuntimeInfoBean> result) {
                    RuntimeInfoBean runtimeInfoBean = result.getResult();
                    if (TextUtils.isEmpty(runtimeInfoBean.getGroupId())) {// 当前无群可进入
                        ToastUtil.showToast("当前没有可加入的群聊");
                        return;
                    }
                    ARouter.getInstance().build("/im/imChatRoom")
                            .withString("chatRoomId", runtimeInfoBean.getGroupId())
                            .withBoolean("createIfNotExist", true)
                            .navigation();
                }
            });
        } else {
            // When the join button is hidden, the crumb's own group id is used directly, with the
            // same empty check and the same route, with createIfNotExist true.
            if (TextUtils.isEmpty(bean.getGroupId())) {// 当前无群可进入
                ToastUtil.showToast("当前没有可加入的群聊");
                return;
            }
            ARouter.getInstance().build("/im/imChatRoom")
                    .withString("chatRoomId", bean.getGroupId())
                    .withBoolean("createIfNotExist", true)
                    .navigation();
        }
    }

    /**
     * Views of the unread-interaction strip, bound in initView and filled by getNewMsg.
     */
    private View viewNewMsgLine;
    private LinearLayout llNewMsg;
    private ImageView ivMsgImg;
    private TextView tvMsgContent;

    private void getNewMsg() {
        // Logged-out users get no request, so the strip keeps whatever height it last had.
        if (!BusinessUser.isLogin()) {
            return;
        }
        NetManage.getInstance().getApiServer(NewsApiServer.class).getUnReadInteract()
                .enqueue(new CommonHttpResponse<UnReadInteractBean>() {
                    @Override
                    public void onSuccessed(CommonResult<UnReadInteractBean> result) {
                        if (result.getResult() != null) {
                            UnReadInteractBean bean = result.getResult();
                            LogUtil.i("refreshPostList","--msg:"+bean.getMessageCount());
                            // A positive count shows the divider and expands the strip. The label
                            // caps at "99+": 5 reads "5条新消息" and 150 reads "99+条新消息". A tap opens
                            // the bean's jumpUrl.
                            if (bean.getMessageCount() > 0) {
                                ToolView.showView(viewNewMsgLine);
                                setMsgLayoutHeight(true);
                                ImageLoader.loadCircle(ivMsgImg, bean.getHeadImageUrl(), R.drawable.icon_user_default);
                                String msgCount = bean.getMessageCount() > 99 ? "99+" : String.valueOf(bean.getMessageCount());
                                tvMsgContent.setText(msgCount + "条新消息");
                                llNewMsg.setOnClickListener(v -> {
                                    ToolNavigator.goH5(getActivity(), bean.getJumpUrl());
                                });
                            } else {
                                ToolView.hideView(viewNewMsgLine);
                                setMsgLayoutHeight(false);
                            }
                        }
                    }
                });
    }

    /**
     * The strip is collapsed by setting its height and margins to 0, not by changing visibility.
     * Expanded, it is 36dp tall with 12dp above and below. The cast requires a LinearLayout
     * parent.
     */
    private void setMsgLayoutHeight(boolean needCrrvVisible) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llNewMsg.getLayoutParams();
        params.height = needCrrvVisible ? ToolCommon.dp2px(36) : 0;
        params.topMargin = needCrrvVisible ? ToolCommon.dp2px(12) : 0;
        params.bottomMargin = needCrrvVisible ? ToolCommon.dp2px(12) : 0;
        llNewMsg.setLayoutParams(params);
    }

    /**
     * 获取帖子数据源
     */
    private void getPostList(final boolean IsRefresh) {
        // Requests type 1 for a refresh and type 2 for load-more, sending the city code, curPage,
        // page size 10 and fixed values for the other arguments. onLoadingFinish stops whichever
        // indicator matches the mode.
        int requestType = IsRefresh ? 1 : 2;
        NetManage.getInstance()
                .getApiServer(CommunityApiServer.class)
                .getPostList(LocationManage.getInstance().getSelectCityCode(), "", curPage, 10, "", 3, requestType)
                .enqueue(new CommonHttpResponse<BasePageList<PostInfoBean>>(this) {
                    @Override
                    public void onLoadingFinish() {
                        super.onLoadingFinish();
                        if (IsRefresh) {
                            refrashLayout.finishRefresh();
                        } else {
                            refrashLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onSuccessed(CommonResult<BasePageList<PostInfoBean>> result) {
                        // For an empty page, a refresh clears the rows, and a load-more with rows
                        // already present marks no more data. For a non-empty page, the rows are
                        // replaced or appended and the no-more flag is reset.
                        if (result.getResult() == null || result.getResult().getList() == null || result.getResult().getList().size() <= 0) {
                            if (IsRefresh) {
                                adapter.clean();
                            }
                            if (!IsRefresh && adapter.getData() != null && !adapter.getData().isEmpty())
                                refrashLayout.setNoMoreData(true);
                        } else {
                            List<PostInfoBean> postList = result.getResult().getList();
                            if (IsRefresh) {
                                adapter.setData(postList);
                            } else {
                                adapter.addData(postList);
                            }
                            refrashLayout.setNoMoreData(false);
                        }
                        // Example: a refresh that returns nothing leaves the adapter with 0 rows,
                        // so the empty view becomes visible.
                        ll_empty_view.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }


    private void showCommentDialog(PostInfoBean postInfoBean, int position) {
        // The dialog and its listeners are built before the login and phone checks, but show is
        // reached only when both checks pass.
        CommentInputDialog mCommentInputDialog = new CommentInputDialog(getActivity());
        mCommentInputDialog.setEtputHint("说说你的看法:");
        mCommentInputDialog.setOnInputListener(new CommentInputDialog.OnInputListener() {
            @Override
            public void onInput(String content, String imagePath) {
                //关闭软键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                // The reply request carries the post id, the content, the optional image path, the
                // user's nickname and head image, type 3 and the city code.
                ReqReplyBean bean = new ReqReplyBean();
                bean.setNewsId(String.valueOf(postInfoBean.getId()));
                bean.setReplyContent(content);
                bean.setReplyImg(imagePath);
                bean.setUserNickname(UserManage.getInstance().getUserNickName());
                bean.setHeadImg(UserManage.getInstance().getUserHeadImg());
                bean.setType(3);
                bean.setAreaCode(LocationManage.getInstance().getSelectCityCode());
                NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(bean).enqueue(new CommonHttpResponse<NewsReply>() {
                    @Override
                    public void onSuccessed(CommonResult<NewsReply> result) {
                        if (result.getResult() == null) {
                            return;
                        }
                        // A goldNum above 0 shows the flower toast with that number. Otherwise a
                        // plain success toast is shown. The dialog is dismissed only on success,
                        // so after a failure it stays open with the server message toasted.
                        if (result.getResult().getGoldNum() > 0) {
                            ToastUtil.showCustomFlowersToast(getActivity(), result.getResult().getGoldNum());
                        } else {
                            ToastUtil.showToast("评论成功");
                        }
                        mCommentInputDialog.dismiss();
                        if (result.getResult() == null) {
                            return;
                        }
                        // The local comment count goes up by one and the row at the original
                        // position is redrawn.
                        postInfoBean.setCommentCount(postInfoBean.getCommentCount() + 1);
                        adapter.reFreshItem(postInfoBean, position);
                    }

                    @Override
                    public void onFail(Status status, String message) {
                        if (!StringUtils.isEmptyStr(message)) {
                            ToastUtil.showToast(message);
                        }
                    }
                });
            }
        });
        mCommentInputDialog.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                // 关闭dialog
                mCommentInputDialog.dismiss();
                // Returning true consumes the back key. Every other key falls through.
                return true;
            }
            return false;
        });

        // A logged-out user is sent to the login route and the dialog is not shown.
        if (!BusinessUser.isUserLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }

        if (!BusinessUser.checkoutBindPhone(getChildFragmentManager())) {
            return;
        }
        mCommentInputDialog.show();

    }

    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    /**
     * The two titles fix the pager at two pages, and PostPageAdapter's getCount depends on this.
     */
    private String[] titlePage = new String[]{"推荐", "关注"};
    /**
     * Filled and cleared only by getFollowPostList, and read by PostPageAdapter.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * 分享帖子
     */
    private void shareAction(SHARE_MEDIA platform, PostInfoBean postInfoBean, TextView tv_sharenum) {

        if (postInfoBean == null) {
            return;
        }

        boolean isApplet = false;
        DynamicConfigBean bean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        // A mini-program share is used only when the cached global_config sets shareChannel to
        // "applet" and the target is WEIXIN. WEIXIN_CIRCLE and the QQ targets share a web page.
        if (bean != null && "applet".equals(bean.getShareChannel()) && SHARE_MEDIA.WEIXIN.equals(platform)) {
            isApplet = true;
        }
        String appletUrl = isApplet ? postInfoBean.getAppletShareUrl() : "";
        String shareUrl = postInfoBean.getShareUrl();
        String imgUrl = "";
        // Image choice: the share image if present, else the first post image, else an empty url.
        if (postInfoBean.getShareImg() != null) {
            imgUrl = postInfoBean.getShareImg().getImgUrl();
        } else if (postInfoBean.getPostImgList() != null && !postInfoBean.getPostImgList().isEmpty()) {
            imgUrl = postInfoBean.getPostImgList().get(0).getImgUrl();
        }

        String title = postInfoBean.getTitle();
        String desc = postInfoBean.getTextField();
        ShareUtils.shareWebOrProgram(getActivity(), isApplet, shareUrl, appletUrl, imgUrl, title, desc, platform, new ShareUtils.ShareSuccessCallback() {
            @Override
            public void onShareSuccess(SHARE_MEDIA shareMedia) {
                dismissLoading();
                // After a successful share, the loading dialog is dismissed and the share is
                // reported to the server with the post id and city code.
                NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostShare(new PostShareParam(String.valueOf(postInfoBean.getId()), LocationManage.getInstance().getSelectCityCode())).enqueue(new CommonCallBack<GoldResult>() {

                    @Override
                    public void onSuccess(GoldResult result) {
                        // The share count is incremented and shown before the null check, so a
                        // null result still counts the share locally.
                        postInfoBean.setShareCount(postInfoBean.getShareCount() + 1);
                        tv_sharenum.setText(String.valueOf(postInfoBean.getShareCount()));
                        if (result == null) {
                            return;
                        }
                        // Only a non-null result posts RefreshMineWebView, and a positive goldNum
                        // adds a reward toast.
                        EventBus.getDefault().post(new Events.RefreshMineWebView());
                        if (result.getGoldNum() > 0) {
                            ToastUtil.showCustomFlowersToast(getActivity(), result.getGoldNum(), "转发奖励");
                        }
                    }
                });


            }

            @Override
            public void onShareReturn(SHARE_MEDIA shareMedia, int index) {
                dismissLoading();
            }
        });

    }


    private void checkLocation() {
        // Nothing happens while the selected city code equals oldSelectCode. After a reload, the
        // label is updated and the new code is stored, so the same city does not reload twice.
        if (LocationManage.getInstance().getSelectCityCode().equals(oldSelectCode)) {
            return;
        }
        this.reloadData();
        tvCircleName.setText(LocationManage.getInstance().getSimpleName() + "圈");
        oldSelectCode = LocationManage.getInstance().getSelectCityCode();
    }


    private String oldSelectCode = "";

    private FloatCameraView getFloatView() {
        // The view is created only once. Every call then turns on the bubble and shows it in
        // ll_container.
        if (floatCameraView == null) {
            floatCameraView = new FloatCameraView(getActivity()).attach(ll_container, true, new OnViewClickListener() {

                @Override
                public void onViewClick(View view) {
                    //去发帖
                    ARouter.getInstance().build("/function/postWithSelectType").navigation();
                    // The transition override comes right after navigation so it applies to the
                    // post-type screen being opened, using animation resources from the IM module.
                    getActivity().overridePendingTransition(com.example.module_im.R.anim.enter_alpha, com.example.module_im.R.anim.exit_alpha);
                    // Reports the same point codes as the publish button.
                    BuryingPointManager.getInstance().getBasePoint()
                            .setE("1015")
                            .setEv("1.20.100.104")
                            .pointHand();
                }
            });
        }
        floatCameraView.isShowBubble(true);
        floatCameraView.show(ll_container);
        return floatCameraView;
    }

    /**
     * 根据粘性事件决定展开或者收起
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onPostFloat(Events.EventFloat event) {
        // A delivery before getFloatView has run is ignored, and initView applies the sticky event
        // again later. expend true expands the view, and false collapses it.
        if (floatCameraView == null) {
            return;
        }
        if (event.expend) {
            floatCameraView.expand();
        } else {
            floatCameraView.collapsing();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void hidePostbubble(Events.HidePostbubble postbubble) {
    }

    /**
     * -1 means no row is remembered. The item, comment and hot-reply clicks set it to the clicked
     * position.
     */
    private int markforPosition = -1;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMarkPost(Events.refreshSinglePost state) {
        if (-1 == markforPosition) {
            return;
        }
        // Only events with fromWay 2 are handled, matching the key_from_way this fragment sends.
        // refreshType 0 updates comments, 1 likes and 2 shares, and other values are ignored. The
        // mark is not cleared afterwards.
        if (2 == state.getFromWay()) {
            if (state.getRefreshType() == 0) {
                adapter.reFreshItemCommentNum(markforPosition);
            } else if (state.getRefreshType() == 1) {
                adapter.reFreshItemLikeNum(markforPosition);
            } else if (state.getRefreshType() == 2) {
                adapter.reFreshItemShareNum(markforPosition);

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateLocation(LocationEventBus.UpDateLocation upDateLocation) {
        // The location change is only flagged here. updateViewData handles it once the page is
        // visible.
        needRefresh = true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataNoUI(Events.ReLoadDataNoUI reLoadData) {
        // Acts only when the event tag equals this fragment's title. It resets paging without
        // reloading anything.
        if (!reLoadData.tag.equals(this.getTitle())) {
            return;
        }
        curPage = 1;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPostList(Events.refreshPostList refreshPostList) {
        // Refreshes the header cards and the unread strip. The list rows and tabs are not
        // refreshed.
        getTopicList();
        getNewMsg();
        LogUtil.i("refreshPostList","--eventbus");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invitationPublish(Events.InvitationPublish invitationPublish) {
        // After a publish, the page refreshes when the adapter exists and the list scrolls to the
        // top.
        if (adapter != null) {
            refrashLayout.autoRefresh();
        }
        rv_content.scrollToPosition(0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabReload(Events.ReLoadCommunityData reLoadLiveRefreshData) {
        if (adapter != null) {
            refrashLayout.autoRefresh();
        }
        rv_content.scrollToPosition(0);
        // Besides refreshing and scrolling to the top, the app bar is expanded with animation so
        // the header cards are visible again.
        appbar_layout.setExpanded(true, true);
    }

    private OnDataSourceChangedListener dataChangelistener;

    //列表滚动条件
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
        }
    };






    /**
     * Header card views bound in initView. getTopicList fills them and sets their click listeners.
     */
    private RelativeLayout rl_topic, rl_group_chat;
    private ImageView ivTopicBg, ivChatGroupBg;
    private TextView tvTopicName, tvTopicSub;
    private TextView tvEnterGroup;
    private TextView tvGroupName;
    private ExpandColumnView expandView;
    /**
     * A single Paint shared by every onDraw call of the item decoration, coloured in initAdapter.
     */
    private Paint dividerPaint = new Paint();


}
