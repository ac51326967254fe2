/*
 * Shows one reply in detail on a screen that other modules open by route. It reads the reply id,
 * content type and news id from the launching intent, fetches the reply's details from the server,
 * and fills in the author header, the reply text and image, a preview of the content it belongs
 * to, and a list of replies to it. The fetched ReplyDetails is kept in replyDetails and shared by
 * every click handler. Liking toggles its state locally and then tells the server. Posting uses it
 * as the parent reply. Deleting asks for confirmation and reports back to the caller through the
 * activity result. Tapping the preview, avatar or image opens the matching screen. setNewsUiData
 * uses the adapter that initEvent creates, so that setup must have run before the detail response
 * arrives.
 */
package com.example.module_notice.activity;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import business.BusinessUser;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.framework.views.TitleView;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.news.NewsDetailActivity;
import com.zennerix.module_news.smallvideo.SmallVideoPlayerActivity;
import com.example.module_notice.R;
import com.example.module_notice.adapter.NoticeReplyReplyDetailAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import common.LinkMovementMethodOverride;

import dialog.DialogPhotoView;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import pojo.LikeReplyParam;
import pojo.NewsReply;
import pojo.PostImgBean;
import pojo.ReplyDetails;
import pojo.ReqReplyBean;
import pojo.VideosList;

import simplifyspan.ToolSpan;

import tool.ToolCommon;
import tool.ToolImageLoader;

import user.UserManage;
import user.data.BaseMedal;
import user.data.UserWarmLevelDTO;

import utils.StringUtils;

import views.NameWithVipLogoLayout;

/**
 * Registered under this route path so the screen can be opened by path alone. Callers pass the
 * extras ReplyId, NewsType, newsId and item_position, which initData reads.
 */
@Route(path = "/message/noticeDetails")
public class NoticeDetailsActivity extends ActivitySimpleBase implements View.OnClickListener {

    private LinearLayout llNews;
    private View statusBar;
    private TextView tvNewsTitle;
    private TextView tvPublishTime;
    private TextView tv_reply_like;
    private ImageView ivAvatar;
    private TitleView titlebar;
    private ImageView ivNewsImg;
    private ImageView ivPlayImg;
    private TextView etInput;
    private ImageView ivBottomPraise;
    private NameWithVipLogoLayout tvNickname;
    private ExpandableTextView tvComment;
    private RecyclerView rvReplyReply;
    /**
     * Created in initEvent and null until then. It holds the replies to the shown reply.
     */
    private NoticeReplyReplyDetailAdapter adapter;
    /**
     * Starts as an empty object so click handlers that run before the response dereference an
     * empty value, not null. The whole object is replaced when the detail request succeeds.
     */
    private ReplyDetails replyDetails = new ReplyDetails();

    List<NewsReply> newsReplyList;

    /**
     * A fresh dialog is built on each tap that opens the input, so listeners never pile up on an
     * old instance.
     */
    private CommentInputDialog mCommentInputDialog;
    /**
     * Id of the reply to show, from the ReplyId extra. Zero means none was given, and initData
     * then sends no request.
     */
    private long reply;
    private String newsId;
    /**
     * Defaults to 1 when the NewsType extra is missing. setNewsUiData overwrites it with the type
     * the server returns.
     */
    private int newsType;
    private TextView tv_delete;
    private LinearLayout ll_comment;
    private RelativeLayout ll_contain;
    private ImageView commentImg;
    /**
     * List position from the caller, or -1 if absent. It is echoed back in the result after a
     * deletion so the caller can find its row.
     */
    private int position;
    private RelativeLayout rl_image;
    private RelativeLayout rl_item;

    @Override
    protected int layoutId() {
        return R.layout.mine_activity_noticedetails;
    }

