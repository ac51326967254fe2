/*
 * Displays one news article, chosen by the newsId extra, and rewards the user for reading it.
 * initData asks NewsDetailViewModel for the detail. Its observer fills the header, loads the
 * article HTML into the WebView, and then, after short delays, requests the recommendation list
 * and the first comment page; the like list, banner adverts and likes go through direct NetManage
 * calls. The reading reward is requested through fetchGold only after two things: the mHandler
 * read timer has fired and the user has scrolled to the end of the web content. Read time is
 * measured from startTimestamp with paused spans removed. finish() reports the read time,
 * broadcasts the collect state and returns it as the activity result.
 */
package com.zennerix.module_news.news;

import com.alibaba.android.arouter.facade.annotation.Route;
import adapter.LikePersonHeadAdapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.ActivitySimpleBase;

import business.BusinessUser;

import chicken.dandanjia.data.greendao.RecordItemDao;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.livedata.CommonResultObserver;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.DialogUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.TimeUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.BigVideoPreView;
import com.zennerix.framework.views.ClickButton;
import com.zennerix.framework.views.MultipleStatusView;
import com.zennerix.framework.views.bigimagepreview.BigImagePreView;
import com.zennerix.framework.views.bigimagepreview.NewsImageAdapter;
import com.zennerix.module_news.R;
import com.zennerix.module_news.adapter.RecommendNewsAdapter;
import com.zennerix.module_news.banner.BannerViewHolder;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.news.reply.NewsReplyAdapter;
import com.zennerix.module_news.pojo.GoldResult;
import com.zennerix.module_news.pojo.NewShareGoldBean;
import com.zennerix.module_news.pojo.News;
import com.zennerix.module_news.pojo.NewsDetail;
import com.zennerix.module_news.pojo.NewsItem;
import com.zennerix.module_news.pojo.Url;
import com.zennerix.module_news.service.ReadInfoService;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import constant.AppConfig;
import constant.RouteConstant;

import db.DBManage;
import db.RecordItem;

import glide.ImageLoader;

import h5.H5ConfigBean;
import h5.H5Service;
import h5.MyWebChromeClient;
import h5.MyWebViewClient;

import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.AdvertDTO;
import pojo.AdvertItem;
import pojo.BasePageList;
import pojo.DynamicConfigBean;
import pojo.Events;
import pojo.ForumBean;
import pojo.LikeInfo;
import pojo.NewsReply;
import pojo.OpItem;
import pojo.PostItem;
import pojo.PostLikeReq;
import pojo.ReqReplyBean;

import share.ShareDialog;

import user.UserManage;

import utils.StringUtils;

import views.CustomBindPhoneTipModal;
import views.TitleBar;

@Route(path = "/news/newsDetail")
public class NewsDetailActivity extends ActivitySimpleBase {

    private static final String TAG = "NewsDetailActivity";

    /**
     * Holds the screen that first opened a detail page. startActivity leaves it untouched when one
     * detail page opens another, so after a chain of recommendations it still points at the
     * original caller. The soft reference lets that screen be collected under memory pressure.
     */
    public static SoftReference<Activity> softRefActivity;

    /**
     * Created in initView only when still null, so a model assigned before initView runs is kept.
     */
    protected NewsDetailViewModel mViewModel;
    private View status_bar;
    private TitleBar view_titlebar;
    private TextView tv_news_title;
    private TextView tv_read_count, tv_source, tv_time;
    private WebView webView;
    private RecyclerView rv_recommend, rv_comment, rv_like_person;
    private GridLayoutManager gridLayoutManager;
    private TextView tv_reply;
    private RelativeLayout fl_comment;
    private TextView tv_comment;
    private ImageView iv_like;
    private ImageView iv_share;
    private SmartRefreshLayout refreshLayout;
    private MultipleStatusView multipleStatusView;
    private NestedScrollView scrollView;
    private BigImagePreView image_pre_view;
    private LinearLayout ll_share;
    private LinearLayout ll_recommend;
    private LinearLayout ll_comment;
    private TextView tv_ad_title;
    private TextView tv_empty;
    private RecommendNewsAdapter mRecommendNewsAdapter;
    private NewsReplyAdapter newsReplyAdapter;
    private ClickButton cb_share_wechat;
    private ClickButton cb_share_penyouquan;
    private ClickButton cb_bottom_share_wechat;
    private ImageView iv_more_operation;
    private LikePersonHeadAdapter likePersonHeadAdapter;
    private ImageView iv_main_image;
    private BigVideoPreView video_pre_view;
    private TextView tv_like_action;
    private LinearLayout ll_like_person;
    private LinearLayout ll_webview_wrapper;
    private TextView appreciates_describe;
    private TextView tv_reply_header;
    private ConvenientBanner view_banner;
    private LinearLayout ll_empty;
    private ImageView iv_usericon;
    protected String newsId;
    private TextView tv_copyright;
    /**
     * Read timer. Its single message is sent readNewsTime seconds after the page reaches full
     * progress; it marks the time condition as met and retries the reward. onPause and finish drop
     * pending messages, so time spent away restarts the full wait on resume instead of continuing
     * it.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            readTimeFlag = true;
            fetchGold();
        }
    };
    /**
     * Set when a page load starts and used only to log how long that load took.
     */
    private long startTime;
    private LinearLayout ll_webview_container;
    private LinearLayout ll_like_content;
    private TextView reply_guide;

    /**
     * Opens a detail page for newsId and passes newsKid through unchanged. Recommendation clicks
     * call this with the current detail activity as the context.
     */
    public static void startActivity(Activity context, String newsId, String newsKid) {
        if (!(context instanceof NewsDetailActivity)) {
            softRefActivity = new SoftReference<>(context);
        }

        Intent intent = new Intent(context, NewsDetailActivity.class);

        intent.putExtra("newsId", newsId);
        intent.putExtra("newsKid", newsKid);
        LogUtil.d(TAG, "uriString====>" + intent.toUri(Intent.URI_INTENT_SCHEME));
        context.startActivity(intent);
    }

    /**
     * Reward flags that fetchGold checks together and that finish reports as 2 for true or 1 for
     * false. readAdvertFlag starts true, readTimeFlag is set by mHandler, and readNewsFlag is set
     * by the scroll listener when the end of the web content comes into view.
     */
    protected boolean readAdvertFlag = true;
    protected boolean readTimeFlag = false;
    protected boolean readNewsFlag = false;
    /**
     * Comment page used by load-more. Page 1 is fetched after the detail loads, and each load-more
     * increments this before requesting.
     */
    private int curReplyPage = 1; //评论的分页page
    /**
     * Forwarded unchanged to the news and post pages opened from recommendations; it stays empty
     * when the intent has no newsKid.
     */
    private String kid = "";
    /**
     * While true, both share callbacks reopen the share sheet and then clear this flag.
     */
    private boolean shareByBottom = false; // 是不是从底部分享条上分享的
    private NewsImageAdapter newsImageAdapter;
    /**
     * Highest load progress seen so far. Only its first rise to 100 arms the read timer from
     * onProgressChanged, and onResume re-arms the timer only when this is 100.
     */
    private int mProgress = 0;
    /**
     * The first advert found in the recommendation list, shown in ll_ad instead of as a list row.
     * It is reset to null before each detail load or refresh so the next list can pick a new one.
     */
    private AdvertItem mAdvertInfo = null;

    @Override
    protected int layoutId() {
        return R.layout.activity_news_detail;
    }

    private AnimatorSet animator;

