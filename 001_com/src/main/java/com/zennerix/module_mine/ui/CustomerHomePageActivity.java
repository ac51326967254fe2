/*
 * Shows another user's home page. onCreate binds the views and reads the optional userId and toast
 * extras, then runs the init steps in a set order. initData fetches the profile: initUserInfo
 * renders it and updateUserInfo caches it in the local UserInfoItem table. The autoRefresh call
 * drives getHomePostPageList, which pages that user's posts into a PostListAdapter through
 * SmartRefreshLayout. mPersonalInfoBean is the shared on-screen profile that follow toggling and
 * sharing read and change; curPage and callStr are the other state kept between callbacks.
 */
package com.zennerix.module_mine.ui;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ButtonBarLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arouterservice.ImService;

import chicken.dandanjia.data.greendao.UserInfoItemDao;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.api.pojo.sign.FollowParam;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.network.CommonPageCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.ClickButton;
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
import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import constant.SpecificConfig;

import db.DBManage;
import db.UserInfoItem;

import glide.ImageLoader;

import h5.H5Service;
import h5.H5Utils;
import h5.OpenH5PageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import location.LocationManage;

import net.BaseApiServer;
import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.BasePageList;
import pojo.CollapsingToolbarLayoutState;
import pojo.DynamicConfigBean;
import pojo.Events;
import pojo.ForumBean;
import pojo.PostImgBean;
import pojo.PostInfoBean;
import pojo.PostShareParam;
import pojo.TopicBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import share.ShareDialog;

import tool.ToolCommon;
import tool.ToolImageLoader;
import tool.ToolView;

import user.UserManage;
import user.data.BaseMedal;
import user.data.UserWarmLevelDTO;

import utils.MyHtmlTagHandler;
import utils.SingleClick;
import utils.StringUtils;

import views.NameWithVipLogoLayout;

//顾客主页
@Route(path = "/mine/costomHomePage")
public class CustomerHomePageActivity extends AppCompatActivity {

    private TextView tv_relationshipStatus;
    private LinearLayout ll_medal;
    private RecyclerView medalsRv;

    private TextView tv_medals_label;

    private Toolbar toolbar;
    private TextView tv_lable;
    private TagFlowLayout fl_lable;
    private View line_lable;
    private TextView tv_industry;
    private TextView tv_locationName;
    private TextView tv_hometown;
    private TextView about_constellation;
    private TextView tv_birthday;

    private View left_indicator;
    private View right_indicator;
    private LinearLayout ll_left;
    private LinearLayout ll_additional;
    private LinearLayout ll_about;

    private AppBarLayout mAppBar;
    private ButtonBarLayout mBtnFold;
    private NameWithVipLogoLayout llNikeName;
    private SmartRefreshLayout refrashLayout;

    private TextView tv_attention;
    private TextView mIntroduction;
    private TextView tv_attentionNum;
    private TextView tv_fanNum;
    private TextView tv_likeNum;
    private ImageView bg_image_view;
    private TextView tv_constellation;
    private TextView tv_age;
    RecyclerView rv_content;

    private LinearLayout ll_empty_view;
    private ClickButton cb_bottom;
    private ImageView iv_back2;
    private NestedScrollView nested_sv;

    private TextView tv_title;
    private LinearLayout ll_overall_desc;
    private TextView tv_total_post;
    private ImageView iv_share2;
    private TextView tv_job;

    private TextView tv_additional;

    /**
     * Working copy of the profile on screen. It starts as an empty bean, so click handlers and
     * initAttention have an object to read before the profile request returns. initUserInfo then
     * replaces it, and setAttentionState changes its attention flag and fan count in place.
     */
    private PersonalInfoBean mPersonalInfoBean = new PersonalInfoBean();

    /**
     * Last non-null profile result from initData.
     */
    PersonalInfoBean personalInfoBean;

    ImageView fabUserIcon;

    PostListAdapter adapter;


    /**
     * Last known collapse state of the app bar. offsetChangedListener changes mBtnFold visibility
     * only when this state changes, not on every offset callback.
     */
    private CollapsingToolbarLayoutState state;

    /**
     * Fill colour for the gap bands that the first item decoration in initrecycleView paints under
     * each post row.
     */
    private Paint dividerPaint = new Paint();

    boolean isActionLike;
    /**
     * Adapter position of the last post child click that passed SingleClick; -1 until a click
     * happens.
     */
    int markforPosition = -1;

    private TagAdapter tagAdapter;
    /**
     * Backing list of tagAdapter, which was built on this same list. initUserInfo therefore clears
     * and refills it in place and then calls notifyDataChanged.
     */
    private List<String> userTagList = new ArrayList<>();
    /**
     * Id of the viewed user, taken from the userId extra. It is used for the profile request, post
     * paging, the IM refresh and the medal page. It stays null when the extra is absent.
     */
    private String personalId;


    private LinearLayout llGoMerchant;
    private TextView tvMerchantName;
    private TextView tvGoMerchant;

    private long mMerchantId; // 商家ID
    private int mMerchantStatus;


    /**
     * Pronoun used in the tag label and stat captions. It stays "TA" unless sex is 1 or 2, and
     * initUserInfo sets it before any caption that uses it is built.
     */
    private String callStr = "TA";

    /**
     * Page index for getHomePostPageList. onRefresh resets it to 1, and onLoadMore increments it
     * before requesting.
     */
    private int curPage;

