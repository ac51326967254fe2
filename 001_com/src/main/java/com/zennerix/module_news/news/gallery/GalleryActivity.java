/*
 * Shows a news item as a horizontally paged image gallery with a caption per image, and tracks
 * reading so that a reward can be requested and the read time reported. initData loads the news
 * detail and recommendations, and getNewsDetail parses the content into the image and caption
 * lists that the scroll listener and adapter share. fetchGold runs only when three flags are true:
 * readTimeFlag, set by a delayed handler message; readNewsFlag, set once the user reaches the
 * middle image; and readAdvertFlag. Lifecycle methods pause the timer and shift startTimestamp so
 * that paused time is not counted, and finish reports the elapsed seconds. Bottom-bar taps handle
 * commenting, favorites and sharing, and send logged-out users to login.
 */
package com.zennerix.module_news.news.gallery;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import base.ActivitySimpleBase;

import business.BusinessUser;

import chicken.dandanjia.data.greendao.RecordItemDao;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.base.view.CommentInputDialog;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.NullCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.TimeUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.TitleView;
import com.zennerix.module_news.R;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.news.comment.NewsCommentListActivity;
import com.zennerix.module_news.pojo.GoldResult;
import com.zennerix.module_news.pojo.NewsDetail;
import com.zennerix.module_news.service.ReadInfoService;

import db.DBManage;
import db.RecordItem;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pojo.NewsReply;
import pojo.ReqReplyBean;

import user.UserManage;

import utils.StringUtils;

import views.MenuPopupWindow;

@Route(path = "/news/newsList/gallery")
public class GalleryActivity extends ActivitySimpleBase {
    private TitleView titlebar;
    private RecyclerView rv_gallery;
    private TextView tv_image_index;
    private TextView tv_news_content;
    private TextView tv_comment_count;
    private TextView tv_comment_input;

    private LinearLayout ll_bottom;
    private GalleryAdapter mAdapter;
    /**
     * imgList and descList are filled together from the same JSON entries, so one index picks both
     * an image and its caption.
     */
    private List<String> imgList = new ArrayList<>();
    private List<String> descList = new ArrayList<>();
    protected String newsId;
    protected boolean readAdvertFlag = true;  // 是否点开了广告
    protected boolean readTimeFlag = false;   // 是否已读完时间
    protected boolean readNewsFlag = false;   // 是否已读到一半
    protected boolean isHot = false;          // 是否热点置顶
    private String isRecommendNews = "1";     // 是否推荐新闻
    private ImageView iv_share;
    private ImageView iv_like;
    private boolean isLike = false;
    private MenuPopupWindow menuPopupWindow;
    private CommentInputDialog mCommentInputDialog;
    private NewsDetail.NewsInfo mNewsInfo;
    /**
     * Start of the reading period. onResume moves it forward by each pause, so the computed read
     * time counts only the time the screen was visible.
     */
    private long startTimestamp = System.currentTimeMillis();
    /**
     * -1 means the screen is not paused; onPause sets it and onResume clears it.
     */
    private long pauseTimestamp = -1;
    /**
     * The image count, set once the gallery is built. Zero keeps onResume from scheduling the read
     * timer before any content exists.
     */
    private int pageSize = 0;

