/*
 * Shows one community post. It loads the post by id, renders its HTML body in an X5 WebView, and
 * fills the header, likes, vote, topic card, share-reward strip, ad banner and two reply lists
 * (hot and regular) around it. initData reads the launch extras and may forward the same Intent
 * elsewhere before getPostDetail runs; a loaded post then starts getCommonResult, whose pages pass
 * through queryUserInfoDB and queryChildUserInfoDB to fill author names, avatars, levels and
 * medals from the local greenDAO cache or a user-detail request before they reach an adapter. The
 * network callbacks, click handlers and JavaScript bridge share postInfoBean, total, replyTotal,
 * hotTotal, isGotoReply and isCollect; postInfoBean stays null until the detail request succeeds,
 * and the comment counters feed setCommonTotal. Sharing and the overflow menu go through
 * clickMore, ShareItemClickListener and share, and finish reports the collect state back to the
 * caller.
 */
package com.zennerix.module_community.postdetail;

import com.alibaba.android.arouter.facade.annotation.Route;
import adapter.LikePersonHeadAdapter;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.JavascriptInterface;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import business.BusinessApplication;
import business.BusinessUser;

import chicken.dandanjia.data.greendao.UserInfoItemDao;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.api.apiserver.ImApi7Server;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zennerix.base.utils.BaseCommentCallback;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.DialogUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.BigVideoPreView;
import com.zennerix.framework.views.ClickButton;
import com.zennerix.framework.views.MultipleStatusView;
import com.zennerix.framework.views.bigimagepreview.BigImagePreView;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.R;
import com.zennerix.module_community.banner.BannerViewHolder;
import com.zennerix.module_community.data.response.PublishSuccess;
import com.zennerix.module_community.postdetail.weiget.FullScreenCommentTipAlertDialog;
import com.zennerix.module_im.type.PermissionType;
import com.zennerix.module_im.util.ImSecurityUtil;
import com.zennerix.module_news.adapter.RecommendNewsAdapter;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.news.NewsDetailActivity;
import com.zennerix.module_news.news.reply.NewsReplyAdapter;
import com.zennerix.module_news.pojo.GoldResult;
import com.zennerix.module_news.pojo.News;
import com.zennerix.module_news.pojo.NewsItem;
import com.lihang.ShadowLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import config.H5JointSuffixUrl;

import constant.RouteConstant;

import db.DBManage;
import db.UserInfoItem;

import glide.ImageLoader;

import h5.H5ConfigBean;
import h5.H5Prompt;
import h5.H5Service;
import h5.MineService;
import h5.MyWebViewClient;
import h5.OpenH5PageUtils;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.query.WhereCondition;

import pojo.AdvertDTO;
import pojo.AdvertItem;
import pojo.BasePageList;
import pojo.DynamicConfigBean;
import pojo.Events;
import pojo.ForumBean;
import pojo.LikeInfo;
import pojo.NewsReply;
import pojo.NewsReplyListDTO;
import pojo.Note;
import pojo.OpHotCommentParam;
import pojo.OpItem;
import pojo.PostCollectParam;
import pojo.PostDetailBean;
import pojo.PostItem;
import pojo.PostLikeNewParam;
import pojo.PostLikeReq;
import pojo.PostShareParam;
import pojo.PublishRequestDTO;
import pojo.ReqReplyBean;
import pojo.TopicBean;
import pojo.UserDetailInfo;
import pojo.VoteDetailDTO;

import share.ShareDialog;

import tool.ToolCommon;
import tool.ToolNavigator;
import tool.ToolView;

import user.UserManage;
import user.data.BaseMedal;
import user.data.UserAuthCode;
import user.data.UserWarmLevelDTO;

import utils.CountDownCode;
import utils.ScreenUtils;
import utils.StringUtils;

import views.CustomBindPhoneTipModal;
import views.NameWithVipLogoLayout;
import views.ReceiveGrainView;
import views.RedDotForNum;
import views.TitleBar;
import views.VoteView;

/**
 * The recommend-list click handler below also opens another post through this same ARouter path,
 * passing the "postId" and "newsKid" extras that initData reads.
 */
