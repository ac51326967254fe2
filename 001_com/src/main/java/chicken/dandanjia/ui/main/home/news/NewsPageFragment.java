/*
 * Shows one home-screen news channel as a pull-to-refresh feed, with a header of banner,
 * icon-grid, window and strip ads, plus floating publish and ad buttons. A refresh resets paging
 * and requests every header ad set and the pinned top news. The top-news response then triggers
 * the first feed page; later pages come from load-more or adapter preload, all delivered through
 * view-model LiveData observed here. Flags such as isRefresh, isloading, isRequesting, isClearData
 * and pageNum are shared by the refresh, paging and city-change paths, and the result observers
 * clear them. EventBus handlers, registered only between onStart and onStop, let other screens
 * trigger reloads.
 */
package chicken.dandanjia.ui.main.home.news;

import android.content.Context;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import arouterservice.AdService;

import base.FragmentSimpleBase;

import business.BusinessUser;

import chicken.dandanjia.R;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.api.pojo.home.HomeColumnBean;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.Holder;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.AutoClearedValue;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Resource;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.livedata.CommonPageResultObserver;
import com.zennerix.framework.data.livedata.CommonResultObserver;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.NetUtil;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_news.adapter.MainBallAdapter;
import com.zennerix.module_news.adapter.NewsListAdapter;
import com.zennerix.module_news.adapter.WindowsAdapter;
import com.zennerix.module_news.dialog.BlockDialog;
import com.zennerix.module_news.news.NewsDetailActivity;
import com.zennerix.module_news.pojo.News;
import com.zennerix.module_news.pojo.RecommendList;
import com.zennerix.module_news.pojo.Url;
import com.zennerix.module_news.view.VideoPlayer;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import glide.ImageLoader;

import h5.H5ConfigBean;
import h5.H5Service;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import location.LocationEventBus;
import location.LocationManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.AdvertDTO;
import pojo.AdvertItem;
import pojo.Events;
import pojo.ForumBean;
import pojo.PublishRequestDTO;
import pojo.request.ReqShieldNews;

import tool.ToolImageLoader;
import tool.ToolNavigator;
import tool.ToolView;

import user.UserManage;

import utils.SingleClick;
import utils.StringUtils;

import views.CustomBindPhoneTipModal;
import views.FloatAdView;
import views.FloatCameraView;
import views.HIndicator;

public class NewsPageFragment extends FragmentSimpleBase {
    protected NewsPageViewNewModel mViewModel;
    private HomeColumnBean bean;
    private FrameLayout root_view;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView rv_news;
    private View ll_empty_view;
    private BlockDialog blockDialog;
    /**
     * Adapter position of the item being blocked. It is -1 until the first block dialog result,
     * then blockCommonResultObserver reads it to remove that row.
     */
    private int blockPosition = -1;
    /**
     * Reason index from the block dialog after onBlock remaps it. Values below 3 remove the item
     * on success; higher values only show a feedback toast.
     */
    private int blockIndex;
    private News blockNews;

    /**
     * True while the pending feed request is a page-1 refresh and false for load-more. It is
     * passed to recommendList and setData so the adapter knows whether to replace or append.
     */
    private boolean isRefresh = false;
    private boolean isAutoRefresh = false;
    private AppBarLayout mAppBarLayout;
    /**
     * Read from the publishBtn query parameter of the channel URL. Only the value 1 builds the
     * floating camera button.
     */
    private int publishBtn;
    /**
     * Mirrors LocationManage.isEnableIndexPublish(); setFloatCameraShow shows or hides the camera
     * button from it.
     */
    private boolean showFloat = false;
    /**
     * Set by a location update event and consumed on the next visible call to updateViewData,
     * which then checks for a city change.
     */
    private boolean needRefresh;
    public FloatCameraView floatCameraView;
    public FloatAdView floatAdView;
    private ViewStub mHeaderStub;
    private ConvenientBanner mBannerLayout;
    private RecyclerView mRvBall;
    private RecyclerView rvWindows;
    private HIndicator rvIndicator;
    private LinearLayout mAdContainerLayout;


    /**
     * Pinned news from the last top-news response. It is held until the next non-empty feed page
     * puts it in front and then cleared, so it appears only once per refresh.
     */
    private RecommendList topNewsListBean;
    private TextView tv_bubble;
    /**
     * Next page to request. refreshData resets it to 1, and it goes up only after a non-empty page
     * arrives.
     */
    private int pageNum = 1;
    /**
     * Last AppBarLayout vertical offset seen by mOffsetChangedListener, used to tell expanding
     * from collapsing.
     */
    private int lastOffset;
    /**
     * Guards against duplicate page requests. Load-more and preload set it when they request a
     * page, and every feed result callback clears it.
     */
    private boolean isloading;
    /**
     * City code the current feed was loaded for. dataChangeByCity compares it with the selected
     * city to decide whether to clear and reload.
     */
    private String oldSelectCode;
    /**
     * When true, the next refresh or page result drops the old items first. It is set on a city
     * change and reset once the clear has been applied.
     */
    private boolean isClearData;
    /**
     * Latest visibility passed to updateViewData; several event handlers refresh only while it is
     * true.
     */
    private boolean isVisible = true;
    private boolean isToolsClickable = true;
    /**
     * True until the first visible updateViewData call, which skips the dialog check.
     */
    private boolean isfrist = true;
    /**
     * Player and item of the latest video retry, kept until the refetched URL arrives in
     * urlCommonResultObserver. A newer retry replaces both.
     */
    private VideoPlayer mVideoPlayer;
    private News mNews;
    /**
     * Set after the feed request that follows a top-news success and cleared in onLoadingFinish.
     * While it is set, refreshData does not start another refresh.
     */
    private boolean isRequesting = false;


