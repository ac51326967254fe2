/*
 * Shows one forum's detail page: a header with icon, title, participant count and description
 * above a two-page pager of post lists, plus a floating button for starting a post and share
 * buttons. initConfig takes the forum from a serialized bean or from an id, and initData either
 * fills the header and tabs at once or fetches the forum by id first. Scrolling of either post
 * list, and movement of the app bar, folds or unfolds the floating button. An EventBus
 * subscription registered in initData and removed in onDestroy reacts to publish events by closing
 * the page or refreshing the newest list.
 */
package com.zennerix.module_community.list;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import basenew.BaseViewModelActivity;

import business.BusinessUser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.R;
import com.zennerix.module_community.adapter.CommunityFragmentPagerAdapter;
import com.zennerix.module_community.fragment.PostPageFragment;
import com.zennerix.module_community.listener.OnRefreshLoadMoreFinishListener;
import com.zennerix.module_community.publish.edit.ForumBeanProvide;
import com.zennerix.module_community.view.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhihu.matisse.ui.AlbumDialog;

import glide.ImageLoader;

import java.util.ArrayList;

import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.DynamicConfigBean;
import pojo.Events;
import pojo.ForumBean;
import pojo.PublishRequestDTO;

import tool.ToolImageLoader;

import utils.StringUtils;

import views.CustomBindPhoneTipModal;
import views.FloatCameraView;

@Route(path = "/community/forumDetail")
public class CommunityPageActivity extends BaseViewModelActivity<CommunityPageViewModel> {
    /**
     * Page kinds passed as the first argument to PostPageFragment.getInstance; TYPE_NEW backs page
     * 0 and TYPE_SELECT backs page 1.
     */
    private static int TYPE_SELECT = 1;
    private static int TYPE_NEW = 2;
    private static int TYPE_HOT = 0;
    private static final int REQUEST_CAMERA = 922 ;
    private TitleView title_bar;
    private  NoScrollViewPager vp_containe;
    private SlidingTabLayout mytab;
    private TextView tvFourmName;
    private ImageView ivHeader;
    private TextView tvDesc;
    private TextView tvTakePart;
    /**
     * Looked up with the same id as mytab, so both fields point at one tab layout.
     */
    private SlidingTabLayout mTabLayout;
    private AppBarLayout mAppBarLayout;
    private TextView tv_share;
    private RelativeLayout llHeadContainer;
    private ImageView iv_rightbtn;
    /**
     * Filled by initFregment in pager order: index 0 holds the newest posts, index 1 the featured
     * posts.
     */
    private ArrayList<PostPageFragment> fragments = new ArrayList<>();
    /**
     * Forum shown by the page; null until supplied by the intent or by the by-id request, and read
     * by share, the publish button and the fragments.
     */
    private ForumBean mForumBean;
    private OnRefreshLoadMoreFinishListener listener;
    private String topicId;
    /**
     * Forum id used when no bean is passed; initConfig overwrites it with the URI's query
     * parameter, which is null when the URI lacks that parameter.
     */
    private String communityId = "";
    private RelativeLayout refrashLayout;
    private FloatCameraView floatCameraView;
    private CommunityFragmentPagerAdapter fragmentPagerAdapter;
    @Override
    protected CommunityPageViewModel createViewModel() {
        return new CommunityPageViewModel();
    }


    @Override
    protected int layoutId() {
        return R.layout.activity_community_page3;
    }

    @Override
    protected void initConfig() {
        super.initConfig();
        // The serialized bean takes priority in initData; the id only matters when the bean is
        // absent.
        mForumBean = (ForumBean) getIntent().getSerializableExtra("key_forum_bean");
        communityId = getIntent().getStringExtra("forumId");
        // A launch by URI replaces the extra's id with the URI's forumId query parameter.
        Uri data = getIntent().getData();
        if (data != null){
            // 自定以参数
            String forumId = data.getQueryParameter("forumId");
            communityId = forumId;
        }


    }


