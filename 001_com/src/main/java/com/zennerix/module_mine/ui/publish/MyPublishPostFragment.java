/*
 * Lists the signed-in user's own posts in a pull-to-refresh, load-more feed and lets the user
 * share, edit or delete each one. requestData fetches page current of the user's posts, ten at a
 * time. Page 1 replaces the adapter's rows and later pages are appended. The one current counter
 * is reset by refresh and by events, raised by load-more, and lowered again on failure. A per-row
 * anchor menu leads to clickShare, the edit screen or the delete flow. EventBus subscribers,
 * registered in onCreate and removed in onDestroy, reload the list or patch like and comment
 * counts in place.
 */
package com.zennerix.module_mine.ui.publish;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.FragmentSimpleBase;

import business.BusinessUser;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.NullCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.ClickButton;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.adapter.MyPostAdapter;
import com.zennerix.module_mine.net.MineApiServer;
import com.zennerix.module_mine.view.AnchorModal;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.ui.AlbumDialog;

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
import pojo.CustomerBean;
import pojo.Events;
import pojo.PostCollectParam;
import pojo.PostInfoBean;
import pojo.PostShareParam;
import pojo.PublishRequestDTO;
import pojo.TopicBean;

import h5.OpenH5PageUtils;

import share.ShareDialog;

import user.UserManage;

import utils.StringUtils;

import views.CustomBindPhoneTipModal;

