/*
 * Displays a user's posts, or another list mode chosen by the constructor's type, in a
 * RecyclerView, picking one of five row layouts from each post's type and image count. Rows bind a
 * PostInfoBean through view holders, which report child clicks to the single shared
 * adpterListener. That listener handles likes, comments, sharing, promotion and hot-post clicks,
 * mostly by sending a network request or routing with ARouter. Successful responses change the
 * PostInfoBean in place and then refresh only that row. The adapter owns mData, and isActionLike
 * stops like requests from overlapping across every row.
 */
package com.zennerix.module_mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import business.BusinessUser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_mine.R;
import com.zennerix.module_news.pojo.GoldResult;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import config.H5JointSuffixUrl;

import h5.H5Service;

import java.util.ArrayList;
import java.util.List;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.DynamicConfigBean;
import pojo.Events;
import pojo.NewsReply;
import pojo.Note;
import pojo.PostInfoBean;
import pojo.PostLikeNewParam;
import pojo.PostLikeReq;
import pojo.PostShareParam;
import pojo.ReqReplyBean;

import share.ShareDialog;

import tool.ToolNavigator;

import user.UserManage;

import utils.StringUtils;

/**
 * Extends the raw RecyclerView.Adapter, so holders arrive untyped and onBindViewHolder casts each
 * one to the class that onCreateViewHolder built for the same view type.
 */
public class MyPostAdapter extends RecyclerView.Adapter {
    /**
     * Passed to CommonHttpResponse for likes, but also cast to Context and Activity in the like
     * and comment handlers, so the object given must be an Activity for those casts to succeed.
     */
    private LifecycleOwner context;
    /**
     * Adapter-owned list. setList and addList copy elements into it, so the caller's list object
     * is never held.
     */
    private List<PostInfoBean> mData = new ArrayList<>();
    private static int SINGLEIMG = 1;
    private static int THREEIMG = 2;
    private static int SINGLEIMG_COLLECT = 3;
    private static int THREEIMG_COLLECT = 4;

    /**
     * Returns the live list, so edits made through it reach the screen only after the caller
     * triggers a notify.
     */
    public List<PostInfoBean> getData() {
        return mData;
    }

    /**
     * Returned for posts whose postType is 2, in either list mode.
     */
    private static int TYPE_NOTE = 14;

    /**
     * Receives the "more" anchor clicks. While it is null those clicks are dropped.
     */
    private OnItemOperateListener mOperateListener;
    public interface OnItemOperateListener {
        void onAnchorClick(PostInfoBean data, View view, int position);
    }

