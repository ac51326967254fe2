/*
 * Shows one community topic: it works out which topic to open, loads that topic from the server,
 * and fills a collapsing header with it. Below the header, a two-tab pager holds post lists
 * (newest, then hot). The topic id comes from intent extras or a deep-link URI. initData then
 * starts getTopicBean, whose success callback stores topicBean and only then builds the header and
 * the tabs. The shared topicBean and topicId fields also feed the publish and share clicks.
 * EventBus events, received between initData and onDestroy, switch tabs, refresh the list or close
 * the screen after publishing.
 */
package com.zennerix.module_community.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import basenew.BaseViewModelActivity;

import business.BusinessUser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.R;
import com.zennerix.module_community.adapter.TopicFragmentPagerAdapter;
import com.zennerix.module_community.fragment.PostPageFragment;
import com.zennerix.module_community.listener.OnRefreshLoadMoreFinishListener;
import com.zennerix.module_community.publish.edit.ForumBeanProvide;
import com.zennerix.module_community.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;

import constant.AppConfig;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.CollapsingToolbarLayoutState;
import pojo.DynamicConfigBean;
import pojo.Events;
import pojo.PublishRequestDTO;
import pojo.TopicBean;

import utils.FlowLayout;
import utils.StringUtils;

import views.CustomBindPhoneTipModal;

/**
 * The ARouter route lets other modules open this screen by path instead of by class.
 */
@Route(path = "/community/topicDetail")
public class TopicPageActivity extends BaseViewModelActivity<CommunityPageViewModel> {

    /**
     * Comes from the "topicId" extra or the URI query, or is replaced by the bean's id in
     * initData. Click handlers parse it as a long when topicBean is still null.
     */
    private String topicId;

    private ImageView iv_back2, iv_title_back, iv_share, iv_share3;
    private Toolbar toolbar;
    private TopicFragmentPagerAdapter fragmentPagerAdapter;
    private CollapsingToolbarLayout toolbar_layout;
    private NoScrollViewPager vp_containe;
    private TextView tv_title, tv_title2, tv_participantsNum, tv_desc, tv_leadPostContent;
    private ImageView iv_icon;
    private SlidingTabLayout mTabLayout;
    private AppBarLayout mAppBarLayout;
    private LinearLayout ll_leadPostContent, ll_bottom_share, ll_enjoy;
    private FlowLayout fl_header;
    private RelativeLayout refrashLayout;
    /**
     * TYPE_NEW and TYPE_HOT are passed to PostPageFragment.getInstance to choose which list each
     * tab loads.
     */
    private static int TYPE_HOT = 0, TYPE_SELECT = 1, TYPE_NEW = 2;
    private OnRefreshLoadMoreFinishListener listener;
    /**
     * Null until passed in as an extra or fetched; each successful fetch replaces it with the
     * server copy.
     */
    private TopicBean topicBean;
    private ButtonBarLayout btn_fold;
    private TextView tv_topic_award;
    private LinearLayout shareBottomLayout;

    @Override
    protected CommunityPageViewModel createViewModel() {
        return new CommunityPageViewModel();
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_topic_page;
    }

    /**
     * initFragment appends in the order newest, hot, so list index, pager position and tab title
     * line up.
     */
    private ArrayList<PostPageFragment> fragments = new ArrayList<>();

    @Override
    protected void initConfig() {
        super.initConfig();
        topicBean = (TopicBean) getIntent().getSerializableExtra("intent_select_topic_bean");
        topicId = getIntent().getStringExtra("topicId");
        // When the activity was opened from a URI, that URI's topicId query parameter replaces the
        // extra, and becomes null if the URI lacks it.
        Uri uri = getIntent().getData();
        if (uri != null) {
            topicId = uri.getQueryParameter("topicId");
        }
    }