    /**
     * Runs on the main thread. Any message marks the read time as reached and then tries
     * fetchGold, which still returns early unless the other two flags are set.
     */
    protected Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            readTimeFlag = true;
            fetchGold();
        }
    };

    @Override
    protected int layoutId() {
        return R.layout.activity_gallery;
    }

    @Override
    protected void initConfig() {
        StatusBarUtil.immersive(this);
    }

    @Override
    protected void initView() {
        titlebar = findViewById(R.id.titlebar);
        rv_gallery = findViewById(R.id.rv_gallery);
        tv_image_index = findViewById(R.id.tv_image_index);
        tv_news_content = findViewById(R.id.tv_news_content);
        tv_comment_count = findViewById(R.id.tv_comment_count);
        tv_comment_input = findViewById(R.id.tv_comment_input);
        ll_bottom = findViewById(R.id.ll_bottom);
        iv_share = findViewById(R.id.iv_share);
        iv_like = findViewById(R.id.iv_like);

        StatusBarUtil.setMargin(this, titlebar);

        mAdapter = new GalleryAdapter(getSupportFragmentManager());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rv_gallery.setLayoutManager(layoutManager);
        // PagerSnapHelper settles each swipe on a single item, which makes the horizontal list
        // behave like a pager.
        SnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_gallery);
        rv_gallery.setAdapter(mAdapter);
        rv_gallery.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // The page is read only once scrolling has settled, so intermediate positions
                // during a fling are ignored.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int pos = layoutManager.findFirstVisibleItemPosition();
                    // findFirstVisibleItemPosition returns -1 when no item is laid out.
                    if (pos == -1) {
                        return;
                    }
                    // A position equal to the image count lies past the last image, so the caption
                    // bar is hidden and the app name is shown as the title.
                    if (pos == imgList.size()) {
                        ll_bottom.setVisibility(View.GONE);
                        titlebar.setTitle(getString(R.string.app_name));
                    } else {
                        titlebar.setTitle("");
                        ll_bottom.setVisibility(View.VISIBLE);
                        // Positions are zero-based and shown one-based: position 0 of 5 images
                        // reads "1/5".
                        tv_image_index.setText(String.format(Locale.CHINESE, "%d/%d", pos + 1, imgList.size()));
                        if (descList.size() > 0) {
                            tv_news_content.setText(descList.get(pos));
                            if (!readNewsFlag) {
                                //已读到一半就算阅读了新闻
                                readNewsFlag = pos >= imgList.size() / 2;
                                fetchGold();
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Without a newsId extra there is nothing to load, so the screen closes at once.
        if (intent.hasExtra("newsId")) {
            newsId = intent.getStringExtra("newsId");
            getNewsDetail();
            NetManage.getInstance().getApiServer(NewsApiServer.class).clickAdd(newsId).enqueue(new NullCallBack<>());
            NetManage.getInstance().getApiServer(NewsApiServer.class).getRecommendImgs(newsId).enqueue(new CommonHttpResponse<List<NewsDetail>>() {
                @Override
                public void onSuccessed(CommonResult<List<NewsDetail>> result) {
                    // Recommendations go to the adapter separately from the gallery images.
                    mAdapter.setRecommendData(result.getResult());
                }
            });
        } else {
            finish();
        }
    }

    private void getNewsDetail() {
        NetManage.getInstance().getApiServer(NewsApiServer.class).newsDetail(newsId, "1", LocationManage.getInstance().getSelectCityCode()).enqueue(new CommonHttpResponse<NewsDetail>() {
            @Override
            public void onSuccessed(CommonResult<NewsDetail> result) {
                if (result.getResult() != null) {
                    mNewsInfo = result.getResult().getNews();
                    if (mNewsInfo != null) {

                        tv_comment_count.setText(String.valueOf(mNewsInfo.getComments()));
                        // The gallery is built only on the first load that produces images. Later
                        // calls from reloadData or after a posted comment refresh only the comment
                        // count, hot flag, favorite icon and history record, and do not reschedule
                        // the timer.
                        if (imgList.size() == 0) {
                            try {
                                // The content must be a JSON array of objects, each with "img" and
                                // "desc". Invalid JSON or a missing key throws JSONException,
                                // caught below; the adapter is then not given data and the timer
                                // is not scheduled.
                                JSONArray array = new JSONArray(mNewsInfo.getContent());
                                imgList.clear();
                                descList.clear();
                                for (int i = 0; i < array.length(); i++) {
                                    JSONObject jsonObject = array.getJSONObject(i);
                                    imgList.add(jsonObject.getString("img"));
                                    descList.add(jsonObject.getString("desc"));
                                }
                                mAdapter.setData(imgList);
                                tv_image_index.setText(String.format(Locale.CHINESE, "%d/%d", 1, imgList.size()));
                                if (descList.size() > 0) {
                                    tv_news_content.setText(descList.get(0));
                                }

                                pageSize = imgList.size();
                                ll_bottom.setVisibility(View.VISIBLE);
                                if (pageSize > 0) {
                                    // The delay is half the image count in seconds, using integer
                                    // division: 5 images give 2000 ms, and 1 image gives 0 ms, so
                                    // the message fires at once.
                                    mHandler.sendEmptyMessageDelayed(1, (pageSize / 2) * 1000);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // A hot value of 2 marks the news as pinned hot.
                        isHot = mNewsInfo.getHot() == 2;
                        // Any positive collect count means the user has already favorited this
                        // news.
                        isLike = mNewsInfo.getCollect() > 0;
                        iv_like.setImageResource(isLike ? R.drawable.ic_collect : R.drawable.ic_discollect);
                        // Each successful load rewrites the local history entry for this news.
                        writeRecord(mNewsInfo);
                    }
                }
            }
        });
    }

    @Override
    protected void initEvent() {
        titlebar.setPrimaryRightBtnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The menu is created once on first tap and reused; later taps toggle it between
                // shown and dismissed.
                if (menuPopupWindow == null) {
                    menuPopupWindow = new MenuPopupWindow(GalleryActivity.this);
                    menuPopupWindow.setOnEventListener(new MenuPopupWindow.OnEventListener() {
                        @Override
                        public void onReport() {
                            ARouter.getInstance().build("/app/ReportActivity")
                                    .withString("newsId", newsId)
                                    .navigation();
                        }
                    });
                }
                if (menuPopupWindow.isShowing()) {
                    menuPopupWindow.dismiss();
                } else {
                    menuPopupWindow.show(GalleryActivity.this);
                }
            }
        });

        // One shared listener handles every bottom-bar view and tells them apart by view id.
        ll_bottom.setOnClickListener(mOnViewClickListener);
        tv_comment_input.setOnClickListener(mOnViewClickListener);
        tv_comment_count.setOnClickListener(mOnViewClickListener);
        iv_share.setOnClickListener(mOnViewClickListener);
        iv_like.setOnClickListener(mOnViewClickListener);
    }

    @Override
    protected void reloadData() {
        getNewsDetail();
    }

    @Override
    protected void onPause() {
        super.onPause();
        pauseTimestamp = System.currentTimeMillis();
        if (mHandler != null) {
            // Stops the pending read timer so it cannot fire while the screen is hidden.
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (pageSize > 0) {
            // The timer restarts with the full delay rather than the time that was left, so each
            // pause resets the read-time wait.
            mHandler.sendEmptyMessageDelayed(1, (pageSize / 2) * 1000);
        }
        if (pauseTimestamp != -1) {
            long currentTimeMillis = System.currentTimeMillis();
            // Example: start 1000, paused at 5000, resumed at 8000 gives start 4000, which
            // excludes the 3-second pause.
            startTimestamp += currentTimeMillis - pauseTimestamp;
            pauseTimestamp = -1;
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            // 从消息队列中将所有的消息移除
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        if (mHandler != null) {
            // 从消息队列中将所有的消息移除
            mHandler.removeCallbacksAndMessages(null);
        }
        // Adding 500 before dividing rounds to the nearest second: 2600 ms gives 3100 / 1000 = 3.
        long readTime = (System.currentTimeMillis() + 500 - startTimestamp) / 1000;
        if (mNewsInfo != null) {
            // The flags are sent as 2 for true and 1 for false. Nothing is reported if the detail
            // never loaded.
            ReadInfoService.readBack(getApplicationContext(), mNewsInfo.getId(), readTime, readNewsFlag ? 2 : 1, readAdvertFlag ? 2 : 1);
        }
        super.finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back first closes an open menu and consumes the key; any other case falls
                // through to the default handling.
                if (menuPopupWindow != null && menuPopupWindow.isShowing()) {
                    menuPopupWindow.dismiss();
                    return true;
                }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected void fetchGold() {
        // Returns unless the time, half-read and advert conditions all hold.
        if (!readTimeFlag || !readNewsFlag || !readAdvertFlag) {
            return;
        }
        long readTime = (System.currentTimeMillis() + 500 - startTimestamp) / 1000;
        // The elapsed seconds use the same rounding as finish.
        NetManage.getInstance().getApiServer(NewsApiServer.class).readGold(newsId, String.valueOf(readTime), "2", "2", isRecommendNews).enqueue(new CommonHttpResponse<GoldResult>() {
            @Override
            public void onSuccessed(CommonResult<GoldResult> result) {
                if (result.getResult() != null) {
                    // Only a result of gold type 2 shows the toast with the awarded amount.
                    if (result.getResult().getGoldType() == 2) {
                        int goldFlowerNum = result.getResult().getGoldNum();
                        showCoinsToast("+" + goldFlowerNum + "小红花");
                    }
                }
            }
        });
    }

    private OnViewClickListener mOnViewClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            if (view.getId() == R.id.tv_comment_input) {
                // A new dialog and listener are created on every tap, before the login check; a
                // logged-out user is sent to login and the dialog is never shown.
                mCommentInputDialog = new CommentInputDialog(GalleryActivity.this);
                mCommentInputDialog.setOnInputListener(new CommentInputDialog.OnInputListener() {
                    @Override
                    public void onInput(String content, String image) {
                        ReqReplyBean washComment = new ReqReplyBean();
                        washComment.setNewsId(newsId);
                        washComment.setReplyImg(image);
                        washComment.setReplyContent(content);
                        washComment.setUserNickname(UserManage.getInstance().getUserNickName());
                        washComment.setHeadImg(UserManage.getInstance().getUserHeadImg());
                        // Each comment carries the news id, optional image, the user's nickname
                        // and avatar, type 1 and the selected city code.
                        washComment.setType(1);
                        washComment.setAreaCode(LocationManage.getInstance().getSelectCityCode());
                        NetManage.getInstance().getApiServer(BaseApiServer.class)
                                .replyNew(washComment)
                                .enqueue(new CommonHttpResponse<NewsReply>() {
                                    @Override
                                    public void onSuccessed(CommonResult<NewsReply> result) {
                                        // A positive reward shows the custom flowers toast;
                                        // otherwise a plain success message is shown.
                                        if (result.getResult().getGoldNum() > 0) {
                                            ToastUtil.showCustomFlowersToast(GalleryActivity.this, result.getResult().getGoldNum());
                                        } else {
                                            ToastUtil.showToast("评论成功");
                                        }
                                        if (mCommentInputDialog != null) {
                                            mCommentInputDialog.reset();
                                            mCommentInputDialog.dismiss();
                                            // Reloading the detail updates the comment count.
                                            // Because the image list is already filled, the
                                            // gallery is not rebuilt.
                                            getNewsDetail();
                                        }
                                    }

                                    @Override
                                    public void onFail(Status status, String msg) {
                                        super.onFail(status, msg);
                                        // The failure message is shown only when the server
                                        // supplied a non-empty one.
                                        if (!StringUtils.isEmptyStr(msg)) {
                                            ToastUtil.showToast(msg);
                                        }
                                    }
                                });
                    }
                });
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                } else {
                    mCommentInputDialog.show();
                }
            } else if (view.getId() == R.id.tv_comment_count) {
                NewsCommentListActivity.startActivity(GalleryActivity.this, newsId);
            } else if (view.getId() == R.id.iv_like) {
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                } else {
                    NetManage.getInstance().getApiServer(NewsApiServer.class).collectOrDelete(newsId).enqueue(new CommonHttpResponse<Void>() {
                        @Override
                        public void onSuccessed(CommonResult<Void> result) {
                            // The same call toggles the favorite on the server, so the local state
                            // flips only after a successful reply.
                            isLike = !isLike;
                            ToastUtil.showToast(isLike ? "收藏成功" : "取消收藏");
                            iv_like.setImageResource(isLike ? R.drawable.ic_collect : R.drawable.ic_discollect);
                        }
                    });
                }
            } else if (view.getId() == R.id.iv_share) {
                // Sharing only checks the login state here.
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
            }
        }
    };

    public void nextPage() {
        mAdapter.nextPage();
    }

    protected void writeRecord(NewsDetail.NewsInfo mNewsInfo) {
        RecordItemDao recordItemDao = DBManage.getInstance().getDaoSession().getRecordItemDao();
        QueryBuilder<RecordItem> builder = recordItemDao.queryBuilder();
        // Every existing record for this news id is deleted before the insert, so history keeps
        // one entry per news, stamped with the latest view.
        List<RecordItem> list = builder.where(RecordItemDao.Properties.NewsId.eq(mNewsInfo.getId())).build().list();
        for (RecordItem item : list) {
            recordItemDao.delete(item);
        }
        Date date = new Date();
        // The null id is left for the database to assign. Each record holds the news id, title, a
        // formatted timestamp, the Date itself and the current user id.
        recordItemDao.insert(
                new RecordItem(null, mNewsInfo.getId(), mNewsInfo.getTitle(), TimeUtils.date2yyMMddHHmmssS(date), date, UserManage.getInstance().getUserId()));
    }

    public void showCoinsToast(String text) {
        // The custom layout is inflated without a parent because it becomes the toast's own view,
        // shown centered for the long duration.
        View layout = LayoutInflater.from(this).inflate(R.layout.toast_coins_layout, null);
        TextView tv = layout.findViewById(R.id.textToast);
        tv.setText(text);
        Toast toast = new Toast(this);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }
}