    public void setOperateListener(OnItemOperateListener listener) {
        mOperateListener = listener;
    }
    /**
     * A value of 1 selects the own-post single and three-image layouts. Any other value selects
     * the collect layouts.
     */
    private int type=1;
    private Activity activty;
    public MyPostAdapter(LifecycleOwner context,int type,Activity activty) {
        this.context=context;
        this.type=type;
        this.activty=activty;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PostInfoBean postInfoBean = mData.get(position);
        // The final else covers THREEIMG_COLLECT, the only view type not tested above it.
        if (getItemViewType(position) == SINGLEIMG) {
            MySingleImgViewHolder sview = (MySingleImgViewHolder) holder;
            sview.setData(postInfoBean,position);
            sview.setOnChildClickListener(adpterListener);
        } else if (getItemViewType(position) == THREEIMG) {
            MyThreeImgViewHolder tview = (MyThreeImgViewHolder) holder;
            tview.setData(postInfoBean,position);
            tview.setOnChildClickListener(adpterListener);
        }else if(getItemViewType(position) == SINGLEIMG_COLLECT){
            CollectSingleImgViewHolder singleImgViewHolder=(CollectSingleImgViewHolder)holder;
            singleImgViewHolder.setData(postInfoBean,position);
            singleImgViewHolder.setOnChildClickListener(adpterListener);
        }else if(getItemViewType(position) == TYPE_NOTE){
            MyNoteViewHolder tview = (MyNoteViewHolder) holder;
            tview.setData(postInfoBean,position);
            tview.setOnChildClickListener(adpterListener);
        }
        else {
            CollectThreeImgViewHolder threeImgViewHolder=(CollectThreeImgViewHolder)holder;
            threeImgViewHolder.setData(postInfoBean,position);
            threeImgViewHolder.setOnChildClickListener(adpterListener);
        }
        // position is captured at bind time. If the list shrinks before the click, e.g. to 3 items
        // while position is 5, the guard shows a toast instead of reading past the end.
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (position > mData.size() - 1) {
                    ToastUtil.showToast("数据出错!");
                    return;
                }
                ARouter.getInstance().build("/community/postDetail")
                        .withInt("activityPost",postInfoBean.getActivityPost())
                        .withString("postId",postInfoBean.getId() + "")
                        .navigation();
                // Raises the local click count and redraws the row, so the count changes without
                // reloading the list.
                postInfoBean.setClickCount(postInfoBean.getClickCount()+1);
                mData.set(position,postInfoBean);
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the note layout is inflated against parent. The others use View.inflate with a null
        // root, so the layout_ attributes on their root views are ignored and the RecyclerView
        // supplies default layout params.
        if (viewType == SINGLEIMG) {
            View view = View.inflate(parent.getContext(), R.layout.mine_item_post_list_singleimg, null);
            return new MySingleImgViewHolder(view);
        }else if (viewType == THREEIMG) {
            View view = View.inflate(parent.getContext(), R.layout.mine_item_post_list_threeimg, null);
            return new MyThreeImgViewHolder(view);
        }else if (viewType == SINGLEIMG_COLLECT) {
            View view = View.inflate(parent.getContext(), R.layout.mine_collect_item_post_list_singleimg, null);
            return new CollectSingleImgViewHolder(view);
        }else if(viewType == TYPE_NOTE){
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_my_notice,parent,false);
            return new MyNoteViewHolder(view);
        }
        else {
            View view = View.inflate(parent.getContext(), R.layout.mine_collect_item_post_list_threeimg, null);
            return new CollectThreeImgViewHolder(view);
        }
    }

    /**
     * Replaces the whole content and redraws every row.
     */
    public void setList(List<PostInfoBean> mData) {

        this.mData.clear();
        this.mData.addAll(mData);
        notifyDataSetChanged();

    }

    /**
     * The parameter shadows the field, so mData.size() in the notify is the count of new items.
     * Example: 10 existing plus 5 new gives notifyItemRangeInserted(10, 5).
     */
    public void addList(List<PostInfoBean> mData) {
        int size = this.mData.size();
        this.mData.addAll(mData);
        notifyItemRangeInserted(size,mData.size());

    }
    private OnChildClickListener listener;
    /**
     * One instance serves every holder. Each callback receives the bound post and its position,
     * and updates that row after its request succeeds.
     */
    OnChildClickListener adpterListener = new OnChildClickListener() {
        @Override
        public void onLikeClick(PostInfoBean postInfo, int position) {
            // A post already liked (liked == 1) sends no request.
            if(postInfo.getLiked()==1){
                return;
            }
            // The guard is shared by every row, so a second tap anywhere is ignored until
            // onLoadingFinish clears it.
            if(isActionLike){
                return;
            }
            isActionLike=true;
            NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostLikeNew(new PostLikeNewParam(
                    postInfo.getId()+"",
                    LocationManage.getInstance().getSelectCityCode(),
                    UserManage.getInstance().getUserNickName(),
                    UserManage.getInstance().getUserHeadImg())).enqueue(new CommonHttpResponse<PostLikeReq>(context){
                @Override
                public void onSuccessed(CommonResult<PostLikeReq> result) {
                    // A result code of 0 leaves the post unchanged and only shows the server's
                    // copy text if there is any.
                    if(result.getResult().getCode()==0){
                        if(!StringUtils.isEmptyStr(result.getResult().getCopyWriter())){
                            ToastUtil.showToast(result.getResult().getCopyWriter());
                        }
                        return;
                    }
                    // Any other code marks the post liked locally, adds one to its count, and does
                    // a partial rebind carrying the post as payload.
                    postInfo.setLiked(1);
                    postInfo.setLikeCount(postInfo.getLikeCount()+1);
                    notifyItemChanged(position,postInfo);
                    // A showFlower of 0 ends here, before the flower toast.
                    int showFlower = result.getResult().getShowFlower();
                    if(showFlower==0){
                        return;
                    }
                    if (!StringUtils.isEmptyStr(result.getResult().getCopyWriter())) {
                        ToastUtil.showCustomFlowersToast((Context) context,result.getResult().getCopyWriter());
                    }
                }

                @Override
                public void onLoadingFinish() {
                    // Clears the like guard when the request finishes so later likes can be sent.
                    super.onLoadingFinish();
                    isActionLike=false;
                }
            });
        }

        @Override
        public void onCommentsClick(PostInfoBean postInfo, int position) {
            // A post without comments opens an inline comment dialog. Otherwise the detail page
            // opens with goReplyFlag so it starts at the replies.
            if (postInfo.getCommentCount() < 1) {
                //添加评论
                CommentInputDialog mCommentInputDialog = new CommentInputDialog(((Activity) context));
                mCommentInputDialog.setEtputHint("说说你的看法");
                // The input listener is attached before the login check, but the dialog is shown
                // only to logged-in users.
                mCommentInputDialog.setOnInputListener(new CommentInputDialog.OnInputListener() {
                    @Override
                    public void onInput(String content, String img) {
                        mCommentInputDialog.closeKeyboard();
                        mCommentInputDialog.dismiss();

                        ReqReplyBean param = new ReqReplyBean();
                        param.setNewsId(String.valueOf(postInfo.getId()));
                        param.setReplyContent(content);
                        param.setReplyImg(img);
                        param.setUserNickname(UserManage.getInstance().getUserNickName());
                        param.setHeadImg(UserManage.getInstance().getUserHeadImg());
                        // The reply is sent with the fixed type 3 and the currently selected city
                        // code.
                        param.setType(3);
                        param.setAreaCode(LocationManage.getInstance().getSelectCityCode());

                        NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(param).enqueue(new CommonHttpResponse<NewsReply>() {
                            @Override
                            public void onSuccessed(CommonResult<NewsReply> result) {

                                if (result.getResult() == null) {
                                    return;
                                }
                                // A positive gold amount shows the reward toast with that amount.
                                // Otherwise a plain success toast appears.
                                if (result.getResult().getGoldNum() > 0) {
                                    ToastUtil.showCustomFlowersToast(activty,result.getResult().getGoldNum());
                                } else {
                                    ToastUtil.showToast("评论成功");
                                }
                                // This branch starts from a count below 1, so setting it to 1
                                // shows the first comment without refetching.
                                postInfo.setCommentCount(1);
                                notifyItemChanged(position, postInfo);

                            }

                            @Override
                            public void onFail(Status status, String message) {
                                if (!StringUtils.isEmptyStr(message)) ToastUtil.showToast(message);

                            }
                        });
                    }
                });
                // Logged-out users are routed to login and the dialog is never shown.
                if(!BusinessUser.isUserLogin()){
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    return;
                }
                mCommentInputDialog.show();
                /**
                 * 监听返回键
                 */
                mCommentInputDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            mCommentInputDialog.dismiss();
                            return true;
                        } else {
                            return false;
                        }
                    }
                });
            } else {
                //进入评论列表
                ARouter.getInstance().build("/community/postDetail")
                        .withInt("activityPost",postInfo.getActivityPost())
                        .withString("postId",postInfo.getId() + "")
                        .withBoolean("goReplyFlag", true)
                        .navigation();
                // Same local click-count bump as a row tap, because this also opens the detail
                // page.
                postInfo.setClickCount(postInfo.getClickCount()+1);
                mData.set(position,postInfo);
                notifyItemChanged(position);
            }

        }

        @Override
        public void onMoreClick(PostInfoBean postInfo, View view, int position) {
            if (mOperateListener == null) {
                return;
            }
            // Passes the tapped view through so the listener can anchor a popup or menu to it.
            mOperateListener.onAnchorClick(postInfo,view,position);
        }

        @Override
        public void onShare(TextView tv_sharenum, PostInfoBean postInfo, int postion, boolean isAppletShare) {
            // Copies the post fields into a Note and hands it to H5Service's noteToPrivateChat.
            // Both callbacks are empty, so this path changes no share count.
            Note note=new Note();
            note.setId(String.valueOf(postInfo.getId()));
            note.setTextField(postInfo.getTextField());
            note.setDisplayTime(postInfo.getDisplayDateTime());
            note.setUserId(String.valueOf(postInfo.getUserId()));
            note.setUserImg(postInfo.getUserImg());
            note.setShareUrl(postInfo.getShareUrl());
            // A missing share image becomes an empty string.
            note.setShareImg(postInfo.getShareImg() != null ? postInfo.getShareImg().getImgUrl() : "");
            note.setAppletShareUrl(postInfo.getAppletShareUrl());
            ARouter.getInstance().navigation(H5Service.class).noteToPrivateChat(activty, note,String.valueOf(postInfo.getUserId()), postInfo.getUserName(), postInfo.getUserImg(), new ShareUtils.ShareSuccessCallback() {
                @Override
                public void onShareSuccess(SHARE_MEDIA shareMedia) {

                }

                @Override
                public void onShareReturn(SHARE_MEDIA shareMedia, int shareNum) {

                }
            });
        }

        @Override
        public void onShare(TextView tv_sharenum, PostInfoBean postInfoBean, int position) {
            // Each platform button first checks that the needed app is installed, and otherwise
            // shows a toast instead of sharing.
            UMShareAPI mShareAPI=UMShareAPI.get(activty);
            ShareDialog shareDialog=new ShareDialog(activty);
            shareDialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
                @Override
                public void weixin() {
                    if(mShareAPI.isInstall(activty,SHARE_MEDIA.WEIXIN)) {
                        shareAction(SHARE_MEDIA.WEIXIN,postInfoBean,tv_sharenum);
                    }else{
                        ToastUtil.showToast("未安装微信，请安装后重试");
                    }
                }

                @Override
                public void weixin_circle() {
                    // Moments sharing requires the WeChat app (SHARE_MEDIA.WEIXIN), the same check
                    // used for a WeChat friend share.
                    if(mShareAPI.isInstall(activty,SHARE_MEDIA.WEIXIN)) {
                        shareAction(SHARE_MEDIA.WEIXIN_CIRCLE,postInfoBean,tv_sharenum);
                    }else{
                        ToastUtil.showToast("未安装微信，请安装后重试");
                    }
                }

                @Override
                public void qq() {
                    if(mShareAPI.isInstall(activty,SHARE_MEDIA.QQ)) {
                        shareAction(SHARE_MEDIA.QQ,postInfoBean,tv_sharenum);
                    }else{
                        ToastUtil.showToast("未安装QQ，请安装后重试");
                    }
                }

                @Override
                public void qzone() {
                    // Qzone sharing goes ahead if either QQ or the Qzone app is installed.
                    if(mShareAPI.isInstall(activty,SHARE_MEDIA.QQ)||mShareAPI.isInstall(activty,SHARE_MEDIA.QZONE)) {
                        shareAction(SHARE_MEDIA.QZONE,postInfoBean,tv_sharenum);
                    }else{
                        ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试");
                    }
                }
            });
            shareDialog.show();

        }

        @Override
        public void onExtensionClick(PostInfoBean postInfo, int position) {
            //推广数据跳转
            if (postInfo.getPromotionStatus() == 0) {
                ToolNavigator.goH5(ContextHolder.getContext(),
                        H5JointSuffixUrl.H5_OPEN_GRAINS_PAGE + postInfo.getId());
            } else {
                ToolNavigator.goH5(ContextHolder.getContext(),
                        H5JointSuffixUrl.H5_PROMOTION_DATA_PAGE + postInfo.getId());
            }

        }

        @Override
        public void onHotClick(PostInfoBean postInfo, int position) {
            // Unlike the other handlers, this one checks for a null post before routing, and it
            // sends no activityPost extra.
            if(postInfo!=null){
                ARouter.getInstance().build("/community/postDetail")
                        .withString("postId",postInfo.getId() + "")
                        .withBoolean("goReplyFlag", true)
                        .navigation();
            }
        }
    };

    public void setListener(OnChildClickListener listener) {
        this.listener = listener;
    }

    /**
     * Set when a like request starts and cleared in onLoadingFinish. It is shared by all rows.
     */
    private boolean isActionLike;

    @Override
    public int getItemViewType(int position) {
        // Posts of type 2 are notes in both modes. Exactly one image picks the single layout, and
        // a null list, an empty list or two or more images pick the three-image layout. Example: 3
        // images with type 1 gives THREEIMG.
        if (1==type) {
            if(mData.get(position).getPostType()==2){
                return TYPE_NOTE;
            }
            if (mData.get(position).getPostContentImgList() != null && mData.get(position).getPostContentImgList().size() == 1) {
                return SINGLEIMG;
            } else {
                return THREEIMG;
            }
        }else{
            if(mData.get(position).getPostType()==2){
                return TYPE_NOTE;
            }
            if (mData.get(position).getPostContentImgList() != null && mData.get(position).getPostContentImgList().size() == 1) {
                return SINGLEIMG_COLLECT;
            } else {
                return THREEIMG_COLLECT;
            }
        }

    }

    @Override
    public int getItemCount() {
        return null == mData ? 0 : mData.size();
    }

    public void removeData(int position) {
        // Positions at or beyond the list size are ignored. The full notifyDataSetChanged rebinds
        // every row, which refreshes the positions captured in the click listeners.
        if (!mData.isEmpty() && position < mData.size()){
            mData.remove(position);
            notifyDataSetChanged();
        }
    }

    /**
     * 分享帖子，成功后上报分享并刷新分享数
     */
    private void shareAction(SHARE_MEDIA share_media, PostInfoBean new_data,TextView tv_share) {
        if (new_data == null) {
            return;
        }
        // Reads the cached "global_config". Applet sharing applies only when its share channel is
        // "applet" and the target is a WeChat friend, not Moments or QQ.
        DynamicConfigBean dynamicConfigBean=(DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        boolean isAppletShare=false;
        if(dynamicConfigBean!=null){
            if("applet".equals(dynamicConfigBean.getShareChannel())){
                if(SHARE_MEDIA.WEIXIN.equals(share_media)){
                    isAppletShare=true;
                }
            }
        }
        // The applet route stays empty for web shares.
        String smallRouteURL = "";
        if (isAppletShare) {
            smallRouteURL=new_data.getAppletShareUrl();
        }

        String desUrl=new_data.getShareUrl();
        // The share image falls back from shareImg to the first post image, and to an empty string
        // when neither exists.
        String imgUrl="";
        if(new_data.getShareImg()!=null){
            imgUrl = new_data.getShareImg().getImgUrl();
        }else if(new_data.getPostImgList()!=null&&!new_data.getPostImgList().isEmpty()){
            imgUrl=new_data.getPostImgList().get(0).getImgUrl();
        }
        String shareTitle=new_data.getTitle();
        String text=new_data.getTextField();
        // Shares as a web page or an applet according to isAppletShare. After a reported success,
        // the share is recorded on the server.
        ShareUtils.shareWebOrProgram(activty, isAppletShare, desUrl,smallRouteURL, imgUrl, shareTitle,text, share_media, new ShareUtils.ShareSuccessCallback() {
            @Override
            public void onShareSuccess(SHARE_MEDIA shareMedia) {
                NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostShare(new PostShareParam(new_data.getId() + "", LocationManage.getInstance().getSelectCityCode())).enqueue(new CommonCallBack<GoldResult>() {
                    @Override
                    public void onSuccess(GoldResult shareReq) {
                        // The count and the passed TextView update before the null check, so even
                        // an empty response shows the new count. The refresh event and the gold
                        // toast need a non-null response.
                        new_data.setShareCount(new_data.getShareCount()+1);
                        tv_share.setText(new_data.getShareCount()+"");
                        if (shareReq == null) {
                            return;
                        }
                        EventBus.getDefault().post(new Events.RefreshMineWebView());
                        if (shareReq.getGoldNum() > 0) {
                            // Shown only when the server awarded a positive gold amount, e.g. 5
                            // gold shows the reward toast with 5.
                            ToastUtil.showCustomFlowersToast(activty,shareReq.getGoldNum(), "转发奖励");
                        }
                    }
                });
            }

            @Override
            public void onShareReturn(SHARE_MEDIA shareMedia, int shareNum) {

            }
        });

    }

}