    private int toast; //是否提示


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_home_page);

        tv_relationshipStatus = findViewById(R.id.tv_relationshipStatus);
        toolbar = findViewById(R.id.toolbar);
        tv_lable = findViewById(R.id.tv_lable);
        line_lable = findViewById(R.id.line_lable);
        setSupportActionBar(toolbar);

        fl_lable = findViewById(R.id.fl_lable);
        tv_industry = findViewById(R.id.tv_industry);
        tv_locationName = findViewById(R.id.tv_locationName);
        tv_hometown = findViewById(R.id.tv_hometown);
        about_constellation = findViewById(R.id.about_constellation);
        tv_birthday = findViewById(R.id.tv_birthday);

        left_indicator = findViewById(R.id.left_indicator);
        right_indicator = findViewById(R.id.right_indicator);

        ll_left = findViewById(R.id.ll_left);
        ll_additional = findViewById(R.id.ll_additional);
        ll_about = findViewById(R.id.ll_about);

        fabUserIcon = findViewById(R.id.iv_header);

        llGoMerchant = findViewById(R.id.ll_go_merchant);
        tvGoMerchant = findViewById(R.id.tv_go_merchant);
        tvMerchantName = findViewById(R.id.tv_merchant_name);

        mAppBar = findViewById(R.id.app_bar);
        mBtnFold = findViewById(R.id.btn_fold);
        llNikeName = findViewById(R.id.ll_nike_name);
        refrashLayout = findViewById(R.id.refrashLayout);

        tv_attention = findViewById(R.id.tv_attention);
        mIntroduction = findViewById(R.id.tv_introduction);


        tv_attentionNum = findViewById(R.id.tv_attentionNum);
        tv_fanNum = findViewById(R.id.tv_fanNum);
        tv_likeNum = findViewById(R.id.tv_likeNum);
        bg_image_view = findViewById(R.id.bg_image_view);
        tv_constellation = findViewById(R.id.tv_constellation);
        tv_age = findViewById(R.id.tv_age);
        rv_content = findViewById(R.id.rv_content);

        ll_empty_view = findViewById(R.id.ll_empty_view);
        cb_bottom = findViewById(R.id.cb_bottom);
        iv_back2 = findViewById(R.id.iv_back2);
        nested_sv = findViewById(R.id.nested_sv);


        tv_title = findViewById(R.id.tv_title);
        ll_overall_desc = findViewById(R.id.ll_overall_desc);

        tv_total_post = findViewById(R.id.tv_total_post);
        iv_share2 = findViewById(R.id.iv_share2);


        tv_job = findViewById(R.id.tv_job);
        tv_additional = findViewById(R.id.tv_additional);

        medalsRv = findViewById(R.id.rv_medals);
        ll_medal = findViewById(R.id.ll_medal);
        tv_medals_label = findViewById(R.id.tv_medals_label);

        Intent intent = getIntent();
        // Both extras are optional. Without userId, personalId stays null and is still passed into
        // the requests below.
        if (intent.hasExtra("userId")) {
            personalId = intent.getStringExtra("userId");
        }
        if (intent.hasExtra("toast")) {
            String mToast = intent.getStringExtra("toast");
            // An empty value or "0" gives 0; any other value, e.g. "1", gives 1, which makes
            // initData show the follow-success toast once.
            toast = StringUtils.isEmptyStr(mToast) || "0".equals(mToast) ? 0 : 1;
        }

        // The refresh listener must be installed before initData calls autoRefresh, and initEvent
        // must create tagAdapter before any profile response notifies it.
        initreFereshLayout();

        intActionBarEvent();

        initEvent();

        initData();

        // Creates the post adapter that every getHomePostPageList callback writes into.
        initrecycleView();
    }

    private void initEvent() {
        // state starts as EXPANDED, so the first offset callbacks compare against that value.
        state = CollapsingToolbarLayoutState.EXPANDED;
        mAppBar.addOnOffsetChangedListener(offsetChangedListener);
        // Most clickable views share MyViewClickListener, which dispatches on the view id.
        tv_attention.setOnClickListener(MyViewClickListener);
        fabUserIcon.setOnClickListener(MyViewClickListener);
        llGoMerchant.setOnClickListener(MyViewClickListener);
        tv_attentionNum.setOnClickListener(MyViewClickListener);
        tv_fanNum.setOnClickListener(MyViewClickListener);
        cb_bottom.setOnClickListener(MyViewClickListener);
        tv_attention.setOnClickListener(MyViewClickListener);
        iv_share2.setOnClickListener(MyViewClickListener);
        iv_back2.setOnClickListener(MyViewClickListener);

        ll_additional.setOnClickListener(MyViewClickListener);
        ll_left.setOnClickListener(MyViewClickListener);

        // rv_content has nested scrolling disabled, so paging follows nested_sv's scroll position.
        // The bottom is reached when scrollY equals the content height minus the viewport height,
        // e.g. 3000 - 1800 = 1200, and autoLoadMore then fires onLoadMore.
        nested_sv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            // 判断滑动到底部
            View contentView = v.getChildAt(0);
            int offset = contentView.getMeasuredHeight() - v.getMeasuredHeight();
            // This is an exact equality, so load-more fires only when the scroll lands precisely
            // on the bottom offset.
            if (scrollY == offset) {
                refrashLayout.autoLoadMore();
            }
        });
        // Each tag string is rendered by inflating item_my_home_lable into the flow layout and
        // setting the string as its text.
        tagAdapter = new TagAdapter<String>(userTagList) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_home_lable, parent, false);
                tv.setText(s);
                return tv;
            }
        };

        fl_lable.setAdapter(tagAdapter);
    }

    private void initData() {
        // The profile request and the autoRefresh post request below run independently, so their
        // callbacks can arrive in either order.
        NetManage.getInstance().getApiServer(MineApiServer.class).getCustomerPersonalInfo(personalId).enqueue(new CommonHttpResponse<PersonalInfoBean>() {
            @Override
            public void onSuccessed(CommonResult<PersonalInfoBean> data) {
                // A null result keeps the empty placeholder bean and skips both rendering and the
                // cache write.
                if (data.getResult() == null) return;
                personalInfoBean = data.getResult();
                initUserInfo(personalInfoBean);
                updateUserInfo(personalInfoBean);
            }
        });
        refrashLayout.autoRefresh();
        if (toast == 1) {
            ToastUtil.showToast("关注成功");
        }
    }

    /**
     * Upserts the viewed user into the UserInfoItem table, keyed by userId. It queries for
     * matching rows, builds a fresh item, then either inserts it or updates the first match by
     * copying that row's primary key onto the new item.
     */
    private void updateUserInfo(@NonNull PersonalInfoBean personalInfoBean) {
        String userId = String.valueOf(personalInfoBean.getId());
        UserInfoItemDao userInfoItemDao = DBManage.getInstance().getDaoSession().getUserInfoItemDao();
        List<UserInfoItem> items = userInfoItemDao.queryBuilder().where(UserInfoItemDao.Properties.UserId.eq(userId)).list();
        UserInfoItem dbItem = null;
        // Only the first match is reused; any further rows with the same userId are left
        // untouched.
        if (items != null && items.size() > 0) {
            dbItem = items.get(0);
        }
        // A new item is built instead of editing dbItem. Fields not set here, such as level when
        // the level DTO is null or the thumbnail when there are no medals, are written with the
        // item's defaults on update.
        UserInfoItem item = new UserInfoItem();
        item.setUserId(userId);
        item.setNickname(personalInfoBean.getNickname());
        item.setHeadImg(personalInfoBean.getHeadImg());
        UserWarmLevelDTO level = personalInfoBean.getUserWarmLevelDTO();
        if (level != null) {
            item.setDazzling(level.isDazzling());
            item.setLevel(level.getLevel());
        }
        PersonalInfoBean.MedalMainPageSimpleDTO medalDTO = personalInfoBean.getMedalMainPageSimpleDTO();
        // Medal URLs are joined with commas and the trailing comma is trimmed: ["a","b"] builds
        // "a,b," and substring drops the last character, giving "a,b". The non-empty check
        // guarantees there is a comma to remove.
        if (medalDTO != null && medalDTO.getMedalImgList() != null && medalDTO.getMedalImgList().size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (String url : medalDTO.getMedalImgList()) {
                builder.append(url);
                builder.append(",");
            }
            String urlUrls = builder.toString();
            item.setThumbnailUrl(urlUrls.substring(0, urlUrls.length() - 1));
        }
        if (dbItem == null) {
            userInfoItemDao.insert(item);
        } else {
            item.setId(dbItem.getId());
            userInfoItemDao.update(item);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Renders the whole profile into the header, stats, medals, tags and about pane. It stores the
     * profile as mPersonalInfoBean, so click handlers and setAttentionState act on the same
     * object.
     */
    private void initUserInfo(PersonalInfoBean personalInfoBean) {
        this.mPersonalInfoBean = personalInfoBean;
        // Pushes the nickname and avatar for personalId to the IM service, with "" substituted for
        // empty values.
        ARouter.getInstance().navigation(ImService.class).refreshOtherUserInfo(personalId, StringUtils.isEmptyStr(mPersonalInfoBean.getNickname()) ? "" : mPersonalInfoBean.getNickname(),

                StringUtils.isEmptyStr(mPersonalInfoBean.getHeadImg()) ? "" : mPersonalInfoBean.getHeadImg());

        tv_title.setText(StringUtils.isEmptyStr(personalInfoBean.getNickname()) ? "" : personalInfoBean.getNickname());

        llNikeName.setTvSize(ToolCommon.px2sp(22));
        llNikeName.setStyleBold();
        llNikeName.setTvContent(StringUtils.isEmptyStr(personalInfoBean.getNickname()) ? "" : personalInfoBean.getNickname());
        llNikeName.setUserId(personalInfoBean.getId() + "");
        UserWarmLevelDTO userWarmLevelDTO = personalInfoBean.getUserWarmLevelDTO();
        llNikeName.setLevelClickAble(false);
        // With a level DTO, the name shows its level, and the dazzling flag picks the highlight
        // colour. Without one, it shows level 0 in the plain colour.
        if (userWarmLevelDTO != null) {
            llNikeName.showLevel(userWarmLevelDTO.getLevel());
            llNikeName.setTvColor(userWarmLevelDTO.isDazzling() ? getResources().getColor(com.zennerix.module_community.R.color.c_FF6A36) : getResources().getColor(com.zennerix.module_community.R.color.c_333333));
        } else {
            llNikeName.showLevel(0);
            llNikeName.setTvColor(getResources().getColor(com.zennerix.module_community.R.color.c_333333));
        }

        // An empty personal profile is replaced by a fixed placeholder sentence.
        mIntroduction.setText(StringUtils.isEmptyStr(personalInfoBean.getPersonalProfile()) ? "这个人还没有介绍自己哦" : personalInfoBean.getPersonalProfile());
        ImageLoader.loadCircle(fabUserIcon, personalInfoBean.getHeadImg(), R.drawable.icon_user_default);

        tv_constellation.setText(personalInfoBean.getConstellation());

        // Age 0 makes only the constellation text INVISIBLE, keeping its space. tv_age keeps its
        // current visibility here and is hidden at the end only when sex is also 0.
        if (personalInfoBean.getAge() == 0) {
            tv_constellation.setVisibility(View.INVISIBLE);
        } else {
            tv_age.setVisibility(View.VISIBLE);
            tv_constellation.setVisibility(View.VISIBLE);
            tv_constellation.setText(personalInfoBean.getConstellation());
            tv_age.setText(personalInfoBean.getGeneration());
        }

        // Sex 0, 1 and 2 choose the pronoun, the age badge icon and background, and the
        // shop-button string. Any other value keeps the defaults.
        if (personalInfoBean.getSex() == 0) {
            tv_lable.setText("TA的标签");
            tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            tvGoMerchant.setText(getString(R.string.look_shop));
        } else if (personalInfoBean.getSex() == 1) {
            callStr = "他";
            tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_man), null, null, null);
            tv_age.setBackgroundResource(R.drawable.bg_round_corner_bule_8);
            tvGoMerchant.setText(getString(R.string.look_shop_1));
        } else if (personalInfoBean.getSex() == 2) {
            callStr = "她";
            tv_lable.setText("她的标签");
            tv_age.setCompoundDrawablesRelativeWithIntrinsicBounds(getResources().getDrawable(R.drawable.icon_woman), null, null, null);
            tv_age.setBackgroundResource(R.drawable.bg_round_corner_pink_8);
            tvGoMerchant.setText(getString(R.string.look_shop_2));
        }

        llGoMerchant.setVisibility(personalInfoBean.isShowFarm() ? View.VISIBLE : View.GONE);

        // Sets the final tag label from callStr, replacing any label set in the branches above;
        // e.g. sex 1 yields "他的标签".
        tv_lable.setText(callStr + "的标签");

        // Each stat is an HTML snippet with a custom myfont tag carrying a colour and a pixel size
        // (13sp converted by sp2px). MyHtmlTagHandler handles that tag when Html.fromHtml renders
        // it. The number is bold, followed by its caption; two of the captions embed callStr.
        String attention = " <myfont color='#333333'" + " size='" + DensityUtil.sp2px(this, 13) + "' > <strong>" + personalInfoBean.getAttentionNum() + "</strong></myfont>  " + callStr + "关注的";
        String fans = " <myfont color='#333333'" + " size='" + DensityUtil.sp2px(this, 13) + "' > <strong>" + personalInfoBean.getFanNum() + "</strong></myfont>  关注了" + callStr;
        String likes = " <myfont color='#333333'" + " size='" + DensityUtil.sp2px(this, 13) + "' > <strong>" + personalInfoBean.getLikeNum() + "</strong></myfont>  获得的赞";

        tv_attentionNum.setText(Html.fromHtml(attention, null, new MyHtmlTagHandler("myfont")));
        tv_fanNum.setText(Html.fromHtml(fans, null, new MyHtmlTagHandler("myfont")));
        tv_likeNum.setText(Html.fromHtml(likes, null, new MyHtmlTagHandler("myfont")));

        ImageLoader.loadImgNew(bg_image_view, personalInfoBean.getBackgroundImgUrl());
        // Brings the follow button in line with the new bean's attention flag.
        initAttention();

        // A new medal adapter is created on every call and attached below only when a medal DTO
        // exists.
        BaseQuickAdapter<String, BaseViewHolder> medalAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_medal, null) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, String imgUrl) {
                ImageView ivMedal = helper.getView(R.id.iv_medal);
                ToolImageLoader.loadImgWithCorners(ivMedal, imgUrl);
            }
        };
        medalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Any medal tap that passes SingleClick opens the medal H5 page for personalId,
                // not a page for a single medal.
                if (SingleClick.clickSingle())
                    OpenH5PageUtils.jumpToOtherMedalPage(view.getContext(), personalId);
            }
        });
        // Visibility and the count come from medalNum, while the icons come from medalImgList. For
        // example, medalNum 7 with 3 URLs shows a count of 7 and three icons.
        PersonalInfoBean.MedalMainPageSimpleDTO medalDto = personalInfoBean.getMedalMainPageSimpleDTO();
        if (medalDto != null) {
            List<String> list = medalDto.getMedalImgList();
            int medalSum = medalDto.getMedalNum();
            ll_medal.setVisibility(medalSum > 0 ? View.VISIBLE : View.GONE);
            tv_medals_label.setText("TA的勋章(" + medalSum + ")");
            medalsRv.setAdapter(medalAdapter);
            medalAdapter.setNewData(list);
        } else {
            ToolView.hideView(ll_medal);
        }

        tv_birthday.setText(StringUtils.isEmptyStr(personalInfoBean.getBirthday()) ? "" : personalInfoBean.getBirthday());
        about_constellation.setText(StringUtils.isEmptyStr(personalInfoBean.getConstellation()) ? "" : personalInfoBean.getConstellation());
        tv_hometown.setText(StringUtils.isEmptyStr(personalInfoBean.getHometownName()) ? "" : personalInfoBean.getHometownName());
        tv_locationName.setText(StringUtils.isEmptyStr(personalInfoBean.getLocationName()) ? "" : personalInfoBean.getLocationName());
        tv_industry.setText(StringUtils.isEmptyStr(personalInfoBean.getIndustry()) ? "" : personalInfoBean.getIndustry());

        // tv_job shows the industry and is GONE when it is empty.
        tv_job.setText(StringUtils.isEmptyStr(mPersonalInfoBean.getIndustry()) ? "" : mPersonalInfoBean.getIndustry());
        tv_job.setVisibility(StringUtils.isEmptyStr(mPersonalInfoBean.getIndustry()) ? View.GONE : View.VISIBLE);

        // With a non-empty tag list, the tags are copied into userTagList and the label and
        // divider are shown. Otherwise both are hidden, and the flow layout keeps whatever tags it
        // had.
        if (personalInfoBean.getUserTagList() != null && personalInfoBean.getUserTagList().size() > 0) {
            userTagList.clear();
            userTagList.addAll(personalInfoBean.getUserTagList());
            tagAdapter.notifyDataChanged();

            tv_lable.setVisibility(View.VISIBLE);
            line_lable.setVisibility(View.VISIBLE);
        } else {
            tv_lable.setVisibility(View.GONE);
            line_lable.setVisibility(View.GONE);
        }

        tv_relationshipStatus.setText(personalInfoBean.getRelationshipStatusStr());

        // The age badge is removed entirely only when there is neither an age nor a sex value to
        // show.
        if (personalInfoBean.getAge() == 0 && personalInfoBean.getSex() == 0) {
            tv_age.setVisibility(View.GONE);
        }
    }

    /**
     * Pull-down refresh reloads page 1 and replaces the list. Load-more requests the next page and
     * appends it.
     */
    private void initreFereshLayout() {
        refrashLayout.setFooterTriggerRate(0.5f);
        refrashLayout.setEnableAutoLoadMore(true);
        refrashLayout.setEnableLoadMore(true);
        refrashLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // curPage is raised before the request and is lowered again only on a failed
                // page, not on an empty one; the next refresh resets it to 1.
                curPage += 1;
                getHomePostPageList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                curPage = 1;
                getHomePostPageList(true);
            }
        });
    }

    /**
     * Replaces the action bar content with a custom view whose back icon finishes the activity.
     * Its share icon goes through MyViewClickListener, like iv_share2.
     */
    private void intActionBarEvent() {
        ActionBar actionBar = getSupportActionBar();
        // Inflated without a parent, so it is sized by the action bar's own layout params for
        // custom views.
        final View customNav = LayoutInflater.from(this).inflate(R.layout.actionbar_home_page_spread, null);
        final ImageView iv_back = customNav.findViewById(R.id.iv_back);
        ImageView iv_share = customNav.findViewById(R.id.iv_share);
        iv_back.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                finish();
            }
        });
        iv_share.setOnClickListener(MyViewClickListener);
        actionBar.setCustomView(customNav);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        StatusBarUtil.darkMode(this);
    }

    /**
     * CollapsingToolbarLayout 折叠--展开改变
     */
    AppBarLayout.OnOffsetChangedListener offsetChangedListener = (AppBarLayout appBarLayout, int verticalOffset) -> {
        if (verticalOffset < -appBarLayout.getTotalScrollRange() / 2) {
            // The hide starts only while the icon is VISIBLE; the icon becomes GONE when the
            // scale-down ends.
            if (fabUserIcon.getVisibility() == View.VISIBLE) {
                hideHeader();
            }
        } else {
            if (fabUserIcon.getVisibility() == View.GONE) {
                // The icon is made VISIBLE before scaling up so it is drawn during the animation.
                // The GONE check keeps the show from restarting on every offset once it is
                // visible.
                fabUserIcon.setVisibility(View.VISIBLE);
                showHeader();
            }
        }
        // mBtnFold is shown only on entering COLLAPSED and hidden on entering the intermediate
        // state. Entering EXPANDED leaves its visibility as it is.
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
            if (state != CollapsingToolbarLayoutState.INTERNEDIATE) {//中间状态
                mBtnFold.setVisibility(View.GONE);
                state = CollapsingToolbarLayoutState.INTERNEDIATE;
            }
        }
    };

    /**
     * 隐藏头像
     */
    @single_click.annotations.SingleClick(350)
    private void hideHeader() {
        // Scales the avatar from 1 to 0 on both axes over 350 ms. The end listener on the X
        // animator sets it GONE, which is the state the offset listener checks before showing it
        // again.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fabUserIcon, "scaleX", 1.0f, 0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fabUserIcon, "scaleY", 1.0f, 0f);
        animatorSet.setDuration(350);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
        scaleX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                fabUserIcon.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * 显示头像
     */

    private void showHeader() {
        // Mirror of hideHeader, scaling from 0 to 1. It needs no end listener because the caller
        // already made the icon VISIBLE.
        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(fabUserIcon, "scaleX", 0f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(fabUserIcon, "scaleY", 0f, 1.0f);
        animatorSet.setDuration(350);
        animatorSet.play(scaleX).with(scaleY);
        animatorSet.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Requests page curPage, 10 posts per page, for personalId. isrefresh decides whether the
     * result replaces or extends the adapter and which finish call stops the refresh spinner.
     */
    private void getHomePostPageList(final boolean isrefresh) {
        NetManage.getInstance().getApiServer(MineApiServer.class).getHomePostPageByUser(curPage, 10, personalId).enqueue(
                new CommonPageCallBack<BasePageList<PostInfoBean>>() {
                    @Override
                    public void onLoadingFinish() {
                        // Runs whether the request succeeds or fails, so the header or footer
                        // spinner always stops.
                        super.onLoadingFinish();
                        if (isrefresh) {
                            refrashLayout.finishRefresh();
                        } else {
                            refrashLayout.finishLoadMore();
                        }
                    }

                    // A failed load-more gives its page number back, so the next one asks it again.
                    @Override
                    public void onApiError(CommonResult<BasePageList<PostInfoBean>> baseModel) {
                        super.onApiError(baseModel);
                        if (!isrefresh) curPage -= 1;
                    }

                    @Override
                    public void onFailed(int code, Throwable throwable) {
                        super.onFailed(code, throwable);
                        if (!isrefresh) curPage -= 1;
                    }

                    @Override
                    public void onSuccess(CommonResult<BasePageList<PostInfoBean>> data) {
                        //帖子返回0条
                        if (data.getResult() != null && data.getResult().getList() != null && data.getResult().getList().size() > 0) {
                            List<PostInfoBean> list = data.getResult().getList();
                            List<PostInfoBean> datas = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                PostInfoBean infoBean = list.get(i);
                                // These author fields come from mPersonalInfoBean. fillData then
                                // sets the same fields again and adds the medal list.
                                infoBean.setUserName(mPersonalInfoBean.getNickname());
                                infoBean.setUserImg(mPersonalInfoBean.getHeadImg());
                                infoBean.setUserWarmLevelDTO(mPersonalInfoBean.getUserWarmLevelDTO());
                                datas.add(infoBean);
                            }
                            fillData(isrefresh, datas);
                            refrashLayout.setNoMoreData(false);
                        } else {
                            // An empty refresh clears the list. An empty load-more marks no more
                            // data only when posts are already shown, so an empty first page never
                            // shows the no-more footer.
                            if (isrefresh) {
                                adapter.clean();
                            }
                            if (!isrefresh && adapter.getData() != null && !adapter.getData().isEmpty()) {
                                refrashLayout.setNoMoreData(true);
                            }
                        }

                        if (data.getResult() != null) {
                            // The tab caption shows the server's total post count, e.g. "动态12" for
                            // a total of 12.
                            tv_total_post.setText("动态" + data.getResult().getTotal());
                        }

                        // The empty view and load-more availability both follow the adapter's
                        // count after this page has been applied.
                        ll_empty_view.setVisibility(adapter.getCount() == 0 ? View.VISIBLE : View.GONE);

                        refrashLayout.setEnableLoadMore(adapter.getCount() > 0);
                    }
                });
    }

    /**
     * Builds one BaseMedal per medal URL, carrying only the thumbnail. It attaches that same list
     * instance to every post in the batch, then replaces the adapter's data on refresh or appends
     * on load-more.
     */
    private void fillData(boolean refresh, List<PostInfoBean> list) {
        String userName = mPersonalInfoBean.getNickname();
        String userImg = mPersonalInfoBean.getHeadImg();
        UserWarmLevelDTO userWarmLevel = mPersonalInfoBean.getUserWarmLevelDTO();
        PersonalInfoBean.MedalMainPageSimpleDTO medalList = mPersonalInfoBean.getMedalMainPageSimpleDTO();
        ArrayList<BaseMedal> medalsDtoList = new ArrayList<>();
        if (medalList != null && medalList.getMedalImgList() != null && medalList.getMedalImgList().size() > 0) {
            for (String url : medalList.getMedalImgList()) {
                BaseMedal medal = new BaseMedal();
                medal.setMedalThumbnailUrl(url);
                medalsDtoList.add(medal);
            }
        }
        for (PostInfoBean bean : list) {
            bean.setUserName(userName);
            bean.setUserImg(userImg);
            bean.setUserWarmLevelDTO(userWarmLevel);
            bean.setWearMedalList(medalsDtoList);
        }
        if (refresh) {
            adapter.setData(list);
        } else {
            adapter.addData(list);
        }
    }

    /**
     * Nested scrolling is off so the outer nested_sv drives scrolling and paging. A child click
     * that passes SingleClick records its position in markforPosition.
     */
    private void initrecycleView() {
        rv_content.setNestedScrollingEnabled(false);
        adapter = new PostListAdapter();
        adapter.setOnChildClickListener(new OnChildClickListener() {
            private void onChildClick(int position) {
                if (SingleClick.clickSingle()) {
                    markforPosition = position;
                }
            }

            @Override
            public void onTopicClick(TopicBean topicBean) {
            }

            @Override
            public void onForumClick(ForumBean forumBean) {
            }

            @Override
            public void onCommentsClick(TextView textView, PostInfoBean itemdata, int position) {
                onChildClick(position);
            }

            @Override
            public void onCommentsRemarkClick(TextView textView, PostInfoBean itemdata, int position) {
                onChildClick(position);
            }

            @Override
            public void onLikeClick(ImageView ivLikeState, TextView tvLikeNum, PostInfoBean itemdata, int position) {
                onChildClick(position);
            }

            @Override
            public void onItemClick(PostInfoBean itemdata, int position) {
                onChildClick(position);
            }

            @Override
            public void onShare(TextView textView, PostInfoBean itemdata, int position) {
                onChildClick(position);
            }
        });
        rv_content.setLayoutManager(new LinearLayoutManager(this));
        rv_content.setAdapter(adapter);

        dividerPaint.setColor(Color.parseColor("#F7F7F7"));

        // Paints a 10dp band below each visible child except the last. The band fills the 10dp
        // bottom offset that the second decoration reserves, so with 4 visible children 3 bands
        // are drawn and the last child's gap stays unpainted.
        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildAdapterPosition(view) == 0) {
                }
            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                int childCount = parent.getChildCount();
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                // 这里childCount - 1是因为最后一条不需要有分割线，否则最后一条也会显示分割线啦
                for (int i = 0; i < childCount - 1; i++) {
                    View child = parent.getChildAt(i);
                    float top = child.getBottom();
                    float bottom = child.getBottom() + DensityUtil.dp2px(CustomerHomePageActivity.this, 10);  //设置间距
                    c.drawRect(left, top, right, bottom, dividerPaint);
                }
            }
        });
        // Reserves a 10dp bottom gap for every item, the space the first decoration paints.
        rv_content.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = DensityUtil.dp2px(CustomerHomePageActivity.this, 10);  //设置间距
            }
        });
    }

    /**
     * Shares one post. The mini-program link is used only when global_config's share channel is
     * "applet" and the target is WEIXIN. The image comes from shareImg, else the first post image,
     * else "".
     */
    final void shareAction(SHARE_MEDIA share_media, PostInfoBean itemData, final TextView tv_sharenum) {
        if (itemData == null) {
            return;
        }

        DynamicConfigBean globalConfig = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        boolean isUseApplet = globalConfig != null && "applet".equals(globalConfig.getShareChannel()) && SHARE_MEDIA.WEIXIN.equals(share_media);
        String shareUrlApplet = isUseApplet ? itemData.getAppletShareUrl() : "";
        String shareUrlH5 = itemData.getShareUrl();
        String imgUrl = "";
        if (itemData.getShareImg() != null) {
            imgUrl = itemData.getShareImg().getImgUrl();
        } else {
            if (itemData.getPostImgList() != null && !itemData.getPostImgList().isEmpty()) {
                PostImgBean postImgBean = itemData.getPostImgList().get(0);
                imgUrl = postImgBean.getImgUrl();
            }
        }
        ShareUtils.shareWebOrProgram(this, isUseApplet, shareUrlH5, shareUrlApplet, imgUrl, itemData.getTitle(), itemData.getTextField(), share_media, new ShareUtils.ShareSuccessCallback() {
            @Override
            public void onShareReturn(SHARE_MEDIA share_media, int error) {
            }

            @Override
            public void onShareSuccess(SHARE_MEDIA share_media) {
                // After a successful share, it reports the post id with the selected city code and
                // waits for a possible reward.
                PostShareParam requestParam = new PostShareParam(String.valueOf(itemData.getId()), LocationManage.getInstance().getSelectCityCode());
                NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostShare(requestParam).enqueue(new CommonCallBack<GoldResult>() {
                    @Override
                    public void onSuccess(GoldResult goldResult) {
                        // The share count is raised and shown before the null check, so a success
                        // with no body still updates the count.
                        itemData.setShareCount(itemData.getShareCount() + 1);
                        tv_sharenum.setText(String.valueOf(itemData.getShareCount()));
                        if (goldResult == null) {
                            return;
                        }
                        //处理结果->显示数量+1  timeline刷新
                        EventBus.getDefault().post(new Events.RefreshMineWebView());
                        // A reward toast appears only for a positive gold amount.
                        if (goldResult.getGoldNum() > 0) {
                            ToastUtil.showCustomFlowersToast(CustomerHomePageActivity.this, goldResult.getGoldNum(), "转发奖励");
                        }
                    }
                });
            }
        });
    }

    /*
     * 执行分享操作
     *
     * */
    private void shareUserMessage(final SHARE_MEDIA media) {
        String shareUrl = H5Utils.checkReplaceUrl(mPersonalInfoBean.getShareUrl());
        shareUrl = shareUrl.replace("{targetUserId}", String.valueOf(mPersonalInfoBean.getId()));
        shareUrl = shareUrl + "?userId=" + UserManage.getInstance().getUserId();
        shareUrl += "&targetUserId=" + mPersonalInfoBean.getId();
        // Shares the profile with the avatar as the thumbnail and icon_user_default as the
        // fallback drawable. Neither share callback has any follow-up.
        ShareUtils.shareWeb(
                this,
                shareUrl,
                mPersonalInfoBean.getShareTitle(),
                mPersonalInfoBean.getShareSubTitle(),
                mPersonalInfoBean.getHeadImg(),
                R.drawable.icon_user_default, media,
                new ShareUtils.ShareSuccessCallback() {

                    @Override
                    public void onShareSuccess(SHARE_MEDIA share_media) {

                    }

                    @Override
                    public void onShareReturn(SHARE_MEDIA share_media, int error) {

                    }
                }
        );
    }


    /**
     * 请求关注状态操作
     */
    private void setAttentionState() {
        // Sends the current attention flag, taken before it is flipped, as "1" or "0" in the
        // FollowParam for this user.
        String attentionState = String.valueOf(mPersonalInfoBean.isAttention() ? 1 : 0);
        String toUserId = String.valueOf(mPersonalInfoBean.getId());

        FollowParam made = new FollowParam(toUserId, attentionState);

        Call<CommonResult<Boolean>> call = NetManage.getInstance().getApiServer(BaseApiServer.class)
                .setUserFollow(made);

        call.enqueue(new Callback<CommonResult<Boolean>>() {
            @Override
            public void onResponse(Call<CommonResult<Boolean>> call, Response<CommonResult<Boolean>> response) {
                // Only an accepted change (code 0 or 200) flips the local flag; a refused one, like
                // onFailure, leaves everything unchanged.
                if (response.body() == null || response.body().getCode() != 0 && response.body().getCode() != 200) return;
                mPersonalInfoBean.setAttention(!mPersonalInfoBean.isAttention());
                Events.FollowEvent followEvent = new Events.FollowEvent(String.valueOf(mPersonalInfoBean.getId()),
                        mPersonalInfoBean.isAttention());

                // Posted as a sticky event, so subscribers that register later still receive the
                // latest follow change for this user id.
                EventBus.getDefault().postSticky(followEvent);
                ToastUtil.showToast(mPersonalInfoBean.isAttention() ? "关注成功" : "已取消关注");

                // Following adds one fan and re-renders the caption. Unfollowing subtracts one
                // only while the count is above 0, so a count of 0 stays 0 and the label is not
                // rebuilt.
                if (mPersonalInfoBean.isAttention()) {
                    mPersonalInfoBean.setFanNum(mPersonalInfoBean.getFanNum() + 1);
                    String fans = " <myfont color='#333333'" + " size='" + DensityUtil.sp2px(CustomerHomePageActivity.this, 13) + "' > <strong>" + mPersonalInfoBean.getFanNum() + "</strong></myfont>  关注了" + callStr;
                    tv_fanNum.setText(Html.fromHtml(fans, null, new MyHtmlTagHandler("myfont")));
                } else {
                    if (mPersonalInfoBean.getFanNum() > 0) {
                        mPersonalInfoBean.setFanNum(mPersonalInfoBean.getFanNum() - 1);
                        String fans = " <myfont color='#333333'" + " size='" + DensityUtil.sp2px(CustomerHomePageActivity.this, 13) + "' > <strong>" + mPersonalInfoBean.getFanNum() + "</strong></myfont>  关注了" + callStr;
                        tv_fanNum.setText(Html.fromHtml(fans, null, new MyHtmlTagHandler("myfont")));
                    }
                }
                // Refreshes the button from the flipped flag.
                initAttention();
            }

            @Override
            public void onFailure(Call<CommonResult<Boolean>> call, Throwable t) {

            }

        });
    }

    private void initAttention() {
        // The selected state, text and colour all follow isAttention, so the button's drawable
        // state and label stay in step.
        tv_attention.setSelected(mPersonalInfoBean.isAttention());
        tv_attention.setText(mPersonalInfoBean.isAttention() ? "已关注" : "+ 关注");
        tv_attention.setTextColor(Color.parseColor(mPersonalInfoBean.isAttention() ? "#FF6A36" : "#FFFFFF"));
    }

    private OnViewClickListener MyViewClickListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View v) {
            // Dispatches on the id of the clicked view, so one listener instance serves the whole
            // page and the custom action bar.
            if (v.getId() == R.id.tv_attention) {//关注   取消关注
                setAttentionState();
            } else if (v.getId() == R.id.iv_share || v.getId() == R.id.iv_share2) {
                // Each option checks that the target app is installed first. The circle option
                // checks WEIXIN, and QZONE accepts either QQ or QZONE being installed.
                UMShareAPI umShareAPI = UMShareAPI.get(CustomerHomePageActivity.this);
                ShareDialog shareDialog = new ShareDialog(CustomerHomePageActivity.this);
                shareDialog.hintHeader();
                shareDialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
                    @Override
                    public void weixin() {
                        if (umShareAPI.isInstall(CustomerHomePageActivity.this, SHARE_MEDIA.WEIXIN)) {
                            shareUserMessage(SHARE_MEDIA.WEIXIN);
                        } else {
                            ToastUtil.showToast("未安装微信，请安装后重试");
                        }
                    }

                    @Override
                    public void weixin_circle() {
                        if (umShareAPI.isInstall(CustomerHomePageActivity.this, SHARE_MEDIA.WEIXIN)) {
                            shareUserMessage(SHARE_MEDIA.WEIXIN_CIRCLE);
                        } else {
                            ToastUtil.showToast("未安装微信，请安装后重试");
                        }
                    }

                    @Override
                    public void qq() {
                        if (umShareAPI.isInstall(CustomerHomePageActivity.this, SHARE_MEDIA.QQ)) {
                            shareUserMessage(SHARE_MEDIA.QQ);
                        } else {
                            ToastUtil.showToast("未安装QQ，请安装后重试");
                        }
                    }

                    @Override
                    public void qzone() {
                        if (umShareAPI.isInstall(CustomerHomePageActivity.this, SHARE_MEDIA.QQ) || umShareAPI.isInstall(CustomerHomePageActivity.this, SHARE_MEDIA.QZONE)) {
                            shareUserMessage(SHARE_MEDIA.QZONE);
                        } else {
                            ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试");
                        }
                    }
                });
                shareDialog.show();
            } else if (v.getId() == R.id.tv_attentionNum || v.getId() == R.id.tv_fanNum) {//关注   粉丝

            } else if (v.getId() == R.id.iv_header) {//头像
                // Opens the avatar viewer with the head image URL, minus the
                // "x-oss-process=style/head" substring. It uses a shared-element transition named
                // "view_name_image" and request code 11.
                Intent intent = new Intent(CustomerHomePageActivity.this, HeadActivity.class);
                if (mPersonalInfoBean.getHeadImg() != null) {
                    intent.putExtra("avatar", mPersonalInfoBean.getHeadImg().replace("x-oss-process=style/head", ""));
                }
                ActivityOptionsCompat options =
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                CustomerHomePageActivity.this,
                                Pair.create(fabUserIcon, "view_name_image")
                        );
                ActivityCompat.startActivityForResult(
                        CustomerHomePageActivity.this,
                        intent,
                        11,
                        options.toBundle()
                );

            } else if (v.getId() == R.id.cb_bottom) {
                // Opens the IM conversation with this user through the ARouter path, passing the
                // user id as targetId and the nickname as title.
                ARouter.getInstance().build("/im/imConversation").withString("targetId", String.valueOf(mPersonalInfoBean.getId())).withString("title", mPersonalInfoBean.getNickname()).navigation();

            } else if (v.getId() == R.id.iv_back || v.getId() == R.id.iv_back2) {
                finish();

            } else if (v.getId() == R.id.ll_additional) {
                // Switches to the about pane: hides the post list and its indicator, and makes the
                // right caption dark and bold. The ll_left branch below does the exact reverse.
                left_indicator.setVisibility(View.GONE);
                right_indicator.setVisibility(View.VISIBLE);
                refrashLayout.setVisibility(View.GONE);
                ll_about.setVisibility(View.VISIBLE);

                tv_total_post.setTextColor(Color.parseColor("#666666"));
                tv_additional.setTextColor(Color.parseColor("#333333"));

                tv_total_post.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv_additional.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else if (v.getId() == R.id.ll_left) {
                left_indicator.setVisibility(View.VISIBLE);
                right_indicator.setVisibility(View.GONE);
                refrashLayout.setVisibility(View.VISIBLE);
                ll_about.setVisibility(View.GONE);

                tv_additional.setTextColor(Color.parseColor("#666666"));
                tv_total_post.setTextColor(Color.parseColor("#333333"));

                tv_total_post.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv_additional.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else if (v.getId() == R.id.ll_go_merchant) {
                // Opens the friends-farm H5 page with both the viewed user's id and the current
                // user's id appended as parameters.
                HashMap<String, String> params = new HashMap<>();
                params.put("targetUserId", "" + mPersonalInfoBean.getId());
                params.put("userId", UserManage.getInstance().getUserId());
                String url = H5Utils.appendParams(SpecificConfig.INSTANCE.getToFriendsFarmUrl(), params);
                ARouter.getInstance().navigation(H5Service.class).startH5(CustomerHomePageActivity.this, url);
            }
        }
    };
}