    /**
     * Stores the column bean under key_home_column, which initView reads back. The fragment needs
     * this argument, because initView dereferences it without a check.
     */
    public static NewsPageFragment getInstance(HomeColumnBean bean) {
        NewsPageFragment fragment = new NewsPageFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("key_home_column", bean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        showFloat = LocationManage.getInstance().isEnableIndexPublish();
        // The camera button is created once and reused. Its click sends users without a phone
        // number to the bind-phone modal. Otherwise it opens the post editor, resuming a cached
        // draft stored under draft_key when one exists.
        if (publishBtn == 1) {
            if (floatCameraView == null) {
                floatCameraView = new FloatCameraView(getActivity()).attach(root_view, true, new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
                            CustomBindPhoneTipModal.newInstance().show(getChildFragmentManager());
                        } else {
                            PublishRequestDTO dto = (PublishRequestDTO) CacheManager.getInStance()
                                    .getAsObject("draft_key");
                            if (BusinessUser.checkoutBindPhone(getFragmentManager())) {
                                if (dto != null) {
                                    ARouter.getInstance().build("/community/invitation/edit")
                                            .withSerializable("intent_publish_bean", dto)
                                            .withBoolean("isfromNewsIndex", true).navigation();
                                    // Returning here keeps the bubble visible when a draft is
                                    // resumed. The blank-editor path, and the path where
                                    // checkoutBindPhone returns false, both fall through to hide
                                    // the bubble and post HideNewsbubble.
                                    return;
                                } else {
                                    ARouter.getInstance().build("/community/invitation/edit").withBoolean("isfromNewsIndex", true).navigation();
                                }
                            }
                            floatCameraView.hidebubble();
                            EventBus.getDefault().post(new Events.HideNewsbubble());
                        }
                    }
                });
            }
            // The bubble flag is set on each activity creation, and the button's visibility then
            // follows showFloat.
            floatCameraView.isShowBubble(true);
            setFloatCameraShow();
        }
        // The floating ad view is attached once per fragment instance and keyed to this channel's
        // id. Without a column bean it is not created.
        if (this.floatAdView == null && bean != null) {
            this.floatAdView = new FloatAdView(getActivity()).attach(root_view, bean.getChannelId(), true, null);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The channel URL's query string carries per-channel options, and only publishBtn is read.
        // An empty or missing value gives 0; any other value must parse as an int.
        bean = (HomeColumnBean) getArguments().getSerializable("key_home_column");
        Uri uri = Uri.parse(bean.getChannelUrl());
        for(String parameter : uri.getQueryParameterNames()){
            String paramValue = uri.getQueryParameter(parameter);
            switch (parameter) {
                case "publishBtn":
                    publishBtn = TextUtils.isEmpty(paramValue) ? 0 : Integer.parseInt(paramValue);
                    break;
            }
        }
        mViewModel = new NewsPageViewNewModel();
        // Captured so that dataChangeByCity can detect a later city change.
        oldSelectCode = LocationManage.getInstance().getSelectCityCode();
        rv_news = view.findViewById(R.id.rv_news);
        ll_empty_view = view.findViewById(R.id.ll_empty_view);
        refreshLayout = view.findViewById(com.zennerix.localnews.module_push.R.id.refreshLayout);
        mAppBarLayout = view.findViewById(R.id.appbar_layout);
        root_view = view.findViewById(R.id.root_view);
        mHeaderStub =  view.findViewById(R.id.header_news_commend);

        // The adapter field is initialized at its declaration, so it already exists when initView
        // wraps it here.
        mNewsListAdapter = new AutoClearedValue<>(this, adapter);
        // This layout manager catches an IndexOutOfBoundsException thrown while laying out
        // children and prints it, so the exception does not propagate out of layout.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        rv_news.setLayoutManager(layoutManager);
        ((SimpleItemAnimator)rv_news.getItemAnimator()).setSupportsChangeAnimations(false);
        rv_news.setAdapter(mNewsListAdapter.get());

        // Load-more is not triggered while the feed is shorter than the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        rv_news.addOnScrollListener(scrollListener);
    }

    @Override
    protected void initData() {
        mViewModel.newsMap.observe(this, recommendListObserver);
        // Requests run in a chain: refreshData asks for top news, this observer then requests feed
        // page pageNum, and recommendListObserver merges both. On a top-news API error the feed is
        // still requested, but with no pinned items and without setting isRequesting.
        mViewModel.TopNewsList.observe(this, new CommonResultObserver<RecommendList>() {
            @Override
            public void onSuccess(RecommendList topNewsList) {
                topNewsListBean = topNewsList;

                // Re-wraps the adapter if the wrapper returned null, so the later get() calls in
                // recommendListObserver have an adapter.
                if (mNewsListAdapter.get() == null) {
                    mNewsListAdapter = new AutoClearedValue<>(NewsPageFragment.this, adapter);
                }

                mViewModel.recommendList(isRefresh, pageNum);
                isRequesting = true;
            }

            @Override
            public void onApiError(CommonResult<RecommendList> result) {
                mViewModel.recommendList(isRefresh, pageNum);
            }
        });
        mViewModel.blockMap.observe(this, blockCommonResultObserver);
        mViewModel.refetchVideoUrlLiveResource.observe(this, urlCommonResultObserver);
        // Header views are inflated and their ad observers registered before autoRefresh starts
        // the first request.
        initHeaderView();
        autoRefresh();
        setFloatCameraShow();
    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribing only while started means events posted while the fragment is stopped are not
        // received. needRefresh therefore reflects only location updates that arrive while
        // started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void reloadData() {
        // Reloads only once the adapter wrapper exists and still returns an adapter.
        if (mNewsListAdapter != null && mNewsListAdapter.get() != null) {
            autoRefresh();
        }
    }


    @Override
    protected int layoutId() {
        return R.layout.fragment_newspage_new;
    }

    @Override
    protected void lazyLoadData() {
        // Because && binds tighter than ||, this refreshes when the adapter exists and is empty,
        // or whenever isClearData is set, whatever the adapter state.
        if (mNewsListAdapter != null && mNewsListAdapter.get() != null
                && mNewsListAdapter.get().getItemCount() == 0 || isClearData) {
            autoRefresh();
        }
    }

    @Override
    public void updateViewData(boolean visible) {
        super.updateViewData(visible);
        isVisible = visible;
        if (visible) {
            // Skipped on the first visible call. Later visible calls post CheckShowDialog when the
            // stored flag allows it.
            if ((boolean) SharedUtils.getInstance().getValue("allow_show_redpaket_dialog ", false) && !isfrist) {
                EventBus.getDefault().post(new Events.CheckShowDialog());
            }
            if (isfrist) isfrist = false;
            // A location update received earlier is acted on only now that the page is visible.
            if (needRefresh) {
                dataChangeByCity();
                needRefresh = false;
            }
            setFloatCameraShow();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // backPress is consulted only for the back key, and its result decides whether the key
        // counts as consumed.
        return keyCode == KeyEvent.KEYCODE_BACK && JZVideoPlayer.backPress();
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        if (refreshLayout == null) {
            return;
        }
        // Ends whichever refresh or load-more animation is running, and prints any exception the
        // layout throws.
        try {
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            }
            if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initHeaderView() {
        // A ViewStub can be inflated only once, so this method must run a single time per view.
        View headerView = mHeaderStub.inflate();
        mBannerLayout = headerView.findViewById(R.id.view_banner);
        mRvBall = headerView.findViewById(R.id.rv_tools);
        rvWindows = headerView.findViewById(R.id.rv_windows);
        rvIndicator = headerView.findViewById(R.id.hIndicator);
        mAdContainerLayout = headerView.findViewById(R.id.ll_ad_container);
        ((SimpleItemAnimator) mRvBall.getItemAnimator()).setSupportsChangeAnimations(false);
        toolsAdapter = new MainBallAdapter(mActivity);
        windowsAdapter = new WindowsAdapter();
        windowsAdapter.setOnItemClickListener(windowsItemClickListener);
        toolsAdapter.setOnItemViewClickListener(mItemViewClickListener);
        mRvBall.setAdapter(toolsAdapter);
        rvWindows.setAdapter(windowsAdapter);
        rvIndicator.bindRecyclerView(mRvBall);
        int screenWidth = DensityUtil.getScreenWidth(getContext());
        // 轮播图高度按图片宽高比计算
        float bannerHeight = (screenWidth - DensityUtil.dp2px(getContext(), 32)) * 0.32361516F;
        mBannerLayout.setLayoutParams(new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) bannerHeight));
        // 每行5个图标，剩余宽度平分到两侧间距
        final int itemSpace = (screenWidth - DensityUtil.dp2px(getContext(), 48) * 5) / 10;
        mRvBall.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, itemView, parent, state);
                outRect.left = itemSpace;
                outRect.right = itemSpace;
                outRect.top = DensityUtil.dp2px(getContext(), 4);
                outRect.bottom = DensityUtil.dp2px(getContext(), 4);
            }
        });
        // These observers fill the banner, icon grid and window row when refreshData's ad requests
        // return.
        mViewModel.mBannerAds.observe(this, bannerAdListObserver);
        mViewModel.mBallAds.observe(this, ballAdListObserver);
        mViewModel.mWindowAds.observe(this, windowsAdListObserver);
    }

    /**
     * Dragging tucks both floating views away and an idle list brings them back; the settling
     * state changes nothing.
     */
    RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (floatCameraView != null) {
                    floatCameraView.collapsing();
                }
                if (floatAdView != null) {
                    floatAdView.collapsing();
                }
            }
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (floatCameraView != null) {
                    floatCameraView.expand();
                }

                if (floatAdView != null) {
                    floatAdView.expand();
                }
            }
        }
    };


    /**
     * AppBarLayout offsets are 0 when fully expanded and negative as it collapses. A rising offset
     * therefore expands the floating views and a falling one collapses them; an unchanged offset
     * is ignored.
     */
    AppBarLayout.OnOffsetChangedListener mOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            if(lastOffset == verticalOffset) return;
            if(lastOffset < verticalOffset){
                if (floatCameraView != null) {
                    floatCameraView.expand();
                }
                if (floatAdView != null) {
                    floatAdView.expand();
                }
            }else{
                if (floatCameraView != null) {
                    floatCameraView.collapsing();
                }
                if (floatAdView != null) {
                    floatAdView.collapsing();
                }
            }
            lastOffset = verticalOffset;
        }
    };
    /**
     * Callbacks from feed items. This adapter is built in a field initializer, so it exists before
     * any lifecycle method runs.
     */
    NewsListAdapter adapter = new NewsListAdapter(new NewsListAdapter.OnEventListener() {

        @Override
        public void onRefresh() {
            autoRefresh();
        }

        @Override
        public void onBlock(News news, int position) {
            // The block dialog needs an attached activity; without one nothing happens.
            if (getActivity() == null) {
                return;
            }
            blockDialog = new BlockDialog(getActivity());
            // Turns the dialog result into a shield request. For a news item, reason 2 is sent as
            // 0 with type 1. For a post, the post id and its author as shieldUserId are sent with
            // type 3 and the reason unchanged. An item with neither sends id 0 and type 1.
            blockDialog.setOnResultCallBack(selected -> {
                blockPosition = position;
                blockNews = news;
                String id = "0";
                int type = 1;
                int select = selected;
                long shieldUserId = 0L;
                if (news.getNews() != null) {
                    id = news.getNews().getId();
                    if (select == 2) select = 0;
                } else if (news.getPost() != null) {
                    id = news.getPost().getId() + "";
                    shieldUserId = news.getPost().getUserId();
                    type = 3;
                }
                // The position, item and remapped reason are kept so blockCommonResultObserver can
                // act on the server's answer.
                blockIndex = select;
                ReqShieldNews request = new ReqShieldNews();
                request.setShieldNewsId(Long.parseLong(id));
                request.setShieldUserId(shieldUserId);
                request.setShieldType(select + "");
                request.setType(type);
                mViewModel.doBlock(request);
            });
            blockDialog.show();
        }

        @Override
        public void onForumClick(ForumBean bean) {
            ARouter.getInstance().build("/community/forumDetail")
                    .withSerializable("key_forum_bean", bean)
                    .navigation();
        }

        @Override
        public void onDetail(News news, int position, int type) {
            // type picks the target screen: 2 is the gallery, 3 to 6 are news detail or H5, 7 is a
            // clicked advert, 8 is the main news tab, 9 to 12 are post detail and 15 to 17 are
            // advert links. Other values are ignored.
            switch (type) {
                case 2:
                    ARouter.getInstance().build("/news/newsList/gallery")
                            .withString("newsId", news.getNews().getId())
                            .navigation();
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                    // Items whose activity value is 2 open their link URL in the H5 screen instead
                    // of the native detail page.
                    if (news.getNews().getActivity() == 2) { // 跳转H5页面
                        ARouter.getInstance().navigation(H5Service.class).startH5(getActivity(), news.getNews().getLinkUrl());
                    } else {
                        NewsDetailActivity.startActivity(getActivity(),
                                news.getNews().getId(), "36");
                    }
                    // The browse-count bump runs 300 ms later, after navigation has started.
                    rv_news.postDelayed(() -> adapter.increaseBrowseNum(position), 300);
                    break;
                case 7:
                    AdvertItem item = null;
                    if (news.getAdvert() != null) {
                        // Only the first advert of the item is used. The click is reported through
                        // AdService before the advert's address opens.
                        item = news.getAdvert().get(0);
                    }
                    if (item != null) {
                        ARouter.getInstance().navigation(AdService.class).clickId(getActivity(), String.valueOf(item.getId()));
                        ARouter.getInstance().navigation(H5Service.class).startH5(getActivity(), item.getAddress());
                    }
                    break;
                case 8:
                    ARouter.getInstance().build("/app/WSTMainActivity")
                            .withString("tabName", "news")
                            .navigation();
                    // Also asks the news tab, through EventBus, to switch to index 1.
                    EventBus.getDefault().post(new Events.SwitchNewsTab(1));
                    break;
                case 9:
                case 10:
                case 11:
                case 12:
                    ARouter.getInstance().build("/community/postDetail")
                            .withInt("activityPost", news.getPost().getActivityPost())
                            .withString("postId", news.getPost().getId() + "")
                            .withString("newsKid", "36")
                            .navigation();
                    // The post-count bump is likewise delayed 300 ms after navigation.
                    rv_news.postDelayed(() -> adapter.increasePostNum(position), 300);

                    break;
                case 15:
                case 16:
                case 17:
                    // Falls through to default, which only breaks.
                    if (!TextUtils.isEmpty(news.getAdvert().get(0).getAddress()))
                        ARouter.getInstance().navigation(H5Service.class).startH5(getActivity(), news.getAdvert().get(0).getAddress());
                default:
                    break;
            }

        }

        @Override
        public void onVideoRetry(News item, int position, VideoPlayer normalPlayer) {
            // Keeps the player and item so urlCommonResultObserver can restart playback with the
            // refetched URL.
            mVideoPlayer = normalPlayer;
            mNews = item;
            mViewModel.refetchVideoUrl(item.getNews().getId());
        }

        @Override
        public void onPreload() {
            // Sends the same page request as onLoadMore, but the adapter triggers it before the
            // list end. The network check only warns, and the request still goes out.
            if (!NetUtil.isNetworkAvalible(ContextHolder.getContext())) {
                EventBus.getDefault().post(new Events.RefreshToast(getString(R.string.net_unavailable)));
            }
            isRefresh = false;
            if (!isloading) {
                mViewModel.recommendList(isRefresh, pageNum);
                isloading = true;
            }

        }
    });

    /**
     * Code calls get() with null checks, and initData re-wraps the adapter when get() returns
     * null.
     */
    private AutoClearedValue<NewsListAdapter> mNewsListAdapter;

    private BaseQuickAdapter.OnItemClickListener windowsItemClickListener = (adapter, view, position) -> {
        // Window ad clicks are throttled by SingleClick. They open the ad's jump URL only when the
        // ad has extended data.
        if (SingleClick.clickSingle()) {
            AdvertDTO dto = this.windowsAdapter.getData().get(position);
            if (dto != null && dto.getAdExtData() != null) {
                final String jumpUrl = dto.getAdExtData().getJumpUrl();
                ToolNavigator.goH5(getActivity(), jumpUrl);
            }
        }
    };

    private WindowsAdapter windowsAdapter;
    private MainBallAdapter toolsAdapter;

    private MainBallAdapter.OnItemViewClickListener mItemViewClickListener = advertDTO -> {
        // Icon clicks are ignored while isToolsClickable is false or when the ad has no URL.
        if (!isToolsClickable) {
            return;
        }

        if (TextUtils.isEmpty(advertDTO.getUrl())) {
            return;
        }

        ARouter.getInstance().navigation(H5Service.class).startH5(mActivity, advertDTO.getUrl());
    };

    /*
                         * 获取新闻数据
                         */
    private CommonResultObserver<RecommendList> recommendListObserver = new CommonResultObserver<RecommendList>() {
        @Override
        public synchronized void onLoadingFinish() {
            super.onLoadingFinish();
            if (refreshLayout.isRefreshing()) {
                refreshLayout.finishRefresh();
            } else if (refreshLayout.isLoading()) {
                refreshLayout.finishLoadMore();
            }
            isloading = false;
            isRequesting = false;
        }

        @Override
        public synchronized void onSuccess(RecommendList model) {
            // A non-empty page is merged behind any held top news. For example, 3 pinned and 10
            // fetched items on a refresh over existing items give the toast for 13 items and a
            // 13-item list passed with isRefresh, and pageNum then goes up by one.
            if (model != null && model.getList() != null && model.getList().size() > 0) {
                List<News> list = new ArrayList<>();
                if (topNewsListBean != null && topNewsListBean.getList() != null && topNewsListBean.getList().size() > 0) {
                    list.addAll(topNewsListBean.getList());
                    topNewsListBean = null;
                }
                list.addAll(model.getList());
                // The update toast appears only on a refresh when the list already had items, so
                // the first load is silent.
                if (isRefresh && mNewsListAdapter.get().getData() != null && !mNewsListAdapter.get().getData().isEmpty()) {
                    EventBus.getDefault().post(new Events.RefreshToast("已更新" + list.size() + "条资讯"));
                }
                mNewsListAdapter.get().setData(list, isRefresh, isClearData);
                isClearData = false;
                pageNum++;
                showEmptyView(false);
            } else {
                // An empty page marks no more data when items already exist; the empty view
                // appears only when the adapter has nothing.
                if (mNewsListAdapter.get().getData() != null && !mNewsListAdapter.get().getData().isEmpty()) {
                    EventBus.getDefault().post(new Events.RefreshToast("暂⽆新内容更新，休息⼀会再来"));
                    refreshLayout.setNoMoreData(true);
                }
                showEmptyView(mNewsListAdapter.get().getItemCount() != 0 ? false : true);
            }
            isloading = false;
        }

        @Override
        public void onApiError(CommonResult<RecommendList> result) {
            // The error view replaces the list only when the list is empty. With items already
            // shown, the error changes no views.
            if (isShowErrorView()) {
                showErrorView(true);
            }
            isloading = false;
        }

        @Override
        public void onFailed(Status status, Resource<CommonResult<RecommendList>> data) {
            super.onFailed(status, data);
            if (isShowErrorView()) {
                showErrorView(true);
            }
            isloading = false;
        }

        @Override
        public void onCache(RecommendList data) {
            super.onCache(data);
            // A cached list delivered while the adapter is still empty resets the pending clear
            // flag.
            if (data.getList() != null && mNewsListAdapter.get().getData().isEmpty()) {
                isClearData = false;
            }
        }
    };

    /*
                         * 一键屏蔽
                         */
    private CommonResultObserver<Void> blockCommonResultObserver = new CommonResultObserver<Void>(this) {
        @Override
        public void onSuccess(Void data) {
            // Success is handled only while the dialog reference exists. The reason index then
            // decides between removing the row and a feedback toast.
            if (blockDialog != null) {
                blockDialog.dismiss();
                if (blockIndex < 3) {
                    mNewsListAdapter.get().removeItem(blockPosition);
                    ToastUtil.showToast("屏蔽成功");
                    // Removing the last row starts a refresh so the page is not left blank.
                    if (adapter.getData().size() == 0) {
                        autoRefresh();
                    }
                    // Any exception from blockItem is printed, and the row stays removed.
                    try {
                        mViewModel.blockItem(blockNews);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtil.showToast("感谢您的反馈，我们会尽快对相关内容进行审核处理");
                }
            }
        }
    };

    /**
     * Reaches ConvenientBanner's private loPageTurningPoint field by reflection to move the page
     * indicator 15 dp from the bottom and 20 dp from the right. If the class or field is not
     * found, the exception is printed and the indicator keeps its default place.
     */
    public void setPageIndicator() {
        if (mBannerLayout == null) {
            return;
        }


        Field field = null;
        try {
            field = Class.forName("com.bigkoo.convenientbanner.ConvenientBanner").getDeclaredField("loPageTurningPoint");
            field.setAccessible(true);

            ViewGroup gb = null;

            gb = (ViewGroup) field.get(mBannerLayout);

            RelativeLayout.LayoutParams linearParams = (RelativeLayout.LayoutParams) gb.getLayoutParams();
            linearParams.bottomMargin = DensityUtil.dp2px(getActivity(), 15);
            linearParams.rightMargin = DensityUtil.dp2px(getActivity(), 20);
            gb.setLayoutParams(linearParams);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Banner page holder: createView inflates the item layout for a page view, and UpdateUI binds
     * one ad to it with 10 dp rounded corners.
     */
    public class NetworkImageHolderView implements Holder<AdvertDTO> {
        RelativeLayout rl_container;
        LinearLayout ll_title;
        ImageView imageView;
        TextView iv_title;
        List<AdvertDTO> datas;
        ConvenientBanner banner;

        public NetworkImageHolderView(List<AdvertDTO> datas, ConvenientBanner banner) {
            this.datas = datas;
            this.banner = banner;
        }

        @Override
        public View createView(Context context) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_banner, null);
            rl_container = view.findViewById(R.id.rl_container);
            imageView = (ImageView) view.findViewById(R.id.iv_image);
            iv_title = (TextView) view.findViewById(R.id.iv_title);
            ll_title = view.findViewById(R.id.ll_title);
            int padding = DensityUtil.dp2px(context, 16);
            // The 16 dp side padding is converted from dp, while the 10 bottom padding is applied
            // as raw pixels.
            imageView.setPadding(padding, 0, padding, 10);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return view;
        }

        @Override
        public void UpdateUI(Context context, int position, AdvertDTO data) {
            // Ads with material type 6 are left unbound, so the view keeps whatever it already
            // shows.
            if (6 == data.getMaterialType()) return;
            rl_container.setPadding(0, 0, 0, 0);
            int r = DensityUtil.dp2px(context, 10);
            if (!TextUtils.isEmpty(data.getImgUrl())) {
                ImageLoader.loadRoundedCornersImg(imageView, data.getImgUrl(), r);
            }
            // The title row is hidden when the ad has no content text.
            iv_title.setText(StringUtils.isEmptyStr(data.getMaterialContent()) ? "" : data.getMaterialContent());
            ll_title.setVisibility(StringUtils.isEmptyStr(data.getMaterialContent()) ? View.GONE : View.VISIBLE);
        }

    }

    public void dataChangeByCity() {
        // showFloat is refreshed on every call. The rest runs only when the selected city has
        // changed: the next data is flagged for clearing, the banner is hidden, icons and list are
        // emptied, the list scrolls to the top and a reload starts.
        showFloat = LocationManage.getInstance().isEnableIndexPublish();
        if (!oldSelectCode.equals(LocationManage.getInstance().getSelectCityCode())) {
            isClearData = true;
            if (mBannerLayout != null) {
                mBannerLayout.setVisibility(View.GONE);
            }

            if (toolsAdapter != null) {
                toolsAdapter.setDataList(null);
            }

            if (mNewsListAdapter != null) {
                if (mNewsListAdapter.get() != null) {
                    rv_news.scrollToPosition(0);
                    mNewsListAdapter.get().clearData();
                }
            }
            // The reload goes through autoRefresh into refreshData, which clears again while
            // isClearData is still set. The new city code is recorded only afterwards.
            reloadData();
            oldSelectCode = LocationManage.getInstance().getSelectCityCode();
        }
    }

    public void setFloatCameraShow() {
        // Does nothing until the camera button exists, which happens only when publishBtn is 1.
        if (floatCameraView == null) return;
        if (showFloat)
            floatCameraView.show(root_view);
        else
            floatCameraView.hide();
    }

    private void autoRefresh() {
        // Re-attaches the refresh listener, brings the header and list to the top, then starts the
        // refresh animation, whose callback runs onRefresh. An exception is printed, and the steps
        // after it are skipped.
        try {
            refreshLayout.setOnRefreshLoadMoreListener(refreshLoadMoreListener);
            mAppBarLayout.setExpanded(true);
            rv_news.scrollToPosition(0);
            refreshLayout.autoRefresh();
            isAutoRefresh = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private OnRefreshLoadMoreListener refreshLoadMoreListener = new OnRefreshLoadMoreListener() {
        @Override
        public void onRefresh(RefreshLayout refreshLayout) {
            // Without a network only a toast is posted; the refresh still goes ahead.
            if (!NetUtil.isNetworkAvalible(ContextHolder.getContext())) {
                EventBus.getDefault().post(new Events.RefreshToast(getString(R.string.net_unavailable)));
            }
            if (ll_empty_view.getVisibility() == View.VISIBLE)
                showEmptyView(false);
            if (!isAutoRefresh) {
                isAutoRefresh = false;
            }
            refreshData();
        }

        @Override
        public void onLoadMore(RefreshLayout refreshLayout) {
            if (!NetUtil.isNetworkAvalible(ContextHolder.getContext())) {
                EventBus.getDefault().post(new Events.RefreshToast(getString(R.string.net_unavailable)));
            }
            isRefresh = false;
            // isloading stops a second page request while one is pending.
            if (!isloading) {
                mViewModel.recommendList(isRefresh, pageNum);
                isloading = true;
            }
        }

    };

    private void refreshData() {
        // The clear happens even while a request is in flight. A new refresh, however, does not
        // start until isRequesting is cleared.
        if (isClearData && mNewsListAdapter.get() != null) {
            mNewsListAdapter.get().clearData();
            isClearData = false;
        }
        if (isRequesting) {
            return;
        }
        // Refresh mode and page 1 are set before the requests, so the later feed call from the
        // top-news observer uses them.
        isRefresh = true;
        pageNum = 1;
        if (mViewModel != null) {
            // Header ads and top news are requested together; the feed page itself is requested
            // only after the top-news result.
            mViewModel.getBannerAd();
            mViewModel.getBallAd();
            mViewModel.getWindowAd();
            getOtherAds();
            mViewModel.getTopNewsList();
        }
    }

    private CommonPageResultObserver<List<AdvertDTO>> bannerAdListObserver = new CommonPageResultObserver<List<AdvertDTO>>() {
        @Override
        public void onSuccess(CommonResult<List<AdvertDTO>> result) {
            List<AdvertDTO> ads = result.getResult();
            if (mBannerLayout == null) {
                return;
            }

            // With no ads the banner is hidden and stops looping.
            if (ads == null || result.getResult().isEmpty()) {
                ToolView.hideView(mBannerLayout);
                mBannerLayout.setCanLoop(false);
            } else {
                ToolView.showView(mBannerLayout);
                // Pages turn every 3000 ms, and a page click opens the ad URL when one is present.
                mBannerLayout.setPages(() -> new NetworkImageHolderView(ads, mBannerLayout), result.getResult()).startTurning(3000).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT).setOnItemClickListener(position -> {
                    String url = result.getResult().get(position).getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        ARouter.getInstance().navigation(H5Service.class).startH5(getActivity(), url);
                    }

                });
                setPageIndicator();
                // Looping needs more than one page. With exactly one page, both indicator
                // drawables are the same point drawable.
                mBannerLayout.setCanLoop(result.getResult().size() > 1);
                mBannerLayout.setPageIndicator(new int[]{R.drawable.ic_point_trans_4_4, result.getResult().size() != 1 ? R.drawable.ic_line_white_4_10 : R.drawable.ic_point_trans_4_4});
            }
        }
    };

    private CommonPageResultObserver<List<AdvertDTO>> ballAdListObserver = new CommonPageResultObserver<List<AdvertDTO>>() {
        @Override
        public void onSuccess(CommonResult<List<AdvertDTO>> result) {
            List<AdvertDTO> ads = result.getResult();
            if (mRvBall == null) {
                return;
            }
            if (ads == null || result.getResult().isEmpty()) {
                ToolView.hideView(mRvBall, rvIndicator);
                toolsAdapter.setDataList(null);
            } else {
                int indicatorVisibility = View.VISIBLE;
                // The scroll indicator appears only with more than 10 icons: 10 icons hide it and
                // 11 show it.
                if (ads.size() <= 10) {
                    indicatorVisibility = View.GONE;
                }

                rvIndicator.setVisibility(indicatorVisibility);
                ToolView.showView(mRvBall);
                toolsAdapter.setDataList(ads);
            }
        }
    };

    private CommonPageResultObserver<List<AdvertDTO>> windowsAdListObserver = new CommonPageResultObserver<List<AdvertDTO>>() {
        @Override
        public void onSuccess(CommonResult<List<AdvertDTO>> result) {
            List<AdvertDTO> ads = result.getResult();
            if (rvWindows == null) {
                return;
            }

            if (ads == null || ads.isEmpty()) {
                ToolView.hideView(rvWindows);
                return;
            }
            // The window row is shown only with at least 3 ads. With 1 or 2 it is hidden, but the
            // adapter still receives them.
            final int visibility = ads.size() < 3 ? View.GONE : View.VISIBLE;

            ToolView.setVisibility(visibility, rvWindows);
            windowsAdapter.setNewData(ads);
        }
    };

    /**
     * Fetches strip ads through AdService and lays out at most three side by side, sized from the
     * screen width.
     */
    private void getOtherAds() {
        if (mAdContainerLayout == null) {
            return;
        }
        final int screenWidth = DensityUtil.getScreenWidth(getActivity());
        ARouter.getInstance().navigation(AdService.class).queryOtherAd(getActivity(), "8", new AdService.AdActionListener() {
            @Override
            public void adList(List<AdvertDTO> list) {
                // The callback can arrive after the fragment has detached, and then nothing is
                // drawn.
                if (getActivity() == null) {
                    return;
                }

                if (list == null || list.isEmpty()) {
                    ToolView.hideView(mAdContainerLayout);
                    return;
                }

                ToolView.showView(mAdContainerLayout);
                mAdContainerLayout.removeAllViews();
                int size = list.size();
                size = size < 3 ? size : 3;
                int consumed = 0;
                int adWidth = 0;
                int adHeight = 0;
                // Sizes at 1080 px and density 3: one ad is 984 px wide and 984 * 49 / 343 = 140
                // px tall. Two are (1080 - 66) / 2 = 507 by 230, and three are (1080 - 84) / 3 =
                // 332 by 191. Multiplying before dividing loses less to integer truncation.
                if (size == 1) {
                    adWidth = screenWidth - DensityUtil.dp2px(getContext(), 32);
                    adHeight = adWidth * 49 / 343;
                } else if (size == 2) {
                    consumed = DensityUtil.dp2px(getContext(), 22);
                    adWidth = (screenWidth - consumed) / size;
                    adHeight = adWidth * 40 /88;
                } else {
                    consumed = DensityUtil.dp2px(getContext(), 28);
                    adWidth = (screenWidth - consumed) / size;
                    adHeight = adWidth * 34 /59;
                }

                // Each child gets its own LayoutParams object with its own margin.
                LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(adWidth, adHeight);
                // The loop draws at most three ads; index < 3 repeats the cap already applied to
                // size.
                for (int index = 0; index < size && index < 3; index++) {
                    final AdvertDTO advertDTO = list.get(index);
                    ImageView adView = new ImageView(getContext());
                    adView.setScaleType(ImageView.ScaleType.FIT_XY);
                    ToolImageLoader.loadImgWithCorners(adView, advertDTO.getImgUrl());
                    adView.setOnClickListener(new OnViewClickListener() {
                        @Override
                        public void onViewClick(View v) {
                            // A missing URL is passed as an empty string, together with the
                            // default H5 configuration.
                            String url = StringUtils.isEmptyStr(advertDTO.getUrl()) ? "" : advertDTO.getUrl();
                            ARouter.getInstance().navigation(H5Service.class).startH5(getActivity(), url, H5ConfigBean.defaultConf());
                        }
                    });
                    int marginLeft;
                    // The first ad has no left margin. Later ones get 4 dp in a row of three and 2
                    // dp in a row of two.
                    if (index == 0) {
                        marginLeft = 0;
                    } else {
                        if (size == 3) {
                            marginLeft = DensityUtil.dp2px(getContext(), 4);
                        } else {
                            marginLeft = DensityUtil.dp2px(getContext(), 2);
                        }
                    }
                    adParams = new LinearLayout.LayoutParams(adWidth, adHeight);
                    adParams.setMargins(marginLeft, 0, 0, 0);
                    adParams.gravity = Gravity.START;
                    mAdContainerLayout.addView(adView, adParams);
                }
            }
        });
    }

    /**
     * True only when the adapter exists and holds no data, so an error never hides a list that is
     * already shown.
     */
    private boolean isShowErrorView() {
        if (mNewsListAdapter != null && mNewsListAdapter.get() != null && (mNewsListAdapter.get().getData() == null || mNewsListAdapter.get().getData().isEmpty())) {
            return true;
        }
        return false;
    }

    /**
     * Uses the same view and text fields as showEmptyView, so whichever runs last sets the
     * wording. The button text and click listener are set, but the button stays gone, and
     * load-more settings are left unchanged.
     */
    private void showErrorView(boolean isError) {
        ll_empty_view.setVisibility(isError ? View.VISIBLE : View.GONE);
        TextView tv_title = ll_empty_view.findViewById(com.zennerix.video.R.id.tv_title);
        TextView tv_button = ll_empty_view.findViewById(R.id.tv_button);
        tv_button.setVisibility(View.GONE);
        tv_button.setText("点击刷新");
        tv_title.setText("服务器开小差啦，多刷几次试试");
        tv_button.setOnClickListener(v -> reloadData());
    }

    private void showEmptyView(boolean isEmpty) {
        if (isEmpty) {
            // An empty result turns off load-more. A non-empty result turns it back on.
            refreshLayout.setEnableAutoLoadMore(false);
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableAutoLoadMore(true);
            refreshLayout.setEnableLoadMore(true);
        }

        // Same gone-button setup as showErrorView, with the no-data wording.
        ll_empty_view.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        TextView tv_title = ll_empty_view.findViewById(com.zennerix.video.R.id.tv_title);
        TextView tv_button = ll_empty_view.findViewById(R.id.tv_button);
        tv_button.setVisibility(View.GONE);
        tv_button.setText("去刷新");
        tv_title.setText("暂无数据");
        tv_button.setOnClickListener(v -> reloadData());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshLogin(Events.RefreshLogin login) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void redreshNews(Events.RefreshNews refreshNews) {

        // Reloads only when a user id is stored.
        if (!TextUtils.isEmpty(UserManage.getInstance().getUserId())) {
            reloadData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationUpdate(LocationEventBus.UpDateLocation eventLocation) {
        // Only records the update; the reload waits until updateViewData sees the page become
        // visible.
        needRefresh = true;
    }

    /**
     * Declared without a thread mode, so it runs on the thread that posts the event; only a
     * visible page refreshes.
     */
    @Subscribe
    public void refreshNewsPage(Events.RefreshNewsPage refreshNewsPage) {
        if (isVisible)
            autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshDataNoUI(Events.ReLoadDataNoUI reLoadDataNoUI) {
        // Refreshes without autoRefresh's scroll and spinner: the empty view is hidden and
        // refreshData is called directly, still subject to the isRequesting guard.
        if (!NetUtil.isNetworkAvalible(ContextHolder.getContext())) {
            EventBus.getDefault().post(new Events.RefreshToast(getString(R.string.net_unavailable)));
        }
        showEmptyView(false);
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainTabReload(Events.ReLoadData reLoadData) {
        // Like backgroundRefreshData below, this refreshes only a visible page.
        if (isVisible) {
            autoRefresh();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void backgroundRefreshData(Events.BackgroundRefreshData backgroundRefreshData) {
        if (isVisible) {
            autoRefresh();
        }
    }

    /*
     * 视频/GIF播放
     */
    private CommonResultObserver<Url> urlCommonResultObserver = new CommonResultObserver<Url>(this) {
        @Override
        public void onSuccess(Url data) {
            // The refetched URL is written back to the item and becomes the player's source before
            // checkPlay. With no stored player the result is dropped.
            if (data != null && mVideoPlayer != null) {
                mNews.getNews().setAddress(data.getUrl());
                mVideoPlayer.setUp(data.getUrl(), 1);
                mVideoPlayer.checkPlay();
            }
        }
    };

}
