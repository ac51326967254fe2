/*
 * Shows the current user's own profile page. Each onResume fetches the personal info, which fills
 * the header, counters, about tab, tags and medals, and is also written to the local greenDAO user
 * table. The first successful fetch starts a pull-to-refresh that pages the user's posts into
 * PostListAdapter, ten per request; curPage is advanced on load-more and restored when that
 * request fails. One OnViewClickListener handles all header and tab clicks by view id. Tapping the
 * cover runs a pick, crop, save, compress and upload chain through request codes 99 and 97, then
 * reloads the profile. EventBus events remove an opened post or force a refresh.
 */
package com.zennerix.module_mine.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.FileProvider;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import business.BusinessUser;

import chicken.dandanjia.data.greendao.UserInfoItemDao;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.aliyunceng.UploadUtils;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.network.CommonPageCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.RomUtils;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.adapter.OnChildClickListener;
import com.zennerix.module_community.adapter.PostListAdapter;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.account.HeadActivity;
import com.zennerix.module_mine.net.MineApiServer;
import com.zennerix.module_mine.pojo.PersonalInfoBean;
import com.zennerix.module_news.pojo.GoldResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import constant.SpecificConfig;

import db.DBManage;
import db.UserInfoItem;

import glide.ImageLoader;

import h5.H5Service;
import h5.H5Utils;
import h5.OpenH5PageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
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
import pojo.CollapsingToolbarLayoutState;
import pojo.DynamicConfigBean;
import pojo.Events;
import pojo.ForumBean;
import pojo.PostInfoBean;
import pojo.PostShareParam;
import pojo.TopicBean;
import pojo.UpdateCoverParam;

import share.ShareDialog;

import tool.ToolCommon;
import tool.ToolImageLoader;
import tool.ToolView;

import user.UserManage;
import user.data.BaseMedal;
import user.data.UserWarmLevelDTO;

import utils.BitmapUtils;
import utils.CacheFileManager;
import utils.FlowLayout;
import utils.MyHtmlTagHandler;
import utils.PhotoUtil;
import utils.SingleClick;
import utils.StringUtils;

import views.BreathView;
import views.MyImageView;
import views.NameWithVipLogoLayout;

/**
 * ARouter maps this path to the activity, so it can be opened by path string, the same way this
 * class opens its own targets.
 */
@Route(path = "/mine/userHomePage")
public class MyHomePageActivity extends AppCompatActivity {

    private Toolbar toolbar;
    private TextView tv_relationshipStatus;
    /**
     * Avatar view. Its visibility drives the shrink and grow animation in offsetChangedListener,
     * and it is the shared element when HeadActivity opens.
     */
    MyImageView iv_header;
    private LinearLayout llGoFarm;
    private TextView tvMerchantName;
    private AppBarLayout mAppBar;
    private ButtonBarLayout mBtnFold;
    /**
     * Name and level view shown in the collapsed header; initUserInfo sets its size, length limit,
     * weight, colour and level.
     */
    private NameWithVipLogoLayout llNikeName;
    private TextView tv_attentionNum;
    private TextView tv_fanNum;
    private TextView tv_likeNum;
    private ImageView bg_image_view;
    private TextView tv_constellation;
    private TextView tv_age;

    /**
     * Row of visitor avatars. It is shown only when the profile lists interview head images, and
     * its header click is wired separately in initEvent.
     */
    private FlowLayout mflHeader;
    private TextView tv_interview_desc;
    private RelativeLayout ll_interview;
    //----------body
    RecyclerView rv_content;
    private LinearLayout ll_empty_view;

    private ImageView iv_back2;

    private NestedScrollView nested_sv;
    private TextView tv_title;

    private TextView tv_total_post; // 左侧动态

    private TextView tv_public;
    private ImageView iv_share2;
    private TextView tv_job;

    private LinearLayout ll_additional;
    private LinearLayout ll_about;
    private LinearLayout ll_left;
    private TextView tv_additional;


    private TextView tv_birthday;
    private TextView about_constellation;
    private TextView tv_hometown;
    private TextView tv_locationName;
    private TextView tv_industry;
    private View left_indicator;
    private View right_indicator;
    /**
     * Hosts the post list and drives refresh and load-more paging. The about tab hides it and the
     * posts tab shows it again.
     */
    private SmartRefreshLayout refrashLayout;
    private RecyclerView medalsRv;
    private LinearLayout ll_medal;
    private LinearLayout ll_guide;
    private TextView tv_medals_label;
    private TextView mIntroduction;
    /**
     * Its animation runs only while the activity is resumed: it is started in onResume and
     * cancelled in onPause.
     */
    private BreathView breath_view;
    private TagFlowLayout fl_lable;
    private TextView tv_lable;
    private View line_label;
    private LinearLayout ll_overall_desc;
    private TextView editData;

    /**
     * Starts as an empty bean so the visitor click handlers have a bean to read before the first
     * fetch returns. initUserInfo replaces it with each loaded profile.
     */
    private PersonalInfoBean mPersonalInfoBean = new PersonalInfoBean();
    /**
     * Paint for the divider blocks between posts; its colour is set in initrecycleView.
     */
    private Paint dividerPaint = new Paint();
    /**
     * Page index for the post list, starting at 1. onRefresh sets it to 1, onLoadMore raises it
     * before the request, and a failed load-more lowers it again.
     */
    private int curPage;
    /**
     * Output location handed to the crop activity. crop sets it, and onActivityResult reads it
     * back when request code 97 returns.
     */
    private Uri mSmallUri;
    PostListAdapter adapter;
    boolean isActionLike;
    /**
     * Last of the three app-bar states seen, so the fold button changes visibility only when the
     * state actually changes.
     */
    private CollapsingToolbarLayoutState state;
    /**
     * Adapter position of the post last opened for detail, or -1. Refresh, like and share all
     * reset it to -1.
     */
    int markforPosition = -1;
    /**
     * Backing list of the tag flow. Index 0 is always the "+添加" entry, which the adapter draws
     * with the add layout and the click listener sends to label selection. Real tags start at
     * index 1.
     */
    private List<String> userTagList = new ArrayList<String>() {{
        add("+添加");
    }};
    private TagAdapter tagAdapter;
    /**
     * Latest profile from the network. It is null until the first success, which is how
     * initUserData recognises the first load; refreshCommentZoneUI copies author fields from it.
     */
    PersonalInfoBean personalInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every findViewById below relies on this layout being set first.
        setContentView(R.layout.activity_scrolling);