    @Override
    protected void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar_layout = findViewById(R.id.toolbar_layout);
        vp_containe = findViewById(R.id.vp_containe);
        tv_title = findViewById(R.id.tv_title);
        tv_title2 = findViewById(R.id.tv_title2);
        tv_participantsNum = findViewById(R.id.tv_participantsNum);
        tv_desc = findViewById(R.id.tv_desc);
        iv_icon = findViewById(R.id.iv_icon);
        mTabLayout = findViewById(R.id.mytab);
        mAppBarLayout = findViewById(R.id.appbar_layout);
        ll_leadPostContent = findViewById(R.id.ll_leadPostContent);
        tv_leadPostContent = findViewById(R.id.tv_leadPostContent);
        fl_header = findViewById(R.id.fl_header);
        iv_share = findViewById(R.id.iv_share);
        iv_share3 = findViewById(R.id.iv_share3);
        iv_back2 = findViewById(R.id.iv_back2);
        iv_title_back = findViewById(R.id.iv_title_back);
        ll_bottom_share = findViewById(R.id.ll_bottom_share);
        ll_enjoy = findViewById(R.id.ll_enjoy);
        btn_fold = findViewById(R.id.btn_fold);
        tv_topic_award = findViewById(R.id.tv_topic_award);
        StatusBarUtil.immersive(this);
        // Registered once here; the listener switches status bar style and toolbar visibility as
        // the header collapses.
        mAppBarLayout.addOnOffsetChangedListener(offsetChangedListener);
        shareBottomLayout = findViewById(R.id.shareBottomLayout);
    }

    @Override
    protected void initData() {
        // Registered before any fetch so tab and publish events are caught; onDestroy unregisters.
        EventBus.getDefault().register(this);
        // A passed bean supplies the id but is still refetched, so the header shows server data.
        // With neither bean nor id, nothing loads and the header and tabs stay empty.
        if (topicBean != null) {
            topicId = topicBean.getId() + "";
            getTopicBean();
        } else if (topicId != null) {
            getTopicBean();
        }
    }

    private void getTopicBean() {
        // Asynchronous request; a null result leaves the page unchanged, and the tabs are built
        // only after the header has data.
        NetManage.getInstance().getApiServer(CommunityApiServer.class).getTopicById(topicId, "0").enqueue(new CommonHttpResponse<TopicBean>() {
            @Override
            public void onSuccessed(CommonResult<TopicBean> castObject) {
                if (castObject.getResult() != null) {
                    topicBean = castObject.getResult();
                    initHeader(topicBean);
                    initTab();
                }
            }

        });
    }

    @Override
    protected void initEvent() {
        // Tapping the lead-post row runs the publish routing in publishListener.
        ll_leadPostContent.setOnClickListener(publishListener);
        // iv_share, iv_share3 and ll_bottom_share all end in share(), which does nothing until
        // topicBean is set.
        iv_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Long tId = topicBean == null ? Long.parseLong(topicId) : topicBean.getId();
                share();
            }
        });
        iv_share3.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Long tId = topicBean == null ? Long.parseLong(topicId) : topicBean.getId();
                share();
            }
        });
        iv_back2.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        iv_title_back.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        ll_bottom_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                Long tId = topicBean == null ? Long.parseLong(topicId) : topicBean.getId();
                share();
            }
        });
    }


    /**
     * Picks where publishing goes, checked in order. A user with no phone gets the bind-phone
     * modal and stops. A topic id equal to AppConfig.TOPIC_BY_NOTE opens the
     * "/native/tapeChatEdit" editor. Otherwise a cached draft is reopened, and without one the
     * editor opens for this topic.
     */
    private OnViewClickListener publishListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            Long tId = topicBean == null ? Long.parseLong(topicId) : topicBean.getId();
            if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
                CustomBindPhoneTipModal.newInstance().show(getSupportFragmentManager());
                return;
            } else if (tId.equals(AppConfig.TOPIC_BY_NOTE)) {
                ARouter.getInstance().build("/native/tapeChatEdit").navigation();
            } else {
                // A saved draft takes priority over the current topic and is passed to the editor
                // unchanged.
                PublishRequestDTO draftBean = (PublishRequestDTO) CacheManager.getInStance().getAsObject("draft_key");
                if (draftBean != null) {
                    ARouter.getInstance().build("/community/invitation/edit")
                            .withSerializable("intent_publish_bean", draftBean).navigation();
                } else {
                    // The editor reads the topic from ForumBeanProvide; onDestroy clears it again.
                    ForumBeanProvide.getInstance().injectTopicBean(topicBean);
                    ARouter.getInstance().build("/community/invitation/edit").withString("topicId", tId + "").navigation();
                }
            }
        }
    };

    /**
     * verticalOffset is 0 when fully expanded and reaches -getTotalScrollRange() when collapsed.
     * state remembers the last band, so flags change only on transitions. Example with a range of
     * 300: offset -300 gives a light status bar and a visible toolbar. A later -120 restores the
     * normal status bar and hides the toolbar. Going straight from expanded to -120 only records
     * INTERNEDIATE.
     */
    AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

            if (verticalOffset == 0) {
                // state starts null, so the first callback always applies its band's settings.
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    state = CollapsingToolbarLayoutState.COLLAPSED;
                    toolbar.setVisibility(View.VISIBLE);
                }
            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    if (state == CollapsingToolbarLayoutState.COLLAPSED) {
                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
                        toolbar.setVisibility(View.GONE);
                    }
                    state = CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }
        }
    };
    /**
     * Reads the cached "global_config"; applet sharing is used only when its share channel is
     * exactly "applet", and a missing config falls back to a web share.
     */
    private void share() {
        DynamicConfigBean configBean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        boolean shareMethod = configBean != null && "applet".equals(configBean.getShareChannel());
        // Before the topic has loaded, sharing is skipped entirely.
        if (topicBean == null) return;
        String appletShareUrl = "";
        if (shareMethod) {
            appletShareUrl = topicBean.getAppletShareUrl();
        }
        // The applet URL is an empty string unless applet sharing is on, and a missing image is
        // passed as an empty string. The target is always WEIXIN.
        ShareUtils.shareWebOrProgram(this, shareMethod, topicBean.getShareUrl(),
                appletShareUrl, !StringUtils.isEmptyStr(topicBean.getImg()) ? topicBean.getImg() : "", topicBean.getTitle(), topicBean.getDescp(),
                SHARE_MEDIA.WEIXIN);
    }


    /**
     * Called from the fetch callback once topicBean exists, because each fragment is created with
     * it.
     */
    private void initTab() {
        initFragment();
        vp_containe.setNoScroll(false);
        fragmentPagerAdapter = new TopicFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vp_containe.setAdapter(fragmentPagerAdapter);
        vp_containe.setCurrentItem(0);
        // The title array must stay in the same order as fragments: newest at 0, hot at 1.
        mTabLayout.setViewPager(vp_containe, new String[]{"最新", "热门"});
    }

    private void initFragment() {
        PostPageFragment newListFrag = PostPageFragment.getInstance(TYPE_NEW, 1, null, topicBean);
        // A fragment reports a flag; 2 selects page 0 (newest) and any other value selects page 1
        // (hot).
        newListFrag.setOnDataSourceChangedListener(flag -> {
            vp_containe.setCurrentItem(flag == 2 ? 0 : 1);
        });

        PostPageFragment hotListFrag = PostPageFragment.getInstance(TYPE_HOT, 1, null, topicBean);
        hotListFrag.setOnDataSourceChangedListener(flag -> {
            vp_containe.setCurrentItem(flag == 2 ? 0 : 1);
        });

        fragments.add(newListFrag);
        fragments.add(hotListFrag);
    }

    /**
     * 发布成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(Events.InvitationPublish publish) {
        // A kill event closes the screen. Any other publish event jumps to the newest tab, expands
        // the header and refreshes that tab's list.
        if (publish == null) return;
        if (publish.isKill()) {
            finish();
            return;
        }
        vp_containe.setCurrentItem(0);
        mAppBarLayout.setExpanded(true);
        // Before the topic loads there is no adapter and so no list to refresh.
        if (fragmentPagerAdapter == null) return;
        // The current item was just set to 0, so this fetches the newest-posts fragment.
        Fragment item = fragmentPagerAdapter.getItem(vp_containe.getCurrentItem());
        if (item != null && item instanceof PostPageFragment) {
            ((PostPageFragment) item).refreshData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTable(Events.ChangeTopicTab tab) {
        // isHot moves to page 1 and anything else to page 0; nothing happens when the pager is
        // already there.
        if (tab.isHot) {
            if (vp_containe.getCurrentItem() == 0) vp_containe.setCurrentItem(1);
        } else {
            if (vp_containe.getCurrentItem() == 1) vp_containe.setCurrentItem(0);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returns when neither source of an id exists, so the parse below only sees a non-null
        // topicId.
        if (topicBean == null && topicId == null) return;
        long tId = topicBean == null ? Long.parseLong(topicId) : topicBean.getId();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Same guard as onResume, keeping Long.parseLong away from a null id.
        if (topicBean == null && topicId == null) return;
        long tId = topicBean == null ? Long.parseLong(topicId) : topicBean.getId();
    }

    /**
     * Last band reported by offsetChangedListener; null until its first callback.
     */
    private CollapsingToolbarLayoutState state;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Undoes the topic injection made by publishListener so a later editor does not pick up
        // this topic.
        ForumBeanProvide.getInstance().cleanForumBean();
    }

    /**
     * Fills the header from the fetched bean and is called again on each successful fetch.
     */
    private void initHeader(TopicBean bean) {
        tv_title.setText("#" + bean.getTitle() + "#");
        tv_title2.setText("#" + bean.getTitle() + "#");
        // joinCode is used as the unit after the count, defaulting to "人"; e.g. 25 participants
        // with no code gives "25人已参与".
        String code = bean.getJoinCode() == null ? "人" : String.valueOf(bean.getJoinCode());
        tv_participantsNum.setText(bean.getParticipantsNum() + code + "已参与");
        tv_desc.setText(bean.getDescp());
        ImageLoader.loadImgNew(iv_icon, bean.getImg());

        // A blank lead-post text falls back to "参与话题".
        tv_leadPostContent.setText(!StringUtils.isEmptyStr(bean.getLeadPostContent()) ? bean.getLeadPostContent() : "参与话题");
        // Avatar spacing is 11dp converted to pixels using the top activity from ActivityManager.
        fl_header.setSpWidth(DensityUtil.dp2px(ActivityManager.peek(), 11));
        fl_header.setFlag(true);
        List<String> urlsList = bean.getJoinHeadImgList();
        // The avatar row is shown only for a non-empty list; null or empty hides it.
        if (urlsList != null && urlsList.size() > 0) {
            fl_header.setUrls(urlsList);
            fl_header.setVisibility(View.VISIBLE);

        } else {
            fl_header.setVisibility(View.GONE);
        }
        // The participation block is hidden when the count is 0 or less.
        ll_enjoy.setVisibility(bean.getParticipantsNum() > 0 ? View.VISIBLE : View.GONE);

        // 判断是否展示活动
        if (bean.getHasReward() > 0 && bean.getRewardDesc() != null && bean.getRewardDesc().length() > 0
                && System.currentTimeMillis() >= bean.getRewardStartTime()
                && System.currentTimeMillis() <= bean.getRewardEndTime()) {
            tv_topic_award.setVisibility(View.VISIBLE);
            // Two leading spaces: the first is replaced by the icon span (range 0 to 1), the
            // second keeps a gap before the text.
            SpannableString spannableString = new SpannableString("  " + bean.getRewardDesc());
            Drawable drawable = getResources().getDrawable(R.drawable.icon_topic_award4);
            // Bounds must be set or the ImageSpan draws with zero size; the intrinsic size keeps
            // the icon unscaled.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            ImageSpan imageSpan = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
            spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            tv_topic_award.setText(spannableString);
        } else {
            tv_topic_award.setVisibility(View.GONE);
        }
    }

}
