/*
 * Shows one paged list of community posts, scoped to a forum, a topic or neither, and lets the
 * user like, comment on, share and open each post. Pull-to-refresh and load-more both go through
 * getPostList: refresh resets curPage to 1 and replaces the adapter's data, while load-more
 * increments curPage and appends. Each page received then passes through queryUserInfoDB, which
 * fills in author name, avatar, level and medals from a local greenDAO table and fetches any
 * authors missing there from the server before redrawing. EventBus subscribers, registered in
 * onCreate and unregistered in onDestroy, keep like and comment counts in step with changes made
 * on other screens and trigger reloads. Host code can attach listeners for scrolling, first-item
 * visibility, data-source changes and refresh completion.
 */
package com.zennerix.module_community.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import base.FragmentSimpleBase;

import business.BusinessUser;

import chicken.dandanjia.data.greendao.UserInfoItemDao;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.R;
import com.zennerix.module_community.adapter.OnChildClickListener;
import com.zennerix.module_community.adapter.OnDataSourceChangedListener;
import com.zennerix.module_community.adapter.OnFristItemVisibleChangedListener;
import com.zennerix.module_community.adapter.OnRefreshFinishListener;
import com.zennerix.module_community.adapter.PostListAdapter;
import com.zennerix.module_community.publish.edit.ForumBeanProvide;
import com.zennerix.module_news.pojo.GoldResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import db.DBManage;
import db.UserInfoItem;

import h5.H5Service;

import java.util.ArrayList;
import java.util.List;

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
import pojo.ForumBean;
import pojo.NewsReply;
import pojo.PostInfoBean;
import pojo.PostLikeNewParam;
import pojo.PostLikeReq;
import pojo.PostShareParam;
import pojo.ReqReplyBean;
import pojo.TopicBean;
import pojo.UserDetailInfo;

import share.ShareDialog;

import user.UserManage;
import user.data.BaseMedal;
import user.data.UserWarmLevelDTO;

import utils.StringUtils;

public class PostPageFragment extends FragmentSimpleBase  {
    PostListAdapter adapter;
    /**
     * True while a like request is in flight; onLikeClick sends nothing while it is set, so a
     * double tap cannot send two likes.
     */
    private boolean isActionLike;
    /**
     * Type codes sent to the server as curType; only TYPE_NEW starts loading in initData, and the
     * other types wait for setUserVisibleHint.
     */
    private static int TYPE_HOT = 0;
    private static int TYPE_SELECT = 1;
    private static int TYPE_NEW = 2;

    private int curType = TYPE_NEW;
    /**
     * One-based page number sent with each request; onRefresh resets it to 1 and onLoadMore
     * increments it before requesting.
     */
    private int curPage = 1;
    /**
     * Guards the visibility-triggered auto refresh so it runs at most once; initData clears it for
     * TYPE_NEW because that type has already started loading.
     */
    private boolean mFirstLayout = true;
    private String title;
    private TitleView title_bar;
    private SmartRefreshLayout refrashLayout;
    private RecyclerView rv_content;
    private TextView tv_empty_list;
    private ForumBean forumBean;
    private TopicBean topicBean;
    /**
     * Controls click behaviour: 0 disables forum navigation, 1 disables topic navigation, and 2
     * turns on the adapter's news header.
     */
    private int fromWay;

    /**
     * Last state computed on a scroll-state change, false when position 0 is the first visible
     * item and true otherwise; updateViewData replays it to the listener.
     */
    private boolean fristItemVisible = false;
    private OnFristItemVisibleChangedListener listener;
    private RecyclerView.OnScrollListener scrollListener;
    /**
     * Handed to the adapter once in initView, so a value set after initView never reaches the
     * adapter.
     */
    private OnDataSourceChangedListener dataChangelistener;
    private OnRefreshFinishListener onRefreshFinishListener;
    private LinearLayout ll_container;

