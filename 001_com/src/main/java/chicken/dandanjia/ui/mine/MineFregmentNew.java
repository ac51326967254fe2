/*
 * Renders the signed-in user's "mine" page: profile header, follower and visitor counts, a VIP
 * badge, newbie and daily mission lists, a city selector and a title bar that fades in as the page
 * scrolls. The base-class hooks bind views in initView, attach listeners in initEvent and start
 * the network loads in initData. Most clickable views share one onClick, which routes by view id
 * through ARouter paths or H5 pages. Later refreshes come from EventBus events, and the
 * subscription lasts from onCreate to onDestroy. The isLogout flag is set by the logout event and
 * used once by checkLogin's logged-out branch, and toolbarHeight, set in initView, drives the
 * scroll fade.
 */
package chicken.dandanjia.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import arouterservice.VipService;

import base.FragmentSimpleBase;

import business.BusinessUser;

import chicken.dandanjia.R;
import chicken.dandanjia.adapter.mine.GoldMallAdapter;
import chicken.dandanjia.adapter.mine.MissionAdapter;
import chicken.dandanjia.app.WSTApplication;
import chicken.dandanjia.utils.CustomDialogUtils;

import city.CityChangeManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.api.apiserver.ImApi7Server;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.NetUtil;
import com.zennerix.framework.utils.StatusBarUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_im.type.PermissionType;
import com.zennerix.module_im.util.ImSecurityUtil;
import com.zennerix.module_mine.net.MineApiServer;
import com.zennerix.module_mine.pojo.GoldMallBean;
import com.zennerix.module_mine.pojo.MissionBean;
import com.example.module_notice.net.NoticeApiServer;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.sum.slike.SuperLikeLayout;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import constant.RouteConstant;

import glide.ImageLoader;

import h5.OpenH5PageUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import location.LocationEventBus;
import location.LocationManage;
import location.data.LocationBean;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.Events;
import pojo.login.MsgReadParam;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tool.ToolNavigator;

import user.UserManage;
import user.data.UserAuthCode;
import user.data.UserBaseInfo;
import user.data.UserVipInfo;

import utils.BitmapProviderFactory;
import utils.StringUtils;
import utils.Utils;

import views.CustomScrollView;

/**
 * Serves as the single View.OnClickListener for the profile, stats, wallet, gold, publish,
 * settings, comment and favorite views, so adding a clickable view means registering it here and
 * adding a case to onClick.
 */
public class MineFregmentNew extends FragmentSimpleBase implements View.OnClickListener {

    /**
     * Receives the gold-mall list fetched in initData; a null response leaves its previous
     * contents in place.
     */
    private GoldMallAdapter goldmallAdapter;

    LinearLayout ll_userinfo;

    ImageView iv_usericon;

    TextView tv_fans;

    LinearLayout ll_fans;

    TextView tv_attention;

    LinearLayout ll_attention;

    ImageView iv_vip_state;
    TextView tv_nikename;
    TextView tv_prompt;
    LinearLayout ll_publish;
    TextView tv_public_num;
    LinearLayout ll_attribute;
    LinearLayout ll_wallet;
    TextView tv_walletnum;
    LinearLayout ll_gold;
    TextView tv_comment;

    ConvenientBanner view_banner;
    LinearLayout ll_newbieTaskList;

    View task_line;
    RecyclerView rv_newbie_task;
    LinearLayout ll_dailyTaskList;

    View dailytask_line;
    RecyclerView rv_daily_task;

    TextView tv_favorite;
    SuperLikeLayout super_like_layout;

    TextView tv_go_home;
    /**
     * These texts are both shown and used as state: onClick compares the current text of
     * tv_nikename and tv_prompt against them to choose a route, so changing a value changes both
     * the display and the click routing.
     */
    public static String LOGINT_STR="登录/注册";
    public static String LOGINT_PROMPT_STR="注册领取新人红包";
    public static String profile_STR="完善我的资料";