public class MyPublishPostFragment extends FragmentSimpleBase {
    private static final String TAG = "MyPublishPostFragment";
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_my_reply;
    TextView tv_empty_list;
    ClickButton cb_post_publish;
    private static final String INTENT_TITLE = "intent_title";
    private static final String INTENT_TYPE = "intent_type";
    /**
     * 1-based number of the page being requested. requestData reads it both to build the query
     * and, in the callback, to choose between replacing and appending, so it must be set before
     * each request.
     */
    private int current = 1;
    MyPostAdapter adapter;
    /**
     * Single Paint shared by every divider draw; its colour is set once in initView.
     */
    private Paint dividerPaint = new Paint();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the @Subscribe methods below receive events
        // from creation until destruction of the fragment.
        EventBus.getDefault().register(this);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int layoutId() {
        return R.layout.mine_fragment_mypost;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
        rv_my_reply = (RecyclerView) rootView.findViewById(R.id.rv_my_post);
        tv_empty_list = (TextView) rootView.findViewById(R.id.tv_empty_list);
        cb_post_publish = (ClickButton) rootView.findViewById(R.id.cb_post_publish);

        // Both gestures stay on; setNoMoreData in the success handler is what stops load-more once
        // the last page arrives.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        // The operate listener attached next is what opens the per-row anchor menu.
        adapter = new MyPostAdapter(getActivity(), 1, getActivity());
        adapter.setOperateListener(mOperateListener);
        rv_my_reply.setLayoutManager(layoutManager);
        rv_my_reply.setAdapter(adapter);
        dividerPaint.setColor(Color.parseColor("#F7F7F7"));
        // This text shows only when the adapter holds zero rows after a load or a delete, and the
        // publish button is toggled together with it.
        tv_empty_list.setText("你还没有发布哦，期待你的发布");
        // getItemOffsets reserves 10dp under every row. onDraw fills that gap in the divider
        // colour for each attached child except the last. For example, on a density-2 screen each
        // gap is 20px.
        rv_my_reply.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(getContext(), 10);
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                //绘制分隔线
                int childCount = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Stopping at childCount - 1 skips the last attached child: with 3 rows on screen,
                // only the gaps under rows 0 and 1 are painted.
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    int top = child.getBottom();
                    int bottom = top + DensityUtil.dp2px(getContext(), 10);
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // autoRefresh plays the refresh animation and fires the refresh listener set in initEvent,
        // which resets current to 1 and loads the first page.
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initEvent() {
        super.initEvent();
        refreshLayout.setOnRefreshListener(mRefreshListener);
        // Pulling up asks for the next page, and the success handler appends it because current is
        // then above 1.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page count is raised before the request and lowered again if it fails.
                current++;
                requestData();
            }
        });
        cb_post_publish.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Publishing needs a bound phone: an empty phone number opens the bind-phone tip
                // instead of the posting screen.
                if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
                    CustomBindPhoneTipModal.newInstance().show(getChildFragmentManager());
                } else {
                    //跳转发帖页面
                    ARouter.getInstance().build("/function/postWithSelectType").navigation();
                    // Swaps the default activity transition for the fade animations while the
                    // posting screen opens.
                    getActivity().overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
                }
            }
        });
    }

    private void showAlbumDialog() {
        AlbumDialog.newInstance().show(this, getChildFragmentManager());
    }

    /**
     * Pull-to-refresh always restarts at page 1, so the success handler replaces the list rather
     * than appending to it.
     */
    public OnRefreshListener mRefreshListener = layout -> {
        current = 1;
        requestData();
    };

    private void requestData() {
        // Asks for page current with a page size of 10. The third argument, 1, is passed through
        // unchanged.
        NetManage.getInstance().getApiServer(MineApiServer.class).getPostPageByUser(current, 10, 1).enqueue(new CommonHttpResponse<BasePageList<PostInfoBean>>(this) {
            @Override
            public void onSuccessed(CommonResult<BasePageList<PostInfoBean>> result) {
                List<PostInfoBean> postInfoBeans = result.getResult().getList();
                List<PostInfoBean> userPosts = new ArrayList<>();
                //作者信息使用当前用户的昵称和头像
                for (int i = 0; i < postInfoBeans.size(); i++) {
                    PostInfoBean sInfoBean = postInfoBeans.get(i);
                    sInfoBean.setUserName(UserManage.getInstance().getUserNickName());
                    sInfoBean.setUserImg(UserManage.getInstance().getUserHeadImg());
                    userPosts.add(sInfoBean);
                }
                // current tells a first page from a load-more. For example, after two load-mores
                // current is 3, and the up to 10 new rows are added after the 20 already shown.
                if (current == 1) {
                    adapter.setList(userPosts);
                } else {
                    adapter.addList(userPosts);
                }
                refreshLayout.finishRefresh();
                // The empty text and the publish button are judged on the merged adapter contents.
                // A later page that returns nothing therefore leaves them hidden while earlier
                // rows remain.
                tv_empty_list.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                cb_post_publish.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                // When hasNextPage is false, further load-more is turned off. A later refresh
                // result that has more pages turns it back on.
                refreshLayout.setNoMoreData(!result.getResult().isHasNextPage());
            }

            @Override
            public void onLoadingFinish() {
                super.onLoadingFinish();
                // Runs on success and on every failure, so both spinners always stop.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadMore();
            }

            @Override
            public void onFail(Status status, String message) {
                super.onFail(status, message);
                // Only load-more pages are rolled back. If page 3 fails, current drops to 2, so
                // the next pull-up asks for page 3 again. A failed page 1 stays at 1.
                if (current > 1) {
                    current--;
                }
            }
        });
    }

    /**
     * Called by the adapter when a row's anchor is tapped. It builds an AnchorModal for that post,
     * and each menu action captures that same data object.
     */
    private MyPostAdapter.OnItemOperateListener mOperateListener = new MyPostAdapter.OnItemOperateListener() {
        @Override
        public void onAnchorClick(PostInfoBean data, View anchorView, int index) {
            final AnchorModal modal = new AnchorModal(mActivity, data);
            modal.setItemClickListener(new AnchorModal.OnAnchorItemClickListener() {
                @Override
                public void onShareClick() {
                    clickShare(data);
                }

                @Override
                public void onEditClick() {
                    // For a null post the edit action returns without doing anything.
                    if (data == null) {
                        return;
                    } else {
                        // Copies the post's location, forum, id, title, text and content images
                        // into the DTO that the edit screen receives as a Serializable extra.
                        PublishRequestDTO publishRequestDTO = new PublishRequestDTO();
                        publishRequestDTO.setLocation(data.getLocation());
                        publishRequestDTO.setForumBean(data.getForum());
                        publishRequestDTO.setId(data.getId());
                        publishRequestDTO.setTitle(data.getTitle());
                        publishRequestDTO.setTextField(data.getTextField());
                        publishRequestDTO.setPostImgList(data.getPostContentImgList());
                        //默认只选一个话题
                        List<TopicBean> topicBeans = data.getTopicList();
                        // Only the first topic is carried over; a null or empty topic list leaves
                        // the DTO's topic unset.
                        if (topicBeans != null) {
                            if (topicBeans.size() > 0) {
                                publishRequestDTO.setTopicBean(topicBeans.get(0));
                            }
                        }
                        // Navigation to the edit screen happens only when checkoutBindPhone
                        // returns true; the DTO built above is otherwise dropped.
                        if (!BusinessUser.checkoutBindPhone(getFragmentManager())) {
                            return;
                        }
                        // intent_editable true opens the screen in edit mode for the existing post
                        // id instead of as a new post.
                        ARouter.getInstance().build("/community/invitation/edit")
                                .withSerializable("intent_publish_bean", publishRequestDTO)
                                .withBoolean("intent_editable", true).navigation();
                    }
                }

                @Override
                public void onDeleteClick() {
                    // A post whose status is 4 is refused with a toast. This check runs before any
                    // of the flag checks below.
                    if (data.getStatus() == 4) {
                        ToastUtil.showToast("不能删除该帖子");
                        return;
                    }
                    // Posts carrying any of these four flags are not deleted here; the user is
                    // shown how to reach customer service instead. The title follows a fixed
                    // order: cash first, then broke, recommend, brilliant. So a post with both
                    // isCash and isBroke set gets the cash message.
                    if (data.getIsBroke() == 1 || data.getIsBrilliant() == 1 || data.getIsRecommend() == 1 || data.getIsCash() == 1) {
                        String title = "";
                        if (data.getIsCash() == 1) {
                            title = "现金奖励内容删除需要联系客服哦";
                        } else {
                            if (data.getIsBroke() == 1) {
                                title = "爆料内容删除需要联系客服哦";
                            } else if (data.getIsRecommend() == 1) {
                                title = "优质头条删除需要联系客服哦";
                            } else if (data.getIsBrilliant()==1){
                                title = "精华内容删除需要联系客服哦";
                            }
                        }
                        final String finalTitle = title;
                        // The customer-service number is fetched for the selected city code, and
                        // the dialog appears only after it arrives. On failure a delete-failed
                        // toast is shown and no dialog opens.
                        NetManage.getInstance().getApiServer(BaseApiServer.class).getCustomer(LocationManage.getInstance().getSelectCityCode()).enqueue(new CommonHttpResponse<CustomerBean>(getActivity()) {
                            @Override
                            public void onSuccessed(CommonResult<CustomerBean> result) {
                                new SweetAlertDialog(getActivity(), SweetAlertType.NORMAL_TYPE)
                                                .setCancelText("取消").setConfirmText("复制客服微信").setTitleText(finalTitle)
                                        .setContentText("如何联系客服？添加客服微信好友，\n客服微信号：" + result.getResult().getCustomerServiceNumber())
                                        .setConfirmClickListener(sweetAlertDialog -> {
                                            sweetAlertDialog.dismissWithAnimation();
                                            // Confirm closes the dialog and hands the fetched
                                            // service number to openAddCustomer.
                                            OpenH5PageUtils.openAddCustomer(getActivity(), result.getResult().getCustomerServiceNumber());
                                        })
                                        .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                                        .show();
                            }

                            @Override
                            public void onFail(Status status, String message) {
                                super.onFail(status, message);
                                ToastUtil.showToast("删除失败");
                            }
                        });
                    }else {
                        // Posts without those flags get a confirm dialog. The delete request is
                        // sent only on confirm, and the dialog stays open until the request
                        // succeeds, because dismissal happens in onSuccessed.
                        new SweetAlertDialog(getActivity(), SweetAlertType.NORMAL_TYPE)
                                .setCancelText("取消")
                                .setConfirmText("确定")
                                .setContentText("删除后，永久不可恢复 \r\n确认删除吗？")
                                .setConfirmClickListener(sweetAlertDialog ->
                                        NetManage.getInstance()
                                                .getApiServer(CommunityApiServer.class)
                                                .requestPostDelete(new PostCollectParam(data.getId() + ""))
                                                .enqueue(new CommonHttpResponse<Boolean>(getActivity()) {
                                                            @Override
                                                            public void onSuccessed(CommonResult<Boolean> result) {
                                                                ToastUtil.showToast("删除成功！");
                                                                sweetAlertDialog.dismissWithAnimation();
                                                                // Removes the row that still holds this post, if any.
                                                                int position = adapter.getData().indexOf(data);
                                                                if (position >= 0) {
                                                                    adapter.removeData(position);
                                                                }
                                                                // Visibility is checked again here because removing
                                                                // the last row leaves the adapter empty, which
                                                                // brings back the empty text and the publish button.
                                                                tv_empty_list.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                                                                cb_post_publish.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                                                            }
                                                        }

                                                )
                                )
                                .setCancelClickListener(sweetAlertDialog -> sweetAlertDialog.dismissWithAnimation())
                                .show();
                    }
                }
            });
            // showAsDropDown places the menu directly below the tapped anchor view.
            modal.showAsDropDown(anchorView);
        }
    };


    //-----分享-----
    final void clickShare(PostInfoBean singleArticleBean) {
        // Captured by every share-target callback to check whether the target app is installed
        // before calling share.
        final UMShareAPI umShareAPI = UMShareAPI.get(getActivity().getApplicationContext());
        ShareDialog shareDialog = new ShareDialog(getActivity());
        shareDialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void weixin() {
                boolean isInstall = umShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    share(SHARE_MEDIA.WEIXIN, singleArticleBean);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void weixin_circle() {
                // WEIXIN_CIRCLE is gated on SHARE_MEDIA.WEIXIN being installed, the same check as
                // the item above.
                boolean isInstall = umShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN);
                if (isInstall) {
                    share(SHARE_MEDIA.WEIXIN_CIRCLE, singleArticleBean);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void qq() {
                boolean isInstall = umShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ);
                if (isInstall) {
                    share(SHARE_MEDIA.QQ, singleArticleBean);
                } else {
                    ToastUtil.showToast("未安装QQ，请安装后重试");
                }
            }

            @Override
            public void qzone() {
                boolean qq = umShareAPI.isInstall(getActivity(), SHARE_MEDIA.QQ);
                boolean qzone = umShareAPI.isInstall(getActivity(), SHARE_MEDIA.QZONE);
                // QZONE sharing goes ahead if either QQ or QZONE reports as installed. The toast
                // appears only when both are missing.
                if (qq || qzone) {  //QQ、QQ 空间
                    share(SHARE_MEDIA.QZONE, singleArticleBean);
                } else {
                    ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试");
                }
            }
        });
        shareDialog.show();
    }

    private void share(SHARE_MEDIA platform, PostInfoBean singleArticleBean) {
        if (singleArticleBean == null) {
            return;
        }
        String baseShareUrl = singleArticleBean.getShareUrl();
        // Adds the selected city name, percent-encoded by Uri.encode, and the city code as query
        // parameters. The leading & assumes the post's share URL already has a query string. For
        // example, a base ending in ?p=1 becomes ?p=1&cityName=...&areaCode=....
        String shareUrl = baseShareUrl + "&cityName=" + Uri.encode(LocationManage.getInstance().getSelectCityName()) + "&areaCode=" + LocationManage.getInstance().getSelectCityCode();
        // The first post image is used as the picture. A null or empty image list passes an empty
        // string, and a drawable from the community module is passed alongside it.
        String imgUrl = singleArticleBean.getPostImgList() != null && !singleArticleBean.getPostImgList().isEmpty()
                ? singleArticleBean.getPostImgList().get(0).getImgUrl() : "";
        // Both callbacks are empty, so the outcome of the share itself is not acted on here.
        ShareUtils.shareWeb(getActivity(), shareUrl, singleArticleBean.getTitle(), singleArticleBean.getTextField(), imgUrl, com.zennerix.module_community.R.drawable.ic_white_logo, platform, new ShareUtils.ShareSuccessCallback() {
            @Override
            public void onShareSuccess(SHARE_MEDIA media) {

            }

            @Override
            public void onShareReturn(SHARE_MEDIA share_media, int i) {
            }
        });
        // An id of -1 still shares but skips the report. Otherwise the report goes out as soon as
        // the share starts, not from onShareSuccess, with the post id and city code and a
        // NullCallBack for the response.
        if (singleArticleBean.getId() == -1L) {
            return;
        }
        PostShareParam postShareParam = new PostShareParam(singleArticleBean.getId() + "", LocationManage.getInstance().getSelectCityCode());
        NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostShare(postShareParam)
                .enqueue(new NullCallBack<>());
    }

    /**
     * Resets to page 1 at once and reloads after 1000 ms through a Handler on the main thread,
     * where this MAIN-mode subscriber runs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invitationPublish(Events.InvitationPublish invitationPublish) {
        current = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                requestData();
            }
        }, 1000);
    }

    /**
     * Same delayed reload, but here current is reset inside the delayed task, right before the
     * request.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCreateNoteSuccess(Events.CreateNoticeSuccess createNoticeSuccess) {
        new Handler().postDelayed(() -> {
            current=1;
            requestData();
        }, 1000);
    }

    /**
     * Reloads page 1 at once, with no delay.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPostList(Events.refreshPostList refreshPostList) {
        current = 1;
        requestData();
    }

    /**
     * Finds the first row whose id, made into a string, equals the event's postId. It then sets
     * liked and moves likeCount by one: a count of 7 becomes 8 on a like and 6 on an unlike. With
     * no matching row nothing changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postListLike(Events.PostListLike like) {
        int position = -1;
        List<PostInfoBean> list = adapter.getData();
        int length = adapter.getData().size();
        for (int i = 0; i < length; i++) {
            if (like.postId.equals("" + list.get(i).getId())) {
                position = i;
                break;
            }
        }
        if (position >= 0 && position < adapter.getData().size()) {
            PostInfoBean info = adapter.getData().get(position);
            if (like.islike) {
                info.setLiked(1);
                info.setLikeCount(info.getLikeCount() + 1);
            } else {
                info.setLiked(0);
                info.setLikeCount(info.getLikeCount() - 1);
            }
            // set stores the same object back, and notifyDataSetChanged redraws every row rather
            // than only the changed one.
            adapter.getData().set(position, info);
            adapter.notifyDataSetChanged();

        }

    }

    /**
     * Matches the post id the same way, but replaces commentCount with the event's count instead
     * of adding to it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void postReply(Events.PostReply postReply) {
        int position = -1;
        List<PostInfoBean> list = adapter.getData();
        int length = adapter.getData().size();
        for (int i = 0; i < length; i++) {
            if (postReply.postId.equals("" + list.get(i).getId())) {
                position = i;
                break;
            }
        }
        if (position >= 0 && position < adapter.getData().size()) {
            PostInfoBean info = adapter.getData().get(position);
            info.setCommentCount(postReply.count);
            adapter.getData().set(position, info);
            adapter.notifyDataSetChanged();
        }
    }

}