        toolbar = findViewById(R.id.toolbar);
        tv_relationshipStatus = findViewById(R.id.tv_relationshipStatus);
        // Must run before intActionBarEvent, which calls getSupportActionBar and installs its
        // custom view on that bar.
        setSupportActionBar(toolbar);
        iv_header = findViewById(R.id.iv_header);
        llGoFarm = findViewById(R.id.ll_go_farm);
        tvMerchantName = findViewById(R.id.tv_merchant_name);
        mAppBar = findViewById(R.id.app_bar);
        mBtnFold = findViewById(R.id.btn_fold);
        llNikeName = findViewById(R.id.ll_nike_name);
        refrashLayout = findViewById(R.id.refrashLayout);
        editData = findViewById(R.id.tv_edit_data);
        mIntroduction = findViewById(R.id.tv_introduction);
        tv_attentionNum = findViewById(R.id.tv_attentionNum);
        tv_fanNum = findViewById(R.id.tv_fanNum);
        tv_likeNum = findViewById(R.id.tv_likeNum);
        bg_image_view = findViewById(R.id.bg_image_view);
        tv_constellation = findViewById(R.id.tv_constellation);
        tv_age = findViewById(R.id.tv_age);
        mflHeader = findViewById(R.id.fl_header);
        tv_interview_desc = findViewById(R.id.tv_interview_desc);

        ll_interview = findViewById(R.id.ll_interview);

        rv_content = findViewById(R.id.rv_content);
        ll_empty_view = findViewById(R.id.ll_empty_view);
        iv_back2 = findViewById(R.id.iv_back2);

        nested_sv = findViewById(R.id.nested_sv);
        tv_title = findViewById(R.id.tv_title);
        ll_overall_desc = findViewById(R.id.ll_overall_desc);
        tv_total_post = findViewById(R.id.tv_total_post);
        tv_public = findViewById(R.id.tv_public);
        iv_share2 = findViewById(R.id.iv_share2);
        ll_about = findViewById(R.id.ll_about);
        ll_additional = findViewById(R.id.ll_additional);


        left_indicator = findViewById(R.id.left_indicator);
        right_indicator = findViewById(R.id.right_indicator);


        ll_left = findViewById(R.id.ll_left);

        tv_birthday = findViewById(R.id.tv_birthday);
        about_constellation = findViewById(R.id.about_constellation);
        tv_hometown = findViewById(R.id.tv_hometown);
        tv_locationName = findViewById(R.id.tv_locationName);
        tv_industry = findViewById(R.id.tv_industry);

        fl_lable = findViewById(R.id.fl_lable);
        tv_job = findViewById(R.id.tv_job);


        tv_additional = findViewById(R.id.tv_additional);

        medalsRv = findViewById(R.id.rv_medals);
        ll_medal = findViewById(R.id.ll_medal);
        ll_guide = findViewById(R.id.ll_guide);
        tv_medals_label = findViewById(R.id.tv_medals_label);
        breath_view = findViewById(R.id.breath_view);
        tv_lable = findViewById(R.id.tv_lable);
        line_label = findViewById(R.id.line_label);


        // initEvent creates tagAdapter and initrecycleView creates adapter. Both must exist before
        // the profile and post callbacks use them; those requests start only from onResume, which
        // comes after onCreate.
        initreFereshLayout();
        intActionBarEvent();
        initEvent();
        initrecycleView();

        // Registered for the whole created lifetime and matched by the unregister in onDestroy.
        // RefreshDynamic and refreshMyhomePage events therefore still arrive while the activity is
        // paused.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because it changes the adapter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refrashDynamic(Events.RefreshDynamic refreshPushVo) {
        // markforPosition is -1 until a post is opened from the list. The next RefreshDynamic
        // event removes that post and clears the mark.
        if (-1 != markforPosition) {
            adapter.removeItem(markforPosition);
            markforPosition = -1;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from the edit screens reloads the profile. Only the
        // first success also loads posts.
        initUserData();
        breath_view.startAnimation();


    }

    @Override
    protected void onPause() {
        super.onPause();
        breath_view.cancelAnimation();
    }

    private void initUserData() {

        // A null result is ignored and leaves the current display as it was.
        NetManage.getInstance().getApiServer(MineApiServer.class).getPersonalInfo().enqueue(new CommonHttpResponse<PersonalInfoBean>() {
            @Override
            public void onSuccessed(CommonResult<PersonalInfoBean> commonResult) {
                if (commonResult.getResult() == null) {
                    return;
                }
                // Checked before the field is overwritten, so it is true only on the first
                // successful load of this activity instance.
                boolean first = personalInfoBean == null;
                personalInfoBean = commonResult.getResult();
                // The same bean feeds both the screen and the local cache.
                initUserInfo(personalInfoBean);
                updateUserInfo(personalInfoBean);
                // the posts take the profile's name and picture, so their first page is asked once it is in
                if (first) initData();
            }
        });
    }

    /**
     * 更新用户信息到本地数据库
     */
    private void updateUserInfo(PersonalInfoBean bean) {
        // UserId is stored as text, so the lookup compares the string form of the numeric id.
        String userId = String.valueOf(bean.getId());
        UserInfoItemDao mUserInfoItemDao = DBManage.getInstance().getDaoSession().getUserInfoItemDao();
        // All matching rows are read, but only the first one is kept and updated.
        List<UserInfoItem> userInfoItems = mUserInfoItemDao
                .queryBuilder().where(UserInfoItemDao.Properties.UserId.eq(userId)).list();

        UserInfoItem existUserInfoItem;
        if (userInfoItems != null && userInfoItems.size() > 0) {
            existUserInfoItem = userInfoItems.get(0);
        } else {
            existUserInfoItem = null;
        }
        // 如果存在将新的数据更新
        UserInfoItem newItem = new UserInfoItem();
        newItem.setUserId(userId);
        newItem.setNickname(bean.getNickname());
        newItem.setHeadImg(bean.getHeadImg());
        // When the level DTO is missing, the dazzling flag and level are not set on the new item.
        UserWarmLevelDTO userWarmLevelDTO = bean.getUserWarmLevelDTO();
        if (userWarmLevelDTO != null) {
            newItem.setDazzling(userWarmLevelDTO.isDazzling());
            newItem.setLevel(userWarmLevelDTO.getLevel());
        }

        PersonalInfoBean.MedalMainPageSimpleDTO medalMainPageSimpleDTO = bean.getMedalMainPageSimpleDTO();
        if (medalMainPageSimpleDTO != null) {
            List<String> medalImgList = medalMainPageSimpleDTO.getMedalImgList();
            if (medalImgList != null && medalImgList.size() > 0) {
                // Joins the medal image urls with commas. For example, [a, b] builds "a,b," and
                // the substring below cuts the trailing comma to give "a,b". The size check
                // guarantees at least one comma to cut.
                StringBuilder thumbnailUrls = new StringBuilder();
                for (String medalImg : medalImgList) {
                    thumbnailUrls.append(medalImg);
                    thumbnailUrls.append(",");
                }
                String thumbnailUrl = thumbnailUrls.toString();
                thumbnailUrl = thumbnailUrl.substring(0, thumbnailUrl.length() - 1);
                newItem.setThumbnailUrl(thumbnailUrl);
            }
        }

        // Copying the existing row's key onto the new item makes update replace that row, instead
        // of inserting a second row for the same user.
        if (existUserInfoItem == null) {
            mUserInfoItemDao.insert(newItem);
        } else {
            newItem.setId(existUserInfoItem.getId());
            mUserInfoItemDao.update(newItem);
        }
    }