    @Override
    protected void initView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        tvNickname = findViewById(R.id.tv_nickname);
        tv_reply_like = findViewById(R.id.tv_reply_like);
        tvPublishTime = findViewById(R.id.tv_publish_time);
        tvComment = findViewById(R.id.tv_comment);
        commentImg = findViewById(R.id.iv_comment_img);
        ivNewsImg = findViewById(R.id.iv_news_img);
        ivPlayImg = findViewById(R.id.iv_play_img);
        tvNewsTitle = findViewById(R.id.tv_news_title);
        rvReplyReply = findViewById(R.id.rv_reply_reply);
        ivBottomPraise = findViewById(R.id.iv_bottom_praise);
        etInput = findViewById(R.id.et_input);
        titlebar = findViewById(R.id.titlebar);
        llNews = findViewById(R.id.ll_news);
        statusBar = findViewById(R.id.status_bar);
        tv_delete = findViewById(R.id.tv_delete);
        ll_comment = findViewById(R.id.ll_comment);
        ll_contain = findViewById(R.id.ll_contain);
        // Turning off nested scrolling makes the reply list move with its enclosing scroll
        // container instead of scrolling on its own.
        rvReplyReply.setNestedScrollingEnabled(false);
        rl_image = findViewById(R.id.rl_image);
        rl_item = findViewById(R.id.rl_item);
    }

    @Override
    protected void initData() {
        titlebar.setTitleTextColor(Color.BLACK);
        titlebar.setTitleBackImageResId(R.drawable.icon_btn_back_black);
        titlebar.setTitleBackEnable(true);
        // Missing extras fall back to 0 for the reply id and 1 for the type. newsId is null when
        // the extra is absent.
        this.reply = getIntent().getLongExtra("ReplyId", 0);
        this.newsType = getIntent().getIntExtra("NewsType", 1);
        this.newsId = getIntent().getStringExtra("newsId");
        this.position = getIntent().getIntExtra("item_position", -1);
        if (this.reply == 0) {
            return;
        }
        // The content container stays hidden until setNewsUiData shows it again at its end. A
        // failed or null response therefore leaves the screen empty.
        ll_contain.setVisibility(View.GONE);
        NetManage.getInstance().getApiServer(NewsApiServer.class).getReplyDetail(this.reply, this.newsType, this.newsId)
                .enqueue(new CommonCallBack<ReplyDetails>() {
            @Override
            public void onSuccess(ReplyDetails data) {
                // A null body is ignored, so replyDetails keeps its empty placeholder.
                if (data == null) return;
                replyDetails = data;

                setNewsUiData(data);
            }
        });
    }

    /**
     * Binds every part of the screen from one response: the header, the reply text or deleted
     * placeholder, the preview chosen by content type, the title, and the nested reply list. It
     * ends by revealing the container.
     */
    private void setNewsUiData(final ReplyDetails replys) {
        StatusBarUtil.darkMode(NoticeDetailsActivity.this);//状态栏字体颜色
        StatusBarUtil.setMargin(NoticeDetailsActivity.this, statusBar);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        ImageLoader.loadCircle(ivAvatar, replys.getHeadImg(), R.drawable.icon_user_default);
        // The server's type replaces the one from the intent, and the adapter gets the same value
        // so its rows match the content kind.
        this.newsType = replys.getType();
        this.adapter.setType(replys.getType());

        tvNickname.setTvSize(ToolCommon.px2sp(12));
        tvNickname.setTvContent(replys.getUserNickname());
        tvNickname.setTvColor(getResources().getColor(com.zennerix.module_community.R.color.color_gray_9B9B9B));
        tvNickname.setMiniIcon(true);
        tvNickname.setUserId(replys.getUserId() + "");

        // With level data, the nickname shows that level and turns orange-red when dazzling.
        // Otherwise it shows level 0 in grey.
        UserWarmLevelDTO userWarmLevelDTO = replys.getUserWarmLevelDTO();
        if (userWarmLevelDTO != null) {
            tvNickname.showLevel(userWarmLevelDTO.getLevel());
            tvNickname.setTvColor(userWarmLevelDTO.isDazzling() ? getResources().getColor(com.zennerix.module_community.R.color.c_FF6A36) : getResources().getColor(com.zennerix.module_community.R.color.color_gray_9B9B9B));
        } else {
            tvNickname.showLevel(0);
            tvNickname.setTvColor(getResources().getColor(com.zennerix.module_community.R.color.color_gray_9B9B9B));
        }
        List<BaseMedal> wearMedalList = replys.getWearMedalList();
        tvNickname.showMedals(wearMedalList);

        tv_reply_like.setText(String.valueOf(replys.getLikeCount()));
        // Any isLike above zero counts as liked. Both like views share that selected state.
        tv_reply_like.setSelected(replys.getIsLike() > 0);
        ivBottomPraise.setSelected(replys.getIsLike() > 0);
        tvPublishTime.setText(replys.getReplyTime());
        int color;
        // A reply that is flagged deleted, or has displayOwner set, shows only a grey placeholder
        // text and hides its image.
        if (replys.getDeleteFlag() > 0 || replys.getDisplayOwner() > 0) {
            tvComment.setText("该评论已删除");
            color = Color.parseColor("#cbcbcb");
            commentImg.setVisibility(View.GONE);
        } else {
            // A null or empty content becomes an empty string before span building.
            String replyContent = replys.getReplyContent() != null && !replys.getReplyContent().isEmpty()? replys.getReplyContent(): "";
            String replyImg = replys.getReplyImg() != null && !replys.getReplyImg().isEmpty()? replys.getReplyImg(): "";
            SpannableStringBuilder sb = ToolSpan.replaySpan(tvComment.getContext(), replyContent, "");
            // The custom touch handler lets link spans in the text respond to taps. A plain tap is
            // forwarded to rl_item, which opens the reply input.
            tvComment.setOnTouchListener(new LinkMovementMethodOverride());
            tvComment.setLongClickable(false);
            tvComment.setOnClickListener(v -> rl_item.performClick());
            // Posted so the view has been measured and getWidth is real. The stored state (1
            // expanded, 0 shrunk) is applied, and the listener writes changes back onto the reply
            // object.
            tvComment.post(() -> {
                //重要： 调用此方法更新控件状态
                tvComment.updateForRecyclerView(sb, tvComment.getWidth(), replys.getCurrentState());
                tvComment.setExpandListener(new ExpandableTextView.OnExpandListener() {
                    @Override
                    public void onExpand(ExpandableTextView view) {
                        replys.setCurrentState(1);
                    }

                    @Override
                    public void onShrink(ExpandableTextView view) {
                        replys.setCurrentState(0);
                    }
                });
            });
            color = Color.parseColor("#141412");
            commentImg.setVisibility(TextUtils.isEmpty(replys.getReplyImg())?View.GONE:View.VISIBLE);
            ToolImageLoader.loadImgWithCorners(commentImg, replys.getReplyImg());
        }
        tvComment.setTextColor(color);
        // The delete action appears only when the reply is not deleted and its author is the
        // signed-in user.
        tv_delete.setVisibility(replys.getDeleteFlag() <= 0 && replys.getUserId().equals(UserManage.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
        // Type 2 previews a video. Its cover image and play icon show only when the video object
        // exists and has a cover URL.
        if (replys.getType() == 2) {
            if (replys.getReplyVideoDto()  == null){
                ivNewsImg.setVisibility(View.GONE);
                ivPlayImg.setVisibility(View.GONE);
                rl_image.setVisibility(View.GONE);
            }else {
                if (!StringUtils.isEmptyStr(replys.getReplyVideoDto().getVideoImg())) {
                    ImageLoader.loadImgNew(ivNewsImg, replys.getReplyVideoDto().getVideoImg());
                    ivNewsImg.setVisibility(View.VISIBLE);
                    ivPlayImg.setVisibility(View.VISIBLE);
                    rl_image.setVisibility(View.VISIBLE);
                } else {
                    ivNewsImg.setVisibility(View.GONE);
                    ivPlayImg.setVisibility(View.GONE);
                    rl_image.setVisibility(View.GONE);
                }
            }
        } else if (replys.getType() == 1) {
            Gson gson = new Gson();
            if (replys.getReplyNewsDto() == null){
                ivNewsImg.setVisibility(View.GONE);
                rl_image.setVisibility(View.GONE);
            }else {
                String imgs = replys.getReplyNewsDto().getImgUrl();
                if (!StringUtils.isEmptyStr(imgs)) {
                    rl_image.setVisibility(View.VISIBLE);
                    List<String> imgUrls = gson.fromJson(imgs, new TypeToken<List<String>>() {
                    }.getType());
                    if (imgUrls.size() > 0) {
                        ImageLoader.loadImgNew(ivNewsImg, imgUrls.get(0));
                    }
                } else {
                    rl_image.setVisibility(View.GONE);
                }
            }
            ivPlayImg.setVisibility(View.GONE);
        } else {
            // Any other type previews a post. The first image is shown, and the play icon appears
            // only when that first item's type is "VIDEO".
            if (replys.getReplyPostDto() != null && replys.getReplyPostDto().getPostImgList() != null && replys.getReplyPostDto().getPostImgList().size() > 0){
                rl_image.setVisibility(View.VISIBLE);
                ImageLoader.loadImgNew(ivNewsImg, replys.getReplyPostDto().getPostImgList().get(0).getImgUrl());
                ivPlayImg.setVisibility("VIDEO".equals(replys.getReplyPostDto().getPostImgList().get(0).getType())?View.VISIBLE:View.GONE);
                rl_image.setVisibility(View.VISIBLE);
            }else {
                rl_image.setVisibility(View.GONE);
            }
        }
        if (replys.getTitle() != null && !replys.getTitle().isEmpty()){
            tvNewsTitle.setText(replys.getTitle());
            tvNewsTitle.setVisibility(View.VISIBLE);
        }else {
            tvNewsTitle.setVisibility(View.GONE);
        }
        // Nested replies are set only when the list is non-empty. Otherwise the adapter keeps
        // whatever it held.
        if (replys.getList() != null && replys.getList().size() > 0) {
            adapter.setListData(replys.getList(), true);
        }
        // The adapter can ask for a jump back to the top of the list through this callback.
        adapter.setOnNewsReplyReplyDetailListener(() -> rvReplyReply.scrollToPosition(0));
        ll_contain.setVisibility(View.VISIBLE);
    }


    @Override
    protected void initEvent() {
        // Creates the adapter that setNewsUiData and the reply callbacks later use, and routes
        // every clickable view to onClick.
        rvReplyReply.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoticeReplyReplyDetailAdapter(this);
        rvReplyReply.setAdapter(adapter);
        etInput.setOnClickListener(this);
        ivBottomPraise.setOnClickListener(this);
        llNews.setOnClickListener(this);
        tv_reply_like.setOnClickListener(this);
        tv_delete.setOnClickListener(this);
        ll_comment.setOnClickListener(this);
        ivAvatar.setOnClickListener(this);
        commentImg.setOnClickListener(this);
        rl_item.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The input field, the comment bar and the reply row all open the same reply dialog.
        if (v.getId() == R.id.et_input || v.getId() == R.id.ll_comment || v.getId() == R.id.rl_item) {
            mCommentInputDialog = new CommentInputDialog(this);

            mCommentInputDialog.setOnInputListener(new CommentInputDialog.OnInputListener() {
                @Override
                public void onInput(String comment,String imgPath) {
                    mCommentInputDialog.dismiss();
                    // The new reply names the shown reply as its parent, with that author's id,
                    // nickname and avatar, and carries the selected city code.
                    ReqReplyBean replyBean = new ReqReplyBean();
                    replyBean.setNewsId(replyDetails.getNewsId());
                    replyBean.setReplyContent(comment);
                    replyBean.setReplyImg(imgPath);
                    replyBean.setUserNickname(UserManage.getInstance().getUserNickName());
                    replyBean.setHeadImg(UserManage.getInstance().getUserHeadImg());

                    replyBean.setParentUserId(replyDetails.getUserId());
                    replyBean.setParentUserNickname(replyDetails.getUserNickname());
                    replyBean.setParentHeadImg(replyDetails.getHeadImg());
                    replyBean.setParentId(replyDetails.getId());
                    replyBean.setType(replyDetails.getType());
                    replyBean.setAreaCode(LocationManage.getInstance().getSelectCityCode());
                    NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(replyBean)
                            .enqueue(new CommonHttpResponse<NewsReply>() {
                        @Override
                        public void onSuccessed(CommonResult<NewsReply> response) {
                            // A null result is ignored. A positive goldNum shows a flower toast
                            // with that amount; otherwise a plain success toast appears.
                            if (response.getResult() == null) return;
                            if (response.getResult().getGoldNum() > 0){
                                ToastUtil.showCustomFlowersToast(NoticeDetailsActivity.this,response.getResult().getGoldNum());
                            }else {
                                ToastUtil.showToast("评论成功");
                            }
                            if (response.getResult() == null) return;
                            // The posted reply goes to the top of the nested list, which scrolls
                            // to it.
                            adapter.addFristReply(response.getResult());
                            rvReplyReply.scrollToPosition(0);

                        }

                        @Override
                        public void onFail(Status status, String err) {
                            super.onFail(status, err);
                            // Only a non-empty error message is shown to the user.
                            if (!StringUtils.isEmptyStr(err)){
                                ToastUtil.showToast(err);
                            }
                        }
                    });
                }
            });
            // Login is checked after the dialog is built. A signed-out user is sent to the login
            // route, and the dialog is never shown.
            boolean userLogin = BusinessUser.isUserLogin();
            if (!userLogin) {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                return;
            }
            mCommentInputDialog.show();
            mCommentInputDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Back closes the input dialog and consumes the key, so the activity is not
                    // closed along with it.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        mCommentInputDialog.dismiss();
                        return true;
                    }
                    return false;
                }
            });
            return;
        }
        if (v.getId() == R.id.iv_bottom_praise || v.getId() == R.id.tv_reply_like) {
            // With no id yet, for example before the details load, a like tap does nothing.
            if (TextUtils.isEmpty(replyDetails.getId())) {
                return;
            }

            // Toggles the like and adjusts the count before the request is sent. For example,
            // liked with 5 becomes unliked with 4, and unliked with 5 becomes liked with 6.
            int isLike = replyDetails.getIsLike() == 1 ? 0 : 1;//0表示未点赞 1 表示点赞
            replyDetails.setIsLike(isLike);
            int likeCount = replyDetails.getLikeCount();
            if (isLike > 0) {
                likeCount = likeCount + 1;
            } else  {
                likeCount = likeCount - 1;
            }
            replyDetails.setLikeCount(likeCount);

            tv_reply_like.setText(String.valueOf(replyDetails.getLikeCount()));

            ivBottomPraise.setSelected(isLike > 0);
            tv_reply_like.setSelected(isLike > 0);

                // getId() is parsed as a long, so a non-numeric id throws NumberFormatException.
                NetManage.getInstance().getApiServer(NewsApiServer.class).likeReply(new LikeReplyParam(Long.parseLong(replyDetails.getId()), isLike, String.valueOf(replyDetails.getNewsId())))
                        .enqueue(new CommonCallBack<NewsReply>() {
                    @Override
                    public void onSuccess(NewsReply data) {
                    }
                });

        } else if (v.getId() == R.id.ll_news) {
            // The preview opens a target chosen by content type, the same split setNewsUiData uses
            // for the preview.
            if (replyDetails.getType() == 2) {
                VideosList videosList = replyDetails.getReplyVideoDto();
                if (videosList == null) {
                    return;
                }
                // Status 1 plays the video as a one-item list starting at index 0. Any other
                // status shows a deleted-video toast.
                if (videosList.getStatus() == 1) {
                    ArrayList<VideosList> list = new ArrayList<>();
                    list.add(videosList);
                    SmallVideoPlayerActivity.launchSingle(this, 0, list);
                } else {
                    ToastUtil.showToast("视频已删除");
                }

            } else if (replyDetails.getType() == 1) {
                if (replyDetails.getType() > 1) {
                    VideosList videosList = replyDetails.getReplyVideoDto();
                    if (videosList == null) {
                        return;
                    }
                    if (videosList.getStatus() == 1) {
                        ArrayList<VideosList> list = new ArrayList<>();
                        list.add(videosList);
                        SmallVideoPlayerActivity.launchSingle(this, 0, list);
                    } else {
                        ToastUtil.showToast("视频已删除");
                    }
                } else {
                    // The news item opens by newsId only when its status is 1. Otherwise a
                    // removed-news toast appears.
                    if (replyDetails.getReplyNewsDto() == null) {
                        return;
                    }
                    if (replyDetails.getReplyNewsDto().getStatus() == 1) {
                        NewsDetailActivity.startActivity(NoticeDetailsActivity.this, replyDetails.getNewsId(), "");

                    } else {
                        ToastUtil.showToast("新闻已下架");
                    }
                }
            } else {
                // For posts, id 0 is rejected with a toast. Statuses 1 and 2 open the post detail
                // route without jumping to its replies, and any other status means the post is
                // deleted.
                if (replyDetails.getReplyPostDto() == null){
                    return;
                }
                if (replyDetails.getReplyPostDto().getId() == 0) {
                    ToastUtil.showToast("post id must be no null");
                    return;
                }

                if (replyDetails.getReplyPostDto().getStatus() == 1 || replyDetails.getReplyPostDto().getStatus() == 2) {

                    ARouter.getInstance()
                            .build("/community/postDetail")
                            .withString("postId", String.valueOf(replyDetails.getReplyPostDto().getId()))
                            .withBoolean("goReplyFlag", false)
                            .navigation();  //跳转到对应的哪个界面  根据id
                } else {
                    ToastUtil.showToast("该帖子已经删除");
                }

            }

        } else if (v.getId() == R.id.tv_delete) {
            // Deletion asks for confirmation first. Cancel only closes the dialog.
            new SweetAlertDialog(this, SweetAlertType.NORMAL_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("你确定要删除这个评论吗")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setConfirmClickListener(new OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            // Deletes by reply id and news id. The confirmation dialog is
                            // dismissed right away, without waiting for the answer.
                            NetManage.getInstance().getApiServer(NewsApiServer.class).deleteMyReply(String.valueOf(replyDetails.getId()), replyDetails.getNewsId()).enqueue(new CommonCallBack<NewsReply>() {
                                @Override
                                public void onSuccess(NewsReply data) {
                                    ToastUtil.showToast("删除成功");
                                    // The result code -1 equals Activity.RESULT_OK. The extras
                                    // delete_flag=1 and item_position tell the caller which row
                                    // was removed.
                                    getIntent().putExtra("delete_flag", 1);
                                    getIntent().putExtra("item_position", position);
                                    setResult(-1, getIntent());
                                    // The result is set before this check, so the caller learns of
                                    // the deletion even when the body is null.
                                    if (data == null) return;
                                    int color;
                                    if (data.getDeleteFlag() > 0) {
                                        tvComment.setText("该评论已删除");
                                        color = Color.parseColor("#cbcbcb");
                                    } else {
                                        // If the server says the reply is not deleted, its content
                                        // is re-rendered at the measured width with its stored
                                        // expand state.
                                        tvComment.post(() -> {
                                            //重要： 调用此方法更新控件状态
                                            tvComment.updateForRecyclerView(data.getReplyContent(), tvComment.getWidth(), data.getCurrentState());
                                        });
                                        color = Color.parseColor("#141412");
                                    }
                                    tvComment.setTextColor(color);
                                    // Once deleted, the reply cannot be deleted again from this
                                    // screen.
                                    tv_delete.setVisibility(View.GONE);
                                }
                            });
                            sweetAlertDialog.dismiss();
                        }
                    })
                    .setCancelClickListener(new OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }).show();

        } else if (v.getId() == R.id.iv_avatar) {
            // The signed-in user's own avatar opens their own home page. Anyone else's opens a
            // profile page keyed by their user id.
            if (String.valueOf(replyDetails.getUserId()).equals(UserManage.getInstance().getUserId())) {
                ARouter.getInstance()
                        .build("/mine/userHomePage")
                        .navigation();
            } else {
                ARouter.getInstance()
                        .build("/mine/costomHomePage")
                        .withString("userId", String.valueOf(replyDetails.getUserId()))
                        .navigation();

            }
        }else if (v.getId() == R.id.iv_comment_img){
            // Opens the reply's image in a full-size photo dialog.
            new DialogPhotoView(this,replyDetails.getReplyImg()).show();
        }
    }

    /**
     * Only delegates. Any result set after a deletion is delivered to the caller when the activity
     * finishes.
     */
    @Override
    public void finish() {
        super.finish();
    }
}