    @Override
    protected void initView() {
         title_bar = findViewById(R.id.title_bar);
         vp_containe = findViewById(R.id.vp_containe);
         mytab = findViewById(R.id.mytab);
         tvFourmName = findViewById(R.id.tv_title);
         tvTakePart = findViewById(R.id.tv_participantsNum);
         ivHeader = findViewById(R.id.iv_icon);
         tvDesc = findViewById(R.id.tv_description);
         mTabLayout = findViewById(R.id.mytab);
         mAppBarLayout = findViewById(R.id.appbar_layout);
         tv_share = findViewById(R.id.tv_share);
         iv_rightbtn = findViewById(R.id.iv_rightbtn);
         llHeadContainer = findViewById(R.id.ll_container);
        refrashLayout = findViewById(R.id.refrashLayout);

        // The floating button sits on refrashLayout; its click checks for a bound phone, then for
        // a saved draft, then opens a fresh editor.
        floatCameraView = new FloatCameraView(this).attach(refrashLayout,true, new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {

                // Without a phone number on the current user, a bind-phone prompt is shown instead
                // of the editor.
                if (StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())){
                    CustomBindPhoneTipModal.newInstance().show(getSupportFragmentManager());
                    return;
                }

                // A cached draft is reopened as it is, so the current forum is not injected in
                // this branch.
                PublishRequestDTO data = (PublishRequestDTO)CacheManager.getInStance().getAsObject("draft_key");
                if (data != null) {
                    ARouter.getInstance().build("/community/invitation/edit").withSerializable("intent_publish_bean", data).navigation();
                    return;
                }

                // The editor receives the forum through the ForumBeanProvide singleton rather than
                // through the route, and onDestroy clears it; mForumBean is still null here if the
                // by-id request has not returned yet.
                ForumBeanProvide.getInstance().injectForumBean(mForumBean);
                ARouter.getInstance().build("/community/invitation/edit").navigation();
            }
        });
        floatCameraView.show(refrashLayout);
    }

    private void showAlbumDialog(){
        AlbumDialog.newInstance()
                .show(getSupportFragmentManager());
    }

    @Override
    protected void initData() {
        // Registered before any tab exists, so publishSuccess has to cope with a null adapter.
        EventBus.getDefault().register(this);
        // With a bean from the intent the page is built at once; otherwise the header and tabs
        // wait for requestForumTitleInfo.
        if (mForumBean != null){
            setHeaderResouce(mForumBean);
            initTab();
        }else{
            requestForumTitleInfo();
        }
    }

    private void share(){
        // Mini-program sharing is offered only when the cached global config names the applet
        // channel; a missing config or any other channel falls back to plain web sharing with an
        // empty applet URL.
        boolean supported = false;
        DynamicConfigBean configBean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        if (configBean != null) {
            if ("applet".equals(configBean.getShareChannel())) {
                supported = true;
            }
        }
        // Nothing can be shared until the forum is known.
        if (mForumBean==null)
            return;
        String appletShareUrl = supported ? mForumBean.getAppletShareUrl() : "";
        // A blank icon is normalised to an empty string, and the target is always WeChat.
        ShareUtils.shareWebOrProgram(this, supported, mForumBean.getShareUrl(),
                appletShareUrl,  StringUtils.isEmptyStr(mForumBean.getIcon())?"" :mForumBean.getIcon(),
                mForumBean.getTitle(), mForumBean.getDescp(), SHARE_MEDIA.WEIXIN);
    }

    private void requestForumTitleInfo() {
        // A null id stops here, leaving the header and tabs unbuilt.
        if (communityId == null)
            return;
        NetManage.getInstance().getApiServer(CommunityApiServer.class)
                .getForumById(communityId)
                .enqueue(new CommonCallBack<ForumBean>() {
                    @Override
                    public void onSuccess(ForumBean forumBean) {
                        // A null body is ignored; on success the bean is stored before building,
                        // because initTab creates the fragments from mForumBean.
                        if (forumBean == null)
                            return;
                        mForumBean = forumBean;
                        setHeaderResouce(forumBean);
                        initTab();
                    }
                });
    }

    private void setHeaderResouce(ForumBean forumBean) {
        title_bar.setTitle(forumBean.getTitle());
        ToolImageLoader.loadImgWithCorners(ivHeader, forumBean.getIcon());
        ToolImageLoader.loadImgWithCornersAndBlur(llHeadContainer, forumBean.getIcon());
        tvFourmName.setText(forumBean.getTitle());
        // The participant count is followed by a localised suffix, so a count of 35 shows as 35
        // and the suffix.
        tvTakePart.setText(forumBean.getParticipantsNum() + "人已参与");
        tvDesc.setText(forumBean.getDescp());
    }

    @Override
    protected void initEvent() {
        // The app bar's offset changes drive the floating button, alongside the list scroll
        // listeners set in initFregment.
        mAppBarLayout.addOnOffsetChangedListener(mOffsetChangedListener);
        // The text share button stays hidden; sharing remains reachable from the right icon, which
        // calls the same share method.
        tv_share.setVisibility(View.GONE);
        tv_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                share();
            }
        });
        iv_rightbtn.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                share();
            }
        });
        ImageLoader.loadGifImg(iv_rightbtn, R.drawable.icon_topic_share_new);

    }

    /**
     * Must run after mForumBean is set, since the fragments are created with it.
     */
    private void initTab() {
        initFregment();
        vp_containe.setNoScroll(false);
        fragmentPagerAdapter = new CommunityFragmentPagerAdapter(getSupportFragmentManager(), fragments);
        vp_containe.setAdapter(fragmentPagerAdapter);
        // Titles are given in the same order as the fragments list: newest first, then featured.
        mTabLayout.setViewPager(vp_containe, new String[]{"最新", "精华"});
        vp_containe.setCurrentItem(0);
        mytab.setViewPager(vp_containe);
    }

    private void initFregment() {
        PostPageFragment newPageFragment = PostPageFragment.getInstance(TYPE_NEW, 0, mForumBean, null);
        newPageFragment.setOnFristItemVisibleChangedListener(new PostPageFragment.onFristItemVisibleChanged() {
            @Override
            public void onFristItemVisibleChanged(boolean published) {

            }
        });
        newPageFragment.setOnDataSourceChangedListener(new PostPageFragment.onDataSourceChanged() {
            @Override
            public void onDataSourceChanged(int count) {
                // A reported count of exactly 2 shows page 0; any other count, such as 0 or 5,
                // switches to page 1.
                if (count ==2){
                    vp_containe.setCurrentItem(0);
                }else{
                    vp_containe.setCurrentItem(1);
                }

            }
        });
        // Scrolling the content upward (dy > 0) folds the floating button; a dy of zero or less
        // unfolds it.
        newPageFragment.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                    if (dy > 0) {
                        floatCameraView.collapsing();
                    } else {
                        floatCameraView.expand();
                    }

            }
        });
        PostPageFragment seletPageFragment = PostPageFragment.getInstance(TYPE_SELECT, 0, mForumBean, null);
        seletPageFragment.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0) {
                    floatCameraView.collapsing();
                } else {
                    floatCameraView.expand();
                }
            }
        });
        seletPageFragment.setOnFristItemVisibleChangedListener(new PostPageFragment.onFristItemVisibleChanged() {
            @Override
            public void onFristItemVisibleChanged(boolean published) {

            }
        });
        // Same page-switching rule as the newest-posts fragment, so either list can move the
        // pager.
        seletPageFragment.setOnDataSourceChangedListener(new PostPageFragment.onDataSourceChanged() {
            @Override
            public void onDataSourceChanged(int count) {
                if (count ==2){
                    vp_containe.setCurrentItem(0);
                }else{
                    vp_containe.setCurrentItem(1);
                }

            }
        });
        // The adding order fixes the page indices that the tab titles and publishSuccess depend
        // on.
        fragments.add(newPageFragment);
        fragments.add(seletPageFragment);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (TextUtils.isEmpty(mForumBean == null ? communityId : "" + mForumBean.getId())) {
        }

    }
    /**
     * Delivered on the main thread, so the views can be touched directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void publishSuccess(Events.InvitationPublish publish) {
        if (publish == null) {
            return;
        }

        // A kill event closes the page without touching the lists.
        if (publish.isKill()){
            finish();
            return;
        }


        // Selecting page 0 before reading getCurrentItem makes the refresh reach the newest-posts
        // fragment, and the header is expanded as well.
        vp_containe.setCurrentItem(0);
        mAppBarLayout.setExpanded(true);
        // The adapter is null until the tabs are built, in which case nothing is refreshed.
        Fragment fragment = fragmentPagerAdapter == null ? null : fragmentPagerAdapter.getItem(vp_containe.getCurrentItem());
        if (fragment!= null && fragment instanceof   PostPageFragment){
            ((PostPageFragment)fragment).refreshData();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (TextUtils.isEmpty(mForumBean == null ? communityId : "" + mForumBean.getId())) {
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the forum held for the editor so it does not outlive this page.
        ForumBeanProvide.getInstance().cleanForumBean();

    }

    /**
     * Last app bar offset seen; starts at 0, the fully expanded position.
     */
    private int lastOffset;

    private AppBarLayout.OnOffsetChangedListener mOffsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // AppBarLayout reports 0 when fully expanded and negative values as it collapses; a
            // rise such as -120 to -80 unfolds the button, a fall such as -80 to -120 folds it,
            // and a repeated value is ignored.
            if (lastOffset == verticalOffset) {
                return;
            }
            if (lastOffset < verticalOffset) {
                floatCameraView.expand();
            } else {
                floatCameraView.collapsing();
            }
            lastOffset = verticalOffset;

        }
    };
}