    @Override
    protected void initView() {
        if (mViewModel == null) {
            mViewModel = new NewsDetailViewModel();
        }
        status_bar = findViewById(R.id.status_bar);
        iv_main_image = findViewById(R.id.iv_main_image);
        view_titlebar = findViewById(R.id.view_titlebar);
        tv_news_title = findViewById(R.id.tv_news_title);
        tv_read_count = findViewById(R.id.tv_read_count);
        tv_source = findViewById(R.id.tv_source);
        tv_time = findViewById(R.id.tv_time);
        refreshLayout = findViewById(R.id.refreshLayout);
        multipleStatusView = findViewById(R.id.multipleStatusView);
        scrollView = findViewById(R.id.scrollView);
        ll_share = findViewById(R.id.ll_share);
        rv_recommend = findViewById(R.id.rv_recommend);
        rv_comment = findViewById(R.id.rv_comment);
        ll_comment = findViewById(R.id.ll_comment);
        tv_reply = findViewById(R.id.tv_reply);
        fl_comment = findViewById(R.id.fl_comment);
        ll_webview_wrapper = findViewById(R.id.ll_webview_wrapper);
        tv_comment = findViewById(R.id.tv_comment);
        iv_like = findViewById(R.id.iv_like);
        iv_share = findViewById(R.id.iv_share);
        ll_recommend = findViewById(R.id.ll_recommend);
        ll_image_preview = findViewById(R.id.ll_image_preview);
        image_pre_view = findViewById(R.id.image_pre_view);
        ll_ad = findViewById(R.id.ll_ad);
        tv_ad_title = findViewById(R.id.tv_ad_title);
        tv_empty = findViewById(R.id.tv_empty);
        cb_share_wechat = findViewById(R.id.cb_share_wechat);
        cb_share_penyouquan = findViewById(R.id.cb_share_penyouquan);
        cb_bottom_share_wechat = findViewById(R.id.cb_bottom_share_wechat);
        iv_more_operation = findViewById(R.id.iv_more_operation);
        video_pre_view = findViewById(R.id.video_pre_view);
        tv_like_action = findViewById(R.id.tv_like_action);
        rv_like_person = findViewById(R.id.rv_like_person);
        ll_like_person = findViewById(R.id.ll_like_person);
        tv_reply_header = findViewById(R.id.tv_reply_header);
        ll_loading = findViewById(R.id.ll_loading);
        appreciates_describe = findViewById(R.id.appreciates_describe);
        view_banner = findViewById(R.id.view_banner);
        ll_empty = findViewById(R.id.ll_empty);
        iv_usericon = findViewById(R.id.iv_usericon);
        reply_guide = findViewById(R.id.reply_guide);
        ll_webview_container = findViewById(R.id.ll_webview_container);
        tv_copyright = findViewById(R.id.tv_copyright);
        webView = findViewById(R.id.webView);
        int width = DensityUtil.getScreenWidth(this);
        // The banner keeps a 99:375 height-to-width ratio. For example, a 1080 px wide screen
        // gives 1080 * 99 / 375 = 285 px after integer division.
        int height = width * 99 / 375;
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) view_banner.getLayoutParams();
        para.height = height;
        view_banner.setLayoutParams(para);
        // Starts the endless pulse on the bottom share button; onDetachedFromWindow cancels the
        // animator.
        anim();
        // Registration has to happen before any RefreshNewsCommon post can arrive; finish()
        // unregisters.
        EventBus.getDefault().register(this);
        // Pull-to-refresh is off and load-more is on, so the bottom gesture of the layout pages
        // through comments.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(true);
        StatusBarUtil.darkMode(NewsDetailActivity.this);
        StatusBarUtil.setHeightAndPadding(NewsDetailActivity.this, status_bar);
        getWindow().setFormat(PixelFormat.TRANSLUCENT);

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past 100 px of scroll, the comment-count chip turns solid orange with white
                // text; closer to the top it is transparent with orange text.
                if (scrollY > 100) {
                    tv_reply_header.setBackgroundResource(R.drawable.bg_round_corner_orange_12);
                    tv_reply_header.setTextColor(Color.WHITE);
                } else {
                    tv_reply_header.setBackgroundResource(R.drawable.bg_round_corner_orange_12_trans);
                    tv_reply_header.setTextColor(NewsDetailActivity.this.getResources().getColor(R.color.color_ff6a36));
                }
            }
        });
        tv_reply_header.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // With no comments there is nothing to scroll to, so the tap opens the input
                // instead.
                if (total == 0) {
                    showKeyBoard();
                } else {
                    scrollToReply();
                }
            }
        });

        mRecommendNewsAdapter = new RecommendNewsAdapter();
        // The recommendation list is laid out at full height inside the NestedScrollView and does
        // not scroll by itself.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }

        };
        rv_recommend.setLayoutManager(layoutManager);
        rv_recommend.setAdapter(mRecommendNewsAdapter);
        // Decides on finger-up by the horizontal travel between down and up. Under 6 px, or
        // between 6 and 60 px, the list handles the event; beyond 60 px the gesture is
        // intercepted. For example, down at x=200 and up at x=120 gives 80, which is taken as a
        // sideways swipe.
        rv_recommend.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {

            public float x1, x2;
            public float y1;
            public float y2;

            @Override
            public boolean onInterceptTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {
                if (e.getAction() == MotionEvent.ACTION_DOWN) {
                    x1 = e.getX();
                    y1 = e.getY();
                }
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    x2 = e.getX();
                    y2 = e.getY();
                    if (Math.abs(x1 - x2) < 6) {
                        return false;
                    } else if (Math.abs(x1 - x2) > 60) {//处理左右滑动，向外传递
                        return true;
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(@NonNull RecyclerView rv, @NonNull MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });

        // Besides turning off its own scrolling, this layout manager catches
        // IndexOutOfBoundsException from a layout pass and only logs it, so that exception does
        // not end the app.
        LinearLayoutManager replyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    LogUtil.e(TAG, "IndexOutOfBoundsException ====>");
                }
            }

            @Override
            public boolean canScrollVertically() {
                //禁止RecyclerView滑动
                return false;
            }
        };

        newsReplyAdapter = new NewsReplyAdapter(this, 0);
        rv_comment.setLayoutManager(replyLayoutManager);
        rv_comment.setAdapter(newsReplyAdapter);
        rv_comment.setNestedScrollingEnabled(true);
        // Praise changes need no handling here. The adapter's request to comment goes through the
        // same login and phone checks in showKeyBoard as the other comment entry points.
        newsReplyAdapter.setOnNewsReolyChangerListener(new NewsReplyAdapter.onNewsReplyChangerListener() {
            @Override
            public void onPraiseChanger(int pos, int praiseNew) {
            }

            @Override
            public void doComment() {
                showKeyBoard();
            }
        });


        likePersonHeadAdapter = new LikePersonHeadAdapter();
        // Liker avatars sit seven per row; mItemDecoration uses the same 7 to find the first cell
        // of each row.
        gridLayoutManager = new GridLayoutManager(this, 7);
        rv_like_person.setLayoutManager(gridLayoutManager);
        rv_like_person.setAdapter(likePersonHeadAdapter);
        rv_like_person.addItemDecoration(mItemDecoration);
        tv_like_action.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View viewId) {
                // If the article is already liked, the tap does nothing; this matches the
                // clickable flag set when the detail loads.
                if (mNewsInfo.getLiked() == 1) {
                    return;
                }
                NetManage.getInstance().getApiServer(NewsApiServer.class)
                        .requestNewsLike(String.valueOf(mNewsInfo.getId()))
                        .enqueue(new CommonHttpResponse<PostLikeReq>(NewsDetailActivity.this) {
                            @Override
                            public void onSuccessed(CommonResult<PostLikeReq> resultContent) {
                                // A code of 0 means the server refused the like. Only its copy
                                // text is shown, when present, and nothing changes locally.
                                if (resultContent.getResult().getCode() == 0) {
                                    //点赞失败
                                    if (!StringUtils.isEmptyStr(resultContent.getResult().getCopyWriter())) {
                                        ToastUtil.showToast(resultContent.getResult().getCopyWriter());
                                    }
                                    return;
                                }

                                // On success the like is applied locally without a reload: the
                                // current user's avatar is appended and the count text is
                                // recomputed from the adapter, so 3 existing likers become 4.
                                tv_like_action.setText("感谢点赞");
                                mNewsInfo.setLiked(1);
                                LikeInfo likeInfo = new LikeInfo();
                                likeInfo.setHeadImg(UserManage.getInstance().getUserHeadImg());
                                // Long.parseLong throws NumberFormatException if the post id or
                                // the user id is not numeric.
                                likeInfo.setPostId(Long.parseLong(mNewsInfo.getId()));
                                likeInfo.setUserId(Long.parseLong(UserManage.getInstance().getUserId()));
                                likeInfo.setUserNickname(UserManage.getInstance().getUserNickName());
                                ll_like_person.setVisibility(View.VISIBLE);
                                likePersonHeadAdapter.addData(likeInfo);
                                appreciates_describe.setVisibility(View.VISIBLE);
                                appreciates_describe.setText("已有" + likePersonHeadAdapter.getItemCount() +
                                        "人赞赏楼主");
                                // A showFlower of 0 ends here. Otherwise the copy text is shown as
                                // the flower toast.
                                if (resultContent.getResult().getShowFlower() == 0) {
                                    return;
                                }
                                if (!StringUtils.isEmptyStr(resultContent.getResult().getCopyWriter())) {
                                    ToastUtil.showCustomFlowersToast(NewsDetailActivity.this, resultContent.getResult().getCopyWriter());
                                }
                            }

                            @Override
                            public void onApiError(CommonResult<PostLikeReq> resultContent) {
                                super.onApiError(resultContent);
                            }

                            @Override
                            public void onFail(Status status, String error) {
                                super.onFail(status, error);
                            }
                        });
            }
        });
        // The web settings and clients have to be in place before initData loads the article HTML.
        initWebSetting();
        //点击分享按钮
        image_pre_view.setOnShareBtnClickListener(() -> shareAction(SHARE_MEDIA.WEIXIN, false));
        // Sharing from the image or video preview goes straight to the WEIXIN platform, with
        // shareByBottom left false.
        video_pre_view.setOnShareBtnClickListener(new BigVideoPreView.OnShareBtnClickListener() {
            @Override
            public void doShare() {
                shareAction(SHARE_MEDIA.WEIXIN, false);
            }

            @Override
            public void doStart() {

            }

        });
        cb_bottom_share_wechat.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The bottom button is the only place that sets shareByBottom, so a share from
                // here that finishes or returns reopens the full share sheet.
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    overridePendingTransition(com.zennerix.framework.R.anim.activity_open, com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                shareByBottom = true;
                shareAction(SHARE_MEDIA.WEIXIN, true);
            }
        });
        iv_more_operation.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The more button is the only caller that adds the report item to the sheet.
                clickMore(true);
            }
        });
        tv_copyright.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The dialog is built before the finishing check but is shown only while the
                // activity is still alive.
                AlertDialog dialog = DialogUtil.showCopyrightDialog(NewsDetailActivity.this, mNewsInfo.getAuthor());
                if (!isFinishing()) {
                    dialog.show();
                }
            }
        });
        // Prepares the empty-comments prompt with the user's avatar; getCommonResult decides later
        // whether ll_empty is visible.
        setReplyEmpty();
    }

    private void setReplyEmpty() {
        ImageLoader.loadCircle(iv_usericon, UserManage.getInstance().getUserHeadImg(), R.drawable.icon_user_default);
        reply_guide.setText("还没有人评论，快来占领高地");
        reply_guide.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                showKeyBoard();
            }
        });
    }

    /**
     * Sets up the WebView for article HTML: no zoom, JavaScript and DOM storage on, cache
     * preferred over network, and network images blocked until the first page finishes so the text
     * renders first. The app version is appended to the user agent.
     */
    private void initWebSetting() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setSupportZoom(false);
        mWebSettings.setUseWideViewPort(false);
        mWebSettings.setLoadWithOverviewMode(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setSavePassword(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // 先禁止加载网络图片，页面加载完成后再放开
        mWebSettings.setBlockNetworkImage(true);
        mWebSettings.setUserAgent(mWebSettings.getUserAgentString() + "AppVersion/" + UserManage.getInstance().getVersionName() + " EGG");
        mWebSettings.setDefaultTextEncodingName("utf-8");
        // The loading state stays up until onPageFinished switches to the content.
        multipleStatusView.showLoading();
        MyWebViewClient mMyWebViewClient = new MyWebViewClient(this) {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // If the client's activity is missing or finishing, this callback does nothing.
                if (mActivity == null || mActivity.isFinishing()) {
                    return;
                }
                LogUtil.d("webview 加载结束 耗时" + (System.currentTimeMillis() - startTime));
                // Releases the image block set in initWebSetting.
                view.getSettings().setBlockNetworkImage(false);

                multipleStatusView.showContent();
                // 只在首次加载完成时插入js
                if (hasLoadFinish) {
                    return;
                }
                // hasLoadFinish is set inside the same delayed task that injects the scripts.
                view.postDelayed(() -> {
                    jsInsert();
                    hasLoadFinish = true;
                }, 100); //延迟100毫秒再插入js
                // The share bar appears only on the first finished load, because later finishes
                // return above.
                ll_share.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                startTime = System.currentTimeMillis();
            }

        };

        // JsBridge is exposed to page script as window.jsBridge; jsInsert and mLayoutListener call
        // its methods.
        webView.addJavascriptInterface(new JsBridge(), "jsBridge");
        webView.setWebViewClient(mMyWebViewClient);
        webView.setWebChromeClient(new MyWebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // The first full load arms the read timer, as onResume does after a pause.
                if (mProgress < 100 && newProgress == 100) {
                    // For example, progress 80 followed by 100 arms the timer once. A later 100
                    // after a reload finds mProgress already at 100 and does not arm it again.
                    mHandler.sendEmptyMessageDelayed(1, AppConfig.readNewsTime * 1000);
                }
                // Keeping the maximum stops a reload's lower progress from re-arming the timer on
                // its next 100.
                mProgress = Math.max(mProgress, newProgress);
            }
        });

        // Routes media and links found in the page: videos go to the overlay player, images to the
        // preview pager, and URLs reported through loadThirdUrl to a separate H5 screen. Returning
        // true tells the client that the URL was handled.
        mMyWebViewClient.setOnEventListener(new MyWebViewClient.OnEventListener() {
            @Override
            public void onVideoPreView(String videoUrl) {
                video_pre_view.setVisibility(View.VISIBLE);
                video_pre_view.setUrl(videoUrl);
            }

            @Override
            public void imagePreview(String imageUrl) {
                showImagePreview(imageUrl);

            }

            @Override
            public boolean loadThirdUrl(String url) {
                ARouter.getInstance().navigation(H5Service.class).startH5(NewsDetailActivity.this, url, H5ConfigBean.defaultConf());
                return true;
            }
        });
    }

    /**
     * Methods called from page JavaScript. Both hand their work to the WebView's thread through
     * post before touching views or imageList.
     */
    class JsBridge {
        @JavascriptInterface
        public void getImages(final String[] urlArray) {
            // The list and the preview are the main thread's, hence the post.
            webView.post(() -> {
                // Empty entries are skipped; each remaining URL is appended to imageList in page
                // order.
                for (int i = 0; i < urlArray.length; i++) {
                    String path = urlArray[i];
                    if (!TextUtils.isEmpty(path)) {
                        imageList.add(path);
                    }
                }
                image_pre_view.newsImageAdapter.setData(imageList);
                // A single fling in the pager closes the preview.
                image_pre_view.newsImageAdapter.setSingleFlingListener(() -> {
                    // 单机滑动事件
                    hideImagePreview();
                });
            });
        }

        @JavascriptInterface
        public void resize(final float height) {
            webView.post(() -> {
                // For example, a 640 px page on a density-3 screen gives (640 + 10) * 3 = 1950 px.
                // The WebView is thus sized to its content, and the outer NestedScrollView does
                // all the scrolling.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) webView.getLayoutParams();
                // 网页高度加10后按屏幕密度换算成像素
                params.height = (int) ((height + 10) * getResources().getDisplayMetrics().density);
                webView.setLayoutParams(params);
            });
        }
    }

    /**
     * Runs two javascript: URLs against the loaded page. The first collects the src of every
     * element with class 'preview' and passes the list to jsBridge.getImages. The second gives
     * each such element a click handler that navigates to 'image-preview:' followed by its src, a
     * navigation the web client sees.
     */
    private void jsInsert() {
        String imgAdress = "javascript:" +
                "(function getImages() {" +
                "var objs = document.getElementsByClassName('preview');" +
                "var imgArray = [];" +
                "for (var i = 0; i < objs.length; i++) {" +
                "imgArray.push(objs[i].src);" +
                "};" +
                "window.jsBridge.getImages(imgArray);" +
                "})()";
        webView.loadUrl(imgAdress);

        String jsCode = "javascript:" +
                "(function registerImageClickAction() {" +
                "var imgs = document.getElementsByClassName('preview');" +
                "var length = imgs.length;" +
                "for (var i = 0; i < length; i++) {" +
                "img = imgs[i];" +
                "img.onclick = function() {window.location.href = 'image-preview:' + this.src}" +
                "}" +
                "})()";
        webView.loadUrl(jsCode);
    }

    /**
     * Start of the reading clock. onResume pushes it forward by each paused span, so read time
     * counts only foreground time.
     */
    private long startTimestamp = System.currentTimeMillis();
    /**
     * -1 means not paused. onPause sets it, and onResume consumes it and resets it.
     */
    private long pauseTimestamp = -1;

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // newsKid is optional and stays empty when absent; without newsId the activity finishes.
        if (intent.hasExtra("newsKid")) {
            kid = intent.getStringExtra("newsKid");
        }
        if (intent.hasExtra("newsId")) {
            newsId = intent.getStringExtra("newsId");
            // A click is recorded before the detail request. mAdvertInfo is cleared so the coming
            // recommendation list can choose a fresh advert.
            mViewModel.addClick(newsId);
            mViewModel.getNewsDetail(newsId);
            mAdvertInfo = null;
        } else {
            finish();
        }

        mViewModel.getNewsDetailLiveReource(newsId).observe(this, new CommonResultObserver<NewsDetail>() {
            @Override
            public void onLoadingFinish() {
                if (refreshLayout.isRefreshing()) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onSuccess(NewsDetail data) {
                if (data == null) {
                    return;
                }
                // Nothing on screen changes if the detail or its news body is missing.
                mNewsInfo = data.getNews();
                if (mNewsInfo == null) {
                    return;
                }
                setCommonTotal();
                // isLike and isCollect start from the same collect count. isLike drives the icon
                // and the share-sheet item; isCollect is what finish() reports.
                isLike = mNewsInfo.getCollect() > 0; //是否收藏标志
                iv_like.setImageResource(isLike ? R.drawable.ic_collect : R.drawable.ic_discollect);
                isCollect = mNewsInfo.getCollect() > 0;
                // Every successful load rewrites this article's history row.
                writeRecord(mNewsInfo);
                if (2 == mNewsInfo.getStatus()) {
                    //资讯已删除
                    multipleStatusView.showEmpty();
                    ll_comment.setVisibility(View.GONE);
                    tv_reply_header.setVisibility(View.GONE);
                    view_titlebar.setTitle("内容已删除");
                    // The empty state's button leaves for the news tab of the main screen and
                    // closes this page.
                    Button button = multipleStatusView.findViewById(R.id.bt_no_result);
                    button.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "news").navigation();
                            finish();
                        }
                    });
                } else {
                    // The displayed count adds one for the current read, so 41 views shows as 42.
                    tv_read_count.setText(data.getNews().getViews() + 1 + "阅读");
                    tv_news_title.setText(data.getNews().getTitle());
                    tv_source.setText(data.getNews().getAuthor());
                    tv_time.setText(data.getNews().getIssueTime());
                    //加载网页资讯内容
                    webView.loadData(data.getNews().getContent(), "text/html;charset=utf-8", "utf-8");
                    // Recommendations and comment page 1 are deferred by 100 ms on a Handler of
                    // the main thread, after the HTML load has been queued.
                    new Handler().postDelayed(() -> mViewModel.getRecommendList(newsId), 100);
                    // Set before the first comment page arrives.
                    newsReplyAdapter.setAuthorName(mNewsInfo.getAuthor());
                    new Handler().postDelayed(() -> getCommonResult(1), 100);
                    ll_recommend.setVisibility(View.VISIBLE);
                }
                // Only an unliked article keeps the like button clickable. Its label uses the
                // consumption count from the cached global config and falls back to 1 when the
                // config or the value is missing.
                tv_like_action.setClickable(mNewsInfo.getLiked() == 0);
                if (mNewsInfo.getLiked() == 1) {
                    tv_like_action.setText("感谢点赞");
                } else {
                    DynamicConfigBean configBean = (DynamicConfigBean) CacheManager.getInStance().
                            getAsObject("global_config");
                    if (configBean != null) {
                        //设置点赞操作点赞条件
                        if (!TextUtils.isEmpty(configBean.getPostCommonLikeConsume())) {
                            tv_like_action.setText("赞赏" + configBean.getPostCommonLikeConsume() + "朵小红花");
                        } else {
                            tv_like_action.setText("赞赏1朵小红花");
                        }
                    } else {
                        tv_like_action.setText("赞赏1朵小红花");
                    }
                }
            }


        });
        mViewModel.getRecommendListLiveResource(newsId).observe(this, new CommonResultObserver<List<News>>() {
            @Override
            public void onSuccess(List<News> data) {
                // Splits the list: the first item with a non-empty advert becomes mAdvertInfo and
                // is dropped from the rows, while later advert items stay as rows. For example,
                // [ad1, n1, ad2, n2] gives mAdvertInfo = the first advert of ad1 and rows [n1,
                // ad2, n2].
                List<News> beanList = new ArrayList<>();
                for (News news : data) {
                    if (mAdvertInfo == null && news.getAdvert() != null && !news.getAdvert().isEmpty()) {
                        mAdvertInfo = news.getAdvert().get(0);
                    } else {
                        beanList.add(news);
                    }
                }
                if (mRecommendNewsAdapter != null) {
                    mRecommendNewsAdapter.setData(beanList);
                }
                rv_recommend.setVisibility(mRecommendNewsAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                ll_ad.setVisibility(mAdvertInfo == null ? View.GONE : View.VISIBLE);
                if (mAdvertInfo != null) {
                    tv_ad_title.setText(mAdvertInfo.getTitle());
                    ImageLoader.loadNewsImg(iv_main_image, mAdvertInfo.getImgUrl(),
                            R.drawable.bg_news_list_big_image);
                    // The click reads mAdvertInfo at tap time.
                    ll_ad.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View view) {
                            ARouter.getInstance().navigation(H5Service.class).startH5(NewsDetailActivity.this, mAdvertInfo.getAddress());
                        }
                    });
                }
            }

        });

        mViewModel.shareDetailUrlLiveResource.observe(this, new CommonResultObserver<Url>(this) {
            @Override
            public void onSuccess(Url data) {
            }

        });
        mViewModel.likeOrDislikeLiveResource.observe(this, new CommonResultObserver<Void>(this) {
            @Override
            public void onSuccess(Void data) {
                // The tap has already flipped isLike, so the toast names the new state.
                ToastUtil.showToast(isLike ? "收藏成功" : "取消收藏");
            }

        });
        mViewModel.readGoldLiveResource.observe(this, new CommonResultObserver<GoldResult>() {
            @Override
            public void onSuccess(GoldResult data) {
                if (data != null) {
                    // Only a goldType of 2 refreshes the mine page.
                    if (data.getGoldType() == 2) {
                        EventBus.getDefault().post(new Events.RefreshMineWebView());
                    }
                }
            }

        });

        mViewModel.shareGoldLiveResource.observe(this, new CommonResultObserver<NewShareGoldBean>() {
            @Override
            public void onSuccess(NewShareGoldBean data) {
                if (data == null) return;
                // The refresh event is posted for any non-null result, even when no gold was
                // granted.
                EventBus.getDefault().post(new Events.RefreshMineWebView());
                // 分享获得小红花时提示
                if (data.getGoldNum() > 0) {
                    ToastUtil.showCustomFlowersToast(NewsDetailActivity.this, data.getGoldNum(), "转发奖励");
                }
            }
        });

        // The like list and the banner adverts do not depend on the detail and start at once.
        requestPostLikeDetailById();
        quareAd();
    }


    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh reloads the detail and either requests the page URL or reloads newsUrl
                // with the selected city name appended. It then resets the end-of-content flags
                // and the advert, so the scroll reward and the advert pick can happen again. With
                // no newsId it only stops the spinner.
                if (!TextUtils.isEmpty(newsId)) {
                    mViewModel.getNewsDetail(newsId);
                    if (TextUtils.isEmpty(newsUrl)) {
                        mViewModel.getNewsDetailUrl(newsId);
                    } else {
                        webView.loadUrl(newsUrl + "&cityName=" + LocationManage.getInstance().getSelectCityName());
                    }
                    h5End = false;
                    adEnd = false;
                    mAdvertInfo = null;
                    mRecommendNewsAdapter.reset();
                } else {
                    refreshLayout.finishRefresh();
                }
            }
        });
        multipleStatusView.setOnRetryClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Retry reloads whatever the WebView loaded last.
                webView.reload();
            }
        });
        tv_reply.setOnClickListener(mOnViewClickListener);
        fl_comment.setOnClickListener(mOnViewClickListener);
        iv_share.setOnClickListener(mOnViewClickListener);
        // Fires the reading reward when the bottom of the web content is reached. childView is the
        // scroll view's content child, captured when the listener is created.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            //获取第一个子View
            View childView = scrollView.getChildAt(0);

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY,
                                       int oldScrollX, int oldScrollY) {
                if (scrollY > 1) {
                    if (!h5End && unfoldContent) {
                        // Triggers when viewport height plus scroll offset reaches the WebView
                        // height; a 2000 px viewport over a 5000 px WebView triggers at scrollY
                        // 3000. h5End makes this happen once per load or refresh.
                        if (v.getHeight() + scrollY >= webView.getHeight()) {
                            h5End = true;
                            LogUtil.d("网页滑到底了");
                            readNewsFlag = true;
                            fetchGold();
                        }
                    }
                    // Equality with the child height marks the very bottom; it is only logged.
                    if (scrollView.getMeasuredHeight() + scrollY == childView.getHeight()) {
                        LogUtil.d("页面滑到底了");
                    }
                }
            }
        }); //设置滚动监听

        iv_like.setOnClickListener(mOnViewClickListener);
        mRecommendNewsAdapter.setOnEventListener(new RecommendNewsAdapter.OnEventListener() {
            @Override
            public void onItemClick(News bean, int pos, int type) {
                // A recommended row carries news, an advert or a post, checked in that order; the
                // first non-null one decides where the tap goes.
                NewsItem news = bean.getNews();
                AdvertItem advert = bean.getAdvert() != null && !bean.getAdvert().isEmpty() ? bean.getAdvert().get(0) : null;
                PostItem post = bean.getPost();

                if (news != null) {
                    try {
                        startActivity(NewsDetailActivity.this, news.getId(), kid);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The browse count is increased 300 ms later, while the new screen is opening.
                    rv_recommend.postDelayed(() -> mRecommendNewsAdapter.increaseBrowseNum(pos), 300);
                } else if (advert != null) {
                    ARouter.getInstance().navigation(H5Service.class).startH5(NewsDetailActivity.this, advert.getAddress());
                } else if (post != null) {
                    ARouter.getInstance().build("/community/postDetail")
                            .withString("postId", "" + post.getId())
                            .withString("newsKid", NewsDetailActivity.this.kid)
                            .navigation();
                    rv_recommend.postDelayed(() -> mRecommendNewsAdapter.increasePostNum(pos), 300);
                }
            }

            @Override
            public void onForumClick(ForumBean forumBean) {
                ARouter.getInstance()
                        .build("/community/forumDetail")
                        .withSerializable("key_forum_bean", forumBean)
                        .navigation();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page number advances before the request, so after page 1 the first load-more
                // asks for page 2.
                curReplyPage++;
                getCommonResult(curReplyPage);
            }
        });
        cb_share_wechat.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                shareAction(SHARE_MEDIA.WEIXIN, false);
            }
        });
        cb_share_penyouquan.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                shareAction(SHARE_MEDIA.WEIXIN_CIRCLE, false);
            }
        });

        iv_usericon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                ARouter.getInstance().build("/mine/userHomePage").navigation();
            }
        });
    }

    /**
     * Spacing for the seven-column grid. Cells at positions 0, 7, 14 and so on start a row and get
     * no left gap; the others get 5 dp. Every cell gets 5 dp below, so position 8 gets 5 dp on the
     * left and position 14 gets 0.
     */
    private RecyclerView.ItemDecoration mItemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) % 7 == 0) {
                outRect.left = DensityUtil.dp2px(view.getContext(), 0);
            } else {
                outRect.left = DensityUtil.dp2px(view.getContext(), 5);
            }
            outRect.bottom = DensityUtil.dp2px(view.getContext(), 5);
        }
    };
    private NewsDetail.NewsInfo mNewsInfo;
    /**
     * h5End is set once the end of the web content has been reached in this load; refresh resets
     * it.
     */
    protected boolean h5End = false;
    protected boolean adEnd = false;
    /**
     * Shares the article to one platform. A WEIXIN share becomes an applet share using
     * appletShareUrl when the share channel in the cached global config is "applet". The icon is
     * the share image, otherwise the first article image, otherwise empty.
     */
    private void shareAction(SHARE_MEDIA platform, boolean shareByMenu) {
        if (mNewsInfo == null) {
            return;
        }
        String platinfo = "";
        boolean isApplet = false;
        DynamicConfigBean configBean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        if (configBean != null && configBean.getShareChannel().equals("applet") && platform.equals(SHARE_MEDIA.WEIXIN)) {
            isApplet = true;
            platinfo = mNewsInfo.getAppletShareUrl();
        }

        String shareUrl = mNewsInfo.getShareUrl();
        String iconUrl = "";//分享图标
        if (mNewsInfo.getShareImg() != null) {
            iconUrl = mNewsInfo.getShareImg().getImgUrl();
        } else if (mNewsInfo.getNewsImgList() != null && mNewsInfo.getNewsImgList().size() > 0) {
            iconUrl = mNewsInfo.getNewsImgList().get(0).getImgUrl();
        }
        String title = mNewsInfo.getTitle(); //分享标题
        String description = mNewsInfo.getShareDesc(); //分享描述
        // The loading overlay stays until onPause hides it, which happens when the share leaves
        // this screen.
        ll_loading.setVisibility(View.VISIBLE);
        ShareUtils.shareWebOrProgram(this, isApplet, shareUrl, platinfo, iconUrl, title, description, platform,
                new ShareUtils.ShareSuccessCallback() {
                    @Override
                    public void onShareSuccess(SHARE_MEDIA platform) {
                        // A successful share asks for the share reward. Either outcome of a
                        // bottom-bar share reopens the share sheet once.
                        if (!TextUtils.isEmpty(newsId)) {
                            mViewModel.getShareGold(newsId);
                        }
                        if (shareByBottom) {
                            clickMore(false);
                            shareByBottom = false;
                        }
                    }

                    @Override
                    public void onShareReturn(SHARE_MEDIA share_media, int position) {
                        if (shareByBottom) {
                            clickMore(false);
                            shareByBottom = false;
                        }
                    }
                });
    }

    /**
     * Dispatches taps by view id for the reply box, comment count, collect icon and share icon.
     */
    private OnViewClickListener mOnViewClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View viewId) {
            if (viewId.getId() == R.id.tv_reply) {
                showKeyBoard();
            } else if (viewId.getId() == R.id.fl_comment) {
                // Same choice as the count chip: with no comments the input opens, otherwise the
                // page scrolls to the list.
                if (total == 0) {
                    showKeyBoard();
                } else {
                    scrollToReply();
                }

            } else if (viewId.getId() == R.id.iv_like) {
//                收藏
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    overridePendingTransition(com.zennerix.framework.R.anim.activity_open, com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                // The icon and both flags flip before the request, and the toast in the
                // likeOrDislike observer reads the flipped value.
                isLike = !isLike;
                iv_like.setImageResource(isLike ? R.drawable.ic_collect : R.drawable.ic_discollect);
                isCollect = isLike;
                mViewModel.likeOrDislikeNews(newsId);
            } else if (viewId.getId() == R.id.iv_share) {
//                分享
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    overridePendingTransition(com.zennerix.framework.R.anim.activity_open, com.zennerix.framework.R.anim.activity_bottom_end);
                    return;
                }
                // The share icon opens the sheet without the report item.
                clickMore(false);
            }
        }
    };

    /**
     * Collect state that finish() returns and broadcasts; it is kept in step with isLike.
     */
    private boolean isCollect;
    private boolean isLike = false;
    /**
     * Set once the preview scripts have been injected, so later page finishes skip the injection.
     */
    private boolean hasLoadFinish = false;
    /**
     * Preview image URLs in page order, filled by JsBridge.getImages and read by showImagePreview.
     */
    private List<String> imageList = new ArrayList<>();
    /**
     * Starts empty; while empty, refresh requests the URL from the view model instead of reloading
     * it.
     */
    private String newsUrl = "";


    /**
     * Scrolls the outer view by adding the top of rv_comment's visible rectangle, in rv_comment's
     * own coordinates, to the current scroll offset.
     */
    private void scrollToReply() {
        Rect outRect = new Rect();
        rv_comment.getLocalVisibleRect(outRect);
        float y = scrollView.getScrollY();
        scrollView.scrollTo(0, (int) (outRect.top + y));
    }

    /**
     * Loads every collected URL into the pager and jumps to the first exact match. With no match
     * the pager stays where it was; the overlay is shown either way.
     */
    public void showImagePreview(String imageUrl) {
        image_pre_view.newsImageAdapter.setData(imageList);
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).equals(imageUrl)) {
                image_pre_view.image_viewPager.setCurrentItem(i);
                image_pre_view.setImagenum(i);
                break;
            }
        }
        ll_image_preview.setVisibility(View.VISIBLE);
    }

    private FrameLayout ll_image_preview;
    private LinearLayout ll_ad;
    private LinearLayout ll_loading;

    private void hideImagePreview() {
        ll_image_preview.setVisibility(View.GONE);
    }

    private CommentInputDialog mCommentInputDialog;

    /**
     * Opens a new comment dialog after two gates: a logged-out user is sent to login, and a user
     * without a phone number gets the bind-phone prompt. The dialog saves drafts under newsId plus
     * userId; a saved draft is restored, otherwise a hint is shown.
     */
    private void showKeyBoard() {
        // 拦截点击输入
        if (!BusinessUser.isUserLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            overridePendingTransition(com.zennerix.framework.R.anim.activity_open, com.zennerix.framework.R.anim.activity_bottom_end);
            return;
        }
        if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
            // 显示提示绑定手机号码的提示框
            CustomBindPhoneTipModal.newInstance().show(getSupportFragmentManager());
            return;
        }

        mCommentInputDialog = new CommentInputDialog(this);
        mCommentInputDialog.setSaveFlag(newsId + UserManage.getInstance().getUserId());
        Editable inputContent = mCommentInputDialog.getEt();
        if (StringUtils.isEmptyStr(inputContent.toString())) {
            mCommentInputDialog.setEtputHint( "说说你的看法");
        } else {
            mCommentInputDialog.setEtput(new SpannableStringBuilder(inputContent));
        }
        mCommentInputDialog.setOnInputListener(new CommentInputDialog.OnInputListener() {
            @Override
            public void onInput(String content, String image) {
                // On submit the dialog closes before the request is sent, so a failure shows only
                // as a toast.
                mCommentInputDialog.closeKeyboard();
                mCommentInputDialog.dismiss();
                ReqReplyBean replyBean = new ReqReplyBean();
                replyBean.setNewsId(newsId);
                replyBean.setReplyContent(content);
                replyBean.setReplyImg(image);
                replyBean.setUserNickname(UserManage.getInstance().getUserNickName());
                replyBean.setHeadImg(UserManage.getInstance().getUserHeadImg());
                replyBean.setType(1);
                replyBean.setAreaCode(LocationManage.getInstance().getSelectCityCode());
                NetManage.getInstance().getApiServer(BaseApiServer.class)
                        .replyNew(replyBean).enqueue(new CommonHttpResponse<NewsReply>() {
                    @Override
                    public void onSuccessed(CommonResult<NewsReply> resultContent) {
                        // Removes the cache entry under the same newsId plus userId key given to
                        // setSaveFlag, so the next dialog starts empty.
                        CacheManager.remove(newsId
                                + UserManage.getInstance().getUserId());
                        if (resultContent.getResult() == null) {
                            return;
                        }
                        // A reward shows the flower toast, otherwise a plain success toast.
                        // commonAdd raises the bottom count but leaves the text of tv_reply_header
                        // unchanged.
                        if (resultContent.getResult().getGoldNum() > 0) {
                            ToastUtil.showCustomFlowersToast(NewsDetailActivity.this, resultContent.getResult().getGoldNum());
                        } else {
                            ToastUtil.showToast("评论成功");
                        }
                        commonAdd();
                        if (resultContent.getResult() == null) {
                            return;
                        }
                        // The new reply is inserted locally and the page scrolls to the list,
                        // without reloading comments.
                        newsReplyAdapter.addNewReply(resultContent.getResult());
                        scrollToReply();
                        tv_empty.setVisibility(newsReplyAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onFail(Status status, String error) {
                        super.onFail(status, error);
                        if (!StringUtils.isEmptyStr(error)) {
                            ToastUtil.showToast(error);
                        }
                    }
                });

            }
        });

        mCommentInputDialog.show();
        // Back closes the dialog and is consumed, so it does not reach the activity.
        mCommentInputDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    mCommentInputDialog.dismiss();
                    return true;
                } else
                    return false;
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // UMShareAPI needs the result forwarded to it to deliver the share callbacks used by
        // shareAction.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the share overlay and stops both the read timer and the page-height listener while
        // off screen. The pause time starts the span that onResume subtracts.
        ll_loading.setVisibility(View.GONE);
        pauseTimestamp = System.currentTimeMillis();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mLayoutListener);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the full read wait only for a fully loaded page. A 5000 ms pause then moves
        // startTimestamp 5000 ms later, so readTime leaves that pause out.
        if (mProgress == 100) {
            long delay_time = AppConfig.readNewsTime * 1000;
            mHandler.sendEmptyMessageDelayed(1, delay_time);
        }
        if (pauseTimestamp != -1) {
            long pauseHoldingTime = System.currentTimeMillis() - pauseTimestamp;
            startTimestamp += pauseHoldingTime;
            pauseTimestamp = -1;
        }
        // The layout listener re-measures the page while the screen is visible; it is paired with
        // the removal in onPause.
        getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(mLayoutListener);
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
    /**
     * Comment count. It comes from the detail, is replaced by each comment page's total, and is
     * incremented by commonAdd; at 0 the comment entry points open the input.
     */
    private int total;

    /**
     * Requests the reading reward only when all four flags hold, so whichever comes last of the
     * timer and the scroll to the end triggers it. readTime rounds foreground time to the nearest
     * second: 12,600 ms gives (12600 + 500) / 1000 = 13.
     */
    protected void fetchGold() {
        if (unfoldContent && readTimeFlag && readNewsFlag && readAdvertFlag) {
            long readTime = (System.currentTimeMillis() + 500 - startTimestamp) / 1000;
            mViewModel.fetchGold(newsId, String.valueOf(readTime), "2", "2", "1");
        }
    }

    @Override
    public void finish() {
        // While the image preview is open, finish() only closes it, so back and any finish call
        // dismiss the preview first.
        if (ll_image_preview.getVisibility() == View.VISIBLE) {
            hideImagePreview();
            return;
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Reports read time and flags through ReadInfoService; readNewsFlag and readAdvertFlag
        // both true send 2 and 2. Nothing is reported until a news id has loaded.
        long readTime = (System.currentTimeMillis() + 500 - startTimestamp) / 1000;
        if (mNewsInfo != null && !TextUtils.isEmpty(mNewsInfo.getId())) {
            ReadInfoService.readBack(this.getApplicationContext(), mNewsInfo.getId(), readTime, readNewsFlag ? 2 : 1, readAdvertFlag ? 2 : 1);
        }
        // After unregistering, the collect state is broadcast and also returned as the result
        // under KEY_NAME_ISCOLLECT.
        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(new Events.refreshCollect(isCollect));
        Intent intent = new Intent();
        intent.putExtra(RouteConstant.KEY_NAME_ISCOLLECT, isCollect);
        setResult(RESULT_OK, intent);
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed to close the image preview; otherwise default handling proceeds toward
        // finish().
        if (keyCode == KeyEvent.KEYCODE_BACK && ll_image_preview.getVisibility() == View.VISIBLE) {
            hideImagePreview();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Builds the share sheet. showReport adds the report item, and a logged-out user is sent to
     * login with no sheet shown. The icon and data of the collect item reflect isLike when the
     * sheet is built.
     */
    private void clickMore(boolean showReport) {
        UMShareAPI umShareAPI = UMShareAPI.get(getApplicationContext());
        ShareDialog dialog = new ShareDialog(NewsDetailActivity.this);
        if (showReport) {
            OpItem<?> opItem = new OpItem<>().setName("举报").setIcon(R.drawable.ic_news_report);
            dialog.addOpItem(opItem);
        }

        // 未登录时先去登录
        if (!BusinessUser.isUserLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            overridePendingTransition(com.zennerix.framework.R.anim.activity_open, com.zennerix.framework.R.anim.activity_bottom_end);
            return;
        }
        if (!isLike) {
            OpItem<?> collect = new OpItem<>().setName("收藏").setIcon(R.drawable.ic_collect_black_small).setData(false);
            dialog.addOpItem(collect);
        } else {
            OpItem<?> collect = new OpItem<>().setName("收藏").setIcon(R.drawable.ic_collect_orange_small).setData(true);
            dialog.addOpItem(collect);
        }
        dialog.setItemClickListener(new ShareDialog.OnItemClickListener() {

            @Override
            public void weixin() {
                // Each share button first checks that the target app is installed. The QZONE
                // button accepts either QQ or QZONE being present.
                if (umShareAPI.isInstall(NewsDetailActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareAction(SHARE_MEDIA.WEIXIN, true);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void weixin_circle() {
                if (umShareAPI.isInstall(NewsDetailActivity.this, SHARE_MEDIA.WEIXIN)) {
                    shareAction(SHARE_MEDIA.WEIXIN_CIRCLE, true);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void qq() {
                if (umShareAPI.isInstall(NewsDetailActivity.this, SHARE_MEDIA.QQ)) {
                    shareAction(SHARE_MEDIA.QQ, true);
                } else {
                    ToastUtil.showToast("未安装QQ，请安装后重试");
                }
            }

            @Override
            public void qzone() {
                if (umShareAPI.isInstall(NewsDetailActivity.this, SHARE_MEDIA.QQ) || umShareAPI.isInstall(NewsDetailActivity.this, SHARE_MEDIA.QZONE)) {
                    shareAction(SHARE_MEDIA.QZONE, true);
                } else {
                    ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试");
                }
            }

            @Override
            public boolean OpItemClick(OpItem opItem) {
                // Report opens the report page for this news. Collect toggles through
                // collectOrDelete and flips isLike and isCollect only after success, then
                // refreshes the item's icon; true is returned only for the collect item.
                if (opItem.getName().equals("举报")) {
                    ARouter.getInstance().build("/app/ReportActivity").withString("newsId", newsId).navigation();
                } else if ("收藏".equals(opItem.getName())) {
                    NetManage.getInstance().getApiServer(NewsApiServer.class)
                            .collectOrDelete(newsId)
                            .enqueue(new CommonHttpResponse<Void>() {
                                @Override
                                public void onSuccessed(CommonResult<Void> resultContent) {
                                    isLike = !isLike;
                                    if (isLike) {
                                        isCollect = true;
                                        ToastUtil.showToast("收藏成功");
                                    } else {
                                        isCollect = false;
                                        ToastUtil.showToast("取消收藏");
                                    }
                                    opItem.setIcon(isLike ? R.drawable.ic_collect_orange_small : R.drawable.ic_collect_black_small);
                                    dialog.changeOpItem();
                                }
                            });
                    return true;
                }
                return false;
            }
        });
        dialog.show();
    }

    /**
     * Takes total from the detail's comment count and updates the bottom badge, hidden at 0, and
     * the text of the header chip.
     */
    private void setCommonTotal() {
        if (mNewsInfo == null) {
            return;
        }
        total = mNewsInfo.getComments();
        if (total > 0) {
            tv_comment.setText(total + "");
            tv_comment.setVisibility(View.VISIBLE);
        } else {
            tv_comment.setVisibility(View.GONE);
            tv_comment.setText("");
        }
        tv_reply_header.setVisibility(View.VISIBLE);
        if (total == 0) {
            tv_reply_header.setText("快来评论");
        } else {
            tv_reply_header.setText(total + "条评论");
        }
    }

    /**
     * Local increment after posting a comment; 0 becomes 1 and the badge appears.
     */
    private void commonAdd() {
        total++;
        tv_comment.setText(String.valueOf(total));
        tv_comment.setVisibility(View.VISIBLE);
    }

    private boolean unfoldContent = true;

    /**
     * 获取底部评论数据
     *
     * @param pageIndex
     */
    private void getCommonResult(int pageIndex) {
        // Fetches one page of 10 replies. A non-null response replaces total and refreshes the
        // count views. An empty page only calls setListData(true) when rows already exist;
        // otherwise the page goes to the adapter with !hasNextPage as its last flag. Load-more
        // stays enabled only while another page exists, and the empty views show when the adapter
        // has no rows.
        NetManage.getInstance().getApiServer(NewsApiServer.class)
                .replyList(newsId, 10, pageIndex)
                .enqueue(new CommonCallBack<BasePageList<NewsReply>>() {
                    @Override
                    public void onSuccess(BasePageList<NewsReply> data) {
                        if (data != null) {
                            total = data.getTotal();
                        }
                        setCommonTotal();
                        if (data == null || data.getList() == null || data.getList().size() <= 0) {
                            // 没有新的评论数据
                            if (newsReplyAdapter.getItemCount() > 0) {
                                newsReplyAdapter.setListData(true);
                            }
                        } else {
                            newsReplyAdapter.setListData(data.getList(), !data.isHasNextPage());
                        }

                        refreshLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                refreshLayout.setEnableLoadMore(data != null && data.isHasNextPage());
                            }
                        });
                        ll_empty.setVisibility(
                                newsReplyAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                        tv_empty.setVisibility(newsReplyAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onLoadingFinish() {
                        super.onLoadingFinish();
                        // Runs whatever the outcome and ends the load-more spinner.
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNewsCommon(Events.RefreshNewsCommon event) {
        int index = -1;
        for (int i = 0, size = newsReplyAdapter.getListData().size(); i < size; i++) {
            if (event.newsReply.equals(newsReplyAdapter.getListData().get(i))) {
                index = i;
                break;
            }
        }
        if (index >= 0 && index < newsReplyAdapter.getListData().size()) {
            newsReplyAdapter.getListData().set(index, event.newsReply);
            newsReplyAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showLoading() {

    }

    /**
     * Keeps one history row per news id: rows already stored for the id are deleted, then one is
     * inserted with the current time and user id.
     */
    protected void writeRecord(NewsDetail.NewsInfo news) {
        RecordItemDao dao = DBManage.getInstance().getDaoSession().getRecordItemDao();
        List<RecordItem> list = dao.queryBuilder().where(RecordItemDao.Properties.NewsId.eq(news.getId())).build().list();
        for (RecordItem record : list) {
            dao.delete(record);
        }
        Date date = new Date();
        String time = TimeUtils.date2yyMMddHHmmssS(date);
        RecordItem recordItem = new RecordItem(null, news.getId(), news.getTitle(), time, date, UserManage.getInstance().getUserId());
        dao.insert(recordItem);
    }


    /**
     * On every global layout, while the page has content, asks the page for its body height and
     * passes it to jsBridge.resize.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            if (webView == null) {
                return;
            }
            if (webView.getContentHeight() > 0) {
                // 通过js把网页高度回传给jsBridge.resize
                webView.loadUrl("javascript:jsBridge.resize(document.body.getBoundingClientRect().height)");
            }
        }
    };

    /**
     * Loads who liked this news. An empty list hides the avatar row and makes the summary
     * invisible; a non-empty list shows both, with the count, for example 5 likers.
     */
    private void requestPostLikeDetailById() {
        NetManage
                .getInstance()
                .getApiServer(NewsApiServer.class)
                .requestNewsLikeDetailById(String.valueOf(newsId))
                .enqueue(new CommonHttpResponse<List<LikeInfo>>() {

                    @Override
                    public void onSuccessed(CommonResult<List<LikeInfo>> resultContent) {
                        if (resultContent.getResult() == null) {
                            return;
                        }
                        if (resultContent.getResult() == null || resultContent.getResult().isEmpty()) {
                            ll_like_person.setVisibility(View.GONE);
                        } else {
                            ll_like_person.setVisibility(View.VISIBLE);
                        }
                        if (resultContent.getResult() == null || resultContent.getResult().isEmpty()) {
                            appreciates_describe.setVisibility(View.INVISIBLE);
                        } else {
                            appreciates_describe.setVisibility(View.VISIBLE);
                        }
                        if (resultContent.getResult() != null && !resultContent.getResult().isEmpty()) {
                            appreciates_describe.setText("已有" + resultContent.getResult().size() +
                                    "人赞赏楼主");
                        }
                        likePersonHeadAdapter.setData(resultContent.getResult());
                    }
                });
    }

    /**
     * 设置为循环动画
     */
    public void anim() {
        // Pulses the bottom share button between 100% and 110% scale, 500 ms each way, reversing
        // without end.
        animator = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(cb_bottom_share_wechat, "scaleX", 1.0f, 1.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(cb_bottom_share_wechat, "scaleY", 1.0f, 1.1f);

        animator.setDuration(500);
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        scaleX.setRepeatMode(ObjectAnimator.REVERSE);
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
        scaleY.setRepeatMode(ObjectAnimator.REVERSE);
        animator.play(scaleX).with(scaleY);

        animator.start();

    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the endless pulse when the window detaches.
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Loads banner adverts for the selected city code. A missing or empty list hides the banner
     * and stops looping. Otherwise pages turn every 3000 ms, and a tap opens the page's URL in the
     * H5 screen unless the URL is empty.
     */
    private void quareAd() {
        NetManage.getInstance()
                .getApiServer(BaseApiServer.class)
                .quareAdvert(LocationManage.getInstance().getSelectCityCode(), "23")
                .enqueue(new CommonHttpResponse<List<AdvertDTO>>() {
                    @Override
                    public void onSuccessed(CommonResult<List<AdvertDTO>> resultContent) {
                        List<AdvertDTO> mBandAds = resultContent.getResult();
                        if (mBandAds == null || resultContent.getResult().isEmpty()) {
                            view_banner.setVisibility(View.GONE);
                            view_banner.setCanLoop(false);
                            return;
                        } else {
                            view_banner.setVisibility(View.VISIBLE);
                        }
                        view_banner.setPages(new CBViewHolderCreator() {
                            @Override
                            public Object createHolder() {
                                return new BannerViewHolder(mBandAds, view_banner);
                            }
                        }, resultContent.getResult())
                                //设置循环时间
                                .startTurning(3000)
                                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                                .setOnItemClickListener((position) -> {
                                    String url = resultContent.getResult().get(position).getUrl();
                                    if (TextUtils.isEmpty(url)) {
                                        return;
                                    }
                                    /**
                                     * 广告，统一跳转公共h5页面
                                     * */
                                    ARouter.getInstance().navigation(H5Service.class).startH5(NewsDetailActivity.this, url);
                                });
                        // Indicator margins are adjusted before the indicator images are set;
                        // looping is on only for more than one page.
                        setPageIndicator();
                        view_banner.setCanLoop(resultContent.getResult().size() > 1);
                        if (resultContent.getResult().size() == 1) {
                            // 只有一张时使用两张相同的透明指示点
                            view_banner.setPageIndicator(new int[]{R.drawable.ic_point_trans_4_4, R.drawable.ic_point_trans_4_4});
                        } else {
                            view_banner.setPageIndicator(new int[]{R.drawable.ic_point_white_4_4, R.drawable.ic_line_white_4_10});
                        }
                    }

                    @Override
                    public void onFailed(Status status, String error) {


                    }
                });
    }

    /**
     * 通过反射调整ConvenientBanner指示器的边距
     */
    public void setPageIndicator() {
        // Reaches the banner's private indicator container through reflection to set a 10 dp
        // bottom margin and a 15 dp right margin. The three caught reflection failures are only
        // printed, which leaves the default margins.
        try {
            Class<?> cb = Class.forName("com.bigkoo.convenientbanner.ConvenientBanner");
            Field loPageTurningPoint = cb.getDeclaredField("loPageTurningPoint");
            loPageTurningPoint.setAccessible(true);
            ViewGroup vg = (ViewGroup) loPageTurningPoint.get(view_banner);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) vg.getLayoutParams();
            params.bottomMargin = DensityUtil.dp2px(this, 10);
            params.rightMargin = DensityUtil.dp2px(this, 15);
            vg.setLayoutParams(params);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }
}