@Route(path = "/community/postDetail")
public class PostDetailActivity extends ActivitySimpleBase {
    /**
     * Request code for the editor opened by doClickEditMenu; onActivityResult reloads the post
     * when the result code it receives equals this value.
     */
    public static int EDIT_POST_CODE = 4660;
    private static final String TAG = "PostDetailActivity";
    private TextView appreciates_describe;
    private TextView cb_bottom_share_wechat;
    private ClickButton cb_violations;
    private CardView cv_topic;
    private RedDotForNum dot_comment_count;
    private RedDotForNum dot_like_count;
    private FrameLayout fl_image_preview;
    private FrameLayout fl_note;
    /**
     * Source tag taken from the "key_from_way" extra only when that extra is present; it is sent
     * back in the refreshSinglePost events after a like or a share.
     */
    int fromWay;
    /**
     * Grain promotion info of the loaded post, kept by initGrainView together with the received
     * flag it checks.
     */
    PostDetailBean.GrainInfoBean grainInfoBean;
    private ReceiveGrainView grain_view;
    GridLayoutManager gridLayoutManager;
    private BigImagePreView image_pre_view;
    /**
     * Set after a like succeeds and reset on an API error or failure; together with the selected
     * state of iv_like it stops further like requests from this screen.
     */
    private boolean isActionLike;
    /**
     * Collect state of the post: seeded from the detail response, flipped by the collect menu
     * item, and passed back in finish through both an event and the activity result.
     */
    boolean isCollect;
    /**
     * When true, the page jumps to the replies once the web body has finished loading or has been
     * resized; it comes from the "goReplyFlag" extra and any move gesture on the scroll view
     * clears it.
     */
    private boolean isGotoReply;
    private ImageView iv_avatar;
    ImageView iv_community_title_share;
    private ImageView iv_like;
    private ImageView iv_main_image;
    private ImageView iv_post_detail_topic;
    private ImageView iv_share;
    private ImageView iv_share_tips;
    private ImageView iv_usericon;
    private ShadowLayout layout_award;
    private OnViewClickListener likeClickListener;
    private LikePersonHeadAdapter likePersonHeadAdapter;
    private NameWithVipLogoLayout llNikeName;
    private LinearLayout ll_ad;
    private LinearLayout ll_comment;
    private LinearLayout ll_empty;
    private LinearLayout ll_like_person;
    private LinearLayout ll_loading;
    LinearLayout ll_recommend;
    LinearLayout ll_webview_wrapper;
    private CommentInputDialog mCommentInputDialog;
    private RecommendNewsAdapter mRecommendNewsAdapter;
    MultipleStatusView multipleStatusView;
    private NewsReplyAdapter newsHotReplyAdapter;
    NewsReplyAdapter newsReplyAdapter;
    PostDetailBean postInfoBean;
    private PublishSuccess publishSuccess;
    SmartRefreshLayout refreshLayout;
    private TextView reply_guide;
    private RelativeLayout rl_comment;
    private RecyclerView rv_comment;
    private RecyclerView rv_hot_comment;
    private RecyclerView rv_like_person;
    private RecyclerView rv_recommend;
    NestedScrollView scrollView;
    private long startTime;
    private View status_bar;
    private TextView tv_ad_title;
    private TextView tv_addTime;
    private TextView tv_address;
    private TextView tv_comment;
    private TextView tv_comment_count;
    private TextView tv_copyright;
    private TextView tv_desc;
    private TextView tv_empty;
    private TextView tv_like;
    private TextView tv_like_action;
    private TextView tv_post_award;
    private TextView tv_post_detail_topic_btn;
    private TextView tv_post_detail_topic_count;
    private TextView tv_post_detail_topic_title;
    private TextView tv_read_count;
    private TextView tv_recommend_header;
    private TextView tv_reply;
    private TextView tv_share_tips;
    private TextView tv_tips;
    private TextView tv_title_c;
    private ImageView user_icon;
    private BigVideoPreView video_pre_view;
    private ConvenientBanner view_banner;
    TitleBar view_titlebar;
    private VoteView view_vote;
    WebView webView;
    /**
     * Image URLs gathered from the web body through JsBridge.getImages; the image preview pages
     * through them, and ReplyCallback shows the full-screen tip dialog instead of adding the reply
     * locally when the list is not empty.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * hotTotal and replyTotal come from the last reply page and decide whether each reply list is
     * shown, while total is the post's overall comment count used for the badge, the empty prompt
     * and the recommend list.
     */
    int hotTotal = 0;
    int replyTotal = 0;
    int total = 0;
    /**
     * Post id from the "postId" extra; every post request here uses it, and the like handler
     * parses it with Long.parseLong, so it has to be numeric there.
     */
    String postId = "";
    private AdvertItem mAdvertInfo = null;
    /**
     * Page of the regular reply list, starting at 1; load-more raises it before requesting, so the
     * first load-more asks for page 2.
     */
    int curReplyPage = 1;
    /**
     * Value of the "newsKid" extra, passed on unchanged when a recommended news item or post is
     * opened.
     */
    private String kid = "";
    /**
     * Set after the first jsInsert, so the image scripts are injected on the first finished page
     * load only; onResume and onPause test it as well.
     */
    private boolean hasLoadFinish = false;
    /**
     * Marks a share started from a bottom entry point; when that share returns or succeeds, the
     * share dialog is opened once more and the flag is cleared.
     */
    private boolean shareByBottom = false;
    /**
     * The same "show_publish_success" key is read twice, once as a boolean here and once as a
     * string below, so a caller may pass either a Boolean true or the text "true"; reading the
     * wrong type yields false or null, and both end as false.
     */
    private boolean showPubishSuccess = false;
    private String showPubishSuccessH5 = "false";
    /**
     * 15-second timer ticking once per second; initGrainView starts it for a promoted post whose
     * reward is not yet received, and onDestroy cancels it.
     */
    private CountDownCode countDownTimer = new CountDownCode(15000, 1000) {

        @Override
        public void onTick(long millisLeft) {
            // Integer division truncates: 14 999 ms left shows "14s", and any tick with less than
            // 1000 ms left yields 0, which requests the reward.
            long secondsLeft = millisLeft / 1000;
            PostDetailActivity.this.grain_view.setTitle("浏览" + secondsLeft + "s");
            if (secondsLeft == 0) {
                PostDetailActivity.this.sendUserGain();
            }
        }
    };
    /**
     * Shared by both reply adapters; the type passed through picks the confirmation text and the
     * server operation in showReplyManageDialog.
     */
    private NewsReplyAdapter.ReplyManageListener replayManagerListener = new NewsReplyAdapter.ReplyManageListener() {

        @Override
        public void onClick(int type, String replyId) {
            PostDetailActivity.this.showReplyManageDialog(type, replyId);
        }
    };
    /**
     * Spacing for the grid of liker avatars: nothing on the left and 5 dp on the right and bottom
     * of each cell.
     */
    private RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {

        @Override
        public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
            super.getItemOffsets(rect, view, recyclerView, state);
            recyclerView.getChildAdapterPosition(view);
            rect.left = DensityUtil.dp2px(view.getContext(), 0.0f);
            rect.right = DensityUtil.dp2px(view.getContext(), 5.0f);
            rect.bottom = DensityUtil.dp2px(view.getContext(), 5.0f);
        }
    };
    /**
     * Registered on the decor view in onStart and removed in onDestroy; after each global layout
     * it asks the page for its body height, and the page answers through JsBridge.resize.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // A content height of 0 means nothing has rendered yet, so no script is run.
            if (PostDetailActivity.this.webView != null && PostDetailActivity.this.webView.getContentHeight() > 0) {
                PostDetailActivity.this.webView.loadUrl("javascript:jsBridge.resize(document.body.getBoundingClientRect().height)");
            }
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_post_detail;
    }

    /**
     * Binds the views, sizes the ad banner to the screen width, configures the WebView and creates
     * the recommend list, both reply lists and the liker grid, then wires the clicks that are set
     * up once. The reply adapters made here must exist before getPostDetail's callback gives them
     * the author name.
     */
    @Override
    protected void initView() {
        super.initView();
        dot_comment_count = (RedDotForNum) findViewById(R.id.dot_comment_count);
        dot_like_count = (RedDotForNum) findViewById(R.id.dot_like_count);
        cv_topic = (CardView) findViewById(R.id.cv_topic);
        iv_post_detail_topic = (ImageView) findViewById(R.id.iv_post_detail_topic);
        tv_post_detail_topic_title = (TextView) findViewById(R.id.tv_post_detail_topic_title);
        tv_post_detail_topic_count = (TextView) findViewById(R.id.tv_post_detail_topic_count);
        tv_post_detail_topic_btn = (TextView) findViewById(R.id.tv_post_detail_topic_btn);
        tv_desc = (TextView) findViewById(R.id.tv_desc);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        iv_community_title_share = (ImageView) findViewById(R.id.iv_community_title_share);
        ll_webview_wrapper = (LinearLayout) findViewById(R.id.ll_webview_wrapper);
        fl_note = (FrameLayout) findViewById(R.id.fl_note);
        view_titlebar = (TitleBar) findViewById(R.id.view_titlebar);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        ll_recommend = (LinearLayout) findViewById(R.id.ll_recommend);
        video_pre_view = (BigVideoPreView) findViewById(R.id.video_pre_view);
        multipleStatusView = (MultipleStatusView) findViewById(R.id.multipleStatusView);
        ll_comment = (LinearLayout) findViewById(R.id.ll_comment);
        rv_recommend = (RecyclerView) findViewById(R.id.rv_recommend);
        rv_comment = (RecyclerView) findViewById(R.id.rv_comment);
        rv_hot_comment = (RecyclerView) findViewById(R.id.rv_hot_comment);
        ll_empty = (LinearLayout) findViewById(R.id.ll_empty);
        tv_empty = (TextView) findViewById(R.id.tv_empty);
        iv_usericon = (ImageView) findViewById(R.id.iv_usericon);
        reply_guide = (TextView) findViewById(R.id.reply_guide);
        tv_read_count = (TextView) findViewById(R.id.tv_read_count);
        tv_recommend_header = (TextView) findViewById(R.id.tv_recommend_header);
        tv_reply = (TextView) findViewById(R.id.tv_reply);
        rl_comment = (RelativeLayout) findViewById(R.id.rl_comment);
        tv_comment = (TextView) findViewById(R.id.tv_comment);
        iv_like = (ImageView) findViewById(R.id.iv_like);
        iv_share = (ImageView) findViewById(R.id.iv_share);
        tv_comment_count = (TextView) findViewById(R.id.tv_comment_count);
        tv_like = (TextView) findViewById(R.id.tv_like);
        fl_image_preview = (FrameLayout) findViewById(R.id.fl_image_preview);
        image_pre_view = (BigImagePreView) findViewById(R.id.image_pre_view);
        ll_ad = (LinearLayout) findViewById(R.id.ll_ad);
        tv_ad_title = (TextView) findViewById(R.id.tv_ad_title);
        status_bar = findViewById(R.id.status_bar);
        iv_main_image = (ImageView) findViewById(R.id.iv_main_image);
        user_icon = (ImageView) findViewById(R.id.user_icon);
        tv_tips = (TextView) findViewById(R.id.tv_tips);
        llNikeName = (NameWithVipLogoLayout) findViewById(R.id.ll_nike_name);
        tv_addTime = (TextView) findViewById(R.id.tv_addTime);
        tv_address = (TextView) findViewById(R.id.tv_address);
        tv_title_c = (TextView) findViewById(R.id.tv_title_c);
        ll_like_person = (LinearLayout) findViewById(R.id.ll_like_person);
        rv_like_person = (RecyclerView) findViewById(R.id.rv_like_person);
        tv_like_action = (TextView) findViewById(R.id.tv_like_action);
        cb_bottom_share_wechat = (TextView) findViewById(R.id.cb_bottom_share_wechat);
        ll_loading = (LinearLayout) findViewById(R.id.ll_loading);
        appreciates_describe = (TextView) findViewById(R.id.appreciates_describe);
        view_banner = (ConvenientBanner) findViewById(R.id.view_banner);
        view_vote = (VoteView) findViewById(R.id.view_vote);
        webView = (WebView) findViewById(R.id.webView);
        tv_post_award = (TextView) findViewById(R.id.tv_post_award);
        layout_award = (ShadowLayout) findViewById(R.id.layout_award);
        tv_copyright = (TextView) findViewById(R.id.tv_copyright);
        cb_violations = (ClickButton) findViewById(R.id.cb_violations);
        iv_avatar = (ImageView) findViewById(R.id.iv_avatar);
        iv_share_tips = (ImageView) findViewById(R.id.iv_share_tips);
        tv_share_tips = (TextView) findViewById(R.id.tv_share_tips);
        grain_view = (ReceiveGrainView) findViewById(R.id.grain_view);
        int screenWidth = DensityUtil.getScreenWidth(this);
        // banner keeps a 375:99 aspect ratio
        int bannerHeight = screenWidth * 99 / 375;
        // For example, on a 1080 px wide screen the height is 1080 × 99 / 375 = 285.12, truncated
        // to 285 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view_banner.getLayoutParams();
        layoutParams.height = bannerHeight;
        layoutParams.width = screenWidth;
        view_banner.setLayoutParams(layoutParams);
        StatusBarUtil.darkMode(this);
        StatusBarUtil.setHeightAndPadding(this, status_bar);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        initWebSetting();
        // The comment entry shows the current user's avatar as a circle, falling back to the
        // default avatar drawable.
        ImageLoader.loadCircle(iv_avatar, UserManage.getInstance().getUserHeadImg(), R.drawable.ic_default_avatar);
        // Any move gesture cancels a pending jump to the replies, so the user's own
        // scroll is not overridden by a later resize.
        scrollView.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                isGotoReply = false;
            }
            // Returning false leaves the event to the scroll view, so the scroll itself still
            // happens.
            return false;
        });
        mRecommendNewsAdapter = new RecommendNewsAdapter();
        // The list's own vertical scrolling is turned off; it lies inside the NestedScrollView and
        // moves with the page.
        LinearLayoutManager recommendLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rv_recommend.setLayoutManager(recommendLayoutManager);
        rv_recommend.setAdapter(mRecommendNewsAdapter);
        // This decides whether a touch on the recommend list is a tap or a swipe from the
        // horizontal distance between down and up. Under 6 px it is left as a tap; over 60
        // px the up event is intercepted, so the item click is suppressed.
        rv_recommend.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            // Positions of the last down and up events of the current touch.
            public float x1;
            public float x2;
            public float y1;
            public float y2;

            @Override
            public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = event.getX();
                    y1 = event.getY();
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    x2 = event.getX();
                    y2 = event.getY();
                    if (Math.abs(x1 - x2) < 6.0F) {
                        return false;
                    }
                    // For example, a 40 px drift falls through to the final false and still
                    // reaches the item, while an 80 px swipe is intercepted.
                    if (Math.abs(x1 - x2) > 60.0F) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallow) {}

            @Override
            public void onTouchEvent(RecyclerView view, MotionEvent event) {}
        });
        // Sets up both reply lists; getCommonResult calls it again when asked for a refresh.
        initReply();
        LinearLayout.LayoutParams likeLayoutParams = (LinearLayout.LayoutParams) rv_like_person.getLayoutParams();
        rv_like_person.setLayoutParams(likeLayoutParams);
        likePersonHeadAdapter = new LikePersonHeadAdapter();
        // Eight avatars per row.
        gridLayoutManager = new GridLayoutManager(this, 8);
        rv_like_person.setLayoutManager(gridLayoutManager);
        rv_like_person.setAdapter(likePersonHeadAdapter);
        rv_like_person.addItemDecoration(mItemDecoration);
        // Pull-to-refresh is off; the refresh layout serves only for load-more paging of regular
        // replies.
        refreshLayout.setEnableRefresh(false);
        // Prepares the empty-reply prompt; setCommonTotal decides later whether it is visible.
        setReplyEmpty();
        // The share buttons inside the image and video previews share to WeChat friends directly,
        // without the share dialog and without tracking.
        image_pre_view.setOnShareBtnClickListener(() -> share(SHARE_MEDIA.WEIXIN, false, null));
        video_pre_view.setOnShareBtnClickListener(new BigVideoPreView.OnShareBtnClickListener() {
            @Override
            public void doShare() {
                PostDetailActivity.this.share(SHARE_MEDIA.WEIXIN, false, null);
            }

            @Override
            public void doStart() {}
        });
        cb_bottom_share_wechat.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Sharing requires login; a logged-out user is sent to the login screen with the
                // open and bottom-end transition, and nothing is shared.
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    PostDetailActivity.this.overridePendingTransition(com.zennerix.framework.R.anim.activity_open,
                            com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                // With shareByBottom set, the dialog opened by clickMore opens once more after the
                // share returns.
                PostDetailActivity.this.shareByBottom = true;
                PostDetailActivity.this.clickMore(false, null);
            }
        });
        cv_topic.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Opens the first topic of the post; showTopic makes the card visible only after a
                // non-empty topic list was loaded.
                ARouter.getInstance().build("/community/topicDetail")
                        .withSerializable("intent_select_topic_bean",
                        (Serializable) PostDetailActivity.this.postInfoBean.getTopicList().get(0)).navigation();
            }
        });
        tv_copyright.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                PostDetailActivity activity = PostDetailActivity.this;
                AlertDialog dialog = DialogUtil.showCopyrightDialog(activity, activity.postInfoBean.getUserName());
                // The dialog is built first and shown only while the activity is not finishing.
                if (!PostDetailActivity.this.isFinishing()) {
                    dialog.show();
                }
            }
        });
        fl_note.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Fields of the loaded post are packed into a Note and handed, with the author's
                // id, name and avatar, to the H5 service's private-chat entry; this card is
                // visible only for post type 2.
                Note note = new Note();
                note.setId(String.valueOf(PostDetailActivity.this.postInfoBean.getId()));
                note.setTextField(PostDetailActivity.this.postInfoBean.getTextField());
                note.setDisplayTime(PostDetailActivity.this.postInfoBean.getDisplayDateTime());
                note.setUserId(String.valueOf(PostDetailActivity.this.postInfoBean.getUserId()));
                note.setUserImg(PostDetailActivity.this.postInfoBean.getUserImg());
                H5Service service = ARouter.getInstance().navigation(H5Service.class);
                PostDetailActivity activity = PostDetailActivity.this;
                service.noteToPrivateChat(activity, note, String.valueOf(activity.postInfoBean.getUserId()),
                        PostDetailActivity.this.postInfoBean.getUserName(),
                        PostDetailActivity.this.postInfoBean.getUserImg(), null);
            }
        });
    }

    /**
     * Exposed to page scripts under the name "jsBridge" by initWebSetting. JavascriptInterface
     * methods are called off the UI thread, so each method posts its work to the WebView before
     * touching views or imageList.
     */
    class JsBridge {

        @JavascriptInterface
        public void getImages(String[] sources) {
            // Null or empty sources are skipped and the rest are appended, so a repeated call
            // would add the same URLs again; a single fling on the preview then hides it.
            PostDetailActivity.this.webView.post(() -> {
                for (int i = 0; i < sources.length; i++) {
                    String source = sources[i];
                    if (!TextUtils.isEmpty(source)) {
                        PostDetailActivity.this.imageList.add(source);
                    }
                }
                PostDetailActivity.this.image_pre_view.newsImageAdapter.setData(PostDetailActivity.this.imageList);
                PostDetailActivity.this.image_pre_view.newsImageAdapter.setSingleFlingListener(() -> PostDetailActivity.this.hideImagePreview());
            });
        }

        @JavascriptInterface
        public void resize(final float f) {
            PostDetailActivity.this.webView.post(() -> {
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) PostDetailActivity.this.webView.getLayoutParams();
                // The height arrives in CSS pixels; 10 is added and the sum is scaled by screen
                // density. For example, 600 at density 3.0 gives (600 + 10) × 3 = 1830 px.
                layoutParams.height = (int) ((f + 10.0f) * PostDetailActivity.this.getResources().getDisplayMetrics().density);
                PostDetailActivity.this.webView.setLayoutParams(layoutParams);
                // Each resize repeats the jump while isGotoReply still holds, since the reply
                // block moves down as the body grows.
                if (PostDetailActivity.this.isGotoReply) {
                    PostDetailActivity.this.scrollToReply();
                }
            });
        }
    }

    /**
     * Claims the reading reward for this post when the countdown ends. Code 200 marks it claimed
     * with a toast; an API error with code 400 hides the grain view and shows the finished-reward
     * dialog.
     */
    private void sendUserGain() {
        NetManage.getInstance().getApiServer(CommunityApiServer.class).sendGrain(new PostCollectParam(this.postId)).enqueue(new CommonHttpResponse<Object>(this) {

            @Override
            public void onSuccessed(CommonResult<Object> commonResult) {
                if (200 == commonResult.getCode()) {
                    PostDetailActivity.this.grain_view.setTitle("已领取");
                    ToastUtil.showToast("领取奖励成功");
                }
            }

            @Override
            public void onApiError(CommonResult<Object> commonResult) {
                super.onApiError(commonResult);
                if (400 == commonResult.getCode()) {
                    ToolView.hideView(PostDetailActivity.this.grain_view);
                    DialogUtil.showReceiveFinishDialog(PostDetailActivity.this).show();
                }
            }
        });
    }

    private void initGrainView(PostDetailBean postDetailBean) {
        // Only promotion status 1 touches the grain view; other posts leave it as the layout set
        // it. A promoted post without grain info hides it again, a received one shows the weight
        // and the claimed title without a timer, and any other starts the local 15-second timer
        // under the server's countdown title.
        if (postDetailBean.getPromotionStatus() == 1) {
            ToolView.showView(this.grain_view);
            this.grain_view.setHandHide(true);
            PostDetailBean.GrainInfoBean grainInfo = postDetailBean.getGrainInfo();
            this.grainInfoBean = grainInfo;
            if (postDetailBean.getGrainInfo() != null) {
                if (this.grainInfoBean.isReceived()) {
                    this.grain_view.setGrainWeight(grainInfo.getReceiveNum());
                    this.grain_view.setTitle("已领取");
                    return;
                }
                this.grain_view.setGrainWeight(grainInfo.getReceiveNum());
                this.grain_view.setTitle("浏览" + grainInfo.getCountDown() + "s");
                this.countDownTimer.start();
                return;
            }
            ToolView.hideView(this.grain_view);
        }
    }

    /**
     * Both reply lists get the same setup: a vertical layout manager that does not scroll on its
     * own and survives layout errors, a NewsReplyAdapter built with 0 for rv_comment and 1 for
     * rv_hot_comment, a comment action that opens the input dialog, and the shared manage
     * listener.
     */
    private void initReply() {
        LinearLayoutManager replyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                // An IndexOutOfBoundsException thrown during a layout pass is logged instead of
                // crashing the screen.
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException unused) {
                    LogUtil.e("NewsDetailActivity", "IndexOutOfBoundsException ====>");
                }
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        NewsReplyAdapter newsReplyAdapter2 = new NewsReplyAdapter(this, 0);
        this.newsReplyAdapter = newsReplyAdapter2;
        newsReplyAdapter2.setType(3);
        this.rv_comment.setLayoutManager(replyLayoutManager);
        this.rv_comment.setAdapter(this.newsReplyAdapter);
        // Nested scrolling is off so the list does not take scroll events from the outer
        // NestedScrollView.
        this.rv_comment.setNestedScrollingEnabled(false);
        // Praise changes are ignored here; only the comment action is handled.
        this.newsReplyAdapter.setOnNewsReolyChangerListener(new NewsReplyAdapter.onNewsReplyChangerListener() {

            @Override
            public void onPraiseChanger(int i, int i2) {
            }

            @Override
            public void doComment() {
                PostDetailActivity.this.showKeyBoard();
            }
        });
        this.newsReplyAdapter.setReplyManagerListener(this.replayManagerListener);
        LinearLayoutManager hotReplyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {

            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException unused) {
                    LogUtil.e("NewsDetailActivity", "IndexOutOfBoundsException ====>");
                }
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        NewsReplyAdapter newsReplyAdapter3 = new NewsReplyAdapter(this, 1);
        this.newsHotReplyAdapter = newsReplyAdapter3;
        newsReplyAdapter3.setType(3);
        this.rv_hot_comment.setLayoutManager(hotReplyLayoutManager);
        this.rv_hot_comment.setAdapter(this.newsHotReplyAdapter);
        this.rv_hot_comment.setNestedScrollingEnabled(false);
        this.newsHotReplyAdapter.setOnNewsReolyChangerListener(new NewsReplyAdapter.onNewsReplyChangerListener() {

            @Override
            public void onPraiseChanger(int i, int i2) {
            }

            @Override
            public void doComment() {
                PostDetailActivity.this.showKeyBoard();
            }
        });
        this.newsHotReplyAdapter.setReplyManagerListener(this.replayManagerListener);
    }

    /**
     * Each type gets its own confirm text: 1, 2, and any other value. Type 1 also gets a title;
     * the confirm button runs ReplyManageConfirmListener with the same id and type.
     */
    private void showReplyManageDialog(final int type, final String replyId) {
        String message = type == 1 ? "设置后此条评论仅发布的用户可见，操作不可撤回" : type == 2 ? "是否确认设置热门" : "是否确认取消热门";
        SweetAlertDialog manageDialog = new SweetAlertDialog(this, SweetAlertType.NORMAL_TYPE).setCancelText("取消").setConfirmText("确认").setContentText(message)
                .setConfirmClickListener(new ReplyManageConfirmListener(replyId, type))
                .setCancelClickListener(dialog -> dialog.dismissWithAnimation());
        if (type == 1) {
            manageDialog.setTitleText("是否确认设置为仅用户可见").setContentTextGray(3);
        }
        manageDialog.show();
    }

    /**
     * Sends the reply operation when the confirm button is pressed. On success it also moves the
     * reply between the local lists so the change shows without a reload: type 2 moves it from
     * regular to hot, type 3 moves it back, type 1 changes no list. The dialog is dismissed from
     * the success callback.
     */
    private class ReplyManageConfirmListener implements SweetAlertDialog.OnSweetClickListener {
        private final String replyId;
        private final int type;

        ReplyManageConfirmListener(String replyId, int type) {
            this.replyId = replyId;
            this.type = type;
        }

        @Override
        public void onClick(final SweetAlertDialog sweetAlertDialog) {
            NetManage.getInstance().getApiServer(CommunityApiServer.class).operatehotCommentNew(new OpHotCommentParam(replyId, type)).enqueue(new CommonHttpResponse<Object>() {

                @Override
                public void onSuccessed(CommonResult<Object> commonResult) {
                    ToastUtil.showToast("操作成功");
                    if (type == 2 && PostDetailActivity.this.newsReplyAdapter != null) {
                        List<NewsReply> listData = PostDetailActivity.this.newsReplyAdapter.getListData();
                        // remove is called on the list inside the iterator loop and is followed at
                        // once by break, so the iterator is not advanced after the list changed.
                        Iterator<NewsReply> it = listData.iterator();
                        while (it.hasNext()) {
                            NewsReply newsReply = it.next();
                            if (replyId.equals(newsReply.getId())) {
                                listData.remove(newsReply);
                                newsReply.setHot(true);
                                // The reply is appended at the end of the hot list; hotTotal is
                                // not changed here.
                                PostDetailActivity.this.newsHotReplyAdapter.getListData().add(newsReply);
                                break;
                            }
                        }
                        PostDetailActivity.this.newsReplyAdapter.notifyDataSetChanged();
                        PostDetailActivity.this.newsHotReplyAdapter.notifyDataSetChanged();
                    }
                    if (type == 3 && PostDetailActivity.this.newsHotReplyAdapter != null) {
                        List<NewsReply> listData2 = PostDetailActivity.this.newsHotReplyAdapter.getListData();
                        Iterator<NewsReply> it2 = listData2.iterator();
                        while (it2.hasNext()) {
                            NewsReply next = it2.next();
                            if (replyId.equals(next.getId())) {
                                listData2.remove(next);
                                // Moving out of hot resets the hot flag.
                                next.setHot(false);
                                PostDetailActivity.this.newsReplyAdapter.getListData().add(next);
                                break;
                            }
                        }
                        PostDetailActivity.this.newsReplyAdapter.notifyDataSetChanged();
                        PostDetailActivity.this.newsHotReplyAdapter.notifyDataSetChanged();
                    }
                    sweetAlertDialog.dismissWithAnimation();
                }
            });
        }
    }

    /**
     * Requests the ad banner for the selected city. A missing or empty list hides the banner and
     * stops looping; otherwise pages turn every 3000 ms and a tap opens the page's URL in the H5
     * screen when it is not empty. Failures are ignored, leaving the banner as the layout set it.
     */
    private void quareAd() {
        NetManage.getInstance().getApiServer(BaseApiServer.class).quareAdvert(LocationManage.getInstance().getSelectCityCode(), "24").enqueue(new CommonHttpResponse<List<AdvertDTO>>() {

            @Override
            public void onSuccessed(final CommonResult<List<AdvertDTO>> commonResult) {
                final List<AdvertDTO> result = commonResult.getResult();
                if (result == null || commonResult.getResult().isEmpty()) {
                    PostDetailActivity.this.view_banner.setVisibility(View.GONE);
                    PostDetailActivity.this.view_banner.setCanLoop(false);
                    return;
                }
                PostDetailActivity.this.view_banner.setVisibility(View.VISIBLE);
                // The holder factory receives the same result list that is passed as the page
                // data.
                PostDetailActivity.this.view_banner.setPages(() -> new BannerViewHolder(result, PostDetailActivity.this.view_banner), commonResult.getResult())
                        .startTurning(3000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                        .setOnItemClickListener(position -> {
                            String url = commonResult.getResult().get(position).getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                ARouter.getInstance().navigation(H5Service.class).startH5(PostDetailActivity.this, url);
                            }
                        });
                // setPageIndicator reaches the banner's private indicator container through
                // reflection to set its margins.
                PostDetailActivity.this.setPageIndicator();
                // Looping is on only with more than one page; a single page also gets the
                // transparent indicator drawables.
                PostDetailActivity.this.view_banner.setCanLoop(commonResult.getResult().size() > 1);
                if (commonResult.getResult().size() == 1) {
                    PostDetailActivity.this.view_banner.setPageIndicator(new int[]{R.drawable.ic_point_trans_4_4, R.drawable.ic_point_trans_4_4});
                } else {
                    PostDetailActivity.this.view_banner.setPageIndicator(new int[]{R.drawable.ic_point_white_4_4, R.drawable.ic_line_white_4_10});
                }
            }

            @Override
            public void onFailed(Status status, String msg) {
            }
        });
    }

    /**
     * This reads the launch extras, then may hand the same Intent over to
     * ActivityPostDetailActivity. Ids beginning with "49" redirect before anything is loaded. The
     * activityPost==1 flag redirects the same way and returns before anything is loaded.
     */
    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // Each extra is read only when present, so the field defaults above hold for a bare
        // launch.
        if (intent.hasExtra("newsKid")) {
            kid = intent.getStringExtra("newsKid");
        }
        if (intent.hasExtra("postId")) {
            String stringExtra = intent.getStringExtra("postId");
            postId = stringExtra;
            if (stringExtra != null && !TextUtils.isEmpty(stringExtra) && postId.startsWith("49")) {
                // The same Intent, with all its extras, is retargeted, so the other screen
                // receives the same keys.
                intent.setClass(this, ActivityPostDetailActivity.class);
                startActivity(intent);
                finish();
                return;
            }
        }
        if (intent.hasExtra("goReplyFlag")) {
            isGotoReply = intent.getBooleanExtra("goReplyFlag", false);
        }
        if (intent.hasExtra("key_from_way")) {
            fromWay = intent.getIntExtra("key_from_way", -1);
        }
        if (intent.hasExtra("show_publish_success")) {
            showPubishSuccess = intent.getBooleanExtra("show_publish_success", false);
        }
        // A Boolean extra read as a string gives null, which Boolean.parseBoolean turns into false
        // below.
        if (intent.hasExtra("show_publish_success")) {
            showPubishSuccessH5 = intent.getStringExtra("show_publish_success");
        }
        if (intent.hasExtra("key_success_bean")) {
            this.publishSuccess = (PublishSuccess) intent.getSerializableExtra("key_success_bean");
        }
        if (intent.hasExtra("activityPost") && intent.getIntExtra("activityPost", 0) == 1) {
            intent.setClass(this, ActivityPostDetailActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        // The post detail and the ad banner are requested in parallel; the publish dialog below
        // opens at once and does not wait for either answer.
        getPostDetail();
        quareAd();
        if (showPubishSuccess || Boolean.parseBoolean(showPubishSuccessH5)) {
            // When publishSuccess reports isGuidePayment, the dialog's callback opens the grain
            // page for this post and closes this screen. Otherwise the regular success dialog
            // shows the gold count (0 when no result was passed), a button that opens this app's
            // system settings page, and share buttons.
            if (publishSuccess != null && publishSuccess.isGuidePayment()) {
                DialogUtil.paySendPostSuccessDialog(this, dialog -> {
                    ToolNavigator.goH5(this, H5JointSuffixUrl.H5_OPEN_GRAINS_PAGE + postId);
                    finish();
                });
            } else {
                DialogUtil.OnDialogButtonCLickListener dialogListener = new DialogUtil.OnDialogButtonCLickListener() {
                    @Override
                    public void onButtonClick(AlertDialog dialog) {
                        Intent settingsIntent = new Intent();
                        settingsIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        settingsIntent.setData(Uri.fromParts("package", BusinessApplication.getApp().getPackageName(), null));
                        PostDetailActivity.this.startActivity(settingsIntent);
                    }

                    @Override
                    public void onShare(AlertDialog dialog, SHARE_MEDIA media) {
                        dialog.dismiss();
                        PostDetailActivity.this.share(media, false, null);
                    }
                };
                DialogUtil.sendPostSuccessDialog(this, dialogListener, publishSuccess != null ? publishSuccess.getGoldNum() : 0);
            }
        }
    }

    /**
     * Shows the cash-reward tip for 3 s while the stored flag (default true) is still set, and
     * clears the flag the first time a cash post with a positive reward is opened. The key
     * includes its trailing space.
     */
    private void showCashReward() {
        if (((Boolean) SharedUtils.getInstance().getValue("first_open_post_detail ", true)).booleanValue() && this.postInfoBean.getIsCash() != 0 && this.postInfoBean.getCashReward() > 0) {
            this.tv_tips.setVisibility(View.VISIBLE);
            SharedUtils.getInstance().saveValue("first_open_post_detail ", false);
            this.tv_tips.postDelayed(() -> this.tv_tips.setVisibility(View.GONE), 3000);
        }
    }

    /**
     * Fills the empty-reply prompt and makes it open the comment input.
     */
    private void setReplyEmpty() {
        ImageLoader.loadCircle(this.iv_usericon, UserManage.getInstance().getUserHeadImg(), R.drawable.icon_user_default);
        this.reply_guide.setText("还没有人评论，快来占领高地");
        this.reply_guide.setOnClickListener(new OnViewClickListener() {

            @Override
            public void onViewClick(View view) {
                PostDetailActivity.this.showKeyBoard();
            }
        });
    }

    /**
     * Wires the clicks that act on loaded data; many of these handlers read postInfoBean, which
     * stays null until the detail request succeeds.
     */
    @Override
    protected void initEvent() {
        super.initEvent();
        layout_award.setOnClickListener(view -> OpenH5PageUtils.jumpToHotArticle(this));
        tv_reply.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                PostDetailActivity.this.showKeyBoard();
            }
        });
        rl_comment.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // With no comments the reply area opens the input; otherwise it scrolls the page
                // to the replies.
                if (PostDetailActivity.this.total == 0) {
                    PostDetailActivity.this.showKeyBoard();
                } else {
                    PostDetailActivity.this.scrollToReply();
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                // The page number is raised before the request is sent; the failure path in
                // getCommonResult does not lower it.
                PostDetailActivity.this.curReplyPage++;
                PostDetailActivity activity = PostDetailActivity.this;
                activity.getCommonResult(activity.curReplyPage, false);
            }
        });
        // One listener serves iv_like, tv_like and tv_like_action. A request is sent only when the
        // post is not already liked and no like has succeeded on this screen.
        likeClickListener = new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (!PostDetailActivity.this.iv_like.isSelected() && !PostDetailActivity.this.isActionLike) {
                    NetManage.getInstance().getApiServer(CommunityApiServer.class)
                            .requestPostLikeNew(new PostLikeNewParam(String.valueOf(PostDetailActivity.this.postInfoBean.getId()),
                            LocationManage.getInstance().getSelectCityCode(),
                            UserManage.getInstance().getUserNickName(), UserManage.getInstance().getUserHeadImg()))
                            .enqueue(new CommonHttpResponse<PostLikeReq>(PostDetailActivity.this) {
                        @Override
                        public void onSuccessed(CommonResult<PostLikeReq> result) {
                            // A result code of 0 leaves the UI unchanged; only the server's copy
                            // text, when present, is toasted.
                            if (result.getResult().getCode() == 0) {
                                if (!StringUtils.isEmptyStr(result.getResult().getCopyWriter())) {
                                    ToastUtil.showToast(result.getResult().getCopyWriter());
                                }
                                return;
                            }
                            // Any other code counts as a like: the icon is selected, the action
                            // text changes and is disabled, and the current user is appended to
                            // the liker grid without reloading it.
                            PostDetailActivity.this.iv_like.setSelected(true);
                            PostDetailActivity.this.isActionLike = true;
                            PostDetailActivity.this.tv_like_action.setText("感谢点赞");
                            PostDetailActivity.this.tv_like_action.setEnabled(false);
                            LikeInfo info = new LikeInfo();
                            info.setHeadImg(UserManage.getInstance().getUserHeadImg());
                            // Both the post id and the user id are parsed as longs, so both must
                            // be numeric strings here.
                            info.setPostId(Long.parseLong(PostDetailActivity.this.postId));
                            info.setUserId(Long.parseLong(UserManage.getInstance().getUserId()));
                            info.setUserNickname(UserManage.getInstance().getUserNickName());
                            PostDetailActivity.this.ll_like_person.setVisibility(View.VISIBLE);
                            PostDetailActivity.this.likePersonHeadAdapter.addData(info);
                            PostDetailActivity.this.appreciates_describe.setVisibility(View.VISIBLE);
                            // The count comes from the adapter: with 3 likers loaded before, the
                            // text shows 4 after this like.
                            PostDetailActivity.this.appreciates_describe.setText("已有"
                                    + PostDetailActivity.this.likePersonHeadAdapter.getItemCount()
                                    + "人赞赏楼主");
                            if (PostDetailActivity.this.likePersonHeadAdapter.getItemCount() > 0) {
                                PostDetailActivity.this.tv_like.setText("");
                                PostDetailActivity.this.dot_like_count.setNum(PostDetailActivity.this.likePersonHeadAdapter.getItemCount());
                                Drawable drawable = PostDetailActivity.this.getResources()
                                        .getDrawable(R.drawable.ic_like_red_mini);
                                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                PostDetailActivity.this.tv_like.setCompoundDrawables(drawable, null, null, null);
                            }
                            // Other screens learn that this post is now liked, and the list named
                            // by fromWay is asked to refresh the single post.
                            EventBus.getDefault().post(new Events.PostListLike(PostDetailActivity.this.postId, true));
                            EventBus.getDefault().post(new Events.refreshSinglePost(PostDetailActivity.this.fromWay, 1));
                            if (result.getResult().getShowFlower() == 0) {}
                        }

                        @Override
                        public void onApiError(CommonResult<PostLikeReq> result) {
                            super.onApiError(result);
                            PostDetailActivity.this.isActionLike = false;
                        }

                        @Override
                        public void onFail(Status status, String message) {
                            super.onFail(status, message);
                            PostDetailActivity.this.isActionLike = false;
                        }
                    });
                }
            }
        };
        iv_like.setOnClickListener(likeClickListener);
        tv_comment_count.setOnClickListener(view -> {
            // This decides by the regular adapter's data count instead of total.
            if (newsReplyAdapter.getDataCount() > 0) {
                scrollToReply();
            } else {
                showKeyBoard();
            }
        });
        tv_like.setOnClickListener(likeClickListener);
        tv_like_action.setOnClickListener(likeClickListener);
        iv_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    PostDetailActivity.this.overridePendingTransition(com.zennerix.framework.R.anim.activity_open,
                            com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                PostDetailActivity.this.clickMore(false, null);
            }
        });
        // This title button is the one entry that passes true to clickMore, which adds the
        // copy-link, report, collect and owner or manager items to the dialog.
        iv_community_title_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    PostDetailActivity.this.overridePendingTransition(com.zennerix.framework.R.anim.activity_open,
                            com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                PostDetailActivity.this.clickMore(true, null);
            }
        });
        mRecommendNewsAdapter.setOnEventListener(new RecommendNewsAdapter.OnEventListener() {
            @Override
            public void onItemClick(News news, int position, int type) {
                // A recommended item is handled by the part it carries, in this order: news, then
                // advert (its first entry), then post.
                NewsItem newsItem = news.getNews();
                AdvertItem item = news.getAdvert() != null ? news.getAdvert().get(0) : null;
                PostItem post = news.getPost();
                // Opening a news item finishes this screen; the browse count bump is posted 300 ms
                // later.
                if (newsItem != null) {
                    try {
                        NewsDetailActivity.startActivity(PostDetailActivity.this, newsItem.getId(),
                                PostDetailActivity.this.kid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    PostDetailActivity.this.finish();
                    PostDetailActivity.this.rv_recommend.postDelayed(() -> PostDetailActivity.this.mRecommendNewsAdapter.increaseBrowseNum(position),
                            300L);
                } else if (item != null) {
                    H5Service service = ARouter.getInstance().navigation(H5Service.class);
                    service.startH5(PostDetailActivity.this, item.getAddress());
                } else if (post != null) {
                    // A recommended post opens through this activity's own route with its id and
                    // the same kid; this screen stays open, and the post count bump runs 300 ms
                    // later.
                    ARouter.getInstance().build("/community/postDetail").withString("postId", "" + post.getId())
                            .withString("newsKid", PostDetailActivity.this.kid).navigation();
                    PostDetailActivity.this.rv_recommend.postDelayed(() -> PostDetailActivity.this.mRecommendNewsAdapter.increasePostNum(position),
                            300L);
                }
            }

            @Override
            public void onForumClick(ForumBean bean) {
                ARouter.getInstance().build("/community/forumDetail").withSerializable("key_forum_bean", bean)
                        .navigation();
            }
        });
        // Both vote share paths add a vote time 500 ms after the share starts; the variant with a
        // chosen platform shares directly with tracking, the other opens the share dialog first.
        view_vote.setVoteActionClickListener(new VoteView.VoteActionClickListener() {
            @Override
            public void onShare(VoteDetailDTO dto) {
                PostDetailActivity.this.clickMore(false, new ShareUtils.ShareSuccessCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA media) {
                        PostDetailActivity.this.view_vote.postDelayed(() -> PostDetailActivity.this.view_vote.addVoteTime(),
                                500L);
                    }

                    @Override
                    public void onShareReturn(SHARE_MEDIA media, int result) {}

                    @Override
                    public void onShareSuccess(SHARE_MEDIA media) {}
                });
            }

            @Override
            public void onShare(VoteDetailDTO dto, SHARE_MEDIA media) {
                PostDetailActivity.this.share(media, true, new ShareUtils.ShareSuccessCallback() {
                    @Override
                    public void onStart(SHARE_MEDIA startMedia) {
                        PostDetailActivity.this.view_vote.postDelayed(() -> PostDetailActivity.this.view_vote.addVoteTime(),
                                500L);
                    }

                    @Override
                    public void onShareReturn(SHARE_MEDIA returnMedia, int result) {}

                    @Override
                    public void onShareSuccess(SHARE_MEDIA successMedia) {}
                });
            }
        });
        // user_icon opens the author's home page by id, while iv_usericon opens the
        // "/mine/userHomePage" route with no id.
        user_icon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                ARouter.getInstance().navigation(MineService.class)
                        .openUserHomePage(String.valueOf(PostDetailActivity.this.postInfoBean.getUserId()));
            }
        });
        iv_usericon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                ARouter.getInstance().build("/mine/userHomePage").navigation();
            }
        });
        // The share-tips button shares straight to WeChat friends with tracking, then swaps the
        // button for the text tip; shareByBottom opens the share dialog afterwards.
        iv_share_tips.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    PostDetailActivity.this.overridePendingTransition(com.zennerix.framework.R.anim.activity_open,
                            com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                PostDetailActivity.this.shareByBottom = true;
                PostDetailActivity.this.share(SHARE_MEDIA.WEIXIN, true, null);
                PostDetailActivity.this.iv_share_tips.setVisibility(View.GONE);
                PostDetailActivity.this.tv_share_tips.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Handles the answer to the reply request sent from showKeyBoard; context is the activity
     * passed there, used for the tip dialog.
     */
    private class ReplyCallback extends BaseCommentCallback {
        private final Context context;

        ReplyCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSuccess(final NewsReply newsReply) {
            // The comment input receives total + 1 as text; with total 4 it gets "5".
            PostDetailActivity.this.mCommentInputDialog.saveComment(PostDetailActivity.this.total + 1 + "");
            // When the post body has images, the full-screen tip dialog is shown and the method
            // returns: the reply is not added locally and the counters keep their values. The
            // dialog's right button reopens the input.
            if (!PostDetailActivity.this.imageList.isEmpty()) {
                new FullScreenCommentTipAlertDialog(this.context, PostDetailActivity.this.imageList, PostDetailActivity.this, true, newsReply, new FullScreenCommentTipAlertDialog.OnClickView() {

                    @Override
                    public void onClick(int i) {
                        if (i == FullScreenCommentTipAlertDialog.RIGHT_BUTTON) {
                            PostDetailActivity.this.mCommentInputDialog.show();
                            PostDetailActivity.this.showKeyBoard();
                        }
                    }
                }).show();
                return;
            }
            // Without body images, the new reply is appended to the regular list and total is
            // raised through commonAdd before setCommonTotal redraws the counters.
            PostDetailActivity.this.newsReplyAdapter.addData(newsReply);
            PostDetailActivity.this.commonAdd();
            PostDetailActivity.this.replyTotal++; // the list that now holds it shows
            PostDetailActivity.this.refreshLayout.setVisibility(View.VISIBLE);
            PostDetailActivity.this.setCommonTotal();
        }
    }

    /**
     * Raises total by one and shows it on the comment counter; callers run setCommonTotal
     * afterwards to redraw the rest.
     */
    private void commonAdd() {
        PostDetailActivity postDetailActivity = this;
        postDetailActivity.total++;
        postDetailActivity.tv_comment.setText(String.valueOf(postDetailActivity.total));
        postDetailActivity.tv_comment.setVisibility(View.VISIBLE);
    }

    /**
     * This loads the post and then fans out into the author info, likes, votes, share reward
     * banner and first comment page. A null result closes the activity. activityPost==1 forwards
     * the Intent to the other detail screen and stops filling this one.
     */
    private void getPostDetail() {
        NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostDetail(this.postId).enqueue(new CommonHttpResponse<PostDetailBean>(this) {

            @Override
            public void onSuccessed(CommonResult<PostDetailBean> commonResult) {
                // A missing result closes the screen with no message.
                if (commonResult.getResult() == null) {
                    PostDetailActivity.this.finish();
                    return;
                }
                PostDetailActivity.this.postInfoBean = commonResult.getResult();
                if (PostDetailActivity.this.postInfoBean.getActivityPost() == 1) {
                    Intent intent = PostDetailActivity.this.getIntent();
                    intent.setClass(PostDetailActivity.this, ActivityPostDetailActivity.class);
                    PostDetailActivity.this.startActivity(intent);
                    PostDetailActivity.this.finish();
                    return;
                }
                // Both reply adapters receive the author's name before any replies are loaded into
                // them.
                PostDetailActivity.this.newsReplyAdapter.setAuthorName(PostDetailActivity.this.postInfoBean.getUserName());
                PostDetailActivity.this.newsHotReplyAdapter.setAuthorName(PostDetailActivity.this.postInfoBean.getUserName());
                if (!PostDetailActivity.this.hasLoadFinish) {
                    String pageTrackId = "1.50.500.500." + PostDetailActivity.this.postId;
                    if (!(PostDetailActivity.this.postInfoBean == null || PostDetailActivity.this.postInfoBean.getForum() == null)) {
                        long id = PostDetailActivity.this.postInfoBean.getForum().getId();
                    }
                }
                PostDetailActivity postDetailActivity = PostDetailActivity.this;
                // total starts from the server count and grows locally through commonAdd after
                // each reply sent here.
                postDetailActivity.total = postDetailActivity.postInfoBean.getCommentCount();
                PostDetailActivity.this.setCommonTotal();
                // The shown read count includes the current view: a server count of 99 displays as
                // 100.
                PostDetailActivity.this.tv_read_count.setText((PostDetailActivity.this.postInfoBean.getClickCount() + 1) + "阅读");
                PostDetailActivity postDetailActivity2 = PostDetailActivity.this;
                postDetailActivity2.initGrainView(postDetailActivity2.postInfoBean);
                // Author info is looked up in the local greenDAO table by user id first; only when
                // no row exists is it fetched and then inserted, so this method does not refresh a
                // cached row.
                List<UserInfoItem> list = DBManage.getInstance().getDaoSession().getUserInfoItemDao().queryBuilder().where(UserInfoItemDao.Properties.UserId.eq(PostDetailActivity.this.postInfoBean.getUserId()), new WhereCondition[0]).list();
                if (list == null || list.size() <= 0) {
                    NetManage.getInstance().getApiServer(BaseApiServer.class).getUserDetailInfo(String.valueOf(PostDetailActivity.this.postInfoBean.getUserId())).enqueue(new CommonHttpResponse<List<UserDetailInfo>>() {

                        @Override
                        public void onSuccessed(CommonResult<List<UserDetailInfo>> commonResult) {
                            // An empty or missing answer leaves the author area as the layout set
                            // it.
                            if (commonResult != null && commonResult.getResult() != null && commonResult.getResult().size() > 0) {
                                UserDetailInfo userDetailInfo = commonResult.getResult().get(0);
                                ImageLoader.loadCircle(PostDetailActivity.this.user_icon, userDetailInfo.getHeadImg(), R.drawable.icon_user_default);
                                PostDetailActivity.this.llNikeName.setTvSize(ToolCommon.px2sp(16.0f));
                                PostDetailActivity.this.llNikeName.setTvContent(userDetailInfo.getNickname());
                                PostDetailActivity.this.llNikeName.vipLogoShowOrHidden(false);
                                PostDetailActivity.this.llNikeName.setUserId(userDetailInfo.getUserId() + "");
                                // Level and colour are set only when a warm-level object came
                                // back: a positive level is shown, in the highlight colour when
                                // dazzling; level 0 or less shows no level in the normal colour.
                                UserDetailInfo.UserWarmLevelDTO userWarmLevelDTO = userDetailInfo.getUserWarmLevelDTO();
                                if (userWarmLevelDTO != null) {
                                    if (userWarmLevelDTO.getLevel() > 0) {
                                        PostDetailActivity.this.llNikeName.showLevel(userWarmLevelDTO.getLevel());
                                        PostDetailActivity.this.llNikeName.setTvColor(userWarmLevelDTO.isDazzling() ? PostDetailActivity.this.getResources().getColor(R.color.c_FF6A36) : PostDetailActivity.this.getResources().getColor(R.color.c_333333));
                                    } else {
                                        PostDetailActivity.this.llNikeName.showLevel(0);
                                        PostDetailActivity.this.llNikeName.setTvColor(PostDetailActivity.this.getResources().getColor(R.color.c_333333));
                                    }
                                }
                                ArrayList medals = new ArrayList();
                                if (!(userDetailInfo.getWearMedalList() == null || userDetailInfo.getWearMedalList().size() <= 0)) {
                                    for (UserDetailInfo.WearMedal wearMedal : userDetailInfo.getWearMedalList()) {
                                        BaseMedal baseMedal = new BaseMedal();
                                        baseMedal.setMedalThumbnailUrl(wearMedal.getThumbnailUrl());
                                        medals.add(baseMedal);
                                    }
                                    PostDetailActivity.this.llNikeName.showMedals(medals);
                                }
                                UserInfoItemDao userInfoItemDao = DBManage.getInstance().getDaoSession().getUserInfoItemDao();
                                UserInfoItem userInfoItem = new UserInfoItem();
                                userInfoItem.setUserId(userDetailInfo.getUserId());
                                userInfoItem.setNickname(userDetailInfo.getNickname());
                                userInfoItem.setHeadImg(userDetailInfo.getHeadImg());
                                if (userWarmLevelDTO != null) {
                                    userInfoItem.setDazzling(userWarmLevelDTO.isDazzling());
                                    userInfoItem.setLevel(userWarmLevelDTO.getLevel());
                                }
                                if (userDetailInfo.getWearMedalList() != null && userDetailInfo.getWearMedalList().size() > 0) {
                                    StringBuilder sb = new StringBuilder();
                                    for (UserDetailInfo.WearMedal wearMedal : userDetailInfo.getWearMedalList()) {
                                        sb.append(wearMedal.getThumbnailUrl());
                                        sb.append(",");
                                    }
                                    String thumbnailUrls = sb.toString();
                                    // Medal URLs are joined with commas and the trailing comma is
                                    // dropped, e.g. "a.png,b.png," becomes "a.png,b.png"; the
                                    // cached branch below splits on the same comma.
                                    userInfoItem.setThumbnailUrl(thumbnailUrls.substring(0, thumbnailUrls.length() - 1));
                                }
                                // Stored so that later views of this author take the cached
                                // branch.
                                userInfoItemDao.insert(userInfoItem);
                            }
                        }
                    });
                } else {
                    // The first cached row is used when several match.
                    UserInfoItem userInfoItem = list.get(0);
                    ImageLoader.loadCircle(PostDetailActivity.this.user_icon, userInfoItem.getHeadImg(), R.drawable.icon_user_default);
                    PostDetailActivity.this.llNikeName.setTvSize(ToolCommon.px2sp(16.0f));
                    PostDetailActivity.this.llNikeName.setTvContent(userInfoItem.getNickname());
                    PostDetailActivity.this.llNikeName.vipLogoShowOrHidden(false);
                    PostDetailActivity.this.llNikeName.setUserId(PostDetailActivity.this.postInfoBean.getUserId() + "");
                    userInfoItem.getThumbnailUrl();
                    if (userInfoItem.getLevel() > 0) {
                        PostDetailActivity.this.llNikeName.showLevel(userInfoItem.getLevel());
                        PostDetailActivity.this.llNikeName.setTvColor(userInfoItem.getDazzling() ? PostDetailActivity.this.getResources().getColor(R.color.c_FF6A36) : PostDetailActivity.this.getResources().getColor(R.color.c_333333));
                    } else {
                        PostDetailActivity.this.llNikeName.showLevel(0);
                        PostDetailActivity.this.llNikeName.setTvColor(PostDetailActivity.this.getResources().getColor(R.color.c_333333));
                    }
                    ArrayList medals = new ArrayList();
                    if (!TextUtils.isEmpty(userInfoItem.getThumbnailUrl())) {
                        for (String thumbnailUrl : userInfoItem.getThumbnailUrl().split(",")) {
                            BaseMedal baseMedal = new BaseMedal();
                            baseMedal.setMedalThumbnailUrl(thumbnailUrl);
                            medals.add(baseMedal);
                        }
                        PostDetailActivity.this.llNikeName.showMedals(medals);
                    }
                }
                PostDetailActivity.this.tv_addTime.setText(PostDetailActivity.this.postInfoBean.getDisplayTime());
                // An empty post location falls back to the selected city name; either one gets a
                // leading middle dot.
                if (!TextUtils.isEmpty(PostDetailActivity.this.postInfoBean.getLocation())) {
                    PostDetailActivity.this.tv_address.setText("·" + PostDetailActivity.this.postInfoBean.getLocation());
                } else {
                    PostDetailActivity.this.tv_address.setText("·" + LocationManage.getInstance().getSelectCityName());
                }
                // Likers load separately; their callback reads postInfoBean, which is set by now.
                PostDetailActivity.this.requestPostLikeDetailById();
                if (!StringUtils.isEmptyStr(PostDetailActivity.this.postInfoBean.getTitle())) {
                    PostDetailActivity.this.tv_title_c.setText(PostDetailActivity.this.postInfoBean.getTitle());
                }
                PostDetailActivity.this.tv_title_c.setVisibility(StringUtils.isEmptyStr(PostDetailActivity.this.postInfoBean.getTitle()) ? View.GONE : View.VISIBLE);
                HashMap<String, Float> shareCashExtendDTO = PostDetailActivity.this.postInfoBean.getShareCashExtendDTO();
                // The award strip and share tip show only when the share cash is positive and the
                // extension map exists; the map must then hold "usedAmount", which is read with
                // toString.
                if (PostDetailActivity.this.postInfoBean.getShareCash() <= 0 || shareCashExtendDTO == null) {
                    PostDetailActivity.this.layout_award.setVisibility(View.GONE);
                    PostDetailActivity.this.iv_share_tips.setVisibility(View.GONE);
                } else {
                    PostDetailActivity.this.layout_award.setVisibility(View.VISIBLE);
                    PostDetailActivity.this.iv_share_tips.setVisibility(View.VISIBLE);
                    PostDetailActivity.this.tv_share_tips.setVisibility(View.GONE);
                    String shareCount = "" + PostDetailActivity.this.postInfoBean.getShareCount();
                    String usedAmount = shareCashExtendDTO.get("usedAmount").toString();
                    String awardTemplate = PostDetailActivity.this.getString(R.string.tv_post_award);
                    Object[] formatArgs = new Object[2];
                    formatArgs[0] = shareCount;
                    formatArgs[1] = usedAmount;
                    // The share count and the used amount fill the tv_post_award template in that
                    // order, e.g. 12 and 3.5.
                    String awardText = String.format(awardTemplate, formatArgs);
                    SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(awardText);
                    ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(-65536);
                    ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(-65536);
                    // Each number is found in the formatted text by search. The first occurrence
                    // of the share count and the last occurrence of the amount are colored red. If
                    // both values are the same string, the two spans can cover different copies of
                    // it.
                    spannableStringBuilder.setSpan(foregroundColorSpan, awardText.indexOf(shareCount), awardText.indexOf(shareCount) + shareCount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableStringBuilder.setSpan(foregroundColorSpan2, awardText.lastIndexOf(usedAmount), awardText.lastIndexOf(usedAmount) + usedAmount.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    PostDetailActivity.this.tv_post_award.setText(spannableStringBuilder);
                }
                // showTopic is reached only with a non-empty topic list, so its get(0) has an
                // element to read.
                if (PostDetailActivity.this.postInfoBean.getTopicList() != null && PostDetailActivity.this.postInfoBean.getTopicList().size() > 0) {
                    PostDetailActivity activity = PostDetailActivity.this;
                    activity.showTopic(activity.postInfoBean.getTopicList());
                }
                if (PostDetailActivity.this.postInfoBean.getVoteDetailDTO() != null) {
                    PostDetailActivity.this.view_vote.setVisibility(View.VISIBLE);
                    PostDetailActivity.this.view_vote.setData(PostDetailActivity.this, PostDetailActivity.this.postInfoBean.getVoteDetailDTO(), PostDetailActivity.this.postId);
                } else {
                    PostDetailActivity.this.view_vote.setVisibility(View.GONE);
                }
                // liked == 1 marks the post liked: the icon is selected and the action text is
                // disabled; otherwise the action text invites a like.
                PostDetailActivity.this.iv_like.setSelected(commonResult.getResult().getLiked() == 1);
                if (commonResult.getResult().getLiked() == 1) {
                    PostDetailActivity.this.tv_like_action.setText("感谢点赞");
                    PostDetailActivity.this.tv_like_action.setEnabled(false);
                } else {
                    PostDetailActivity.this.tv_like_action.setText("赞一个");
                }
                PostDetailActivity.this.isCollect = commonResult.getResult().getCollected() == 1;
                // Status 4 shows the empty state with a deleted-content title and a button back to
                // the main screen's news tab; neither the body nor the replies are then loaded.
                if (PostDetailActivity.this.postInfoBean.getStatus() == 4) {
                    PostDetailActivity.this.multipleStatusView.showEmpty();
                    PostDetailActivity.this.ll_comment.setVisibility(View.GONE);
                    PostDetailActivity.this.iv_community_title_share.setVisibility(View.GONE);
                    PostDetailActivity.this.view_titlebar.setTitle("内容已删除");
                    ((Button) PostDetailActivity.this.multipleStatusView.findViewById(R.id.bt_no_result)).setOnClickListener(new OnViewClickListener() {

                        @Override
                        public void onViewClick(View view) {
                            ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "news").navigation();
                            EventBus.getDefault().post(new Events.GotoPostIndex());
                            PostDetailActivity.this.finish();
                        }
                    });
                } else {
                    // The HTML is loaded with loadData, after which onPageFinished injects the
                    // image scripts; the first reply page is requested at the same time.
                    PostDetailActivity.this.webView.loadData(commonResult.getResult().getContent(), "text/html;charset=utf-8", "utf-8");
                    PostDetailActivity.this.getCommonResult(1, false);
                }
                PostDetailActivity.this.tv_copyright.setVisibility((PostDetailActivity.this.postInfoBean.getVestType() == 4 || PostDetailActivity.this.postInfoBean.getVestType() == 5) ? View.VISIBLE : View.GONE);
                // Post type 2 shows the note card and text instead of the WebView, and its title
                // is set even when empty and drawn at 16 sp in the normal style.
                PostDetailActivity.this.fl_note.setVisibility(PostDetailActivity.this.postInfoBean.getPostType() == 2 ? View.VISIBLE : View.GONE);
                PostDetailActivity.this.webView.setVisibility(PostDetailActivity.this.postInfoBean.getPostType() == 2 ? View.GONE : View.VISIBLE);
                PostDetailActivity.this.tv_desc.setText(PostDetailActivity.this.postInfoBean.getTextField());
                if (PostDetailActivity.this.postInfoBean.getPostType() == 2) {
                    PostDetailActivity.this.tv_title_c.setText(PostDetailActivity.this.postInfoBean.getTitle());
                    PostDetailActivity.this.tv_title_c.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
                    PostDetailActivity.this.tv_title_c.setTypeface(Typeface.defaultFromStyle(0));
                }
                // Status 3 shows the violation marker.
                PostDetailActivity.this.cb_violations.setVisibility(PostDetailActivity.this.postInfoBean.getStatus() == 3 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onApiError(CommonResult<PostDetailBean> commonResult) {
                super.onApiError(commonResult);
            }

            @Override
            public void onFail(Status status, String msg) {
                super.onFail(status, msg);
            }
        });
    }

    /**
     * Only the first topic is shown. Counts above 10000 are written in units of 10k with one
     * decimal, rounded half up. For example, 12345 becomes "1.2W".
     * 10000 itself is printed in full. The number part is colored orange.
     */
    private void showTopic(List<TopicBean> list) {
        TopicBean topicBean = list.get(0);
        String countText = "";
        // A null first entry hides the card and leaves the count as it was.
        if (topicBean == null) {
            this.cv_topic.setVisibility(View.GONE);
            return;
        }
        this.cv_topic.setVisibility(View.VISIBLE);
        ImageLoader.loadNewsImg(this.iv_post_detail_topic, topicBean.getImg(), com.zennerix.module_news.R.drawable.bg_news_list_big_image);
        // The title is wrapped as "# title #".
        this.tv_post_detail_topic_title.setText("# " + topicBean.getTitle() + " #");
        StringBuilder fullCount = new StringBuilder();
        fullCount.append("");
        fullCount.append(topicBean.getParticipantsNum());
        if (topicBean.getParticipantsNum() > 10000) {
            StringBuilder shortCount = new StringBuilder();
            shortCount.append(countText);
            // For example, 25000 becomes "2.5W", and 99999 gives 9.9999, which rounds half up to
            // "10.0W".
            shortCount.append(new BigDecimal(Float.parseFloat(topicBean.getParticipantsNum() + countText) / 10000.0f).setScale(1, BigDecimal.ROUND_HALF_UP));
            shortCount.append("W");
            countText = shortCount.toString();
        } else {
            countText = fullCount.toString();
        }
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(countText + "人正在参与");
        // The colour span covers exactly the count text, e.g. the first 4 characters when the
        // count is "2.5W".
        spannableStringBuilder.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_ff6a36)), 0, countText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tv_post_detail_topic_count.setText(spannableStringBuilder);
    }

    /**
     * Loads the likers for the selected city. A null result changes nothing. An empty list hides
     * the liker row and makes the description invisible while keeping its space; a non-empty list
     * shows the count text and badge, and the red mini icon only when the post is liked.
     */
    private void requestPostLikeDetailById() {
        NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostLikeDetailById(this.postId, LocationManage.getInstance().getSelectCityCode()).enqueue(new CommonHttpResponse<List<LikeInfo>>() {

            @Override
            public void onSuccessed(CommonResult<List<LikeInfo>> commonResult) {
                if (commonResult.getResult() != null) {
                    LinearLayout linearLayout = PostDetailActivity.this.ll_like_person;
                    boolean hasLikers = true;
                    if (commonResult.getResult() == null || commonResult.getResult().isEmpty()) {
                        hasLikers = false;
                    }
                    linearLayout.setVisibility(hasLikers ? View.VISIBLE : View.GONE);
                    TextView textView = PostDetailActivity.this.appreciates_describe;
                    boolean showDescribe = (commonResult.getResult() == null || commonResult.getResult().isEmpty()) ? false : true;
                    textView.setVisibility(showDescribe ? View.VISIBLE : View.INVISIBLE);
                    if (commonResult.getResult() != null && !commonResult.getResult().isEmpty()) {
                        PostDetailActivity.this.appreciates_describe.setText("已有" + commonResult.getResult().size() + "人赞赏楼主");
                        if (commonResult.getResult().size() > 0) {
                            PostDetailActivity.this.tv_like.setText("");
                            PostDetailActivity.this.dot_like_count.setNum(commonResult.getResult().size());
                        }
                        if (PostDetailActivity.this.postInfoBean.getLiked() == 1) {
                            Drawable drawable = PostDetailActivity.this.getResources().getDrawable(R.drawable.ic_like_red_mini);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            PostDetailActivity.this.tv_like.setCompoundDrawables(drawable, null, null, null);
                        }
                    }
                    // The adapter receives the list in every non-null case, including an empty
                    // one.
                    PostDetailActivity.this.likePersonHeadAdapter.setData(commonResult.getResult());
                }
            }
        });
    }

    /**
     * Builds a title that starts with the topic name. For topicName "#Food#" and title "Lunch" the
     * text is "#Food#Lunch", with its first 6 characters blue and clickable to open the first
     * topic.
     */
    @Deprecated
    private void setTopicTitle(String title, String topicName) {
        StringBuilder sb = new StringBuilder("");
        if (!TextUtils.isEmpty(topicName)) {
            sb.append(topicName);
        }
        if (!TextUtils.isEmpty(title)) {
            sb.append(title);
        }
        if (TextUtils.isEmpty(sb.toString())) {
            this.tv_title_c.setVisibility(View.GONE);
            return;
        }
        this.tv_title_c.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(topicName)) {
            this.tv_title_c.setText(title);
            return;
        }
        SpannableString spannableString = new SpannableString(sb.toString());
        spannableString.setSpan(new ClickableSpan() {

            @Override
            public void onClick(View view) {
                if (PostDetailActivity.this.postInfoBean.getTopicList() != null && PostDetailActivity.this.postInfoBean.getTopicList().size() > 0) {
                    ARouter.getInstance().build("/community/topicDetail").withSerializable("intent_select_topic_bean", (Serializable) PostDetailActivity.this.postInfoBean.getTopicList().get(0)).navigation();
                }
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                super.updateDrawState(textPaint);
                textPaint.setUnderlineText(false);
            }
        }, 0, topicName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_4a90e2)), 0, topicName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        this.tv_title_c.setText(spannableString);
        // LinkMovementMethod lets the clickable span receive taps; long clicks are turned off.
        this.tv_title_c.setMovementMethod(LinkMovementMethod.getInstance());
        this.tv_title_c.setLongClickable(false);
    }

    /**
     * Back first closes an open image or video preview before leaving the screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fl_image_preview.getVisibility() == View.VISIBLE) {
                hideImagePreview();
                return true;
            }
            if (video_pre_view.getVisibility() == View.VISIBLE) {
                video_pre_view.hide();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * For example, a recommend block at 2400 px, a 300 px ad and 10 dp at density 3 give a scroll
     * target of 2730 px.
     */
    final void scrollToReply() {
        this.scrollView.scrollTo(0, this.ll_recommend.getTop() + this.ll_ad.getHeight() + ScreenUtils.dp2px(10.0f));
    }

    /**
     * Opens the comment input. Nothing happens before the post is loaded, and a user with no bound
     * phone gets the bind-phone sheet instead.
     */
    private void showKeyBoard() {
        if (this.postInfoBean == null) {
            return;
        }
        if (StringUtils.isEmptyStr(UserManage.getInstance().getPhone())) {
            CustomBindPhoneTipModal.newInstance().show(getSupportFragmentManager());
            return;
        }
        CommentInputDialog commentInputDialog = new CommentInputDialog(this);
        this.mCommentInputDialog = commentInputDialog;
        // The draft key joins the post id and user id, e.g. post 12 and user "34" give "1234"; a
        // saved draft is restored into the field, otherwise the hint is shown.
        commentInputDialog.setSaveFlag(this.postInfoBean.getId() + UserManage.getInstance().getUserId());
        Editable et = this.mCommentInputDialog.getEt();
        if (et == null || StringUtils.isEmptyStr(et.toString())) {
            this.mCommentInputDialog.setEtputHint("说说你的看法");
        } else {
            this.mCommentInputDialog.setEtput(new SpannableStringBuilder(et));
        }
        // On submit the dialog closes and a reply with the text, images and city code is sent;
        // ReplyCallback handles the answer.
        this.mCommentInputDialog.setOnInputListener((content, images) -> {
            ReqReplyBean reqReplyBean = new ReqReplyBean();
            reqReplyBean.setNewsId(postId);
            reqReplyBean.setReplyContent(content);
            reqReplyBean.setUserNickname(UserManage.getInstance().getUserNickName());
            reqReplyBean.setHeadImg(UserManage.getInstance().getUserHeadImg());
            reqReplyBean.setType(3);
            reqReplyBean.setReplyImg(images);
            reqReplyBean.setAreaCode(LocationManage.getInstance().getSelectCityCode());
            mCommentInputDialog.closeKeyboard();
            mCommentInputDialog.dismiss();
            NetManage.getInstance().getApiServer(BaseApiServer.class).replyNew(reqReplyBean).enqueue(new ReplyCallback(this));
        });
        // The login check comes after the listener is set; a logged-out user goes to login and the
        // dialog is not shown.
        if (!BusinessUser.isUserLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            overridePendingTransition(com.zennerix.framework.R.anim.activity_open, com.zennerix.framework.R.anim.activity_bottom_end);
            return;
        }
        this.mCommentInputDialog.show();
        // Back inside the dialog dismisses it and consumes the key.
        this.mCommentInputDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                PostDetailActivity.this.mCommentInputDialog.dismiss();
                return true;
            }
        });
    }

    /**
     * Configures the WebView for the post body: JavaScript and DOM storage on, zoom off, and
     * network images blocked until onPageFinished unblocks them.
     */
    private void initWebSetting() {
        WebSettings settings = this.webView.getSettings();
        settings.setSupportZoom(false);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setSavePassword(false);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(1);
        settings.setBlockNetworkImage(true);
        // "AppVersion/" and the app version are appended to the default user agent with no
        // separator.
        settings.setUserAgent(settings.getUserAgentString() + "AppVersion/" + UserManage.getInstance().getVersionName());
        settings.setDefaultTextEncodingName("utf-8");
        // The status view stays on loading until the page finishes.
        this.multipleStatusView.showLoading();
        MyWebViewClient webViewClient = new MyWebViewClient(this) {

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // A finished page on a closing activity is ignored.
                if (PostDetailActivity.this.mActivity != null && !PostDetailActivity.this.mActivity.isFinishing()) {
                    long costTime = System.currentTimeMillis() - PostDetailActivity.this.startTime;
                    LogUtil.d("===============webview url:" + url);
                    LogUtil.d("===============webview 加载结束 耗时" + costTime);
                    webView.getSettings().setBlockNetworkImage(false);
                    PostDetailActivity.this.multipleStatusView.showContent();
                    // The jump to the replies is posted 100 ms later.
                    if (PostDetailActivity.this.isGotoReply) {
                        PostDetailActivity.this.rv_comment.postDelayed(() -> PostDetailActivity.this.scrollToReply(), 100);
                    }
                    // Scripts are injected 100 ms after the first finish only; hasLoadFinish stops
                    // later finishes from collecting the images again.
                    if (!PostDetailActivity.this.hasLoadFinish) {
                        webView.postDelayed(() -> {
                            PostDetailActivity.this.jsInsert();
                            PostDetailActivity.this.hasLoadFinish = true;
                        }, 100);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
                super.onPageStarted(webView, url, bitmap);
                PostDetailActivity.this.startTime = System.currentTimeMillis();
            }
        };
        // The bridge name must match "jsBridge" used by the scripts in mLayoutListener and
        // jsInsert.
        this.webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        this.webView.setWebViewClient(webViewClient);
        webViewClient.setOnEventListener(new MyWebViewClient.OnEventListener() {

            @Override
            public void imagePreview(String imageUrl) {
                PostDetailActivity.this.showImagePreview(imageUrl);
            }

            // Links in the body open in the H5 screen with the default config, and true is
            // returned.
            @Override
            public boolean loadThirdUrl(String url) {
                LogUtil.d("-----------------------URL:" + url);
                ARouter.getInstance().navigation(H5Service.class).startH5(PostDetailActivity.this, url, H5ConfigBean.defaultConf());
                return true;
            }

            // A video in the body opens the full-screen video preview; back closes it in
            // onKeyDown.
            @Override
            public void onVideoPreView(String videoUrl) {
                PostDetailActivity.this.video_pre_view.setVisibility(View.VISIBLE);
                PostDetailActivity.this.video_pre_view.setUrl(videoUrl);
            }
        });
    }

    /**
     * The layout listener is attached to the decor view; onDestroy removes it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(this.mLayoutListener);
    }

    /**
     * Stops the reward countdown, leaves EventBus (joined in onCreate) and removes the layout
     * listener.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        this.countDownTimer.cancel();
        EventBus.getDefault().unregister(this);
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this.mLayoutListener);
    }

    /**
     * Two scripts run on the loaded page: the first collects the src of every element with class
     * "preview" and sends the array to JsBridge.getImages, the second makes each such element
     * navigate to an "image-preview:" URL when clicked.
     */
    private void jsInsert() {
        this.webView.loadUrl("javascript:" + "(function getImages() {var objs = document.getElementsByClassName('preview');var imgArray = [];for (var i = 0; i < objs.length; i++) {imgArray.push(objs[i].src);};window.jsBridge.getImages(imgArray);})()");
        this.webView.loadUrl("javascript:" + "(function registerImageClickAction() {var imgs = document.getElementsByClassName('preview');var length = imgs.length;for (var i = 0; i < length; i++) {img = imgs[i];img.onclick = function() {window.location.href = 'image-preview:' + this.src}}})()");
    }

    /**
     * Opens the preview at the tapped image: the first index whose URL equals imageUrl is
     * selected; if none matches, the pager stays where it was and the preview still opens.
     */
    public void showImagePreview(String imageUrl) {
        this.image_pre_view.newsImageAdapter.setData(this.imageList);
        int i = 0;
        while (true) {
            if (i >= this.imageList.size()) {
                break;
            } else if (this.imageList.get(i).equals(imageUrl)) {
                this.image_pre_view.image_viewPager.setCurrentItem(i);
                this.image_pre_view.setImagenum(i);
                break;
            } else {
                i++;
            }
        }
        this.fl_image_preview.setVisibility(View.VISIBLE);
    }

    private void hideImagePreview() {
        this.fl_image_preview.setVisibility(View.GONE);
    }

    /**
     * Requests one page of replies. The regular list's load-more stays enabled while the server
     * reports a next page; regular replies count as a refresh only on page 1 and as the end when
     * no next page exists, while hot replies are always passed as refresh and end.
     */
    final void getCommonResult(final int curPage, final boolean isRefresh) {
        NetManage.getInstance().getApiServer(NewsApiServer.class).replyListNew(this.postId, 10, curPage, 1).enqueue(new CommonHttpResponse<NewsReplyListDTO<NewsReply>>() {

            @Override
            public void onSuccessed(CommonResult<NewsReplyListDTO<NewsReply>> commonResult) {
                if (commonResult.getResult() != null) {
                    if (isRefresh) {
                        // isRefresh rebuilds both adapters first; both calls in this class pass
                        // false.
                        PostDetailActivity.this.initReply();
                    }
                    BasePageList<NewsReply> replys = commonResult.getResult().getReplys();
                    List<NewsReply> hotReplys = commonResult.getResult().getHotReplys();
                    if (replys != null) {
                        PostDetailActivity.this.refreshLayout.setEnableLoadMore(replys.isHasNextPage());
                        PostDetailActivity.this.refreshLayout.finishLoadMore();
                        // replyTotal is the server's total for regular replies, not the size of
                        // this page.
                        PostDetailActivity.this.replyTotal = replys.getTotal();
                        // An empty page skips the user lookup, so the adapter keeps what it had.
                        if (replys.getList() != null && replys.getList().size() > 0) {
                            PostDetailActivity.this.queryUserInfoDB(replys.getList(), curPage == 1, !replys.isHasNextPage(), false);
                        }
                    }
                    // hotTotal is the size of the hot list in this answer.
                    if (hotReplys != null) {
                        PostDetailActivity.this.hotTotal = hotReplys.size();
                        PostDetailActivity.this.queryUserInfoDB(hotReplys, true, true, true);
                    }
                    PostDetailActivity.this.newsReplyAdapter.setHotSize(PostDetailActivity.this.hotTotal);
                    PostDetailActivity.this.tv_comment_count.setText(PostDetailActivity.this.total > 0 ? "" : "评论");
                    PostDetailActivity.this.dot_comment_count.setNum(PostDetailActivity.this.total);
                    // With no comments getRecommedList is called; otherwise the new total is
                    // broadcast and the recommend list is hidden.
                    if (PostDetailActivity.this.total <= 0) {
                        PostDetailActivity.this.getRecommedList();
                    } else {
                        EventBus.getDefault().post(new Events.PostReply(PostDetailActivity.this.postId, PostDetailActivity.this.total));
                        PostDetailActivity.this.rv_recommend.setVisibility(View.GONE);
                        PostDetailActivity.this.tv_recommend_header.setVisibility(View.GONE);
                    }
                    PostDetailActivity.this.setCommonTotal();
                }
            }

            // A failed page still calls getRecommedList; paging state is left as it was.
            @Override
            public void onFail(Status status, String msg) {
                super.onFail(status, msg);
                PostDetailActivity.this.getRecommedList();
            }
        });
    }

    /**
     * First pass of the author fill for a page of replies. Replies whose author is cached get
     * name, avatar, level and medals from the cached row; the other ids are gathered into one
     * comma list and fetched in a single request. Success, API error and failure all end in
     * queryChildUserInfoDB with the same list and flags.
     */
    private void queryUserInfoDB(List<NewsReply> list, final boolean isRefresh, final boolean isEnd, final boolean isHot) {
        StringBuilder sb = new StringBuilder();
        UserInfoItemDao userInfoItemDao = DBManage.getInstance().getDaoSession().getUserInfoItemDao();
        for (int i = 0; i < list.size(); i++) {
            // Each reply runs its own cache query, and an uncached author with two replies is
            // listed twice, e.g. "7,7,".
            String userId = String.valueOf(list.get(i).getUserId());
            List<UserInfoItem> cachedUsers = userInfoItemDao.queryBuilder().where(UserInfoItemDao.Properties.UserId.eq(userId), new WhereCondition[0]).list();
            UserInfoItem userInfoItem = null;
            if (cachedUsers != null && cachedUsers.size() > 0) {
                userInfoItem = cachedUsers.get(0);
            }
            if (userInfoItem == null) {
                sb.append(userId);
                sb.append(",");
            } else {
                NewsReply newsReply = list.get(i);
                newsReply.setUserNickname(userInfoItem.getNickname());
                newsReply.setHeadImg(userInfoItem.getHeadImg());
                UserWarmLevelDTO userWarmLevelDTO = new UserWarmLevelDTO();
                userWarmLevelDTO.setDazzling(userInfoItem.getDazzling());
                userWarmLevelDTO.setLevel(userInfoItem.getLevel());
                newsReply.setUserWarmLevelDTO(userWarmLevelDTO);
                ArrayList<BaseMedal> arrayList = new ArrayList<>();
                if (!TextUtils.isEmpty(userInfoItem.getThumbnailUrl())) {
                    for (String thumbnailUrl : userInfoItem.getThumbnailUrl().split(",")) {
                        BaseMedal baseMedal = new BaseMedal();
                        baseMedal.setMedalThumbnailUrl(thumbnailUrl);
                        arrayList.add(baseMedal);
                    }
                }
                newsReply.setWearMedalList(arrayList);
            }
        }
        String missingUserIds = sb.toString();
        // The trailing comma is cut before the request: "7,9," becomes "7,9".
        if (!TextUtils.isEmpty(missingUserIds)) {
            // If the user lookup fails or returns nothing, queryChildUserInfoDB is still called
            // with the data the replies already carry.
            NetManage.getInstance().getApiServer(BaseApiServer.class).getUserDetailInfo(missingUserIds.substring(0, missingUserIds.length() - 1)).enqueue(new CommonHttpResponse<List<UserDetailInfo>>() {

                @Override
                public void onSuccessed(CommonResult<List<UserDetailInfo>> commonResult) {
                    List<UserDetailInfo> result = commonResult.getResult();
                    if (result != null && result.size() > 0) {
                        for (UserDetailInfo userDetailInfo : result) {
                            // Each returned user is stored in the cache and copied onto every
                            // reply with a matching user id string. On this path the level object
                            // carries the dazzling flag and level URL, while the cached path sets
                            // the dazzling flag and numeric level.
                            UserInfoItem userInfoItem = new UserInfoItem();
                            userInfoItem.setUserId(userDetailInfo.getUserId());
                            userInfoItem.setNickname(userDetailInfo.getNickname());
                            userInfoItem.setHeadImg(userDetailInfo.getHeadImg());
                            userInfoItem.setDazzling(userDetailInfo.isDazzling());
                            if (userDetailInfo.getUserWarmLevelDTO() != null) {
                                userInfoItem.setLevel(userDetailInfo.getUserWarmLevelDTO().getLevel());
                            }
                            StringBuilder sb = new StringBuilder();
                            if (userDetailInfo.getWearMedalList() != null && userDetailInfo.getWearMedalList().size() > 0) {
                                for (UserDetailInfo.WearMedal wearMedal : userDetailInfo.getWearMedalList()) {
                                    sb.append(wearMedal.getThumbnailUrl());
                                    sb.append(",");
                                }
                            }
                            String thumbnailUrls = sb.toString();
                            if (!TextUtils.isEmpty(thumbnailUrls)) {
                                userInfoItem.setThumbnailUrl(thumbnailUrls.substring(0, thumbnailUrls.length() - 1));
                            }
                            userInfoItemDao.insert(userInfoItem);
                            for (int i = 0; i < list.size(); i++) {
                                NewsReply newsReply = list.get(i);
                                if (String.valueOf(newsReply.getUserId()).equals(userDetailInfo.getUserId())) {
                                    newsReply.setUserNickname(userDetailInfo.getNickname());
                                    newsReply.setHeadImg(userDetailInfo.getHeadImg());
                                    if (userDetailInfo.getUserWarmLevelDTO() != null) {
                                        UserWarmLevelDTO userWarmLevelDTO = new UserWarmLevelDTO();
                                        userWarmLevelDTO.setDazzling(userDetailInfo.getUserWarmLevelDTO().isDazzling());
                                        userWarmLevelDTO.setLevelUrl(userDetailInfo.getUserWarmLevelDTO().getLevelUrl());
                                        newsReply.setUserWarmLevelDTO(userWarmLevelDTO);
                                    }
                                    ArrayList<BaseMedal> arrayList = new ArrayList<>();
                                    if (!(userDetailInfo.getWearMedalList() == null || userDetailInfo.getWearMedalList().size() <= 0)) {
                                        for (UserDetailInfo.WearMedal wearMedal : userDetailInfo.getWearMedalList()) {
                                            BaseMedal baseMedal = new BaseMedal();
                                            baseMedal.setMedalThumbnailUrl(wearMedal.getThumbnailUrl());
                                            arrayList.add(baseMedal);
                                        }
                                    }
                                    newsReply.setWearMedalList(arrayList);
                                }
                            }
                        }
                    }
                    PostDetailActivity.this.queryChildUserInfoDB(list, isRefresh, isEnd, isHot);
                }

                @Override
                public void onApiError(CommonResult<List<UserDetailInfo>> commonResult) {
                    super.onApiError(commonResult);
                    PostDetailActivity.this.queryChildUserInfoDB(list, isRefresh, isEnd, isHot);
                }

                @Override
                public void onFail(Status status, String msg) {
                    super.onFail(status, msg);
                    PostDetailActivity.this.queryChildUserInfoDB(list, isRefresh, isEnd, isHot);
                }
            });
        } else {
            queryChildUserInfoDB(list, isRefresh, isEnd, isHot);
        }
    }

    /**
     * Second pass, like the first but over the child replies each reply holds in getList. It ends
     * by giving the list to the hot or regular adapter, chosen by isHot, with the given refresh
     * and end flags, after success, API error or failure alike.
     */
    private void queryChildUserInfoDB(List<NewsReply> list, final boolean isRefresh, final boolean isEnd, final boolean isHot) {
        StringBuilder sb = new StringBuilder();
        UserInfoItemDao userInfoItemDao = DBManage.getInstance().getDaoSession().getUserInfoItemDao();
        for (NewsReply newsReply : list) {
            List<NewsReply> children = newsReply.getList();
            // Child authors are checked one by one against the cache, and uncached ids are
            // gathered the same way as in the first pass.
            for (int i = 0; i < children.size(); i++) {
                String userId = String.valueOf(children.get(i).getUserId());
                List<UserInfoItem> cachedUsers = userInfoItemDao.queryBuilder().where(UserInfoItemDao.Properties.UserId.eq(userId), new WhereCondition[0]).list();
                UserInfoItem userInfoItem = null;
                if (cachedUsers != null && cachedUsers.size() > 0) {
                    userInfoItem = cachedUsers.get(0);
                }
                if (userInfoItem == null) {
                    sb.append(userId);
                    sb.append(",");
                } else {
                    NewsReply child = children.get(i);
                    child.setUserNickname(userInfoItem.getNickname());
                    child.setHeadImg(userInfoItem.getHeadImg());
                    UserWarmLevelDTO userWarmLevelDTO = new UserWarmLevelDTO();
                    userWarmLevelDTO.setDazzling(userInfoItem.getDazzling());
                    userWarmLevelDTO.setLevel(userInfoItem.getLevel());
                    child.setUserWarmLevelDTO(userWarmLevelDTO);
                    ArrayList<BaseMedal> arrayList = new ArrayList<>();
                    if (!TextUtils.isEmpty(userInfoItem.getThumbnailUrl())) {
                        for (String thumbnailUrl : userInfoItem.getThumbnailUrl().split(",")) {
                            BaseMedal baseMedal = new BaseMedal();
                            baseMedal.setMedalThumbnailUrl(thumbnailUrl);
                            arrayList.add(baseMedal);
                        }
                    }
                    child.setWearMedalList(arrayList);
                }
            }
        }
        String missingUserIds = sb.toString();
        if (!TextUtils.isEmpty(missingUserIds)) {
            NetManage.getInstance().getApiServer(BaseApiServer.class).getUserDetailInfo(missingUserIds.substring(0, missingUserIds.length() - 1)).enqueue(new CommonHttpResponse<List<UserDetailInfo>>() {

                @Override
                public void onSuccessed(CommonResult<List<UserDetailInfo>> commonResult) {
                    List<UserDetailInfo> result = commonResult.getResult();
                    if (result != null && result.size() > 0) {
                        for (UserDetailInfo userDetailInfo : result) {
                            UserInfoItem userInfoItem = new UserInfoItem();
                            userInfoItem.setUserId(userDetailInfo.getUserId());
                            userInfoItem.setNickname(userDetailInfo.getNickname());
                            userInfoItem.setHeadImg(userDetailInfo.getHeadImg());
                            userInfoItem.setDazzling(userDetailInfo.isDazzling());
                            if (userDetailInfo.getUserWarmLevelDTO() != null) {
                                userInfoItem.setLevel(userDetailInfo.getUserWarmLevelDTO().getLevel());
                            }
                            StringBuilder sb = new StringBuilder();
                            if (userDetailInfo.getWearMedalList() != null && userDetailInfo.getWearMedalList().size() > 0) {
                                for (UserDetailInfo.WearMedal wearMedal : userDetailInfo.getWearMedalList()) {
                                    sb.append(wearMedal.getThumbnailUrl());
                                    sb.append(",");
                                }
                            }
                            String thumbnailUrls = sb.toString();
                            if (!TextUtils.isEmpty(thumbnailUrls)) {
                                userInfoItem.setThumbnailUrl(thumbnailUrls.substring(0, thumbnailUrls.length() - 1));
                            }
                            userInfoItemDao.insert(userInfoItem);
                            // For each returned user, every child of every reply is scanned for a
                            // matching id.
                            for (int i = 0; i < list.size(); i++) {
                                for (NewsReply newsReply : list.get(i).getList()) {
                                    if (String.valueOf(newsReply.getUserId()).equals(userDetailInfo.getUserId())) {
                                        newsReply.setUserNickname(userDetailInfo.getNickname());
                                        newsReply.setHeadImg(userDetailInfo.getHeadImg());
                                        if (userDetailInfo.getUserWarmLevelDTO() != null) {
                                            UserWarmLevelDTO userWarmLevelDTO = new UserWarmLevelDTO();
                                            userWarmLevelDTO.setDazzling(userDetailInfo.getUserWarmLevelDTO().isDazzling());
                                            userWarmLevelDTO.setLevelUrl(userDetailInfo.getUserWarmLevelDTO().getLevelUrl());
                                            newsReply.setUserWarmLevelDTO(userWarmLevelDTO);
                                        }
                                        ArrayList<BaseMedal> arrayList = new ArrayList<>();
                                        if (!(userDetailInfo.getWearMedalList() == null || userDetailInfo.getWearMedalList().size() <= 0)) {
                                            for (UserDetailInfo.WearMedal wearMedal : userDetailInfo.getWearMedalList()) {
                                                BaseMedal baseMedal = new BaseMedal();
                                                baseMedal.setMedalThumbnailUrl(wearMedal.getThumbnailUrl());
                                                arrayList.add(baseMedal);
                                            }
                                        }
                                        newsReply.setWearMedalList(arrayList);
                                    }
                                }
                            }
                        }
                    }
                    // The adapter is updated even when the lookup returned no users, as with the
                    // top-level lookup.
                    if (isHot) {
                        PostDetailActivity.this.newsHotReplyAdapter.setListData(list, isRefresh, isEnd);
                    } else {
                        PostDetailActivity.this.newsReplyAdapter.setListData(list, isRefresh, isEnd);
                    }
                }

                @Override
                public void onApiError(CommonResult<List<UserDetailInfo>> commonResult) {
                    super.onApiError(commonResult);
                    (isHot ? PostDetailActivity.this.newsHotReplyAdapter : PostDetailActivity.this.newsReplyAdapter).setListData(list, isRefresh, isEnd);
                }

                @Override
                public void onFail(Status status, String msg) {
                    super.onFail(status, msg);
                    (isHot ? PostDetailActivity.this.newsHotReplyAdapter : PostDetailActivity.this.newsReplyAdapter).setListData(list, isRefresh, isEnd);
                }
            });
        } else if (isHot) {
            this.newsHotReplyAdapter.setListData(list, isRefresh, isEnd);
        } else {
            this.newsReplyAdapter.setListData(list, isRefresh, isEnd);
        }
    }

    private void getRecommedList() {
    }

    /**
     * Redraws the comment counter and the visibility of the empty prompt and the lists from total,
     * replyTotal and hotTotal. For total 0 the counter is hidden and the empty prompt and
     * recommend list show; for total 5 with replyTotal 5 and hotTotal 0 the counter reads "5", the
     * regular list shows and the hot list is hidden.
     */
    final void setCommonTotal() {
        this.tv_comment.setText(this.total > 0 ? String.valueOf(this.total) : "");
        this.tv_comment_count.setText(this.total <= 0 ? "评论" : "");
        this.dot_comment_count.setNum(this.total);
        this.tv_comment.setVisibility(this.total > 0 ? View.VISIBLE : View.GONE);
        // The title share button is made visible whenever the counters are redrawn.
        this.iv_community_title_share.setVisibility(View.VISIBLE);
        this.ll_empty.setVisibility(this.total <= 0 ? View.VISIBLE : View.GONE);
        this.tv_empty.setVisibility(this.total <= 0 ? View.VISIBLE : View.GONE);
        this.rv_comment.setVisibility(this.replyTotal <= 0 ? View.GONE : View.VISIBLE);
        this.rv_hot_comment.setVisibility(this.hotTotal <= 0 ? View.GONE : View.VISIBLE);
        this.rv_recommend.setVisibility(this.total <= 0 ? View.VISIBLE : View.GONE);
    }

    public void anim() {
    }

    /**
     * Builds and shows the share dialog. With showMore, copy-link, report and collect items are
     * added, the collect item carrying the current state as data; edit and delete come only for
     * the author of a post not in status 4, and comment management only for users with that
     * permission.
     */
    private void clickMore(boolean showMore, ShareUtils.ShareSuccessCallback callback) {
        UMShareAPI api = UMShareAPI.get(getApplicationContext());
        ShareDialog dialog = new ShareDialog(this);
        if (showMore) {
            dialog.addOpItem(new OpItem<>().setName("复制链接").setIcon(R.drawable.icon_comment_url_black));
            dialog.addOpItem(new OpItem<>().setName("举报").setIcon(R.drawable.ic_news_report));
            if (!isCollect) {
                dialog.addOpItem(new OpItem<>().setName("收藏").setIcon(R.drawable.ic_collect_black_small).setData(false));
            } else {
                dialog.addOpItem(new OpItem<>().setName("收藏").setIcon(R.drawable.ic_collect_orange_small).setData(true));
            }
            if (postInfoBean != null && postInfoBean.getStatus() != 4
                    && UserManage.getInstance().getUserId().equals("" + postInfoBean.getUserId())) {
                dialog.addOpItem(new OpItem<>().setName("编辑").setIcon(R.drawable.ic_edit_black_small));
                dialog.addOpItem(new OpItem<>().setName("删除").setIcon(R.drawable.ic_delete_black_small));
            }
            if (postInfoBean != null && postInfoBean.getStatus() != 4) {
                long[] combineAuthCode = UserManage.getInstance().getCombineAuthCode();
                if (combineAuthCode != null && combineAuthCode.length > 0
                        && ImSecurityUtil.hasPermission(PermissionType.POST_COMMENT_MANAGE, combineAuthCode)) {
                    dialog.addOpItem(new OpItem<>().setName("评论管理").setIcon(R.drawable.icon_comment_manage_black));
                } else {
                    // When the cached permission codes are missing or lack the permission, they
                    // are fetched and saved, and the item is added when the answer arrives, which
                    // can be after the dialog is shown.
                    NetManage.getInstance().getApiServer(ImApi7Server.class)
                            .getUserAuth(UserManage.getInstance().getUserId())
                            .enqueue(new CommonHttpResponse<UserAuthCode>(this) {
                        @Override
                        public void onSuccessed(CommonResult<UserAuthCode> result) {
                            if (result != null && result.getResult() != null) {
                                UserAuthCode authCode = result.getResult();
                                UserManage.getInstance().setCombineAuthCode(authCode.getCombineAuthCode());
                                if (ImSecurityUtil.hasPermission(PermissionType.POST_COMMENT_MANAGE,
                                        authCode.getCombineAuthCode())) {
                                    dialog.addOpItem(new OpItem<>().setName("评论管理").setIcon(R.drawable.icon_comment_manage_black));
                                }
                            }
                        }
                    });
                }
            }
        }
        // Item clicks are dispatched by item name, and callback is passed on to share for the
        // platform items.
        dialog.setItemClickListener(new ShareItemClickListener(callback, dialog));
        dialog.show(false);
    }

    /**
     * Dispatches share-dialog items by name. Copy link, collect and report need login and leave
     * the dialog open while sending the user to login; an unknown name other than the four
     * platform names does nothing and leaves the dialog open.
     */
    private class ShareItemClickListener implements ShareDialog.OnItemClickLisetener {
        private final ShareUtils.ShareSuccessCallback callback;
        private final ShareDialog shareDialog;

        ShareItemClickListener(ShareUtils.ShareSuccessCallback callback, ShareDialog shareDialog) {
            this.callback = callback;
            this.shareDialog = shareDialog;
        }

        @Override
        public void onItemClick(final OpItem opItem) {
            if ("复制链接".equals(opItem.getName())) {
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    PostDetailActivity.this.overridePendingTransition(com.zennerix.framework.R.anim.activity_open, com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                // Copies the post's share URL to the clipboard.
                ToolCommon.copyToClipboard2(BusinessApplication.getApp(), PostDetailActivity.this, true, PostDetailActivity.this.postInfoBean.getShareUrl());
                this.shareDialog.dismiss();
            } else if ("编辑".equals(opItem.getName())) {
                PostDetailActivity.this.doClickEditMenu();
                this.shareDialog.dismiss();
            } else if ("删除".equals(opItem.getName())) {
                PostDetailActivity.this.deletePost();
                this.shareDialog.dismiss();
            } else if ("评论管理".equals(opItem.getName())) {
                PostDetailActivity.this.jumpCommentManager();
                this.shareDialog.dismiss();
            } else if ("收藏".equals(opItem.getName())) {
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    PostDetailActivity.this.overridePendingTransition(com.zennerix.framework.R.anim.activity_open, com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                // isCollect flips first; the toast and the MineService request then follow the new
                // value, and cancelling also posts a collect-count update.
                PostDetailActivity.this.isCollect = !PostDetailActivity.this.isCollect;
                MineService mineService = ARouter.getInstance().navigation(MineService.class);
                if (PostDetailActivity.this.isCollect) {
                    ToastUtil.showToastSuccess(PostDetailActivity.this.getString(R.string.news_collect_post_success_tip_text));
                    H5Prompt prompt = new H5Prompt.Builder().setType("H5_LIKE").build();
                    mineService.requestCollectPost(PostDetailActivity.this, PostDetailActivity.this.postId, opItem, prompt);
                } else {
                    ToastUtil.showToastSuccess(PostDetailActivity.this.getString(R.string.news_cancel_collect_post_text));
                    H5Prompt prompt = new H5Prompt.Builder().setType("H5_UNLIKE").build();
                    mineService.requestCollectCommon(PostDetailActivity.this, PostDetailActivity.this.postId, opItem, prompt);
                    EventBus.getDefault().post(new Events.UpdateCollectNums("4"));
                }
                this.shareDialog.dismiss();
            } else if ("赞赏".equals(opItem.getName())) {
                this.shareDialog.dismiss();
            } else if ("举报".equals(opItem.getName())) {
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    PostDetailActivity.this.overridePendingTransition(com.zennerix.framework.R.anim.activity_open, com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                PostDetailBean bean = PostDetailActivity.this.postInfoBean;
                // The report uses the first post image, or the author's avatar when the post has
                // none.
                String img = bean.getPostImgList() != null && bean.getPostImgList().size() > 0 ? bean.getPostImgList().get(0).getImgUrl() : bean.getUserImg();
                ARouter.getInstance().build("/app/ReportActivity").withString("img", img).withString("title", bean.getTextField()).withString("postId", "" + bean.getId()).navigation();
                this.shareDialog.dismiss();
            } else {
                // The four remaining names map to QQ, Qzone, WeChat friends and WeChat Moments,
                // and those shares are not tracked.
                SHARE_MEDIA media = null;
                if ("qq".equals(opItem.getName())) {
                    media = SHARE_MEDIA.QQ;
                } else if ("qqZone".equals(opItem.getName())) {
                    media = SHARE_MEDIA.QZONE;
                } else if ("friend".equals(opItem.getName())) {
                    media = SHARE_MEDIA.WEIXIN;
                } else if ("moment".equals(opItem.getName())) {
                    media = SHARE_MEDIA.WEIXIN_CIRCLE;
                }
                if (media != null) {
                    PostDetailActivity.this.share(media, false, this.callback);
                    this.shareDialog.dismiss();
                }
            }
        }
    }

    /**
     * Deletes the post; on success the publish list and page counters are asked to refresh and the
     * screen closes.
     */
    private void deletePost() {
        NetManage.getInstance().getApiServer(CommunityApiServer.class).deletePostNew("" + this.postInfoBean.getId()).enqueue(new CommonHttpResponse<Object>(this) {

            @Override
            public void onSuccessed(CommonResult<Object> commonResult) {
                ToastUtil.showToast("帖子删除成功");
                EventBus.getDefault().post(new Events.refreshPublishList(PostDetailActivity.this.postInfoBean.getId(), 2));
                EventBus.getDefault().post(new Events.refreshPageCount());
                PostDetailActivity.this.finish();
            }
        });
    }

    private void jumpCommentManager() {
        ARouter.getInstance().build("/community/commentManage").withInt("type", 10).withString("postId", this.postInfoBean.getId() + "").navigation();
    }

    /**
     * Copies the editable fields of the post into a PublishRequestDTO, with only the first topic,
     * and opens the editor in edit mode for a result.
     */
    final void doClickEditMenu() {
        PublishRequestDTO publishRequestDTO = new PublishRequestDTO();
        publishRequestDTO.setAreaCode(this.postInfoBean.getAreaCode());
        publishRequestDTO.setTextField(this.postInfoBean.getTextField());
        publishRequestDTO.setIsNewReport(this.postInfoBean.getIsNewReport());
        publishRequestDTO.setPostImgList(this.postInfoBean.getPostImgList());
        publishRequestDTO.setForumBean(this.postInfoBean.getForum());
        publishRequestDTO.setLocation(this.postInfoBean.getLocation());
        publishRequestDTO.setId(this.postInfoBean.getId());
        publishRequestDTO.setTitle(this.postInfoBean.getTitle());
        List<TopicBean> topicList = this.postInfoBean.getTopicList();
        if (topicList != null && topicList.size() > 0) {
            publishRequestDTO.setTopicBean(topicList.get(0));
        }
        ARouter.getInstance().build("/community/invitation/edit").withSerializable("intent_publish_bean", publishRequestDTO).withBoolean("intent_editable", true).navigation(this, EDIT_POST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After an edit the post is reloaded and the success dialog is shown with 0 gold.
        if (resultCode == EDIT_POST_CODE) {
            getPostDetail();
            DialogUtil.sendPostSuccessDialog(this, new DialogUtil.OnDialogButtonCLickListener() {

                @Override
                public void onButtonClick(AlertDialog alertDialog) {
                    Intent intent = new Intent();
                    intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                    intent.setData(Uri.fromParts("package", BusinessApplication.getApp().getPackageName(), null));
                    PostDetailActivity.this.startActivity(intent);
                }

                @Override
                public void onShare(AlertDialog alertDialog, SHARE_MEDIA share_media) {
                    alertDialog.dismiss();
                    PostDetailActivity.this.share(share_media, false, null);
                }
            }, 0);
        }
    }

    /**
     * Replaces the first regular reply that equals the event's reply and redraws the list; a reply
     * not found, or held only in the hot list, is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNewsCommon(Events.RefreshNewsCommon refreshNewsCommon) {
        int size = this.newsReplyAdapter.getListData().size();
        int i = 0;
        // The loop leaves i at -1 when no match exists, which the check below rejects.
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else if (refreshNewsCommon.newsReply.equals(this.newsReplyAdapter.getListData().get(i))) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0 && i < this.newsReplyAdapter.getListData().size()) {
            this.newsReplyAdapter.getListData().set(i, refreshNewsCommon.newsReply);
            this.newsReplyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shares the post to one platform; nothing happens before the post is loaded. WeChat friends
     * receive a mini-program share when the cached global config names "applet" as share channel,
     * other cases share the web link. The image is the share image, else the first post image,
     * else empty.
     */
    final void share(SHARE_MEDIA media, boolean trackShare, final ShareUtils.ShareSuccessCallback listener) {
        if (this.postInfoBean == null) {
            return;
        }
        DynamicConfigBean dynamicConfigBean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        boolean isApplet;
        if (dynamicConfigBean != null && "applet".equals(dynamicConfigBean.getShareChannel()) && SHARE_MEDIA.WEIXIN.equals(media)) {
            isApplet = true;
        } else {
            isApplet = false;
        }
        String imgUrl = "";
        String appletShareUrl = isApplet ? this.postInfoBean.getAppletShareUrl() : "";
        String shareUrl = this.postInfoBean.getShareUrl();
        if (this.postInfoBean.getShareImg() != null) {
            imgUrl = this.postInfoBean.getShareImg().getImgUrl();
        } else if (!(this.postInfoBean.getPostImgList() == null || this.postInfoBean.getPostImgList().isEmpty())) {
            imgUrl = this.postInfoBean.getPostImgList().get(0).getImgUrl();
        }
        String title = this.postInfoBean.getTitle();
        String textField = this.postInfoBean.getTextField();
        // For note posts (type 2) the note text becomes the title and a fixed line with the
        // author's name becomes the description.
        if (this.postInfoBean.getPostType() == 2) {
            title = this.postInfoBean.getTextField();
            textField = this.postInfoBean.getUserName() + "向你扔了一个小纸条，打开看看吧！";
        }
        // The loading overlay shown here is hidden again only in onPause.
        this.ll_loading.setVisibility(View.VISIBLE);
        ShareUtils.shareWebOrProgram(this, isApplet, shareUrl, appletShareUrl, imgUrl, title, textField, media, new ShareUtils.ShareSuccessCallback() {

            // The caller's callback runs first; a share started from a bottom entry then opens the
            // dialog once more.
            @Override
            public void onShareReturn(SHARE_MEDIA share_media, int i) {
                if (listener != null) {
                    listener.onShareReturn(share_media, i);
                }
                if (PostDetailActivity.this.shareByBottom) {
                    PostDetailActivity.this.clickMore(false, null);
                    PostDetailActivity.this.shareByBottom = false;
                }
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (listener != null) {
                    listener.onStart(share_media);
                }
            }

            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                if (listener != null) {
                    listener.onShareSuccess(share_media);
                }
                // A successful share refreshes the source list item and reports the share; any
                // non-null answer refreshes the mine web view, and a positive gold count shows the
                // reward toast.
                EventBus.getDefault().post(new Events.refreshSinglePost(PostDetailActivity.this.fromWay, 2));
                NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostShare(new PostShareParam(PostDetailActivity.this.postId, LocationManage.getInstance().getSelectCityCode())).enqueue(new CommonCallBack<GoldResult>() {

                    @Override
                    public void onSuccess(GoldResult goldResult) {
                        if (goldResult != null) {
                            EventBus.getDefault().post(new Events.RefreshMineWebView());
                            if (goldResult.getGoldNum() > 0) {
                                ToastUtil.showCustomFlowersToast(PostDetailActivity.this, goldResult.getGoldNum(), "转发奖励");
                            }
                        }
                    }
                });
                if (PostDetailActivity.this.shareByBottom) {
                    PostDetailActivity.this.clickMore(false, null);
                    PostDetailActivity.this.shareByBottom = false;
                }
            }
        });
        // Tracking ids: WeChat friends keep ".512", Moments get ".513", QQ ".514", Qzone ".515",
        // and any other platform keeps ".512"; the post id is then appended.
        if (trackShare) {
            String trackId = "1.50.500.512";
            if (media != SHARE_MEDIA.WEIXIN) {
                if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
                    trackId = "1.50.500.513";
                } else if (media == SHARE_MEDIA.QQ) {
                    trackId = "1.50.500.514";
                } else if (media == SHARE_MEDIA.QZONE) {
                    trackId = "1.50.500.515";
                }
            }
            String fullTrackId = trackId + "." + this.postId;
            if (this.postInfoBean.getForumId() > 0) {
                this.postInfoBean.getForumId();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.hasLoadFinish) {
            String pageTrackId = "1.50.500.500." + this.postId;
            PostDetailBean postDetailBean = this.postInfoBean;
            if (postDetailBean != null && postDetailBean.getForum() != null) {
                long id = this.postInfoBean.getForum().getId();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the share overlay shown by share.
        this.ll_loading.setVisibility(View.GONE);
        if (this.hasLoadFinish) {
            String pageTrackId = "1.50.500.500." + this.postId;
            PostDetailBean postDetailBean = this.postInfoBean;
            if (postDetailBean != null && postDetailBean.getForum() != null) {
                long id = this.postInfoBean.getForum().getId();
            }
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Registration here pairs with the unregister in onDestroy and lets refreshNewsCommon
        // receive events.
        EventBus.getDefault().register(this);
    }

    /**
     * Every close, including the redirects in initData and getPostDetail, posts the collect state
     * and returns it as RESULT_OK (-1) with the isCollect extra.
     */
    @Override
    public void finish() {
        EventBus.getDefault().post(new Events.refreshCollect(this.isCollect));
        Intent intent = new Intent();
        intent.putExtra(RouteConstant.KEY_NAME_ISCOLLECT, this.isCollect);
        setResult(-1, intent);
        super.finish();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Sets a 10 dp bottom and 15 dp right margin on the banner's indicator container. If the class
     * or field cannot be found or read, the error is printed and the indicator keeps its default
     * place.
     */
    public void setPageIndicator() {
        try {
            // the indicator container is private inside ConvenientBanner
            Field declaredField = Class.forName("com.bigkoo.convenientbanner.ConvenientBanner").getDeclaredField("loPageTurningPoint");
            declaredField.setAccessible(true);
            ViewGroup viewGroup = (ViewGroup) declaredField.get(this.view_banner);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewGroup.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(this, 10.0f);
            layoutParams.rightMargin = DensityUtil.dp2px(this, 15.0f);
            viewGroup.setLayoutParams(layoutParams);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        } catch (NoSuchFieldException e3) {
            e3.printStackTrace();
        }
    }
}