    TextView tv_selectCity;
    RelativeLayout ll_selectCity;
    View banner_line;
    TextView tv_setting;
    CustomScrollView sl_content;
    View status_bar;

    RelativeLayout ll_visitors;

    TextView tv_visitors_num;
    TextView tv_today_num;

    TextView tv_user_home;
    public static boolean hasGoldCome = false;
    LinearLayout ll_user_edit;
    TextView tv_title;

    View unread_flag;
    LinearLayout ll_city;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * umShareAPI and vipService are assigned here and read later by checkLogin and
     * refreshVipState, so this binding must run before either of those methods.
     */
    @Override
    protected void initView(View rootView) {
        ll_userinfo=(LinearLayout)rootView.findViewById(R.id.ll_userinfo);
        iv_usericon=(ImageView) rootView.findViewById(R.id.iv_usericon);
        tv_fans=(TextView) rootView.findViewById(R.id.tv_fans);
        ll_fans=(LinearLayout) rootView.findViewById(R.id.ll_fans);
        tv_attention=(TextView) rootView.findViewById(R.id.tv_attention);
        ll_attention=(LinearLayout) rootView.findViewById(R.id.ll_attention);
        iv_vip_state=(ImageView)rootView.findViewById(R.id.iv_vip_state);
        tv_nikename=(TextView) rootView.findViewById(R.id.tv_nikename);
        tv_prompt=(TextView) rootView.findViewById(R.id.tv_prompt);
        tv_go_home=(TextView)rootView.findViewById(R.id.tv_go_home);
        ll_attribute=(LinearLayout) rootView.findViewById(R.id.ll_attribute);
        ll_wallet=(LinearLayout) rootView.findViewById(R.id.ll_wallet);
        tv_walletnum=(TextView)rootView.findViewById(R.id.tv_walletnum);
        ll_gold=(LinearLayout) rootView.findViewById(R.id.ll_gold);
        tv_comment=(TextView)rootView.findViewById(R.id.tv_comment);
        ll_publish=(LinearLayout) rootView.findViewById(R.id.ll_publish);
        tv_public_num=(TextView)rootView.findViewById(R.id.tv_public_num);
        view_banner=(ConvenientBanner) rootView.findViewById(R.id.view_banner);
        ll_newbieTaskList=(LinearLayout) rootView.findViewById(R.id.ll_newbieTaskList);
        task_line=rootView.findViewById(R.id.task_line);
        rv_newbie_task=(RecyclerView)rootView.findViewById(R.id.rv_newbie_task);
        ll_dailyTaskList=(LinearLayout)rootView.findViewById(R.id.ll_dailyTaskList);
        dailytask_line=rootView.findViewById(R.id.dailytask_line);
        rv_daily_task=(RecyclerView)rootView.findViewById(R.id.rv_daily_task);
        tv_favorite=(TextView) rootView.findViewById(R.id.tv_favorite);
        super_like_layout=(SuperLikeLayout)rootView.findViewById(R.id.super_like_layout);
        tv_selectCity=(TextView)rootView.findViewById(R.id.tv_selectCity);
        ll_selectCity=(RelativeLayout)rootView.findViewById(R.id.ll_selectCity);
        tv_setting=(TextView)rootView.findViewById(R.id.tv_setting);
        sl_content=(CustomScrollView)rootView.findViewById(R.id.sl_content);
        banner_line=rootView.findViewById(R.id.banner_line);
        status_bar=rootView.findViewById(R.id.status_bar);
        ll_visitors=(RelativeLayout)rootView.findViewById(R.id.ll_visitors);
        tv_visitors_num=(TextView)rootView.findViewById(R.id.tv_visitors_num);
        tv_today_num=(TextView)rootView.findViewById(R.id.tv_today_num);
        tv_user_home=(TextView)rootView.findViewById(R.id.tv_user_home);
        ll_user_edit=(LinearLayout)rootView.findViewById(R.id.ll_user_edit);
        tv_title=(TextView)rootView.findViewById(R.id.tv_title);
        unread_flag=rootView.findViewById(R.id.unread_flag);
        ll_city=(LinearLayout)rootView.findViewById(R.id.ll_city);
        // The service is looked up by route path and may come back null, which is why
        // refreshVipState checks it before use.
        vipService = (VipService) ARouter.getInstance().build("/arouterservice/VipService").navigation();

        umShareAPI = UMShareAPI.get(WSTApplication.getContext());
        // Only warns the user; setup continues and the later requests are still sent.
        if(!NetUtil.isNetworkAvalible(getActivity())) {
            ToastUtil.showToast("网络出错");
        }
        setMineUpTitle();
        StatusBarUtil.setHeightAndPadding(getActivity(), status_bar);

        // Sets the scroll distance over which the title bar fades in. At a density of 3 this is
        // 198 px.
        toolbarHeight = DensityUtil.dp2px(WSTApplication.getContext(), 66.0F);

        // Two separate adapter instances, so the newbie and daily lists each hold their own data
        // and can be shown or hidden on their own.
        newbieTaskAdapter = new MissionAdapter(getActivity());
        dailyTaskAdapter = new MissionAdapter(getActivity());
        rv_newbie_task.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_newbie_task.setAdapter(newbieTaskAdapter);
        // Turning off nested scrolling makes the lists lay out at full height and move with the
        // outer CustomScrollView instead of scrolling inside it.
        rv_newbie_task.setNestedScrollingEnabled(false);
        rv_daily_task.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv_daily_task.setAdapter(dailyTaskAdapter);
        rv_daily_task.setNestedScrollingEnabled(false);
        goldmallAdapter=new GoldMallAdapter(getActivity());

        // Every listener set here, and the ones in initEvent, go to this fragment's onClick, which
        // dispatches on the view id.
        tv_favorite.setOnClickListener(this);
        tv_comment.setOnClickListener(this);
        ll_attention.setOnClickListener(this);
        ll_fans.setOnClickListener(this);
        ll_visitors.setOnClickListener(this);
        ll_user_edit.setOnClickListener(this);


    }