    private void initEvent() {
        // Starts as EXPANDED, which matches an app bar at offset 0.
        state = CollapsingToolbarLayoutState.EXPANDED;
        mAppBar.addOnOffsetChangedListener(offsetChangedListener);
        // All these views share one listener that branches on the view id.
        editData.setOnClickListener(MyViewClickListener);
        iv_header.setOnClickListener(MyViewClickListener);
        llGoFarm.setOnClickListener(MyViewClickListener);
        tv_attentionNum.setOnClickListener(MyViewClickListener);
        tv_fanNum.setOnClickListener(MyViewClickListener);
        ll_interview.setOnClickListener(MyViewClickListener);
        iv_back2.setOnClickListener(MyViewClickListener);
        tv_public.setOnClickListener(MyViewClickListener);
        iv_share2.setOnClickListener(MyViewClickListener);
        ll_additional.setOnClickListener(MyViewClickListener);
        ll_left.setOnClickListener(MyViewClickListener);
        bg_image_view.setOnClickListener(MyViewClickListener);
        // Visitor avatars have their own callback but follow the same rule as ll_interview in
        // MyViewClickListener: open the visitor page only when the total count is above zero.
        mflHeader.setOnHeaderClickListener(() -> {
            if (mPersonalInfoBean.getAllInterviewNum() > 0) {
                OpenH5PageUtils.openfollowVisitor(MyHomePageActivity.this);
            } else {
                ToastUtil.showToast("暂时没有朋友看过你哦");
            }
        });


        nested_sv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 滚动到底部时触发 上拉加载
            if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                refrashLayout.autoLoadMore();
            }
        });

        tagAdapter = new TagAdapter<String>(userTagList) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
                // Position 0 is the add entry and gets the add layout; every other position is a
                // user tag.
                if (position == 0) {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_lable_add, parent, false);
                    tv.setText(s);
                    return tv;
                } else {
                    TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_lable, parent, false);
                    tv.setText(s);
                    return tv;
                }

            }
        };
        fl_lable.setAdapter(tagAdapter);

        // Only the add entry consumes the click and opens label selection. Taps on real tags
        // return false.
        fl_lable.setOnTagClickListener((view, position, parent) -> {
            if (position == 0) {
                ARouter.getInstance().build("/mine/activity/selectlable").navigation();
                return true;
            }
            return false;
        });


    }

    private void initData() {
        // Refresh goes through the layout, so onRefresh resets the page and asks for page 1 with
        // the spinner shown.
        refrashLayout.autoRefresh();
    }


    private void initUserInfo(PersonalInfoBean info) {
        // Stored so the click, share and cover-upload handlers read the same profile that is on
        // screen.
        mPersonalInfoBean = info;
        tv_title.setText(StringUtils.isEmptyStr(info.getNickname()) ? "" : info.getNickname());
        // 缩小状态时所显示的头部信息
        llNikeName.setTvSize(ToolCommon.px2sp(22));
        // The name view is limited to 6 characters of content and drawn in bold.
        llNikeName.setTvMaxLength(6);
        llNikeName.setStyleBold();
        llNikeName.setTvContent(StringUtils.isEmptyStr(info.getNickname()) ? "" : info.getNickname());
        llNikeName.setUserId("" + info.getId());
        UserWarmLevelDTO userWarmLevelDTO = info.getUserWarmLevelDTO();

        // Dazzling users get the c_FF6A36 colour and everyone else c_333333. With no level DTO,
        // level 0 is shown in the plain colour.
        if (userWarmLevelDTO != null) {
            llNikeName.showLevel(userWarmLevelDTO.getLevel());
            llNikeName.setTvColor(userWarmLevelDTO.isDazzling() ? getResources().getColor(com.zennerix.module_community.R.color.c_FF6A36) : getResources().getColor(com.zennerix.module_community.R.color.c_333333));
        } else {
            llNikeName.showLevel(0);
            llNikeName.setTvColor(getResources().getColor(com.zennerix.module_community.R.color.c_333333));
        }

        // 个人介绍
        mIntroduction.setText(StringUtils.isEmptyStr(info.getPersonalProfile()) ? "这个人还没有介绍自己哦" : info.getPersonalProfile());


        ImageLoader.loadCircle(iv_header, info.getHeadImg(), R.drawable.icon_user_default);
        tv_constellation.setText(info.getConstellation());

        // 年龄星座信息
        if (info.getAge() == 0) {
            // Age 0 is treated as unknown: the constellation is hidden but keeps its layout space.
            // tv_age is removed further down only if sex is also 0.
            tv_constellation.setVisibility(View.INVISIBLE);
        } else {
            tv_age.setVisibility(View.VISIBLE);
            tv_constellation.setVisibility(View.VISIBLE);
            tv_constellation.setText(info.getConstellation());
            tv_age.setText(info.getGeneration());
        }

        // Sex 0 gets no icon, 1 the man icon on a blue background, and 2 the woman icon on pink.
        // Any other value keeps the drawable and background already set.
        if (info.getSex() == 0) {
            tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);

        } else if (info.getSex() == 1) {
            tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_man), null, null, null);
            tv_age.setBackgroundResource(R.drawable.bg_round_corner_bule_8);
        } else if (info.getSex() == 2) {
            tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_woman), null, null, null);
            tv_age.setBackgroundResource(R.drawable.bg_round_corner_pink_8);
        }

        // The count sits in a myfont tag handled by MyHtmlTagHandler, with a colour and a pixel
        // size converted from 13sp. The label after it stays in the plain text style. For example,
        // 8 follows shows a bold "8" followed by "  我关注的".
        String attentionHtml = " <myfont color='#333333' size='"+ DensityUtil.sp2px(this, 13)+"'> <strong>" + info.getAttentionNum() + "</strong></myfont>" + "  我关注的";
        String fanHtml = " <myfont color='#333333' size='"+ DensityUtil.sp2px(this, 13)+"'> <strong>" + info.getFanNum() + "</strong></myfont>" + "  关注了我";
        String likeHtml = " <myfont color='#333333' size='"+ DensityUtil.sp2px(this, 13)+"'> <strong>" + info.getLikeNum() + "</strong></myfont>" + "  获得的赞";

        tv_attentionNum.setText(Html.fromHtml(attentionHtml, null, new MyHtmlTagHandler("myfont")));
        tv_fanNum.setText(Html.fromHtml(fanHtml, null, new MyHtmlTagHandler("myfont")));
        tv_likeNum.setText(Html.fromHtml(likeHtml, null, new MyHtmlTagHandler("myfont")));


        // The age chip is removed entirely only when both age and sex are unknown.
        if (info.getAge() == 0 && info.getSex() == 0) {
            tv_age.setVisibility(View.GONE);
        }

        ImageLoader.loadImgNew(bg_image_view, info.getBackgroundImgUrl());


        // Visitor avatars are spaced 11dp apart.
        mflHeader.setSpWidth(DensityUtil.dp2px(MyHomePageActivity.this, 11));
        mflHeader.setFlag(true);
        List<String> heads = info.getInterviewHeadImgs();
        if (heads != null && heads.size() > 0) {
            mflHeader.setUrls(heads);
            mflHeader.setVisibility(View.VISIBLE);
        } else {
            mflHeader.setVisibility(View.GONE);
        }
        // For example, 12 in total and 3 today gives "12人看过了我(今日+3）" with "+3" in the myfont
        // colour. With 0 today, only the total part is shown.
        String base = info.getAllInterviewNum() + "人看过了我";
        if (info.getTodayInterviewNum() > 0) {
            base = base + "(今日<myfont color='#FF6A36'>+" + info.getTodayInterviewNum() + "</myfont>）";
        }
        tv_interview_desc.setText(Html.fromHtml(base, null, new MyHtmlTagHandler("myfont")));


        tv_birthday.setText(StringUtils.isEmptyStr(info.getBirthday()) ? "" : info.getBirthday());
        about_constellation.setText(StringUtils.isEmptyStr(info.getConstellation()) ? "" : info.getConstellation());
        tv_hometown.setText(StringUtils.isEmptyStr(info.getHometownName()) ? "" : info.getHometownName());
        tv_locationName.setText(StringUtils.isEmptyStr(info.getLocationName()) ? "" : info.getLocationName());
        tv_industry.setText(StringUtils.isEmptyStr(info.getIndustry()) ? "" : info.getIndustry());
        // 职业
        tv_job.setText(StringUtils.isEmptyStr(info.getIndustry()) ? "" : info.getIndustry());
        tv_job.setVisibility(StringUtils.isEmptyStr(info.getIndustry()) ? View.GONE : View.VISIBLE);

        // Either way the list is cleared and rebuilt with the add entry first, then
        // notifyDataChanged redraws the flow.
        if (info.getUserTagList() != null && info.getUserTagList().size() > 0) {
            userTagList.clear();
            userTagList.add("+添加");
            userTagList.addAll(info.getUserTagList());
            tagAdapter.notifyDataChanged();
        } else {
            userTagList.clear();
            userTagList.add("+添加");
            tagAdapter.notifyDataChanged();
        }
        // A size of 1 means only the add entry is present, so the label line, title and flow are
        // hidden.
        if (userTagList.size() <= 1) {
            ToolView.hideView(line_label, tv_lable, fl_lable);
        } else {
            ToolView.showView(line_label, tv_lable, fl_lable);
        }

        tv_relationshipStatus.setText(info.getRelationshipStatusStr());

        // getCoverDTO is read without a null check, so the profile must carry a cover DTO.
        boolean customMadeCoverLevel = mPersonalInfoBean.getCoverDTO().isCustomMadeCoverLevel();
        boolean showCustomMadeCover = mPersonalInfoBean.getCoverDTO().isShowCustomMadeCover();

        // The cover image is clickable only at the custom cover level. The guide shows only when
        // that level is reached and showCustomMadeCover is also set.
        ll_guide.setVisibility(customMadeCoverLevel ? View.VISIBLE : View.GONE);
        bg_image_view.setEnabled(customMadeCoverLevel ? true : false);

        if (customMadeCoverLevel) {
            ll_guide.setVisibility(showCustomMadeCover ? View.VISIBLE : View.GONE);
        }

        // A new medal adapter is built on every profile bind, but it is attached to medalsRv only
        // when medal data exists.
        BaseQuickAdapter baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_medal, null) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                ToolImageLoader.loadImgWithCorners((ImageView) helper.getView(R.id.iv_medal), item);
            }
        };

        // Both medal entry points go through SingleClick.clickSingle before opening the medal
        // page.
        baseQuickAdapter.setOnItemClickListener((adapter1, view, position) -> {
            if (SingleClick.clickSingle()) {
                OpenH5PageUtils.jumpToMyMedalPage(view.getContext());
            }
        });
        ll_medal.setOnClickListener(view -> {
            if (SingleClick.clickSingle()) {
                OpenH5PageUtils.jumpToMyMedalPage(MyHomePageActivity.this);
            }
        });
        // 设置勋章列表
        PersonalInfoBean.MedalMainPageSimpleDTO medalMainPageSimpleDTO = info.getMedalMainPageSimpleDTO();
        if (medalMainPageSimpleDTO != null) {
            List<String> medalImgList = medalMainPageSimpleDTO.getMedalImgList();
            int medalNum = medalMainPageSimpleDTO.getMedalNum();
            // For example, medalNum 4 shows "我的勋章(4)". The count comes from medalNum, not from the
            // size of the image list.
            tv_medals_label.setText("我的勋章(" + medalNum + ")");
            medalsRv.setAdapter(baseQuickAdapter);
            baseQuickAdapter.setNewData(medalImgList);
        }
    }

    private void initreFereshLayout() {


        // Load-more triggers when half the footer height is pulled, and it also fires
        // automatically at the end of the list. getHomePostPageList later turns it off when the
        // list is empty.
        refrashLayout.setFooterTriggerRate(0.5f);
        refrashLayout.setEnableAutoLoadMore(true);
        refrashLayout.setEnableLoadMore(true);

        refrashLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number is advanced before the request, and a failed request sets it
                // back. onRefresh sets it back to 1, so any later refresh resets paging.
                curPage++;
                getHomePostPageList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh also clears the opened-post mark, because positions in the new list no
                // longer match the old ones.
                curPage = 1;
                markforPosition = -1;
                getHomePostPageList(true);
            }
        });
    }

    /**
     * The app bar offset runs from 0 when expanded down to minus the total scroll range when
     * collapsed. This listener drives both the avatar animation and the fold button from that
     * offset.
     */
    AppBarLayout.OnOffsetChangedListener offsetChangedListener = new AppBarLayout.OnOffsetChangedListener() {
        @Override
        public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
            // Past half the range the avatar shrinks away. For example, with a range of 400, any
            // offset below -200 hides it. iv_header becomes GONE only when the shrink ends, and
            // the grow branch runs only from GONE, setting it visible before it scales up from
            // zero.
            if (verticalOffset < -(appBarLayout.getTotalScrollRange() / 2)) {
                if (iv_header.getVisibility() == View.VISIBLE) {
                    hideHeader();
                }
            } else {
                if (iv_header.getVisibility() == View.GONE) {
                    iv_header.setVisibility(View.VISIBLE);
                    showHeader();
                }
            }

            // The fold button shows only when the bar is fully collapsed and hides in any
            // intermediate position. Reaching full expansion leaves it as the intermediate branch
            // set it.
            if (verticalOffset == 0) {
                if (state != CollapsingToolbarLayoutState.EXPANDED) {
                    state = CollapsingToolbarLayoutState.EXPANDED;
                }
            } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                if (state != CollapsingToolbarLayoutState.COLLAPSED) {
                    state = CollapsingToolbarLayoutState.COLLAPSED;
                    mBtnFold.setVisibility(View.VISIBLE);
                }
            } else {
                if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {
                    mBtnFold.setVisibility(View.GONE);
                    state = CollapsingToolbarLayoutState.INTERNEDIATE;
                }
            }
        }
    };

    private void intActionBarEvent() {
        ActionBar actionBar = getSupportActionBar();

        // Replaces the action bar contents with a custom layout that has its own back and share
        // buttons, both sent to the shared click listener.
        View customView = LayoutInflater.from(this).inflate(R.layout.actionbar_home_page_spread, null);
        ImageView iv_back = customView.findViewById(R.id.iv_back);
        ImageView iv_share = customView.findViewById(R.id.iv_share);
        iv_back.setOnClickListener(MyViewClickListener);
        iv_share.setOnClickListener(MyViewClickListener);
        actionBar.setCustomView(customView);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        // Switches the status bar to dark mode.
        StatusBarUtil.darkMode(this);
    }

    private OnViewClickListener MyViewClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            // Each id check is a separate if, except the last three, which form one else-if chain
            // for the two tabs and the cover image.
            if (view.getId() == R.id.tv_edit_data) {
                // 编辑用户信息
                ARouter.getInstance().build("/mine/personalCenter").navigation();
            }

            if (view.getId() == R.id.iv_header) {

                Intent intent = new Intent(MyHomePageActivity.this, HeadActivity.class);
                // The avatar url comes from BusinessUser, not from the loaded profile, with the
                // "x-oss-process=style/head" substring removed before it is passed to
                // HeadActivity.
                intent.putExtra("avatar", BusinessUser.getUserInfo().getHeadImg().replace("x-oss-process=style/head", ""));
                ActivityOptionsCompat options ;
                options = ActivityOptionsCompat.makeSceneTransitionAnimation(MyHomePageActivity.this,
                        new Pair<>(iv_header, "view_name_image"));
                // Shared-element transition keyed by "view_name_image". The target's avatar must
                // use the same transition name for the animation to connect.
                ActivityCompat.startActivityForResult(MyHomePageActivity.this, intent, 9, options.toBundle());

            }
            if (view.getId() == R.id.ll_go_farm) {
                //跳转到我的农场
                ARouter.getInstance().navigation(H5Service.class).startH5(MyHomePageActivity.this, SpecificConfig.INSTANCE.getToFarmUrl());
            }
            // The follow list opens with argument 1 from tv_attentionNum and with 2 from
            // tv_fanNum.
            if (view.getId() == R.id.tv_attentionNum) {
                OpenH5PageUtils.openfollowFans(MyHomePageActivity.this, 1);
            }
            if (view.getId() == R.id.tv_fanNum) {
                OpenH5PageUtils.openfollowFans(MyHomePageActivity.this, 2);
            }
            // 朋友看过你哪些
            if (view.getId() == R.id.ll_interview || view.getId() == R.id.fl_header) {
                if (mPersonalInfoBean.getAllInterviewNum() > 0) {
                    OpenH5PageUtils.openfollowVisitor(MyHomePageActivity.this);
                } else {
                    ToastUtil.showToast("暂时没有朋友看过你哦");
                }
            }
            // Profile sharing checks that the client app is installed before sharing. Moments uses
            // the WeChat check, and Qzone accepts either QQ or Qzone being installed.
            if (view.getId() == R.id.iv_share || view.getId() == R.id.iv_share2) {
                UMShareAPI umShareAPI = UMShareAPI.get(MyHomePageActivity.this);
                ShareDialog dialog = new ShareDialog(MyHomePageActivity.this);
                dialog.hintHeader();
                dialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
                    @Override
                    public void weixin() {
                        if (umShareAPI.isInstall(MyHomePageActivity.this, SHARE_MEDIA.WEIXIN)) {
                            shareUserMessage(SHARE_MEDIA.WEIXIN);
                        } else {
                            ToastUtil.showToast("未安装微信，请安装后重试");
                        }
                    }

                    @Override
                    public void weixin_circle() {
                        if (umShareAPI.isInstall(MyHomePageActivity.this, SHARE_MEDIA.WEIXIN)) {
                            shareUserMessage(SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            ToastUtil.showToast("未安装微信，请安装后重试");
                        }
                    }

                    @Override
                    public void qq() {
                        if (umShareAPI.isInstall(MyHomePageActivity.this, SHARE_MEDIA.QQ)) {
                            shareUserMessage(SHARE_MEDIA.QQ);
                        } else {
                            ToastUtil.showToast("未安装QQ，请安装后重试");
                        }
                    }

                    @Override
                    public void qzone() {
                        if (umShareAPI.isInstall(MyHomePageActivity.this, SHARE_MEDIA.QQ) ||
                                umShareAPI.isInstall(MyHomePageActivity.this, SHARE_MEDIA.QZONE)) {
                            shareUserMessage(SHARE_MEDIA.QZONE);
                        } else {
                            ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试");
                        }
                    }
                });
                dialog.show();
            }
            // 用户数据导航返回按钮
            if (view.getId() == R.id.iv_back || view.getId() == R.id.iv_back2) {
                finish();
            }
            // 用户数据导航发帖按钮
            if (view.getId() == R.id.tv_public) {
                // Posting continues only when checkoutBindPhone returns true. The fade animations
                // then replace the default transition.
                if(BusinessUser.checkoutBindPhone(getSupportFragmentManager())){
                    ARouter.getInstance().build("/function/postWithSelectType").navigation();
                    overridePendingTransition(R.anim.enter_alpha, R.anim.exit_alpha);
                }
            }

            if (view.getId() == R.id.ll_additional) {
                //切换到右侧资料
                left_indicator.setVisibility(View.GONE);
                right_indicator.setVisibility(View.VISIBLE);
                // The tabs swap the post list's refresh layout for the about section. Text colour
                // and bold weight mark the active tab.
                refrashLayout.setVisibility(View.GONE);
                ll_about.setVisibility(View.VISIBLE);

                tv_total_post.setTextColor(Color.parseColor("#666666"));
                tv_additional.setTextColor(Color.parseColor("#333333"));

                tv_total_post.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_additional.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

            } else if (view.getId() == R.id.ll_left) {
                //切换到左侧动态
                left_indicator.setVisibility(View.VISIBLE);
                right_indicator.setVisibility(View.GONE);
                refrashLayout.setVisibility(View.VISIBLE);
                ll_about.setVisibility(View.GONE);

                tv_additional.setTextColor(Color.parseColor("#666666"));
                tv_total_post.setTextColor(Color.parseColor("#333333"));

                tv_total_post.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_additional.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (view.getId() == R.id.bg_image_view) {
                // A cover tap only reaches here when bg_image_view is enabled, which initUserInfo
                // ties to customMadeCoverLevel.
                openPhoto();
            }
        }
    };

    private void openPhoto() {
        // Asks for write storage permission first, because saveImage and crop both write files to
        // external storage. On MIUI it picks from the media store with ACTION_PICK; elsewhere it
        // uses ACTION_GET_CONTENT for any image type. Both return under request code 99.
        PermissionsUtil.requestPermission(MyHomePageActivity.this, new PermissionListener() {
            @Override
            public void permissionGranted(String[] permission) {
                if (RomUtils.isMiuiRom()) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 99);
                } else {
                    Intent i = new Intent();
                    i.setType("image/*");
                    i.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(i, 99);
                }
            }

            @Override
            public void permissionDenied(String[] permission) {
                ToastUtil.showToast("应用缺少必要权限");
            }
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The two later stages of the cover chain: 99 returns the picked image and starts
        // cropping, and 97 returns after the crop has written to mSmallUri. Cancelled results and
        // other codes fall through.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            if (data == null) return;
            Uri uri = data.getData();
            if (uri == null) return;
            String path;
            // The resolved path is used only to check the pick. crop still receives the original
            // uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                path = PhotoUtil.getImageAbsolutePath(this, uri);
            } else {
                path = PhotoUtil.getRealFilePath(this, uri);
            }

            if (TextUtils.isEmpty(path)) {
                ToastUtil.showToast("上传头像失败");
                return;
            }
            crop(uri);
        } else if (requestCode == 97 && resultCode == RESULT_OK) {
            // 最后上传服务器
            Bitmap bitmap;
            try {
                if (mSmallUri != null) {
                    // The stream is closed in finally even if decoding throws. A null bitmap means
                    // the crop output could not be decoded.
                    InputStream in = getContentResolver().openInputStream(mSmallUri);
                    try {
                        bitmap = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                    if (bitmap == null) {
                        ToastUtil.showToast("上传失败");
                        return;
                    }
                    // The decoded bitmap is written to external storage under the name usericon,
                    // and that path is compressed and uploaded. A null path from a failed write is
                    // reported inside compressBitmapAndUpload.
                    String path = saveImage("usericon", bitmap);
                    compressBitmapAndUpload(path);
                } else {
                    Log.i("CropImage", "onActivityResult: Uri is null");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Writes the bitmap to the external storage root as name plus ".jpg", replacing any existing
     * file, and returns the absolute path, or null on IOException. fos is set to null after a
     * successful close so the finally block does not close it a second time.
     */
    public String saveImage(String name, Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        String fileName = name + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            fos = null;
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }

    /**
     * Compresses the saved image into a new file in the head cache dir and uploads it through
     * UploadUtils. The upload result is then sent to updateCover with the profile id. When
     * updateCover succeeds, the profile is reloaded so the new cover shows.
     */
    private void compressBitmapAndUpload(String path) {
        if (path == null) {
            ToastUtil.showToast("上传失败");
            return;
        }
        try {
            File fileDir = CacheFileManager.get().getFileDir("head", this);
            // The millisecond timestamp gives each compressed copy its own file name.
            File desFile = new File(fileDir, System.currentTimeMillis() + "_compress.jpg");
            BitmapUtils.compressBitmap(desFile.getAbsolutePath(), path, 5000, 2000, 2000);
            LogUtil.e("压缩后的=============》" + desFile.length());
            UploadUtils.getInstance().upload(desFile.getAbsolutePath(), new UploadUtils.UploadCallback() {
                @Override
                public void uploadSuccess(String result) {
                    super.uploadSuccess(result);
                    // The profile id is cast to int for UpdateCoverParam.
                    NetManage.getInstance().getApiServer(BaseApiServer.class).updateCover(new UpdateCoverParam(result, (int) MyHomePageActivity.this.mPersonalInfoBean.getId())).enqueue(new CommonCallBack<Boolean>() {


                        @Override
                        public void onSuccess(Boolean isSucess) {
                            initUserData();
                        }
                    });
                }

                @Override
                public void uploadError(String msg) {
                    super.uploadError(msg);
                    ToastUtil.showToast("上传失败");
                }
            });
        } catch (Throwable throwable) {
            // Any throwable from compressing or starting the upload is caught and reported as an
            // upload failure.
            throwable.printStackTrace();
            ToastUtil.showToast("上传失败");
        }
    }

    private void crop(Uri uri) {
        // Launches the system crop action on the picked uri and asks it to write a JPEG to
        // crop_userimage.jpg at the external storage root. The result returns as request code 97.
        File appDir = new File(Environment.getExternalStorageDirectory().getPath());
        if (!appDir.exists()) {
            appDir.mkdir();
        }

        File cropFile = new File(appDir, "crop_userimage.jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

        // Devices whose manufacturer string is exactly "HUAWEI" get a separate aspect pair; all
        // others get 1:1. The comparison is case-sensitive.
        if (Build.MANUFACTURER.equals("HUAWEI")) {
            intent.putExtra("aspectX", 9998);
            intent.putExtra("aspectY", 9999);
        } else {
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
        }


        intent.putExtra("scale", true);
        // With return-data false, the crop is read from the output uri rather than from intent
        // extras, which is why mSmallUri is kept.
        intent.putExtra("return-data", false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // mSmallUri is read back when code 97 returns, to decode the crop result. On N and
            // above it is a content uri whose authority is the package name plus ".FileProvider".
            // That authority must match a provider declared by the app, or getUriForFile throws.
            // The crop app writes its result to the same uri, with write access granted to it.
            mSmallUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".FileProvider", cropFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, mSmallUri);
            // Write access is granted to every activity that can handle the crop intent, since the
            // code cannot tell which one will run.
            for (ResolveInfo info : getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
                grantUriPermission(info.activityInfo.packageName, mSmallUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            // Before N, a plain file uri is used both as the stored uri and as the output extra.
            mSmallUri = Uri.fromFile(cropFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        }

        // 设置返回格式
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", false);
        startActivityForResult(intent, 97);
    }

    @single_click.annotations.SingleClick(350L)
    private void hideHeader() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator aX = ObjectAnimator.ofFloat(iv_header, "scaleX", 1f, 0f);
        ObjectAnimator aY = ObjectAnimator.ofFloat(iv_header, "scaleY", 1f, 0f);
        set.setDuration(350);
        set.play(aX).with(aY);
        set.start();
        aX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                iv_header.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Scales the avatar back up from zero over 350 ms. The caller sets it VISIBLE first so the
     * growth can be seen.
     */
    private void showHeader() {
        AnimatorSet set = new AnimatorSet();
        ObjectAnimator aX = ObjectAnimator.ofFloat(iv_header, "scaleX", 0f, 1f);
        ObjectAnimator aY = ObjectAnimator.ofFloat(iv_header, "scaleY", 0f, 1f);
        set.setDuration(350);
        set.play(aX).with(aY);
        set.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Handles the standard home item if it is shown. The custom action bar view has its own
        // back buttons in MyViewClickListener.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Asks for one page of 10 posts for the signed-in user id at curPage. refrsh decides which
     * spinner stops and whether the results replace or extend the list.
     */
    private void getHomePostPageList(boolean refrsh) {
        NetManage.getInstance().getApiServer(MineApiServer.class).getHomePostPageByUser(curPage, 10, UserManage.getInstance().getUserId()).enqueue(new CommonPageCallBack<BasePageList<PostInfoBean>>() {
            @Override
            public void onLoadingFinish() {
                super.onLoadingFinish();
                if (refrsh) {
                    refrashLayout.finishRefresh();
                } else {
                    refrashLayout.finishLoadMore();
                }
            }

            // A failed load-more gives its page number back, so the next one asks it again.
            @Override
            public void onApiError(CommonResult<BasePageList<PostInfoBean>> baseModel) {
                super.onApiError(baseModel);
                if (!refrsh) curPage--;
            }

            @Override
            public void onFailed(int code, Throwable throwable) {
                super.onFailed(code, throwable);
                if (!refrsh) curPage--;
            }

            @Override
            public void onSuccess(CommonResult<BasePageList<PostInfoBean>> basePageListCommonResult) {
                // An empty page on refresh clears the list. On load-more, it marks no more data
                // only if posts are already shown.
                if (basePageListCommonResult.getResult() == null || basePageListCommonResult.getResult().getList() == null || basePageListCommonResult.getResult().getList().size() <= 0) {
                    if (refrsh) {
                        adapter.clean();
                    }
                    if (!refrsh && adapter.getData() != null && !adapter.getData().isEmpty()) {
                        refrashLayout.setNoMoreData(true);
                    }
                } else {
                    refreshCommentZoneUI(refrsh, basePageListCommonResult.getResult().getList());
                    // A non-empty page re-enables paging after an earlier no-more-data mark.
                    refrashLayout.setNoMoreData(false);

                }
                if (basePageListCommonResult.getResult() != null) {
                    // The total comes from the page result, for example "动态25", and is shown even
                    // when the list is empty.
                    tv_total_post.setText("动态" + basePageListCommonResult.getResult().getTotal());
                }
                // Both the empty placeholder and load-more follow the adapter count, so an empty
                // list shows the placeholder and has load-more off until a refresh fills it.
                ll_empty_view.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);
                refrashLayout.setEnableLoadMore(adapter.getCount() <= 0 ? false : true);
            }
        });
    }

    /**
     * Needs personalInfoBean to be loaded. Posts are first requested only after the first profile
     * success, so this holds for the first page.
     */
    private void refreshCommentZoneUI(boolean isRefresh, List<PostInfoBean> newList) {

        // 设置基础信息
        String nickName = personalInfoBean.getNickname();
        String headImg = personalInfoBean.getHeadImg();
        UserWarmLevelDTO userWarmLevelDTO = personalInfoBean.getUserWarmLevelDTO();
        PersonalInfoBean.MedalMainPageSimpleDTO medalMainPageSimpleDTO = personalInfoBean.getMedalMainPageSimpleDTO();


        // 转换勋章url
        ArrayList<BaseMedal> baseMedals = new ArrayList<>();
        if (medalMainPageSimpleDTO != null) {
            List<String> medalImgList = medalMainPageSimpleDTO.getMedalImgList();
            if (medalImgList != null && medalImgList.size() > 0) {
                for (String medalImg : medalImgList) {
                    BaseMedal baseMedal = new BaseMedal();
                    baseMedal.setMedalThumbnailUrl(medalImg);
                    baseMedals.add(baseMedal);

                }
            }
        }

        // Every post in this list belongs to the profile owner, so author name, avatar, level and
        // medals are copied from the loaded profile.
        for (PostInfoBean bean : newList) {
            bean.setUserName(nickName);
            bean.setUserImg(headImg);
            bean.setUserWarmLevelDTO(userWarmLevelDTO);
            bean.setWearMedalList(baseMedals);
        }
        // A refresh replaces the adapter data, while load-more appends after the existing posts.
        if (isRefresh) {

            adapter.setData(newList);
        } else {
            adapter.addData(newList);
        }
    }


    /**
     * Builds the post adapter and wires its child clicks. Comment taps open the detail the same
     * way an item tap does, while like and share clear the opened-post mark.
     */
    private void initrecycleView() {

        adapter = new PostListAdapter();
        adapter.setShowExtensionLabel(true);

        adapter.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onTopicClick(TopicBean topicBean) {
            }

            @Override
            public void onForumClick(ForumBean forumBean) {
            }

            @Override
            public void onCommentsClick(TextView textView, PostInfoBean postInfoBean, int position) {
                onItemClick(postInfoBean, position);
            }

            @Override
            public void onCommentsRemarkClick(TextView textView, PostInfoBean postInfoBean, int position) {
                onItemClick(postInfoBean, position);
            }

            @Override
            public void onLikeClick(ImageView ivLikeState, TextView tvLikeNum, PostInfoBean postInfoBean, int position) {
                markforPosition = -1;
            }

            // 记录点击的位置，收到 RefreshDynamic 事件时移除该条
            @Override
            public void onItemClick(PostInfoBean postInfoBean, int position) {
                markforPosition = position;
                // The post is passed to the detail route as a serializable extra under post_info.
                ARouter.getInstance().build(SpecificConfig.ROUTER_POST_DETAIL)
                        .withSerializable("post_info", postInfoBean).navigation();
            }

            @Override
            public void onShare(TextView tvShareNum, PostInfoBean postInfoBean, int position) {
                markforPosition = -1;
                fun_share(postInfoBean, tvShareNum);
            }
        });


        // Nested scrolling is turned off, so scrolling is left to the outer NestedScrollView,
        // whose listener triggers load-more.
        rv_content.setNestedScrollingEnabled(false);
        rv_content.setLayoutManager(new LinearLayoutManager(this));

        rv_content.setAdapter(adapter);

        dividerPaint.setColor(Color.parseColor("#F7F7F7"));
        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {

                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // 在相邻条目之间绘制分隔块
                int childCount = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // Draws a 10dp #F7F7F7 block under each visible child except the last, within the
                // padding. For example, three visible posts get two blocks.
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    c.drawRect(left, child.getBottom(), right,
                            child.getBottom() + DensityUtil.dp2px(MyHomePageActivity.this, 10), dividerPaint);
                }
            }
        });


        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // 底部间隔的高度
                outRect.bottom = DensityUtil.dp2px(MyHomePageActivity.this, 10);
            }

        });

    }


    /**
     * Each platform button passes the post and its share-count view to shareAction. Unlike profile
     * sharing, there is no install check here.
     */
    private void fun_share(PostInfoBean postInfoBean, TextView tv_sharenum) {

        ShareDialog shareDialog = new ShareDialog(MyHomePageActivity.this);
        shareDialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void weixin() {
                shareAction(SHARE_MEDIA.WEIXIN, postInfoBean, tv_sharenum);
            }

            @Override
            public void weixin_circle() {
                shareAction(SHARE_MEDIA.WEIXIN_CIRCLE, postInfoBean, tv_sharenum);
            }

            @Override
            public void qq() {
                shareAction(SHARE_MEDIA.QQ, postInfoBean, tv_sharenum);
            }

            @Override
            public void qzone() {
                shareAction(SHARE_MEDIA.QZONE, postInfoBean, tv_sharenum);
            }
        });

        shareDialog.show();
    }

    /**
     * 分享
     */
    final void shareAction(SHARE_MEDIA shareMedia, PostInfoBean postInfoBean, TextView tv_sharenum) {
        if (postInfoBean == null) {
            return;
        }
        // The applet form is used only when the cached global_config selects "applet" and the
        // target is WeChat chat. Moments and QQ always share the web url.
        DynamicConfigBean dynamicConfigBean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        boolean isApplet = dynamicConfigBean != null &&
                "applet".equals(dynamicConfigBean.getShareChannel()) &&
                SHARE_MEDIA.WEIXIN.equals(shareMedia);
        String appletShareUrl = isApplet ? postInfoBean.getAppletShareUrl() : "";
        String shareUrl = postInfoBean.getShareUrl();
        // The share image is the dedicated share image if present, then the first post image, and
        // otherwise empty.
        String shareImg = "";
        if (postInfoBean.getShareImg() != null) {
            shareImg = postInfoBean.getShareImg().getImgUrl();
        } else if (postInfoBean.getPostImgList() != null && !postInfoBean.getPostImgList().isEmpty()) {
            shareImg = postInfoBean.getPostImgList().get(0).getImgUrl();
        }
        ShareUtils.shareWebOrProgram(this, isApplet, shareUrl, appletShareUrl, shareImg, postInfoBean.getTitle(), postInfoBean.getTextField(), shareMedia, new ShareUtils.ShareSuccessCallback() {
            @Override
            public void onShareSuccess(SHARE_MEDIA shareMedia) {

                // After the platform reports success, the share is reported with the post id and
                // the selected city code. On success the local share count goes up by one and the
                // label updates before the gold check.
                NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostShare(new PostShareParam(String.valueOf(postInfoBean.getId()), LocationManage.getInstance().getSelectCityCode())).enqueue(new CommonCallBack<GoldResult>() {
                    @Override
                    public void onSuccess(GoldResult goldResult) {
                        postInfoBean.setShareCount(postInfoBean.getShareCount() + 1);
                        tv_sharenum.setText(String.valueOf(postInfoBean.getShareCount()));
                        // A null gold result stops after the count update, with no web view
                        // refresh event and no reward toast.
                        if (null == goldResult) {
                            return;
                        }
                        EventBus.getDefault().post(new Events.RefreshMineWebView());
                        // The reward toast appears only for a positive gold amount.
                        if (goldResult.getGoldNum() > 0) {
                            ToastUtil.showCustomFlowersToast(MyHomePageActivity.this, goldResult.getGoldNum(), "转发奖励");
                        }
                    }
                });

            }

            @Override
            public void onShareReturn(SHARE_MEDIA platform, int type) {

            }
        });
    }

    private void shareUserMessage(SHARE_MEDIA shareMedia) {
        // Builds the profile share url: {targetUserId} is replaced with the profile id, then
        // "?userId=" with the viewer id and "&targetUserId=" with the profile id are appended. For
        // example, template "p/{targetUserId}", profile 42 and viewer 7 give
        // "p/42?userId=7&targetUserId=42". The template is expected to have no query of its own,
        // since "?" is appended.
        String shareUrl = H5Utils.checkReplaceUrl(mPersonalInfoBean.getShareUrl()).replace("{targetUserId}", String.valueOf(mPersonalInfoBean.getId()));
        shareUrl = shareUrl + "?userId=" + UserManage.getInstance().getUserId();
        ShareUtils.shareWeb(this, shareUrl + "&targetUserId=" + mPersonalInfoBean.getId(), mPersonalInfoBean.getShareTitle(),
                mPersonalInfoBean.getShareSubTitle(), mPersonalInfoBean.getHeadImg(), R.drawable.icon_user_default, shareMedia, new ShareUtils.ShareSuccessCallback() {
                    @Override
                    public void onShareSuccess(SHARE_MEDIA shareMedia) {

                    }

                    @Override
                    public void onShareReturn(SHARE_MEDIA platform, int type) {

                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyhomePage(Events.refreshMyhomePage refrashDynamic) {
        refrashLayout.autoRefresh();

    }
}