    /**
     * Forum, topic, type and fromWay are written straight into fields rather than into an
     * arguments Bundle, so they exist only on the instance built here.
     */
    public static PostPageFragment getInstance(int type, int fromway,ForumBean model, TopicBean model2) {
        PostPageFragment fragment = new PostPageFragment();
        fragment.forumBean = model;
        fragment.topicBean = model2;
        fragment.curType = type;
        fragment.fromWay = fromway;
        return fragment;
    }
    @Override
    protected int layoutId() {
        return R.layout.activity_community_page_new;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; the @Subscribe methods below receive events on
        // the main thread for the whole span between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        ll_container = rootView.findViewById(R.id.ll_container);
        title_bar = rootView.findViewById(R.id.title_bar);
        rv_content = rootView.findViewById(R.id.rv_content);
        refrashLayout = rootView.findViewById(R.id.refrashLayout);
        ((SimpleItemAnimator) rv_content.getItemAnimator()).setSupportsChangeAnimations(false);
        tv_empty_list = rootView.findViewById(R.id.tv_empty_list);
        // Publishes the list's topic and forum to the shared ForumBeanProvide instance; either one
        // may be null when the list is not scoped to it.
        ForumBeanProvide.getInstance().injectTopicBean(topicBean);
        ForumBeanProvide.getInstance().injectForumBean(forumBean);

        refrashLayout.setEnableRefresh(true);
        // Both callbacks share curPage: load-more advances it, for example from 3 to 4, while
        // refresh sets it back to 1 before requesting.
        refrashLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                curPage++;
                getPostList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                getPostList(true);
            }
        });
        adapter = new PostListAdapter();
        if(fromWay==2){
            adapter.setNewsHeaderEnable(true);
        }
        adapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onTopicClick(TopicBean bean) {
                // Topic taps do nothing when fromWay is 1; any other value opens the topic detail
                // screen with the tapped topic.
                if(fromWay==1) {
                    return;
                }
                ARouter.getInstance().build("/community/topicDetail")
                        .withSerializable("intent_select_topic_bean",bean)
                        .navigation();
            }

            @Override
            public void onForumClick(ForumBean bean) {
                if(fromWay==0) {
                    return;
                }
                ARouter.getInstance().build("/community/forumDetail")
                        .withSerializable("key_forum_bean", bean)
                        .navigation();
            }

            @Override
            public void onCommentsClick(TextView view, PostInfoBean bean, int postion) {
                // A post with no comments yet opens the input dialog directly; otherwise the
                // detail screen opens with goReplyFlag set and the adapter is told about the
                // opened post.
                if(bean.getCommentCount()==0) {
                    showCommentDialog(bean,postion);
                }else{
                    ARouter.getInstance().build("/community/postDetail")
                            .withInt("activityPost",bean.getActivityPost())
                            .withString("postId",bean.getId()+"")
                            .withBoolean("goReplyFlag",true)
                            .navigation();
                    adapter.reFreshViewNum(bean);
                }
            }

            @Override
            public void onCommentsRemarkClick(TextView view, PostInfoBean bean, int postion) {
                showCommentDialog(bean,postion);
            }

            @Override
            public void onLikeClick(ImageView ivLikeState, TextView tvLikeNum, PostInfoBean postInfoBean, int postion) {
                // Only a post whose liked flag is not 1 can be liked from the list, and only when
                // no other like request is pending; there is no unlike path here.
                boolean isLiked=postInfoBean.getLiked()==1;
                if (!isLiked && !isActionLike ) {
                    isActionLike = true;
                    // The like request carries the post id, the selected city code and the current
                    // user's nickname and avatar.
                    NetManage.getInstance().getApiServer(CommunityApiServer.class)
                            .requestPostLikeNew(new PostLikeNewParam(String.valueOf(postInfoBean.getId()), LocationManage.getInstance().getSelectCityCode(), UserManage.getInstance().getUserNickName(), UserManage.getInstance().getUserHeadImg()))
                            .enqueue(new CommonHttpResponse<PostLikeReq>(getActivity()) {
                                @Override
                                public void onSuccessed(CommonResult<PostLikeReq> result) {
                                    // A result code of 0 is treated as failure: a toast is shown
                                    // and the row is left unchanged.
                                    if (result.getResult().getCode() == 0) {
                                        ToastUtil.showToast("点赞失败");
                                        return;
                                    }
                                    ivLikeState.setSelected(true);
                                    // The new count comes from the bean, for example 12 likes
                                    // becomes 13, and is written back to the bean so later rebinds
                                    // show the same value.
                                    int likeCountNum = postInfoBean.getLikeCount() + 1;
                                    tvLikeNum.setText(String.valueOf(likeCountNum));
                                    ivLikeState.setSelected(true);
                                    postInfoBean.setLiked(1);
                                    postInfoBean.setLikeCount(likeCountNum);
                                    adapter.reFreshItem(postInfoBean,postion,false);
                                    // The flower toast appears only when showFlower is non-zero
                                    // and the copywriter text is not empty.
                                    if (result.getResult().getShowFlower() == 0)
                                        return;
                                    if (StringUtils.isEmptyStr(result.getResult().getCopyWriter()))
                                        return;
                                    ToastUtil.showCustomFlowersToast(getActivity(), result.getResult().getCopyWriter());
                                }

                                @Override
                                public void onLoadingFinish() {
                                    super.onLoadingFinish();
                                    // Clears the in-flight flag once loading finishes so the next
                                    // like tap can send a request.
                                    isActionLike = false;
                                }
                            });
                }

            }

            @Override
            public void onItemClick(PostInfoBean bean, int postion) {
                ARouter.getInstance().build("/community/postDetail")
                        .withInt("activityPost",bean.getActivityPost())
                        .withString("postId",bean.getId()+"")
                        .navigation();
                adapter.reFreshViewNum(bean);
            }

            @Override
            public void onShare(TextView tv_sharenum, PostInfoBean postInfoBean, int postion) {
                // Each share target first checks through UMShareAPI that the matching app is
                // installed and shows a toast instead of sharing when it is not.
                UMShareAPI umShareAPI = UMShareAPI.get(getActivity());
                ShareDialog dialog = new ShareDialog(getActivity());
                dialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
                    @Override
                    public void qzone() {
                        // Sharing to QZone goes ahead when either QQ or QZone is installed and is
                        // refused only when both are missing.
                        if(!umShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ)&&!umShareAPI.isInstall(getActivity(), SHARE_MEDIA.QZONE)){
                            ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试");
                            return;
                        }
                        shareAction(SHARE_MEDIA.QZONE,postInfoBean,tv_sharenum);
                    }

                    @Override
                    public void weixin() {
                        if(umShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)){
                            shareAction(SHARE_MEDIA.WEIXIN,postInfoBean,tv_sharenum);
                        }else{
                            ToastUtil.showToast("未安装微信，请安装后重试");
                        }
                    }

                    @Override
                    public void qq() {
                        if(umShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ)){
                            shareAction(SHARE_MEDIA.QQ,postInfoBean,tv_sharenum);
                        }else{
                            ToastUtil.showToast("未安装QQ，请安装后重试");
                        }
                    }

                    @Override
                    public void weixin_circle() {
                        // Moments sharing checks for the WEIXIN app, since that is the same
                        // install, then shares to WEIXIN_CIRCLE.
                        if(umShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN)){
                            shareAction(SHARE_MEDIA.WEIXIN_CIRCLE,postInfoBean,tv_sharenum);
                        }else{
                            ToastUtil.showToast("未安装微信，请安装后重试");
                        }
                    }
                });
                dialog.show();
            }

            @Override
            public void onLinkClick(String url) {
                // An empty URL is ignored; any other is opened through the H5Service looked up by
                // ARouter.
                if (url.isEmpty())
                    return;
                ARouter.getInstance().navigation(H5Service.class).startH5(mActivity,url);
            }

            @Override
            public void onHotClick(PostInfoBean bean ,int postion) {
                // Opens the post detail with goReplyFlag set; unlike the other detail paths it
                // passes no activityPost extra.
                if (bean != null)
                    ARouter.getInstance().build("/community/postDetail")
                            .withString("postId",bean.getId()+"")
                            .withBoolean("goReplyFlag",true)
                            .navigation();
            }
        });

        rv_content.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_content.setAdapter(adapter);
        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap below every item, converted to pixels for the current screen
                // density.
                outRect.bottom = DensityUtil.dp2px(getActivity(),10f);
            }
        });
        // Uses whatever dataChangelistener holds at this moment, possibly null.
        adapter.setOnDataSourceChangedListener(dataChangelistener);
        rv_content.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posted sticky so a subscriber registering later still receives the last state:
                // true once scrolling stops, false while dragging or settling.
                EventBus.getDefault().postSticky(new Events.EventFloat(newState==RecyclerView.SCROLL_STATE_IDLE));
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager){
                    LinearLayoutManager layoutManager = (LinearLayoutManager) manager;
                    // Visibility is recomputed only when the scroll state changes, not on every
                    // scrolled frame.
                    int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                    // With position 0 at the top the flag becomes false; if position 3 is at the
                    // top it becomes true. The flag is stored before the null-listener return.
                    if (firstVisibleItemPosition == 0){
                        fristItemVisible = false;
                        if (listener == null)
                            return;
                        listener.fristItemVisibleChanged(false);
                    }else {
                        fristItemVisible = true;
                        if (listener == null)
                            return;
                        listener.fristItemVisibleChanged(true);
                    }
                }

            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Forwards every scroll delta to the host's listener when one is set.
                if (scrollListener == null)
                    return;
                scrollListener.onScrolled(recyclerView,dx,dy);
            }
        });
    }

    /**
     * Lazy loading for paged hosts: the first time the page becomes visible after its views exist,
     * autoRefresh fires onRefresh and so getPostList(true). If called before initView,
     * refrashLayout is null and mFirstLayout stays true, so a later call can still load.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (mFirstLayout && isVisibleToUser && refrashLayout != null) {
            mFirstLayout=false;
            refrashLayout.autoRefresh();
        }
    }

    private void showCommentDialog(PostInfoBean bean,int postion) {
        // The dialog and its listeners are built first but shown only after the login and
        // phone-binding checks pass; a logged-out user is sent to the login screen instead.
        CommentInputDialog dialog =new CommentInputDialog(getActivity());
        dialog.setEtputHint("说说你的看法:");
        dialog.setOnInputListener((content,imgLists)->{
            // Toggles the soft keyboard on submit so it is hidden while the reply is sent.
            InputMethodManager imm=(InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            ReqReplyBean req = new ReqReplyBean();
            req.setNewsId(String.valueOf(bean.getId()));
            req.setReplyContent(content);
            req.setReplyImg(imgLists);
            req.setUserNickname(UserManage.getInstance().getUserNickName());
            req.setHeadImg(UserManage.getInstance().getUserHeadImg());
            // Replies go to the shared replyNew endpoint with type 3 and the post id in the newsId
            // field, plus the user's nickname, avatar and selected city code.
            req.setType(3);
            req.setAreaCode(LocationManage.getInstance().getSelectCityCode());
            NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(req).enqueue(new CommonHttpResponse<NewsReply>() {
                @Override
                public void onSuccessed(CommonResult<NewsReply> result) {
                    if (result.getResult() == null)
                        return;
                    // A positive gold amount shows the flower toast, otherwise a plain success
                    // toast; the dialog is dismissed only on success with a non-null result, so on
                    // failure it stays open with the server message.
                    if (result.getResult().getGoldNum()>0){
                        ToastUtil.showCustomFlowersToast(getActivity(),result.getResult().getGoldNum());
                    }else {
                        ToastUtil.showToast("评论成功");
                    }
                    dialog.dismiss();

                    if (result.getResult() == null)
                        return;
                    // Increments the comment count locally, for example 4 to 5, and rebinds only
                    // that row.
                    bean.setCommentCount(bean.getCommentCount() + 1);
                    adapter.reFreshItem(bean, postion);
                }

                @Override
                public void onFail(Status status, String msg) {
                    if (!StringUtils.isEmptyStr(msg)){
                        ToastUtil.showToast(msg);
                    }
                }
            });
        });

        // The back key dismisses the dialog and consumes the event; all other keys pass through.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (keyCode==KeyEvent.KEYCODE_BACK){
                dialog.dismiss();
                return true;
            }
            return false;
        });
        if(!BusinessUser.isUserLogin()){
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        }
        // Stops here when the phone-binding check returns false; the check receives the child
        // fragment manager.
        if(!BusinessUser.checkoutBindPhone(getChildFragmentManager())){
            return;
        }
        dialog.show();
    }

    @Override
    protected void initData() {
        // The title bar text changes only when title is non-empty.
        if(!StringUtils.isEmptyStr(title)){
            title_bar.setTitle(title);
        }
        // TYPE_NEW lists load as soon as data setup runs, and mFirstLayout is cleared so
        // setUserVisibleHint does not start a second load.
        if(curType==TYPE_NEW){
            mFirstLayout=false;
            refrashLayout.autoRefresh();
        }
    }

    @Override
    protected void initEvent() {

    }

    @Override
    public void updateViewData(boolean isRefresh) {
        // After the base update, replays the stored first-item state so a listener attached later
        // still gets the current value.
        super.updateViewData(isRefresh);
        if (listener != null)
            listener.fristItemVisibleChanged(fristItemVisible);
    }

    private void getPostList(boolean isRefresh) {
        // The server gets status 1 for a refresh and 2 for a load-more, alongside the page number.
        int status = isRefresh ? 1 : 2;
        // A null forum or topic sends a null id, which leaves that filter unset.
        String forumId = forumBean == null ? null : String.valueOf(forumBean.getId());
        String topicId = topicBean == null ? null : String.valueOf(topicBean.getId());
        String relatedTopicIds = topicBean == null ? null : topicBean.getRelatedTopicIds();
        adapter.setTopicId(topicId);
        // Without related topic ids, getPostList is called with the topic id; with them,
        // getPostList4Home is called with the related ids and no topic id. Both request pages of
        // 10.
        if (TextUtils.isEmpty(relatedTopicIds)){
            NetManage.getInstance().getApiServer(CommunityApiServer.class)
                    .getPostList(LocationManage.getInstance().getSelectCityCode(), forumId, curPage,10, topicId,curType,status)
                    .enqueue(new CommonCallBack<BasePageList<PostInfoBean>>() {
                        @Override
                        public void onLoadingFinish() {
                            super.onLoadingFinish();
                            if (isRefresh){
                                if (onRefreshFinishListener!=null){
                                    onRefreshFinishListener.reFreshfinish();
                                }
                                refrashLayout.finishRefresh();
                            }else {
                                refrashLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(BasePageList<PostInfoBean> postInfoBeanBasePageList) {

                            // A null or empty page leaves the adapter untouched, so a refresh that
                            // returns nothing keeps the items already shown.
                            if (postInfoBeanBasePageList.getList() != null && postInfoBeanBasePageList.getList().size() > 0 ){
                                if (isRefresh){
                                    // The page is shown at once and then passed to
                                    // queryUserInfoDB, which redraws again after filling in author
                                    // details.
                                    adapter.setData(postInfoBeanBasePageList.getList());
                                    queryUserInfoDB(postInfoBeanBasePageList.getList(),true);
                                }else {
                                    adapter.addData(postInfoBeanBasePageList.getList());
                                    queryUserInfoDB(postInfoBeanBasePageList.getList(),false);
                                }
                            }


                            // The empty-list text appears only when the adapter reports zero items
                            // after this page.
                            tv_empty_list.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            // The server's last-page flag turns off further load-more.
                            refrashLayout.setNoMoreData(postInfoBeanBasePageList.isIsLastPage());

                        }
                    });
        }else {
            // Same handling as the first branch; only the endpoint and its query parameters
            // differ.
            NetManage.getInstance().getApiServer(CommunityApiServer.class)
                    .getPostList4Home(LocationManage.getInstance().getSelectCityCode(), forumId, curPage,10, curType,status, relatedTopicIds)
                    .enqueue(new CommonCallBack<BasePageList<PostInfoBean>>() {
                        @Override
                        public void onLoadingFinish() {
                            super.onLoadingFinish();
                            if (isRefresh){
                                if (onRefreshFinishListener!=null){
                                    onRefreshFinishListener.reFreshfinish();
                                }
                                refrashLayout.finishRefresh();
                            }else {
                                refrashLayout.finishLoadMore();
                            }
                        }

                        @Override
                        public void onSuccess(BasePageList<PostInfoBean> postInfoBeanBasePageList) {
                            if (postInfoBeanBasePageList.getList() != null && postInfoBeanBasePageList.getList().size() > 0 ){
                                if (isRefresh){
                                    adapter.setData(postInfoBeanBasePageList.getList());
                                    queryUserInfoDB(postInfoBeanBasePageList.getList(),true);
                                }else {
                                    adapter.addData(postInfoBeanBasePageList.getList());
                                    queryUserInfoDB(postInfoBeanBasePageList.getList(),false);
                                }
                            }


                            tv_empty_list.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                            refrashLayout.setNoMoreData(postInfoBeanBasePageList.isIsLastPage());

                        }
                    });
        }

    }

    // Fills author info from the local cache; authors missing there are fetched from the server and cached.
    private void queryUserInfoDB(List<PostInfoBean> list ,Boolean isRefresh){
        // Collects the ids of authors missing from the cache, each followed by a comma, for
        // example "17,42,".
        StringBuilder stringBuilder = new StringBuilder();
        UserInfoItemDao userInfoItemDao  = DBManage.getInstance().getDaoSession().getUserInfoItemDao();
        for (int i = 0 ; i < list.size() ; i++){
            String userId = String.valueOf(list.get(i).getUserId());
            // Runs one query per post, so an author with two uncached posts is listed twice, for
            // example "17,17,".
            List<UserInfoItem> userInfoItems = userInfoItemDao.queryBuilder().where(UserInfoItemDao.Properties.UserId.eq(userId)).list();
            UserInfoItem  userInfoItem = null;
            if (userInfoItems != null && userInfoItems.size() > 0 ){
                userInfoItem = userInfoItems.get(0);
            }
            if (userInfoItem == null){
                stringBuilder.append(userId).append(",");
            }else {
                // A cached author fills name, avatar, dazzling flag, level and medals straight
                // onto the post.
                list.get(i).setUserName(userInfoItem.getNickname());
                list.get(i).setUserImg(userInfoItem.getHeadImg());
                UserWarmLevelDTO userWarmLevelDTO = new UserWarmLevelDTO();
                userWarmLevelDTO.setDazzling(userInfoItem.getDazzling());
                userWarmLevelDTO.setLevel(userInfoItem.getLevel());
                list.get(i).setUserWarmLevelDTO(userWarmLevelDTO);
                ArrayList<BaseMedal> baseMedals = new ArrayList<>();
                if (!TextUtils.isEmpty(userInfoItem.getThumbnailUrl())){
                    // Medal URLs are stored as one comma-joined string and split back into one
                    // BaseMedal each; an empty string gives an empty medal list.
                    String[] thumbResults = userInfoItem.getThumbnailUrl().split(",");
                    for (String thumbUrl : thumbResults) {
                        BaseMedal baseMedal = new BaseMedal();
                        baseMedal.setMedalThumbnailUrl(thumbUrl);
                        baseMedals.add(baseMedal);
                    }
                }


                list.get(i).setWearMedalList(baseMedals);
            }
        }
        String resultId = stringBuilder.toString();
        if (!TextUtils.isEmpty(resultId)){
            // Drops the trailing comma, turning "17,42," into "17,42" for the single batch
            // request.
            String userIds = resultId.substring(0,resultId.length() - 1);
            NetManage.getInstance().getApiServer(BaseApiServer.class).getUserDetailInfo(userIds).enqueue(new CommonHttpResponse<List<UserDetailInfo>>() {
                @Override
                public void onSuccessed(CommonResult<List<UserDetailInfo>> result) {
                    List<UserDetailInfo> userDetailInfos = result.getResult();
                    if (userDetailInfos != null && userDetailInfos.size() > 0 ){
                        for (UserDetailInfo userDetailInfo : userDetailInfos) {
                            // Each returned user is cached with medal URLs joined by commas, the
                            // trailing comma removed, and the level taken only when a level object
                            // is present.
                            UserInfoItem userInfoItem = new UserInfoItem();
                            userInfoItem.setUserId(userDetailInfo.getUserId());
                            userInfoItem.setNickname(userDetailInfo.getNickname());
                            userInfoItem.setHeadImg(userDetailInfo.getHeadImg());
                            userInfoItem.setDazzling(userDetailInfo.isDazzling());
                            if (userDetailInfo.getUserWarmLevelDTO() != null){
                                userInfoItem.setLevel(userDetailInfo.getUserWarmLevelDTO().getLevel());
                            }
                            StringBuilder thumnailBuilder = new StringBuilder();
                            if (userDetailInfo.getWearMedalList() != null && userDetailInfo.getWearMedalList().size() > 0){

                                for (UserDetailInfo.WearMedal wearMedal : userDetailInfo.getWearMedalList()) {
                                    thumnailBuilder.append(wearMedal.getThumbnailUrl()).append(",");
                                }
                            }
                            String thumbnails = thumnailBuilder.toString();

                            if (!TextUtils.isEmpty(thumbnails)){
                                userInfoItem.setThumbnailUrl(thumbnails.substring(0, thumbnails.length() - 1));
                            }

                            userInfoItemDao.insert(userInfoItem);
                            // Copies the fetched details onto every post by that author; here the
                            // level object carries dazzling and levelUrl, while the cache path
                            // sets dazzling and level.
                            for (int i = 0; i < list.size(); i++){
                                PostInfoBean postInfoBean = list.get(i);
                                if (String.valueOf(postInfoBean.getUserId()).equals(userDetailInfo.getUserId())){
                                    list.get(i).setUserName(userDetailInfo.getNickname());
                                    list.get(i).setUserImg(userDetailInfo.getHeadImg());
                                    if (userDetailInfo.getUserWarmLevelDTO() != null){
                                        UserWarmLevelDTO userWarmLevelDTO = new UserWarmLevelDTO();
                                        userWarmLevelDTO.setDazzling(userDetailInfo.getUserWarmLevelDTO().isDazzling());
                                        userWarmLevelDTO.setLevelUrl(userDetailInfo.getUserWarmLevelDTO().getLevelUrl());
                                        list.get(i).setUserWarmLevelDTO(userWarmLevelDTO);
                                    }
                                    ArrayList<BaseMedal> baseMedals = new ArrayList<>();
                                    if (userDetailInfo.getWearMedalList() != null && userDetailInfo.getWearMedalList().size() > 0){
                                        for (UserDetailInfo.WearMedal wearMedal : userDetailInfo.getWearMedalList()) {
                                            BaseMedal baseMedal = new BaseMedal();
                                            baseMedal.setMedalThumbnailUrl(wearMedal.getThumbnailUrl());
                                            baseMedals.add(baseMedal);
                                        }
                                    }
                                    list.get(i).setWearMedalList(baseMedals);
                                }
                            }

                        }
                        // A refresh sets the filled list again so the author details appear; for
                        // load-more the page was already added through addData, so only a full
                        // redraw is requested.
                        if (isRefresh){
                            adapter.setData(list);
                        }else {
                            adapter.notifyDataSetChanged();
                        }
                    }
                }

            });
        }else {
            // When every author was cached no request is made, and the list is shown the same way
            // at once.
            if (isRefresh){
                adapter.setData(list);
            }else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Lets a host pass a one-method listener: the default fristItemVisibleChanged forwards to
     * onFristItemVisibleChanged.
     */
    public interface onFristItemVisibleChanged extends OnFristItemVisibleChangedListener {
        void onFristItemVisibleChanged(boolean published);

        default void fristItemVisibleChanged(boolean visible) { onFristItemVisibleChanged(visible); }
    }

    public interface onDataSourceChanged extends OnDataSourceChangedListener {}

    public void setOnFristItemVisibleChangedListener(OnFristItemVisibleChangedListener listener){
        this.listener = listener;
    }

    /**
     * Must be called before initView, since initView copies this listener into the adapter only
     * once.
     */
    public void setOnDataSourceChangedListener(OnDataSourceChangedListener listener){
        this.dataChangelistener = listener;
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener onScrollListener){
        scrollListener = onScrollListener;
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postListLike(Events.PostListLike event) {
        // Finds the post by comparing the event's id with each item's id as a string; an event for
        // a post not in the list is ignored.
        int index = -1;
        for (int i = 0, n = adapter.getData().size(); i < n; i++) {
            String id = "" + adapter.getData().get(i).getId();
            if (event.postId.equals(id)) {
                index = i;
                break;
            }
        }
        if (index < 0 || index >= adapter.getData().size())
            return;
        PostInfoBean item = adapter.getData().get(index);
        // The count moves by one in the event's direction, for example 5 becomes 6 for a like and
        // 4 for an unlike, followed by a full redraw.
        if (event.islike) {
            item.setLiked(1);
            item.setLikeCount(item.getLikeCount() + 1);
        } else {
            item.setLiked(0);
            item.setLikeCount(item.getLikeCount() - 1);
        }
        adapter.getData().set(index, item);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postReply(Events.PostReply event) {
        int index = -1;
        for (int i = 0, n = adapter.getData().size(); i < n; i++) {
            String id = "" + adapter.getData().get(i).getId();
            if (event.postId.equals(id)) {
                index = i;
                break;
            }
        }
        if (index < 0 || index >= adapter.getData().size())
            return;
        PostInfoBean item = adapter.getData().get(index);
        // Replaces the comment count with the absolute count carried in the event instead of
        // incrementing it.
        item.setCommentCount(event.count);
        adapter.getData().set(index, item);
        adapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void  refreshDataNoUI(Events.ReLoadDataNoUI event) {
        // Only the fragment whose getTitle() equals the event tag reloads, scrolled back to the
        // top.
        if(!event.tag.equals(getTitle()))
            return;
        curPage=1;
        rv_content.scrollToPosition(0);
        refrashLayout.autoRefresh();
    }

    public void  refreshData() {
        // Does nothing until the views exist, so it is safe only as a no-op before initView.
        if(rv_content!=null&&refrashLayout!=null){
            curPage=1;
            rv_content.scrollToPosition(0);
            refrashLayout.autoRefresh();
        }
    }

    public void addonRefreshFinishListener(OnRefreshFinishListener onRefreshFinishListener) {
        this.onRefreshFinishListener = onRefreshFinishListener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPostList(Events.refreshPostList event) {
        // Every instance reloads page 1 directly, without the refresh animation and without
        // scrolling to the top.
        curPage =1;
        getPostList(true);
    }

    private void shareAction(SHARE_MEDIA share_media,PostInfoBean postInfoBean,TextView tv_sharenum){
        if(postInfoBean==null)
            return;

        // The mini-program path is used only when the cached global_config names "applet" as share
        // channel and the target is WEIXIN, not moments.
        DynamicConfigBean dynamicConfigBean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        boolean isApplet = false;
        if (dynamicConfigBean != null){
            if ("applet".equals(dynamicConfigBean.getShareChannel()) && SHARE_MEDIA.WEIXIN.equals(share_media)){
                isApplet = true;
            }
        }
        String appletUrl = isApplet ? postInfoBean.getAppletShareUrl() : "";
        String shareUrl = postInfoBean.getShareUrl();
        String thumbImg = "";
        // The thumbnail is the share image when present, else the first post image, else an empty
        // string.
        if(postInfoBean.getShareImg()!=null){
            thumbImg=postInfoBean.getShareImg().getImgUrl();
        }else{
            if(postInfoBean.getPostImgList()!=null&&!postInfoBean.getPostImgList().isEmpty()){
                thumbImg=postInfoBean.getPostImgList().get(0).getImgUrl();
            }
        }
        String title = postInfoBean.getTitle();
        String desc = postInfoBean.getTextField();
        ShareUtils.shareWebOrProgram(getActivity(), isApplet, shareUrl, appletUrl, thumbImg, title, desc, share_media, new ShareUtils.ShareSuccessCallback() {
            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                // After the share SDK reports success, the share is reported to the server with
                // the post id and city code.
                NetManage.getInstance().getApiServer(CommunityApiServer.class)
                        .requestPostShare(new PostShareParam(String.valueOf(postInfoBean.getId()), LocationManage.getInstance().getSelectCityCode()))
                        .enqueue(new CommonCallBack<GoldResult>() {
                            @Override
                            public void onSuccess(GoldResult goldResult) {
                                // The share count is incremented locally only once the server call
                                // succeeds, for example 2 becomes 3.
                                postInfoBean.setShareCount(postInfoBean.getShareCount() + 1);
                                tv_sharenum.setText(String.valueOf(postInfoBean.getShareCount()));

                                // A null reward result stops before the mine-page refresh event
                                // and the reward toast.
                                if (goldResult == null)
                                    return;
                                EventBus.getDefault().post(new Events.RefreshMineWebView());
                                if (goldResult.getGoldNum() > 0){
                                    ToastUtil.showCustomFlowersToast(getActivity(), goldResult.getGoldNum(), "转发奖励");
                                }
                            }
                        });
            }

            @Override
            public void onShareReturn(SHARE_MEDIA share_media, int i) {

            }
        });
    }
}