    /**
     * Starts every initial load: user info or logged-out placeholders, the gold mall, the missions
     * for the selected city and the VIP badge. Each request fills the views on its own as it
     * completes.
     */
    @Override
    protected void initData() {
        checkLogin(true);
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .QueryGoldMallData("2").enqueue(new CommonCallBack<List<GoldMallBean>>() {

            @Override
            public void onSuccess(List<GoldMallBean> data) {
                // A null list leaves the adapter as it was.
                if(data!=null) {
                    goldmallAdapter.setData(data);
                }
            }
        });
        refrashUidata();
        LocationBean bean = LocationManage.getInstance().getLocationBean();
        // The VIP badge path runs only when location data exists, and the badge is enabled only
        // when enableVip equals 1. With no location bean, the badge keeps its layout default.
        if (null != bean) {
            refreshVipState(1 == bean.getEnableVip());
        }
        //计算banner需要展示的高度
        int width = DensityUtil.getScreenWidth(getContext()) * 99 / 375;
        // The computed value is used as the banner height, which keeps a 375:99 width-to-height
        // ratio. With integer math, a 1080 px wide screen gives 1080*99/375 = 285 px.
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) view_banner.getLayoutParams();
        layoutParams1.height = width;
        view_banner.setLayoutParams(layoutParams1);

        quareAd();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_minenew;
    }


    /**
     * Registers the header listeners and two behaviours that need more than a plain click: the
     * scroll-driven title fade and the long-press on the avatar.
     */
    @Override
    protected void initEvent() {
        tv_nikename.setOnClickListener(this);
        tv_prompt.setOnClickListener(this);
        iv_usericon.setOnClickListener(this);
        ll_userinfo.setOnClickListener(this);
        ll_gold.setOnClickListener(this);
        ll_publish.setOnClickListener(this);
        ll_wallet.setOnClickListener(this);
        tv_setting.setOnClickListener(this);
        sl_content.setOnScrollListener(new CustomScrollView.OnScrollListener() {
            @Override
            public void onScroll(int scrollX, int scrollY) {
                // Both axes add to the distance. As a trace with toolbarHeight 198 and scrollY 99:
                // scale 0.5, alpha 0.4, background alpha (int)(0.4*255) = 102.
                int dy=Math.abs(scrollX)+scrollY;
                if (dy < toolbarHeight) {

                    float scale = (float) dy / toolbarHeight;

                    // The 0.1 offset keeps the bar fully transparent for the first tenth of the
                    // fade distance. Inside the band alpha stays below 0.9, and it jumps to 1 once
                    // dy reaches toolbarHeight.
                    float alpha = scale-0.1f;
                    if(alpha<0) {
                        alpha=0;
                    }
                    tv_title.setVisibility(View.VISIBLE);
                    ll_selectCity.setVisibility(View.VISIBLE);
                    tv_title.setAlpha(alpha);
                    ll_selectCity.setAlpha(alpha);
                    ll_selectCity.setBackgroundColor(Color.argb((int) (alpha * 255), 255, 255, 255));
                } else {
                    tv_title.setVisibility(View.VISIBLE);
                    ll_selectCity.setVisibility(View.VISIBLE);
                    tv_title.setAlpha(1);
                    ll_selectCity.setAlpha(1);
                    ll_selectCity.setBackgroundColor(Color.argb(255, 255, 255, 255));
                }
            }
        });
        // Checks the cached combined auth codes first. If they are missing or lack VIRTUAL_MANAGE,
        // getUserAuth fetches fresh codes and decides there.
        iv_usericon.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                long[] codes = UserManage.getInstance().getCombineAuthCode();
                if (codes != null && codes.length > 0 && ImSecurityUtil.hasPermission(PermissionType.VIRTUAL_MANAGE, codes)) {
                    ARouter.getInstance().build("/account/accountManage").navigation();
                } else {
                    getUserAuth();
                }
                // Returning false leaves the long press unconsumed, so Android still delivers the
                // normal click to onClick when the finger lifts.
                return false;
            }
        });
    }

    /**
     * Fetches the current user's auth codes and stores them in UserManage, so the next long press
     * can decide from the cache. The user sees nothing when the permission is absent.
     */
    private void getUserAuth() {
        NetManage.getInstance().getApiServer(ImApi7Server.class).getUserAuth(UserManage.getInstance().getUserId()).enqueue(new CommonHttpResponse<UserAuthCode>(this) {
            @Override
            public void onSuccessed(CommonResult<UserAuthCode> data) {
                if (data != null && data.getResult() != null) {
                    UserAuthCode authCode = data.getResult();
                    UserManage.getInstance().setCombineAuthCode(authCode.getCombineAuthCode());
                    // 查询权限
                    if (ImSecurityUtil.hasPermission(PermissionType.VIRTUAL_MANAGE, authCode.getCombineAuthCode())) {
                        ARouter.getInstance().build("/account/accountManage").navigation();
                    }
                }
            }
        });
    }

    /**
     * Routes each registered view by id. Most targets that need an account send logged-out users
     * to the login screen instead.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_gold:
                // The shopping URL comes from the server on each tap; the H5 page opens only when
                // a non-null URL arrives, and a failed request does nothing here.
                NetManage.getInstance().getApiServer(MineApiServer.class)
                        .getShoppingUrl("0").enqueue(new CommonCallBack<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (data!=null) {
                            ToolNavigator.goH5(getActivity(),data);
                        }
                    }
                });
                break;
            // Avatar and the info row share one route: the user home page when logged in, login
            // otherwise.
            case R.id.ll_userinfo:
            case R.id.iv_usericon:
                if (BusinessUser.isLogin()) {
                    ARouter.getInstance().build("/mine/userHomePage").navigation();
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
                break;
            case R.id.tv_setting:
                ARouter.getInstance().build("/setting/main").navigation();
                break;
            case R.id.tv_nikename:
                // Decides by the displayed text rather than by login state. The text is set to
                // LOGINT_STR by checkLogin's logged-out branch and replaced with the nickname by
                // refreshUserInfo.
                if (tv_nikename.getText().toString().equals(LOGINT_STR))
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                else
                    ARouter.getInstance().build("/mine/userHomePage").navigation();
                break;
            case R.id.tv_prompt:
                // If the prompt text matches neither constant, the tap does nothing.
                String textprompt=tv_prompt.getText().toString();
                if (textprompt.equals(profile_STR)) {
                    ARouter.getInstance().build("/mine/personalCenter").navigation();
                } else if (textprompt.equals(LOGINT_PROMPT_STR)) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
                break;
            case R.id.ll_publish:
                if (BusinessUser.isLogin()) {
                    ARouter.getInstance().build("/mine/publish").navigation();
                } else {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
                break;
            case R.id.ll_wallet:
                if (BusinessUser.isLogin()) {
                    ARouter.getInstance().build("/wallet/walletMain").navigation();
                } else {
                ARouter.getInstance().build("/login/LoginActivity").navigation();
                }
                break;
            case R.id.tv_comment:
                // These two cases use isUserLogin, while the others in this switch use isLogin.
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                } else {
                    ARouter.getInstance().build("/mine/comments").navigation();
                }
                break;
            case R.id.tv_favorite:
                if (!BusinessUser.isUserLogin()) {
                    ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }else{
                    ARouter.getInstance().build("/mine/collect").navigation();
                }
                break;
            case R.id.ll_attention:
                // The second argument picks which list the shared follow/fans H5 page shows: 1
                // here, 2 for fans below.
                OpenH5PageUtils.openfollowFans(getActivity(),1);
                break;
            case R.id.ll_fans:
                OpenH5PageUtils.openfollowFans(getActivity(),2);
                // After opening the fans page, marks the ADD_FUNS notices as read. Any HTTP
                // response, success or error status, posts CheckUnReadMsg so unread counts are
                // checked again, and a transport failure is ignored.
                NetManage.getInstance().getApiServer(NoticeApiServer.class).msgReadOrDelete(new MsgReadParam("ADD_FUNS")).enqueue(new Callback<CommonResult>() {
                    @Override
                    public void onResponse(Call<CommonResult> call, Response<CommonResult> response) {
                        EventBus.getDefault().post(new Events.CheckUnReadMsg());
                    }

                    @Override
                    public void onFailure(Call<CommonResult> call, Throwable t) {

                    }
                });
                break;
            case R.id.ll_visitors:
                OpenH5PageUtils.openfollowVisitor(getContext());
                break;
            case R.id.ll_user_edit:
                ARouter.getInstance().build("/mine/personalCenter").navigation();
                break;
            case R.id.tv_user_home:
                ARouter.getInstance().build("/mine/userHomePage").navigation();
            default:
                break;
        }
    }

    /**
     * Refresh hook from the base class. It returns early when the fragment has no activity, and
     * only reloads when isUpdate is true; otherwise it just shows the network warning if needed.
     */
    @Override
    public void updateViewData(boolean isUpdate) {
        if (getActivity() == null) {
            return;
        }
        if(!NetUtil.isNetworkAvalible(WSTApplication.getContext()))
        {
            ToastUtil.showToast("网络出错");
        }
        // Runs the same refresh set as refreshMyAccountPage: user info, missions and the VIP
        // badge.
        if (isUpdate) {
            checkLogin(false);
            refrashUidata();
            LocationBean bean = LocationManage.getInstance().getLocationBean();
            if (null != bean) {
                refreshVipState(1 == bean.getEnableVip());
            }
        }
    }

    /**
     * When logged in, it fetches the user's profile and hands it to refreshUserInfo. When logged
     * out, it resets the header to placeholder texts and the default avatar.
     */
    public void checkLogin(boolean init) {
        if (BusinessUser.isLogin()) {
            NetManage.getInstance().getApiServer(MineApiServer.class)
                    .getUserInfo("1", UserManage.getInstance().getUserId()).enqueue(new CommonCallBack<UserBaseInfo>() {

                @Override
                public void onSuccess(UserBaseInfo data) {
                    if (data != null) {
                        refreshUserInfo(data);
                    }
                }
            });
        } else {
            tv_prompt.setText(LOGINT_PROMPT_STR);
            iv_usericon.setImageResource(R.drawable.icon_user_default);

            tv_nikename.setText(LOGINT_STR);
            tv_prompt.setText(LOGINT_PROMPT_STR);

            tv_public_num.setText("--");
            LocationManage.getInstance().getLocationBean();
            // Runs only after an onLogout event has set isLogout and when WeChat is installed. It
            // opens login with blockBack set, then clears the flag so this happens at most once
            // per logout event; if WeChat is absent, the flag stays set for a later call.
            if (umShareAPI.isInstall(getActivity(), SHARE_MEDIA.WEIXIN) && isLogout) {
                ARouter.getInstance().build("/login/LoginActivity").withBoolean("blockBack", true).navigation();
                isLogout = false;
            }
        }
    }

    /**
     * Network callbacks can arrive after the fragment has left its activity, so the guard stops
     * view and resource access when there is no context.
     */
    private void refreshUserInfo(UserBaseInfo data) {
        if (isDetached() || getContext() == null) {
            return;
        }
        ImageLoader.loadCircle(iv_usericon, data.getHeadImg(), R.drawable.icon_user_default);
        tv_prompt.setText(MineFregmentNew.profile_STR);
        tv_nikename.setText(data.getNickname());
        tv_public_num.setText(String.valueOf(data.getForumNum()));
        tv_attention.setText(StringUtils.formatNumNew(data.getAttentionNum()));
        tv_fans.setText(StringUtils.formatNumNew(data.getFanNum()));
        int sex = data.getSex();
        Drawable nav_up;
        // The sex code maps to the icon at the end of the nickname: 1 gives the man icon, 2 the
        // woman icon, and any other value removes the icon.
        switch (sex) {
            case 1:
                nav_up = ContextCompat.getDrawable(getContext(), R.drawable.icon_man);
                break;
            case 2:
                nav_up = ContextCompat.getDrawable(getContext(), R.drawable.icon_woman);
                break;
            default:
                nav_up = null;
                break;
        }
        // The relative variant puts the icon at the end side, so it follows layout direction;
        // intrinsic bounds size it to the drawable.
        tv_nikename.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, nav_up, null);
        tv_visitors_num.setText(StringUtils.formatNumNew(data.getAllInterviewNum()));
        tv_today_num.setText("今日+" + data.getTodayInterviewNum());
        // The red dot shows only when there is at least one unread new follower; the ll_fans click
        // marks those read.
        unread_flag.setVisibility(data.getUnReadFanNum() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Registration here is paired with unregister in onDestroy, so the subscriber methods below
     * receive events for the whole fragment lifetime, not only while visible.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private MissionAdapter newbieTaskAdapter, dailyTaskAdapter;
    /**
     * Stays 0 until initView sets it. The scroll listener divides by it, so it must be set before
     * scrolling starts.
     */
    private int toolbarHeight = 0;
    /**
     * Set by onLogout and read and cleared by checkLogin's logged-out branch.
     */
    private boolean isLogout = false;
    private String oldCash = "0";

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Loads the mission lists for the currently selected city code, so a city change needs another
     * call. A null response leaves both sections as they were.
     */
    private void refrashUidata() {
        NetManage.getInstance().getApiServer(MineApiServer.class)
                .quareListMission(LocationManage.getInstance().getSelectCityCode())
                .enqueue(new CommonCallBack<MissionBean>() {

                    @Override
                    public void onSuccess(MissionBean data) {
                        if (data != null) {
                            // Only unfinished newbie tasks are shown, and the section with its
                            // divider hides when none remain. For example, with three tasks of
                            // which two are completed, the adapter gets one item and the section
                            // stays visible.
                            if (data.getNewbieTaskList() != null && data.getNewbieTaskList().size() > 0) {
                                List<MissionBean.TaskItem> items = new ArrayList<>();
                                for (MissionBean.TaskItem item : data.getNewbieTaskList()) {
                                    if (!item.isCompleted()) {
                                        items.add(item);
                                    }
                                }
                                if (items.size() > 0) {
                                    newbieTaskAdapter.setData(items);
                                    ll_newbieTaskList.setVisibility(View.VISIBLE);
                                    task_line.setVisibility(View.VISIBLE);
                                } else {
                                    ll_newbieTaskList.setVisibility(View.GONE);
                                    task_line.setVisibility(View.GONE);
                                }
                            } else {
                                ll_newbieTaskList.setVisibility(View.GONE);
                                task_line.setVisibility(View.GONE);
                            }

                            // Daily tasks are shown as returned, with no completion filter; an
                            // empty or missing list hides the section and its divider.
                            if (data.getDailyTaskList() != null && data.getDailyTaskList().size() > 0) {
                                dailyTaskAdapter.setData(data.getDailyTaskList());
                                newbieTaskAdapter.notifyDataSetChanged();
                                ll_dailyTaskList.setVisibility(View.VISIBLE);
                                dailytask_line.setVisibility(View.VISIBLE);
                            } else {
                                ll_dailyTaskList.setVisibility(View.GONE);
                                dailytask_line.setVisibility(View.GONE);
                            }
                        }
                    }
                });

    }

    /**
     * A mission reload is the only refresh this event triggers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ResetWebView(Events.RefreshMineWebView event) {
        refrashUidata();
    }
    /**
     * After login, the page returns to the top, which also resets the scroll-driven title fade.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccess(Events.LoginSuccess event) {
       sl_content.scrollTo(0,0);
    }

    /**
     * Repeats the updateViewData(true) refresh without its activity and network checks.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshMyAccountPage(Events.refreshMyAccountPage event) {
        checkLogin(false);
        refrashUidata();
        LocationBean bean = LocationManage.getInstance().getLocationBean();
        if (null != bean) {
            refreshVipState(1 == bean.getEnableVip());
        }
    }

    VipService vipService;

    /**
     * The city label, missions and VIP flag all depend on the selected location, so each is
     * refreshed after it changes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationUpdate(LocationEventBus.UpDateLocation updateLocation) {
        setMineUpTitle();
        refrashUidata();
        quareAd();
        LocationBean bean = LocationManage.getInstance().getLocationBean();
        if (null != bean) {
            refreshVipState(1 == bean.getEnableVip());
        }
    }

    /**
     * Publishing can change mission progress, so the lists are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void invitationPublish(Events.InvitationPublish event) {
        refrashUidata();
    }

    /**
     * Only records the logout; the login prompt appears on the next checkLogin run that takes the
     * logged-out branch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(Events.onLogout event) {
        isLogout = true;
    }

    private UMShareAPI umShareAPI;


    /**
     * Shows or hides the VIP badge. When logged in, the badge reflects the VIP info cached in
     * vipService; when logged out, it shows the off icon and sends taps to login.
     */
    public void refreshVipState(boolean on) {
        if (on) {
            iv_vip_state.setVisibility(View.VISIBLE);
            if (BusinessUser.isLogin()) {
                // If the service or its info is null, the badge keeps its previous image and click
                // listener.
                if (null != vipService) {
                    UserVipInfo info = vipService.getUserVipInfo();
                    if (null != info) {
                        setVipState(info.getActivationVip(), info);
                    }
                }
            } else {
                iv_vip_state.setImageResource(R.drawable.icon_vip_userinfo_off);
                iv_vip_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ARouter.getInstance().build("/login/LoginActivity").navigation();
                    }
                });
            }

        } else {
            // Hiding the badge also calls checkLogin, which sends another user-info request when
            // logged in.
            iv_vip_state.setVisibility(View.GONE);
            checkLogin(false);
        }
    }

    /**
     * Chooses the badge image and tap target from the activation status. Statuses 0 and 1 show the
     * off icon and open the VIP page with "mycard", 2 shows the on icon and opens the share-card
     * page, and any other value leaves the badge unchanged.
     */
    private void setVipState(int state, final UserVipInfo userVipInfo) {
        switch (userVipInfo.getActivationStatus()) {
            case 0:
                iv_vip_state.setImageResource(R.drawable.icon_vip_userinfo_off);
                iv_vip_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OpenH5PageUtils.openOpenVipUrl(getContext(),"mycard");
                    }
                });
                break;
            case 1:
                iv_vip_state.setImageResource(R.drawable.icon_vip_userinfo_off);
                iv_vip_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OpenH5PageUtils.openOpenVipUrl(getContext(),"mycard");
                    }

                });
                break;
            case 2:
                iv_vip_state.setImageResource(R.drawable.icon_vip_userinfo);
                iv_vip_state.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        OpenH5PageUtils.openShareCardUrl(getContext());
                    }
                });
                break;
        }
    }

    /**
     * Shows the formatted city name and makes the city row request location permissions. Once they
     * are granted, a tap either asks the user to turn on device location or opens the city list.
     */
    private void setMineUpTitle() {
        tv_selectCity.setText(LocationManage.getInstance().getFormatNameNew());
        ll_city.setOnClickListener(new OnViewClickListener(){
            @Override
            public void onViewClick(View view) {
                PermissionsUtil.requestPermission(getActivity(), new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissions) {
                        // If location is off for the app, a dialog offers the system location
                        // settings screen instead of the city list.
                        if(!Utils.isMyAppLocationEnabled(getActivity()))
                        {
                            CustomDialogUtils.showCheakLocationDialog(getActivity(), dialog -> {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivity(intent);
                            }).show();
                        }else {
                            // The route constant tells the city list which flow started it.
                            CityChangeManager.getCityList(getActivity(),
                                    getActivity().getSupportFragmentManager(), true, RouteConstant.LOCATION_CHANGE_CITY);
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissions) {

                    }
                }, PERMISSIONS, false,null);
            }
        });
    }

    /**
     * The permission set passed to requestPermission when the city row is tapped.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.KILL_BACKGROUND_PROCESSES
    };

    RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.right = 18;
        }
    };

    /**
     * Moves the banner's page indicator to 10 dp from the bottom and 15 dp from the right. It
     * reads the private field loPageTurningPoint by reflection, so it depends on that field name
     * in the banner library, and it needs view_banner already bound.
     */
    public void setPageIndicator() {
        Class<?> clazz = null;
        try {
            clazz = Class.forName("com.bigkoo.convenientbanner.ConvenientBanner");
            Field field = clazz.getDeclaredField("loPageTurningPoint");
            field.setAccessible(true);
            ViewGroup mLO_PageTurningPoint = (ViewGroup) field.get(view_banner);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mLO_PageTurningPoint.getLayoutParams();
            layoutParams.bottomMargin = DensityUtil.dp2px(WSTApplication.getContext(), 10);
            layoutParams.rightMargin = DensityUtil.dp2px(WSTApplication.getContext(), 15);
            mLO_PageTurningPoint.setLayoutParams(layoutParams);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    private void showMoney(String money) {
        super_like_layout.setProvider(BitmapProviderFactory.getMoneyProvider(getActivity()));
        int[] location = new int[2];
        ll_wallet.getLocationOnScreen(location);
        int x = location[0] + ll_wallet.getWidth() / 2;
        int y = location[1] + ll_wallet.getHeight() / 2;
        super_like_layout.launch(x, y);
        hasGoldCome = false;
    }

    private void quareAd(){
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BackgroundRefreshData(Events.BackgroundRefreshData event) {
    }
}
