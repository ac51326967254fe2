/*
 * Runs the screen for writing a community post. It covers title and body text with length limits,
 * an image/video grid, plate, location, topic and sub-topic choosers, and a publish button. A
 * single PublishRequestDTO in mRequestDTO holds the shared state: the chooser helpers write into
 * it as the user picks, and setPublishParams copies in the text, media list and sub-topic just
 * before publishing or saving a draft. initData builds the lists, restores intent or draft state
 * and starts network requests; initEvent wires listeners, LiveData observers and EventBus, and
 * relies on the adapters that initData created. Results from the picker, preview, plate, location
 * and topic screens come back through onActivityResult, keyed by the request-code constants.
 */
package com.zennerix.module_community.publish.edit;

import com.alibaba.android.arouter.facade.annotation.Route;
import Jni.FFmpegCmd;
import Jni.OnEditorListener;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import basenew.BaseViewModelActivity;

import buryingpoint.BuryingPointManager;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.launcher.ARouter;
import com.amap.api.services.core.PoiItem;
import com.melnonex.aliyunceng.OSSBean;
import com.melnonex.aliyunceng.UploadUtils;
import com.melnonex.api.apiserver.UserAccountApi9Server;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.DialogUtil;
import com.zennerix.framework.utils.FileUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.framework.views.TitleView;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_community.Injection;
import com.zennerix.module_community.R;
import com.zennerix.module_community.data.response.PublishSuccess;
import com.zennerix.module_community.postdetail.PostDetailActivity;
import com.zennerix.module_community.publish.preview.ImagePreviewActivity;
import com.zennerix.video.util.CameraUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxItemDecoration;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zxy.tiny.Tiny;

import glide.ImageLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import location.LocationEventBus;
import location.LocationManage;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pojo.DynamicConfigBean;
import pojo.Events;
import pojo.ForumBean;
import pojo.PostImgBean;
import pojo.PublishRequestDTO;
import pojo.TopicBean;

import tool.ToolDialog;

import user.UserManage;

import utils.MyHtmlTagHandler;
import utils.ScreenUtils;
import utils.StringUtils;
import utils.Utils;

/**
 * 发表页
 */
@Route(path = "/community/invitation/edit")
public class InvitationEditActivity extends BaseViewModelActivity<InvitationEditViewModel> implements View.OnClickListener {
    /**
     * Intent extra key for the topic type; initIntent copies it into topicType, which is sent with
     * topicId whenever a topic is fetched.
     */
    private static final String INTENT_TYPE = "type";

    /**
     * Intent extra key for the topic id, passed as a string and parsed to a long in initIntent; a
     * missing or unparsable value leaves topicId at 0.
     */
    public static final String INTENT_TOPIC = "topicId";
    /**
     * Title limit enforced by mTitleWatcher, which cuts anything longer and shows a toast.
     */
    private static final int TITLE_MAX_LENGTH = 30;
    /**
     * Body limit enforced by mTextWatcher; it is also shown in tvTip as the counter text while the
     * body is empty.
     */
    private static final int MAX_LENGTH = 10000;

    /**
     * One key shared by onSaveInstanceState, onRestoreInstanceState and the intent extra read in
     * initIntent, so a serialized request can arrive either way.
     */
    private static final String INTENT_PUBLISH_BEAN = "intent_publish_bean";

    /**
     * Request codes that onActivityResult switches on; REQUEST_ALBUM carries the result of every
     * picker opened here, including the video-only one, because all three album openers pass it.
     */
    private static final int REQUEST_ALBUM = 0x86;
    private static final int REQUEST_ALBUM_VIDEO = 0x87; //选择视频
    private static final int REQUEST_PREVIEW = 0x156;
    private static final int REQUEST_PLATE = 0x1c8;
    private static final int REQUEST_LOCATION = 0x315;

    /**
     * Requested when the location row is tapped; checkLocation runs only after PermissionsUtil
     * reports them granted.
     */
    private static final String[] PERMISSIONS = {
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.KILL_BACKGROUND_PROCESSES"
    };

    /**
     * Request code for the topic selection screen; its result resets topicId and topicType and
     * refetches the topic.
     */
    private static final int REQUEST_TOPIC = 0X0A;

    private RelativeLayout rl_root;
    private TitleView mTitleView;
    private TextView btnPublish;
    private EditText etTitle;
    private EditText etContent;
    private TextView tvTip;
    private RelativeLayout btnPlate;
    private TextView tvPlate;
    private TextView tvLocation;
    private RelativeLayout btnLocation;
    private RelativeLayout btnTopic;
    private TextView tvTopic;
    private TextView tvTopicClose;
    private RecyclerView mListView;
    private TextView tvPlateTip;
    private TextView tvLocationTip;
    private TextView tvTopicTip;
    private RecyclerView mPlateList;

    private RelativeLayout platLayout;
    private View linePlat;

    private RelativeLayout topicLayout;
    private View lineTopic;

    /**
     * Grid adapter whose data list the observers and result handlers add to or remove from
     * directly, followed by notifyDataSetChanged; setPublishParams passes that list to the
     * request.
     */
    private PicListAdapter mAdapter;
    private PlateListAdapter mPlateAdapter;

    /**
     * Fallback body hint, restored whenever the chosen topic has no post-guide text or the topic
     * is cleared.
     */
    private String defaultEtHint = "快说说你看到听到的身边事，添加图片/视频会更容易得到赞哦";
    //开启定位后，定位成功时跳转地址列表
    private boolean flagRefreshLocation = false;

    /**
     * Read from the intent_editable extra. When true, the hardware back key skips the draft
     * prompt, and a successful publish returns the post to the caller instead of opening the
     * detail page.
     */
    private boolean isEdit = false;

    /**
     * Request being built. The set*Params helpers write into whichever instance this field holds
     * at that moment, so reassigning it drops earlier choices; this happens on draft restore,
     * state restore and one-key popup dismissal.
     */
    PublishRequestDTO mRequestDTO = new PublishRequestDTO();

    /**
     * A value of 0 or less means no topic; getTopicBean then sends "0" and adopts whatever topic
     * the reply carries.
     */
    private long topicId;//大主题id
    private String topicType;//大主题类型

    private RecyclerView rv_sub_topics; //子话题布局
    private TextView tv_sub_topics_remind, tv_sub_topics_remind2;

    /**
     * Checked when publish is tapped: if true, the popup's one-key handler fills the request
     * instead of setPublishParams. The popup's dismiss listener sets it back to false.
     */
    private boolean oneKeyPublishShow = false;

    private LinearLayout ll_location;
    /**
     * Upload credentials delivered by ossBeanObserver after obtainOSSToken. They are passed to
     * every publish call, so they are null until that request answers.
     */
    OSSBean mOSSBean;
    /**
     * Assigned when the one-key popup is built; onClick fires its click handler while the popup
     * flag is set.
     */
    private LinearLayout ll_publish;

    private boolean isfromNewsIndex; //入口参数(来自民生)
    private boolean isfromPostIndex; //入口参数(来自圈子)

    /**
     * Selected sub-topic id, with 0 meaning none. The sub-topic tags toggle it, and only
     * setPublishParams copies it into the request.
     */
    private long chooseSubTopic = 0;
    private String chooseSubTopicTitle = "";

    @Override
    protected InvitationEditViewModel createViewModel() {
        // Builds the view model through its Factory with the community repository, so
        // ViewModelProviders hands back the same instance across configuration changes.
        return ViewModelProviders.of(this, new InvitationEditViewModel.Factory(Injection.provideCommunityRepository())).get(InvitationEditViewModel.class);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_invitation_edit;
    }

    @Override
    protected void initView() {
        btnPublish = $(R.id.btn_publish);

        rl_root = $(R.id.rl_root);
        etTitle = $(R.id.edit_title);
        etContent = $(R.id.edit_content);
        tvTip = $(R.id.tv_tip);
        btnPlate = $(R.id.plate_layout);
        tvPlate = $(R.id.tv_plate);
        btnLocation = $(R.id.location_layout);
        tvLocation = $(R.id.tv_location);
        btnTopic = $(R.id.topic_layout);
        tvTopic = $(R.id.tv_topic);
        tvTopicClose = $(R.id.tv_topic_close);
        mListView = $(R.id.pic_list);
        tvPlateTip = $(R.id.tv_plate_tip);
        tvLocationTip = $(R.id.tv_location_tip);
        tvTopicTip = $(R.id.tv_topic_tip);
        mPlateList = $(R.id.plate_list);

        mTitleView = $(R.id.title_bar);
        platLayout = $(R.id.plate_layout);
        linePlat = $(R.id.plate_line);
        topicLayout = $(R.id.topic_layout);
        lineTopic = $(R.id.topic_line);
        ll_location = $(R.id.ll_location);

        rv_sub_topics = $(R.id.rv_sub_topics);
        tv_sub_topics_remind = $(R.id.tv_sub_topics_remind);
        tv_sub_topics_remind2 = $(R.id.tv_sub_topics_remind2);
        // Tags wrap onto as many rows as they need. With vertical scrolling off, anything past the
        // fixed height set by OnViewGlobalLayoutListener cannot be scrolled into view.
        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this, FlexDirection.ROW, FlexWrap.WRAP) {
            @Override
            public boolean canScrollVertically() {
                //禁止竖直方向滑动
                return false;
            }
        };
        rv_sub_topics.setLayoutManager(flexboxLayoutManager);
    }

    @Override
    protected void initData() {
        // Both list setups must come before initIntent, which fills mAdapter with passed-in
        // pictures and toggles mPlateList through setPlateParams.
        initList();
        initPlateList();
        initIntent();
        // The topic list and the upload token arrive asynchronously through topicObserver and
        // ossBeanObserver.
        mViewModel.requestTopicList();
        mViewModel.obtainOSSToken();
        btnPublish.setText("发布");

        // Focuses the body and raises the soft keyboard so typing can start at once.
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        etContent.requestFocus();
        etContent.setHint(defaultEtHint);
        InputMethodManager inputManager = (InputMethodManager) etContent.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(etContent, 0);

        // A saved draft, when present, overrides whatever initIntent set up, because it is applied
        // last.
        PublishRequestDTO draft = mViewModel.getDraft();

        if (draft != null) {
            refreshView(draft);
            mRequestDTO = draft;
        }
    }

    /**
     * Pushes a saved request into the views: text fields, location, plate, topic and media grid,
     * then the publish button and counter from the body text. The setters it calls write into the
     * current mRequestDTO, so callers assign the restored DTO to mRequestDTO right afterwards.
     * Counter example: a 12-character body shows 12, and an empty body shows 10000.
     */
    private void refreshView(PublishRequestDTO draft) {
        String title = draft.getTitle();
        String textField = draft.getTextField();
        String location = draft.getLocation();
        TopicBean topicBean = draft.getTopicBean();
        ForumBean forumBean = draft.getForumBean();
        etTitle.setText(title);
        etContent.setText(textField);
        setLocationTitle(location, false);
        setPlateParams(forumBean);
        setTopicParams(topicBean);
        List<PostImgBean> postImgList = draft.getPostImgList();
        mAdapter.setDataList(postImgList);
        Boolean bl = !StringUtils.isEmptyStr(textField);
        btnPublish.setEnabled(bl);
        tvTip.setText(StringUtils.isEmptyStr(textField) ? "" + MAX_LENGTH : "" + textField.length());
    }


    /**
     * Builds and shows the one-key publish popup under the publish button. Posting through
     * btnPublish runs the work once the button is attached, so showAsDropDown has an anchor. The
     * popup shows a random line from the cached global config, an optional reward line, the user's
     * avatar and the new-report topic. Tapping the pulsing ll_publish publishes at once.
     */
    private void showOneKeySendDialog() {
        btnPublish.post(() -> {
            //由于要点到pop外部消失并且内部点击不能消失实现如下
            final PopupWindow popup = new PopupWindow(this);
            View view = LayoutInflater.from(this).inflate(com.zennerix.framework.R.layout.dialog_send_post, null);
            popup.setContentView(view);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            LinearLayout llContent = (LinearLayout) view.findViewById(R.id.ll_content);
            View blankView = view.findViewById(R.id.blank_view);
            TextView tvRewardDescription = view.findViewById(R.id.reward_description);
            // Taps on either the content area or the blank area close the popup. Both leave the
            // publish button disabled until the body text changes again and setPublishEnable
            // re-evaluates it.
            llContent.setOnClickListener(v -> {
                popup.dismiss();
                btnPublish.setText("发布");
                btnPublish.setEnabled(false);
            });
            blankView.setOnClickListener(v -> {
                popup.dismiss();
                btnPublish.setText("发布");
                btnPublish.setEnabled(false);
            });
            ll_publish = (LinearLayout) view.findViewById(R.id.ll_publish);

            ImageView ivUserIcon = (ImageView) view.findViewById(R.id.user_icon);
            // The cached global config drives the popup text, the reward, the default avatar and
            // the topic, and each block checks it for null before use.
            DynamicConfigBean configBean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
            if (configBean != null && !StringUtils.isEmptyStr(configBean.getPublishContent())) {
                List<String> publishContentList = new Gson().fromJson(configBean.getPublishContent(), new TypeToken<List<String>>() {
                }.getType());
                if (publishContentList != null && publishContentList.size() > 0) {
                    // The publishContent JSON list supplies the candidates. With three strings,
                    // nextInt(3) picks index 0, 1 or 2 with equal chance, then {areaName} and
                    // {userName} are replaced with the city name and nickname.
                    String showContent = publishContentList.get(new Random().nextInt(publishContentList.size()));
                    tvContent.setText(StringUtils.isEmptyStr(showContent) ? "" :
                            showContent.replace("{areaName}", LocationManage.getInstance().getFormatNameNew())
                                    .replace("{userName}", UserManage.getInstance().getUserNickName()));
                }
            }

            if (configBean != null && configBean.getFirstPostReward() > 0) {
                // myfont is a custom tag handled by MyHtmlTagHandler, so the reward count can be
                // coloured and sized in pixels converted from 14sp. A reward of 5 renders as a
                // bold 5 inside that tag; a reward of 0 or less hides the line.
                tvRewardDescription.setText(Html.fromHtml("发布就得<myfont color='#FFBB46' size='" + DensityUtil.sp2px(this, 14) + "'><b>"
                        + configBean.getFirstPostReward() + "</b></myfont>小红花，攒小红花可换米面粮油~", null, new MyHtmlTagHandler("myfont")));
                tvRewardDescription.setVisibility(View.VISIBLE);
            } else {
                tvRewardDescription.setVisibility(View.GONE);
            }
            //头像
            if (StringUtils.isEmptyStr(UserManage.getInstance().getUserHeadImg())) {
                if (configBean != null && !StringUtils.isEmptyStr(configBean.getDefaultImage())) {
                    ImageLoader.loadImgNew(ivUserIcon, configBean.getDefaultImage());
                }
            } else {
                if (UserManage.getInstance().getUserHeadImg().contains("?x-oss-process=style/head")) {
                    ImageLoader.loadImgNew(ivUserIcon, UserManage.getInstance().getUserHeadImg().replace("?x-oss-process=style/head", ""));
                } else {
                    ImageLoader.loadImgNew(ivUserIcon, UserManage.getInstance().getUserHeadImg());
                }
                ImageLoader.loadImgNew(ivUserIcon, UserManage.getInstance().getUserHeadImg());
            }

            if (mRequestDTO != null) {
                mRequestDTO.cleanTopicIdList();
            }
            //大标题
            if (configBean != null && !StringUtils.isEmptyStr(configBean.getNewReport())) {
                // The new-report topic arrives as JSON in the config and its id becomes topicId.
                // getTopicBean then fetches that topic, and on success it also rewrites the title,
                // hint and request topic.
                TopicBean topicBean = new Gson().fromJson(configBean.getNewReport(), TopicBean.class);
                if (topicBean != null) {
                    this.topicId = topicBean.getId();
                }
                getTopicBean();
                tvTitle.setText(StringUtils.isEmptyStr(topicBean.getTitle()) ? "" : "#" + topicBean.getTitle() + "#");
                mRequestDTO.setTopicBean(topicBean);
            }

            anim(ll_publish);
            //一键发布
            ll_publish.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    mRequestDTO.setAreaCode(LocationManage.getInstance().getSelectCityCode());
                    mRequestDTO.setTextField(tvContent.getText().toString());
                    mRequestDTO.setIsNewReport(1);
                    List<PostImgBean> pots = new ArrayList<>();
                    PostImgBean postimg = new PostImgBean();
                    if (StringUtils.isEmptyStr(UserManage.getInstance().getUserHeadImg())) {
                        postimg.setImgUrl(configBean != null ? configBean.getDefaultImage() : "");
                    } else {
                        if (UserManage.getInstance().getUserHeadImg().contains("?x-oss-process=style/head")) {
                            postimg.setImgUrl(UserManage.getInstance().getUserHeadImg().replace("?x-oss-process=style/head", ""));
                        } else {
                            postimg.setImgUrl(UserManage.getInstance().getUserHeadImg());
                        }
                        postimg.setImgUrl(UserManage.getInstance().getUserHeadImg());
                    }
                    // If no image URL was found, the config default image is used when available.
                    if (StringUtils.isEmptyStr(postimg.getImgUrl())) {
                        if (configBean != null && !StringUtils.isEmptyStr(configBean.getDefaultImage())) {
                            postimg.setImgUrl(configBean.getDefaultImage());
                        }
                    }

                    postimg.setType("IMG");
                    pots.add(postimg);
                    mRequestDTO.setPostImgList(pots);
                    mRequestDTO.setForumBean(null);
                    //发布
                    mViewModel.publish(mOSSBean, mRequestDTO);
                }
            });
            //设置菜单内容的宽高
            popup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            //使窗口之外点击的时候pop能够消失
            popup.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            //在anchor下面显示。
            popup.showAsDropDown(btnPublish);
            // Closing the popup resets the flag and swaps in an empty request, so the plate, topic
            // and text written into the old request are no longer attached.
            popup.setOnDismissListener(() -> {
                oneKeyPublishShow = false;
                mRequestDTO = new PublishRequestDTO();
            });

        });
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The whole request is serialized, so every field PublishRequestDTO holds must itself be
        // Serializable or state saving fails.
        outState.putSerializable(INTENT_PUBLISH_BEAN, mRequestDTO);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Only the request is replaced here; the views are not refreshed from it.
        PublishRequestDTO requestDTO = (PublishRequestDTO) savedInstanceState.getSerializable(INTENT_PUBLISH_BEAN);
        mRequestDTO = requestDTO;
    }

    /**
     * Reads the entry flags, topic id and type. It then either restores a passed-in request or
     * sets up a fresh one from ForumBeanProvide's current plate and topic plus any passed picture
     * paths. Topics load last because topicId is settled only after the intent has been parsed.
     */
    private void initIntent() {
        //入口来源
        isfromNewsIndex = getIntent().getBooleanExtra("isfromNewsIndex", false);
        isfromPostIndex = getIntent().getBooleanExtra("isfromPostIndex", false);
        if (getIntent().hasExtra(INTENT_TOPIC)) {
            String topicIdStr = getIntent().getStringExtra(INTENT_TOPIC);
            if (topicIdStr != null && !StringUtils.isEmptyStr(topicIdStr)) {
                try {
                    // A value such as "abc" throws and is ignored, leaving topicId at 0, so the
                    // hot topic list is loaded below.
                    this.topicId = Long.parseLong(topicIdStr);
                } catch (Exception e) {

                }
            }
        }

        if (getIntent().hasExtra(INTENT_TYPE)) {
            this.topicType = getIntent().getStringExtra(INTENT_TYPE);
        }

        PublishRequestDTO requestDTO = (PublishRequestDTO) getIntent().getSerializableExtra(INTENT_PUBLISH_BEAN);
        if (requestDTO != null) {//页面状态恢复
            refreshView(requestDTO);
            mRequestDTO = requestDTO;
        } else {//第一次进入
            // On a fresh entry the plate and topic come from the ForumBeanProvide singleton, which
            // onDestroy clears.
            ForumBean bean = ForumBeanProvide.getInstance().provideForumBean();
            mRequestDTO.setForumBean(bean);
            setPlateParams(bean);

            TopicBean topicBean = ForumBeanProvide.getInstance().provideTopicBean();
            mRequestDTO.setTopicBean(topicBean);
            setTopicParams(topicBean);

            //传入的图片列表
            List<String> picList = getIntent().getStringArrayListExtra("intent_pic_list");
            if (picList != null && picList.size() > 0) {
                List<PostImgBean> dataList = new ArrayList<>();
                // Each passed path becomes an image bean with only imgUrl set.
                for (String path : picList) {
                    PostImgBean bean1 = new PostImgBean();
                    bean1.setImgUrl(path);
                    dataList.add(bean1);
                }
                mAdapter.setDataList(dataList);
            }
            // Starts disabled because the body is empty; mTextWatcher enables it once text is
            // typed. searchPOI's result reaches poiObserver and prefills the location.
            btnPublish.setEnabled(false);
            mViewModel.searchPOI();
        }

        // With no topic, the hot topics for the selected city fill rv_sub_topics. getTopicBean
        // still runs and sends "0".
        if (topicId <= 0) {
            getHotTopicBean();  //本地热门话题
        }
        getTopicBean();

        // Read after the intent is processed; only the back key and the publish result depend on
        // it, and both come later.
        isEdit = getIntent().getBooleanExtra("intent_editable", false);

    }

    /**
     * Four-column media grid with an 8dp gap above every cell. Stable ids are switched on, so
     * PicListAdapter must report consistent item ids.
     */
    private void initList() {
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        mListView.setLayoutManager(manager);
        mListView.setNestedScrollingEnabled(true);
        mListView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = ScreenUtils.dp2px(8);
            }
        });
        mListView.setHasFixedSize(true);
        mAdapter = new PicListAdapter(this);
        mAdapter.setHasStableIds(true);
        mAdapter.setOnItemClickListener(mItemClickListener);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Plate quick list: a single non-wrapping row of plates with the item_divider drawable between
     * them.
     */
    private void initPlateList() {
        FlexboxLayoutManager manager = new FlexboxLayoutManager(this);
        manager.setFlexWrap(FlexWrap.NOWRAP);
        manager.setFlexDirection(FlexDirection.ROW);
        mPlateList.setLayoutManager(manager);
        mPlateAdapter = new PlateListAdapter(this);
        mPlateList.setAdapter(mPlateAdapter);
        FlexboxItemDecoration flexboxItemDecoration = new FlexboxItemDecoration(this);
        flexboxItemDecoration.setDrawable(getResources().getDrawable(R.drawable.item_divider));
        mPlateList.addItemDecoration(flexboxItemDecoration);
    }

    /**
     * Wires taps to onClick, the text watchers, the LiveData observers and EventBus. It uses
     * mPlateAdapter, so it depends on initPlateList having already run. The register call here is
     * balanced by unregister in onDestroy. The title set here is replaced by the topic title when
     * getTopicBean succeeds.
     */
    @Override
    protected void initEvent() {
        $c(btnLocation, this);
        $c(btnPlate, this);
        $c(btnPublish, this);
        $c(btnTopic, this);
        $c(tvTopicClose, this);
        mTitleView.setBackClickListener(mBackListener);
        mTitleView.setTitle("发" + LocationManage.getInstance().getSimpleName() + "圈");
        mPlateAdapter.setItemClickListener(mOnPlateItemClickListener);
        etTitle.addTextChangedListener(mTitleWatcher);
        etContent.addTextChangedListener(mTextWatcher);
        mViewModel.getCompressLiveData().observe(this, compressObserver);
        mViewModel.getPoiLiveData().observe(this, poiObserver);
        mViewModel.getForumLiveData().observe(this, forumObserver);
        mViewModel.getPublishLiveData().observe(this, publishObserver);
        mViewModel.getPublishError().observe(this, publishErrorObserver);
        mViewModel.getTopicLiveData().observe(this, topicObserver);
        mViewModel.getOssParams().observe(this, ossBeanObserver);
        EventBus.getDefault().register(this);

        //隐藏所有气泡
        EventBus.getDefault().post(new Events.HideNewsbubble());
        EventBus.getDefault().post(new Events.HidePostbubble());
    }

    /**
     * Fetches the topic for topicId and topicType, sending "0" when no topic is set. The reply
     * overwrites topicId, topicType, the body hint, the request topic, the topic row and the page
     * title. For example, topicId -1 is sent as "0", and whatever topic comes back becomes the
     * selection. A null result changes nothing.
     */
    private void getTopicBean() {
        NetManage.getInstance().getApiServer(CommunityApiServer.class).getTopicById(topicId <= 0 ? "0" : "" + topicId, topicType).enqueue(new CommonHttpResponse<TopicBean>() {
            @Override
            public void onSuccessed(CommonResult<TopicBean> result) {
                if (result.getResult() != null) {
                    TopicBean bean = result.getResult();
                    String title = bean.getTitle();
                    topicId = bean.getId();
                    topicType = bean.getType();
                    String hintStr = bean.getForumPostGuide();
                    etContent.setHint(TextUtils.isEmpty(hintStr) ? defaultEtHint : hintStr);
                    mRequestDTO.setTopicBean(bean);
                    setTopicParams(bean);
                    mTitleView.setTitle(title);

                    // When guidePopFlag is 1, a guide dialog shows the pop text. Type 910002 picks
                    // the red-packet dialog and every other type picks the generic one.
                    if (bean.getGuidePopFlag() == 1) {
                        if (topicType != null && topicType.equals("910002")) {
                            ToolDialog.showPublishRedPacketDialog(InvitationEditActivity.this, bean.getGuidePopText());
                        } else {
                            ToolDialog.showPublishAnywayDialog(InvitationEditActivity.this, bean.getGuidePopText());
                        }
                    }
                }
            }
        });
    }

    /**
     * Loads the hot topics for the selected city into rv_sub_topics as tags, and the layout
     * listener pins the list to its fixed height. The listener is not removed, so every later
     * layout pass applies the height again.
     */
    private void getHotTopicBean() {
        NetManage.getInstance().getApiServer(UserAccountApi9Server.class).getForumHotTopic(LocationManage.getInstance().getSelectCityCode()).enqueue(new CommonHttpResponse<List<TopicBean>>() {
            @Override
            public void onSuccessed(CommonResult<List<TopicBean>> result) {
                if (result.getResult() != null) {
                    List<TopicBean> bean = result.getResult();
                    BaseQuickAdapter adapter = initTopicTagsListAdapter(bean);
                    rv_sub_topics.setAdapter(adapter);
                    rv_sub_topics.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(rv_sub_topics));
                }
            }
        });
    }

    //初始化推荐话题数据(大主题)
    private BaseQuickAdapter initTopicTagsListAdapter(List<TopicBean> datas) {
        // Each tag shows its title between # marks. Tapping one makes it the topic, sends a
        // tracking event whose value ends with the topic id, refetches it through getTopicBean and
        // updates the topic row.
        BaseQuickAdapter adapter = new BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.item_simple_tag, datas) {
            @Override
            protected void convert(BaseViewHolder helper, TopicBean item) {
                final TextView contentTv = helper.getView(R.id.tag_tv);
                contentTv.setText("# " + item.getTitle() + " #");
                contentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        topicId = item.getId();
                        topicType = item.getType();

                        //埋点
                        BuryingPointManager.getInstance().getBasePoint().setE("1015").setEv("1.50.700.713." + item.getId()).pointHand();

                        getTopicBean();
                        setTopicParams(item);

                        // The same RecyclerView holds either the hot topics or the chosen topic's
                        // sub-topics. Swapping the adapter here means only getHotTopicBean brings
                        // the hot list back.
                        if (item.getTopicSecondInfoList() != null && item.getTopicSecondInfoList().size() > 0) {
                            mRequestDTO.setTopicBean(item);
                            rv_sub_topics.setVisibility(View.VISIBLE);
                            rv_sub_topics.setAdapter(initTopicSecondListAdapter(item));
                            rv_sub_topics.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(rv_sub_topics));
                        } else {
                            rv_sub_topics.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };
        return adapter;
    }

    //初始化子话题数据(小主题)
    private BaseQuickAdapter initTopicSecondListAdapter(TopicBean limitInfo) {
        // Shows both sub-topic prompts, naming the parent topic, and returns a tag adapter over
        // its second-level list.
        tv_sub_topics_remind.setVisibility(View.VISIBLE);
        tv_sub_topics_remind2.setVisibility(View.VISIBLE);
        tv_sub_topics_remind.setText("选择" + limitInfo.getTitle() + "类型");
        BaseQuickAdapter adapter = new BaseQuickAdapter<TopicBean.TopicSecondInfo, BaseViewHolder>(R.layout.item_simple_tag, limitInfo.getTopicSecondInfoList()) {
            @Override
            protected void convert(BaseViewHolder helper, TopicBean.TopicSecondInfo item) {
                final TextView contentTv = helper.getView(R.id.tag_tv);
                // The highlight follows chooseSubTopic alone, so every rebind redraws selected and
                // unselected tags from that one field.
                if (chooseSubTopic == item.getId()) {
                    contentTv.setBackgroundResource(R.drawable.bg_border_orange_4);
                    contentTv.setTextColor(getResources().getColor(R.color.color_ff6a36));
                } else {
                    contentTv.setBackgroundResource(R.drawable.bg_d3d3d3_l_r4);
                    contentTv.setTextColor(getResources().getColor(R.color.color_777));
                }
                contentTv.setText(item.getTitle());
                contentTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Single-choice toggle: tapping the selected tag clears it to 0, and
                        // tapping another replaces it. For example, with chooseSubTopic at 5,
                        // tapping 5 gives 0 and tapping 7 gives 7. notifyDataSetChanged then
                        // rebinds every tag so the highlight moves.
                        if (chooseSubTopic == item.getId()) {
                            chooseSubTopic = 0;
                            chooseSubTopicTitle = "";
                        } else {
                            chooseSubTopic = item.getId();
                            chooseSubTopicTitle = item.getTitle();
                        }
                        notifyDataSetChanged();
                    }
                });
            }
        };
        return adapter;
    }


    /* 获取当前选择的话题ID */
    private long obtainSelectedTopicId() {
        // Returns -1 when nothing is chosen; the value goes to the topic selection screen as the
        // preselected id.
        if (mRequestDTO != null && mRequestDTO.getTopicBean() != null) {
            return mRequestDTO.getTopicBean().getId();
        }
        return -1;
    }

    /* 获取当前选择的版块ID */
    private long obtainSelectedForumId() {
        // Same rule for the plate: -1 means none, and the value goes to the plate list screen.
        if (mRequestDTO != null && mRequestDTO.getForumBean() != null) {
            return mRequestDTO.getForumBean().getId();
        }
        return -1;
    }

    /**
     * Tapping a plate in the quick list selects it, which also hides the quick list. onEndClick
     * opens the full plate list for a REQUEST_PLATE result.
     */
    private PlateListAdapter.OnPlateItemClickListener mOnPlateItemClickListener = new PlateListAdapter.OnPlateItemClickListener() {
        @Override
        public void onItemClick(ForumBean forum) {
            if (forum == null) {
                return;
            }
            setPlateParams(forum);
        }

        @Override
        public void onEndClick() {
            ARouter.getInstance().build("/community/plate/list").withLong("intent_plate_select_id", obtainSelectedForumId()).navigation(InvitationEditActivity.this, REQUEST_PLATE);
        }
    };

    /**
     * The plate row and its divider appear only for a non-empty list. setPlateParams runs last so
     * that, when the request already holds a plate, it hides the quick list the line above just
     * showed.
     */
    private Observer<List<ForumBean>> forumObserver = new Observer<List<ForumBean>>() {
        @Override
        public void onChanged(List<ForumBean> forums) {
            boolean hasPlate = forums != null && forums.size() > 0;
            platLayout.setVisibility(hasPlate ? View.VISIBLE : View.GONE);
            linePlat.setVisibility(hasPlate ? View.VISIBLE : View.GONE);
            mPlateAdapter.setDataList(forums);
            mPlateList.setVisibility(forums == null || forums.size() <= 0 ? View.GONE : View.VISIBLE);
            ForumBean forumBean = mRequestDTO != null ? mRequestDTO.getForumBean() : null;
            setPlateParams(forumBean);
        }
    };

    /**
     * The title-bar back shares the draft prompt with the hardware back key, but unlike onKeyDown
     * it shows the prompt in edit mode too.
     */
    private OnViewClickListener mBackListener = new OnViewClickListener() {
        @Override
        public void onViewClick(View view) {
            showEditModal();
        }
    };

    /**
     * A failed publish only ends loading, leaving the editor and its content in place for another
     * try.
     */
    private Observer<PublishSuccess> publishErrorObserver = new Observer<PublishSuccess>() {
        @Override
        public void onChanged(PublishSuccess bean) {
            dismissLoading();
        }
    };

    /**
     * On success it ends loading, posts InvitationPublish for any subscribers, then finishes. In
     * edit mode the post goes back to the caller under key_success_bean with EDIT_POST_CODE.
     * Otherwise the new post's detail page opens with the success flag. Navigating after finish()
     * still works because finish only schedules the activity's end.
     */
    private Observer<PublishSuccess> publishObserver = new Observer<PublishSuccess>() {
        @Override
        public void onChanged(PublishSuccess bean) {
            dismissLoading();

            ForumBean selectForum = ForumBeanProvide.getInstance().provideForumBean();
            TopicBean selectTopic = ForumBeanProvide.getInstance().provideTopicBean();
            ForumBean boundForum = mRequestDTO.getForumBean();
            TopicBean boundTopic = mRequestDTO.getTopicBean();

            Events.InvitationPublish needRefresh = new Events.InvitationPublish();
            if (selectForum != null && boundForum != null) {
                boolean forumSame = selectForum.getId() == boundForum.getId();
            }
            if (selectTopic != null && boundTopic != null) {
                boolean topicSame = selectTopic.getId() == boundTopic.getId();
            }
            EventBus.getDefault().post(needRefresh);

            // In edit mode, the result code is returned with the updated post and the post detail
            // screen is not opened.
            if (isEdit) {
                getIntent().putExtra("key_success_bean", bean);
                setResult(PostDetailActivity.EDIT_POST_CODE, getIntent());
            }
            finish();
            if (!isEdit && bean != null && bean.getForumPost() != null) {
                ARouter.getInstance().build("/community/postDetail").
                        withBoolean("show_publish_success", true).
                        withSerializable("key_success_bean", bean).withString("postId", String.valueOf(bean.getForumPost().getId()))
                        .navigation();
            }
        }
    };

    /**
     * Hides the topic row and its divider when the topic list is null or empty.
     */
    private Observer<List<TopicBean>> topicObserver = new Observer<List<TopicBean>>() {
        @Override
        public void onChanged(List<TopicBean> topics) {
            boolean hasTopic = topics != null && topics.size() > 0;
            topicLayout.setVisibility(hasTopic ? View.VISIBLE : View.GONE);
            lineTopic.setVisibility(hasTopic ? View.VISIBLE : View.GONE);
        }
    };

    /**
     * Keeps the latest credentials; each new emission replaces the previous one.
     */
    private Observer<OSSBean> ossBeanObserver = new Observer<OSSBean>() {
        @Override
        public void onChanged(OSSBean bean) {
            mOSSBean = bean;
        }
    };

    /**
     * Appends the compressed image paths to the adapter's list as image beans and refreshes the
     * grid. A null or empty list changes nothing.
     */
    private Observer<List<String>> compressObserver = new Observer<List<String>>() {
        @Override
        public void onChanged(List<String> paths) {
            List<PostImgBean> dataList = mAdapter.getDataList();
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            if (paths != null && paths.size() > 0) {
                List<PostImgBean> beans = new ArrayList<>();
                for (String path : paths) {
                    PostImgBean bean = new PostImgBean();
                    bean.setImgUrl(path);
                    beans.add(bean);

                }
                dataList.addAll(beans);
                mAdapter.notifyDataSetChanged();
            }
        }
    };

    /**
     * Fills the location row with the title of the nearby place found by searchPOI, marked as not
     * custom. The emitted item must be non-null.
     */
    private Observer<PoiItem> poiObserver = new Observer<PoiItem>() {
        @Override
        public void onChanged(PoiItem item) {
            setLocationTitle(item.getTitle(), false);
        }
    };


    private PicListAdapter.OnItemClickListener mItemClickListener = new PicListAdapter.OnItemClickListener() {
        @Override
        public void onItemDelete(int position, PostImgBean data) {
            // Removing by position changes the adapter's list directly, and the publish state is
            // re-checked before the redraw.
            mAdapter.getDataList().remove(position);
            setPublishEnable();
            mAdapter.notifyDataSetChanged();
        }

        @Override
        public void onItemClick(int position, PostImgBean bean, String origin) {

            // Videos open the video preview screen in its non-editing mode. Images open
            // ImagePreviewActivity over the adapter's image list at this position, and its result
            // returns through REQUEST_PREVIEW.
            if ("VIDEO".equals(bean.getType())) {//视频
                ARouter.getInstance().build("/community/invitation/prevideo")
                        .withSerializable("invitation_prevideo_bean", bean)
                        .withString("invitation_prevideo_origin", origin)
                        .withBoolean("invitation_prevideo_notedit", true).
                        navigation();
            } else {
                ImagePreviewActivity.startActivity(InvitationEditActivity.this, REQUEST_PREVIEW, (ArrayList) mAdapter.getImageList(), position);
            }

        }

        @Override
        public void onImgItemAdd() {
            //已含视频时只能再选图片，否则图片视频都可选
            if (mAdapter.isDataContainsVideo(mAdapter.getDataList()))
                openImgAlbum();
            else
                openAllAlbum();

        }

        @Override
        public void onVideoItemAdd() {
            // Its result also arrives under REQUEST_ALBUM.
            openVideoAlbum();
        }
    };


    /**
     * Request code for the system location settings screen opened by checkLocation.
     */
    private int LOCATION_SETTING_SRESULT_CODE = 0x25f;

    @Override
    public void onClick(View view) {
        if (view == btnLocation) {
            // The loading indicator shown here is dismissed either in checkLocation or when
            // permission is denied.
            showLoading();
            PermissionsUtil.requestPermission(this, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    checkLocation();
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    dismissLoading();
                }
            }, PERMISSIONS, false, null);

        } else if (view == btnPlate) {
            ARouter.getInstance().build("/community/plate/list").withLong("intent_plate_select_id", obtainSelectedForumId()).navigation(this, REQUEST_PLATE);
        } else if (view == btnTopic) {
            ARouter.getInstance().build("/community/topic/select_list").withLong("intent_topic_select_id", obtainSelectedTopicId()).navigation(this, REQUEST_TOPIC);
        } else if (view == btnPublish) {
            // Blocks publishing while any local image or video is still uploading.
            if (!checkUploadEnable()) {
                return;
            }

            // When the one-key popup is active, its handler fills the request. Otherwise
            // setPublishParams copies the editor's text, media and sub-topic into it.
            if (oneKeyPublishShow) {
                if (ll_publish != null) {
                    ll_publish.performClick();
                }
            } else {
                setPublishParams();
            }

            // Loading stays visible until publishObserver or publishErrorObserver dismisses it.
            showLoading();
            mViewModel.publish(mOSSBean, mRequestDTO);
        } else if (view == tvTopicClose) {
            // Clearing resets the topic id and type and detaches the topic from the request. It
            // then reloads the hot list and lets getTopicBean fetch whatever the server returns
            // for "0".
            if (topicId > 0 || mRequestDTO.getTopicBean() != null) {
                topicId = 0;
                topicType = "";
                if (mRequestDTO != null) {
                    mRequestDTO.setTopicBean(null);
                }
                getHotTopicBean();//更新推荐圈话题列表
                getTopicBean();
            }
        }
    }

    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Enforces MAX_LENGTH on every change. Over the limit, the text is cut to its first 10000
        // characters and the cursor is clamped to the new end. The setText call fires this watcher
        // again, but that nested pass finds the length within the limit and only refreshes the
        // button and counter. Example: pasting into a 9995-character body to reach 10003, with the
        // cursor at 10003, leaves 10000 characters and the cursor at 10000.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Editable editable = etContent.getText();
            int len = editable.length();
            if (len > MAX_LENGTH) {
                ToastUtil.showCustom("不能超过" + MAX_LENGTH + "字");
                int selEndIndex = Selection.getSelectionEnd(editable);
                String newStr = editable.toString().substring(0, MAX_LENGTH);
                etContent.setText(newStr);
                editable = etContent.getText();
                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
            }
            setPublishEnable();
            len = etContent.getText().length();
            // Example: an empty body shows 10000, and a 57-character body shows 57.
            tvTip.setText(len == 0 ? MAX_LENGTH + "" : "" + len);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private TextWatcher mTitleWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        // Same truncation as the body at 30 characters, but with no counter or publish-state
        // update. Typing a 31st character with the cursor at 31 leaves 30 characters and the
        // cursor at 30.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            Editable editable = etTitle.getText();
            int len = editable.length();

            if (len > TITLE_MAX_LENGTH) {
                ToastUtil.showCustom("不能超过" + TITLE_MAX_LENGTH + "字");
                int selEndIndex = Selection.getSelectionEnd(editable);
                //截取新字符串
                String newStr = editable.toString().substring(0, TITLE_MAX_LENGTH);
                etTitle.setText(newStr);
                editable = etTitle.getText();

                int newLen = editable.length();
                if (selEndIndex > newLen) {
                    selEndIndex = editable.length();
                }
                Selection.setSelection(editable, selEndIndex);
            }
        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * If the app's location setting is off, offers the system location settings, whose return is
     * handled in onActivityResult. Otherwise it starts locating and sets flagRefreshLocation so
     * the success event opens the address list. Loading is dismissed on both paths since neither
     * waits here.
     */
    private void checkLocation() {
        if (!Utils.isMyAppLocationEnabled(InvitationEditActivity.this)) {
            DialogUtil.showCheakLocationDialog(InvitationEditActivity.this, (sweetAlertDialog2) -> {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(intent, LOCATION_SETTING_SRESULT_CODE);
            }).show();
        } else {
            LocationManage.getInstance().gotoLocation(InvitationEditActivity.this);
            flagRefreshLocation = true;
        }

        dismissLoading();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationSuccess(LocationEventBus.OnLocationSuccess success) {
        LogUtil.d("splash", "splash================onLocationSuccess");
        if (flagRefreshLocation) {
            ARouter.getInstance().build("/community/location/list").navigation(this, REQUEST_LOCATION);
            flagRefreshLocation = false;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationFail(LocationEventBus.OnLocationFail fail) {
        LogUtil.d("splash", "splash================onLocationFail");
        flagRefreshLocation = false;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && !isEdit) {
            showEditModal();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Returns false, with a toast, when any local item (a path not starting with http) is still
     * listed by UploadUtils as uploading; remote URLs are skipped. Videos are checked by videoUrl
     * and everything else by imgUrl, so that field must be non-null for its type. An empty grid
     * returns true.
     */
    public boolean checkUploadEnable() {
        List<PostImgBean> datas = mAdapter.getDataList();
        for (PostImgBean bean : datas) {
            if ("VIDEO".equals(bean.getType())) {
                if (!bean.getVideoUrl().startsWith("http")) {
                    List<String> uploads = UploadUtils.getInstance().getUploads();
                    if (uploads != null && uploads.contains(bean.getVideoUrl())) {
                        ToastUtil.showToast("请等待视频上传完成");
                        return false;
                    }
                }
            } else {
                if (!bean.getImgUrl().startsWith("http")) {
                    List<String> uploads = UploadUtils.getInstance().getUploads();
                    if (uploads != null && uploads.contains(bean.getImgUrl())) {
                        ToastUtil.showToast("请等待图片上传完成");
                        return false;
                    }
                }
            }
        }
        return true;
    }


    /**
     * Syncs the views into the request, then lets the view model's checkShouldSave decide whether
     * a draft is worth keeping. If not, the old draft is removed and the screen closes. Otherwise
     * a dialog offers to keep or discard the draft, and both choices close the screen.
     */
    private void showEditModal() {
        setPublishParams();
        boolean shouldSave = mViewModel.checkShouldSave(mRequestDTO);
        if (!shouldSave) {
            mViewModel.cleanDraft();
            finish();
            return;
        }
        new SweetAlertDialog(InvitationEditActivity.this, SweetAlertType.NORMAL_TYPE)
                .setCancelText("不保留")
                .setConfirmText("保留")
                .setContentText("将此次编辑保留")
                .setConfirmClickListener(sDialog -> {
                    sDialog.dismissWithAnimation();
                    mViewModel.saveDraft(mRequestDTO);
                    finish();
                })
                .setCancelClickListener(sweetAlertDialog -> {
                    sweetAlertDialog.dismissWithAnimation();
                    mViewModel.cleanDraft();
                    finish();
                }).show();
    }

    /**
     * Copies the editor state into the request. Plate, topic and location are not copied here
     * because their setters already wrote them whenever they changed.
     */
    public void setPublishParams() {
        mRequestDTO.setTitle(etTitle.getText().toString());
        mRequestDTO.setAreaCode(mViewModel.obtainAreaCode());
        mRequestDTO.setTextField(etContent.getText().toString());
        mRequestDTO.setPostImgList(mAdapter.getDataList());
        mRequestDTO.setSecondTopicId(chooseSubTopic);
        mRequestDTO.setSecondTopicName(chooseSubTopicTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Clears Tiny's compressed files and the shared plate/topic holder, then unregisters from
     * EventBus to balance initEvent.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        Tiny.getInstance().clearCompressDirectory();
        ForumBeanProvide.getInstance().cleanForumBean();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Index 0 is where the album result inserts videos, so a deleted video is removed from the
     * front of the grid.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPostVideoDelete(Events.PostVideoDelete deleteEvent) {
        mAdapter.removeItemData(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handled before the RESULT_OK filter so it runs whatever code the settings screen
        // returns. It re-checks the setting itself and, if location is now on, starts locating
        // with the list-opening flag set.
        if (requestCode == LOCATION_SETTING_SRESULT_CODE) {
            if (Utils.isMyAppLocationEnabled(InvitationEditActivity.this)) {
                LocationManage.getInstance().gotoLocation(InvitationEditActivity.this);
                flagRefreshLocation = true;
            }
        }

        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_PREVIEW:
                if (data == null) {
                    return;
                }
                List<PostImgBean> datas = (List<PostImgBean>) data.getSerializableExtra("RESULT");
                mAdapter.checkData(datas);
                break;
            case REQUEST_ALBUM:
                if (data == null) {
                    return;
                }
                // RESULT, TYPE and DURATION are parallel lists, so index i in each describes the
                // same file. A shorter TYPE or DURATION list, or a duration that is not a whole
                // number, throws.
                List<String> paths = data.getStringArrayListExtra("RESULT");
                List<String> types = data.getStringArrayListExtra("TYPE");
                List<String> duration = data.getStringArrayListExtra("DURATION");
                List<PostImgBean> dataList = mAdapter.getDataList();
                if (dataList == null) {
                    dataList = new ArrayList<>();
                }
                for (int i = 0; i < paths.size(); i++) {
                    PostImgBean bean = new PostImgBean();
                    bean.setType(types.get(i));
                    // Videos record their file size and get a cover extracted asynchronously by
                    // creatVideoImg; images record their own size.
                    if ("VIDEO".equals((types.get(i)))) {
                        bean.setVideoUrl(paths.get(i));
                        bean.setSize(String.valueOf(FileUtil.getFileSize(bean.getVideoUrl())));
                        creatVideoImg(paths.get(i), bean);

                    } else {
                        bean.setImgUrl(paths.get(i));
                        bean.setSize(String.valueOf(FileUtil.getFileSize(bean.getImgUrl())));
                    }
                    bean.setDuration(Long.parseLong(duration.get(i)));
                    // Videos go to the front and images to the end. For example, grid [x] with
                    // picks [a.jpg as IMG, b.mp4 as VIDEO] becomes [b.mp4, x, a.jpg].
                    if ("VIDEO".equals(bean.getType())) {
                        dataList.add(0, bean);
                    } else {
                        dataList.add(bean);
                    }
                }
                setPublishEnable();
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_ALBUM_VIDEO:
                if (data == null) {
                    return;
                }
                // Appends each path as a video bean at the end of the grid, with no size, duration
                // or cover.
                List<String> paths1 = data.getStringArrayListExtra("RESULT");
                List<PostImgBean> dataList1 = mAdapter.getDataList();
                if (dataList1 == null) {
                    dataList1 = new ArrayList<>();
                }
                for (String path : paths1
                ) {
                    PostImgBean bean = new PostImgBean();
                    bean.setVideoUrl(path);
                    bean.setType("VIDEO");
                    dataList1.add(bean);
                }
                setPublishEnable();
                mAdapter.notifyDataSetChanged();
                break;
            case REQUEST_PLATE:
                if (data == null) {
                    return;
                }
                // A null selection resets the plate row to its prompt and shows the quick list
                // again.
                ForumBean forumBean = (ForumBean) data.getSerializableExtra("intent_plate_select");
                setPlateParams(forumBean);
                break;
            case REQUEST_LOCATION:
                if (data == null) {
                    return;
                }
                // The chosen address replaces the location; an empty one resets the row to its
                // prompt.
                String location = data.getStringExtra("intent_location");
                setLocationTitle(location, data.getBooleanExtra("extra_iscustom", false));
                break;

            case REQUEST_TOPIC:
                if (data == null) {
                    return;
                }
                // A null topic clears the selection to id 0 and an empty type. Either way
                // getTopicBean refetches, and the hot list is reloaded when no topic remains.
                TopicBean topic = (TopicBean) data.getSerializableExtra("intent_topic_select");
                topicId = topic == null ? 0 : topic.getId();
                topicType = topic == null ? "" : topic.getType();
                getTopicBean();
                if (topicId <= 0) {
                    getHotTopicBean();//更新推荐圈话题列表
                }
                break;
        }
    }

    /**
     * Only non-empty body text enables publishing; media alone does not.
     */
    private void setPublishEnable() {
        String contentStr = etContent.getText().toString();
        List<PostImgBean> datas = mAdapter.getDataList();
        Boolean bl = !StringUtils.isEmptyStr(contentStr);
        btnPublish.setEnabled(bl);
    }

    /**
     * Opens the mixed image/video picker for the remaining slots once storage permission is
     * granted. For example, with a maximum of 9 and 3 items in the grid, up to 6 can be picked; at
     * the maximum it returns without opening anything. Capture writes through the FileProvider
     * authority packageName + ".provider".
     */
    private void openAllAlbum() {
        int dataListNum = mAdapter.getDataListNum();
        int maxLength = mAdapter.getMaxLength();
        if (mAdapter.reachMaxLength()) {
            return;
        }
        new RxPermissions(this).requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(permission -> {
            if (!permission.granted) {
                ToastUtil.showCustom("权限申请失败");
                return;
            }
            Matisse.from(this)
                    .choose(MimeType.ofAll(), false)
                    .showSingleMediaType(true)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, mActivity.getApplicationInfo().packageName + ".provider", "bendibao"))
                    .maxSelectable(maxLength - dataListNum)
                    .spanCount(3)
                    .restrictOrientation(1)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .forResult(REQUEST_ALBUM);
        });
    }

    /**
     * Same as openAllAlbum but limited to images; it is used once a video is already in the grid.
     */
    private void openImgAlbum() {
        int dataListNum = mAdapter.getDataListNum();
        int maxLength = mAdapter.getMaxLength();
        if (mAdapter.reachMaxLength()) {
            return;
        }
        new RxPermissions(this).requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(permission -> {
            if (!permission.granted) {
                ToastUtil.showCustom("权限申请失败");
                return;
            }
            Matisse.from(this)
                    .choose(MimeType.ofImage(), false)
                    .showSingleMediaType(true)
                    .countable(true)
                    .capture(true)
                    .captureStrategy(new CaptureStrategy(true, mActivity.getApplicationInfo().packageName + ".provider", "bendibao"))
                    .maxSelectable(maxLength - dataListNum)
                    .spanCount(3)
                    .restrictOrientation(1)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .forResult(REQUEST_ALBUM);
        });
    }

    /**
     * Video-only picker with no slot check and no capture. It returns under REQUEST_ALBUM, so the
     * mixed result branch, with its TYPE and DURATION lists, handles it.
     */
    private void openVideoAlbum() {
        new RxPermissions(this).requestEach("android.permission.WRITE_EXTERNAL_STORAGE").subscribe(permission -> {
            if (!permission.granted) {
                ToastUtil.showCustom("权限申请失败");
                return;
            }
            Matisse.from(this)
                    .choose(MimeType.ofVideo(), false)
                    .showSingleMediaType(true)
                    .countable(false)
                    .spanCount(3)
                    .restrictOrientation(1)
                    .originalEnable(true)
                    .maxOriginalSize(10)
                    .forResult(REQUEST_ALBUM);
        });
    }

    /**
     * Shows the chosen plate title in the selected colour, or the prompt plus the quick list when
     * null, and writes the choice into the current request.
     */
    private void setPlateParams(ForumBean forumBean) {
        boolean hasSelect = forumBean != null;
        tvPlate.setText(hasSelect ? forumBean.getTitle() : "选择版块");
        tvPlate.setTextColor(getResources().getColor(hasSelect ? R.color.select_item_c : R.color.color_black_222222));
        tvPlateTip.setText(hasSelect ? "" : "请选择");
        mPlateList.setVisibility(hasSelect ? View.GONE : View.VISIBLE);
        mRequestDTO.setForumBean(forumBean);
    }

    /**
     * locationEmpty is true when a location string is present: the row shows it, the clear control
     * appears and the request takes the value. Each call replaces the clear listener, which resets
     * the row and stores an empty location.
     */
    private void setLocationTitle(String location, boolean isCustom) {
        boolean locationEmpty = !StringUtils.isEmptyStr(location);
        tvLocation.setText(locationEmpty ? location : "选择地址");
        tvLocation.setTextColor(getResources().getColor(locationEmpty ? R.color.select_item_c : R.color.color_666));
        tvLocationTip.setText(locationEmpty ? "" : "请选择");
        ll_location.setVisibility(locationEmpty ? View.VISIBLE : View.GONE);
        mRequestDTO.setLocation(location);
        ll_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvLocation.setText("选择地址");
                tvLocation.setTextColor(getResources().getColor(R.color.color_666));
                ll_location.setVisibility(View.GONE);
                mRequestDTO.setLocation("");
            }
        });
    }

    /**
     * Applies a topic to the row, hint, request and sub-topic area. A topic counts as selected
     * only with an id above 0, so a bean with id 0 is stored but shown as unselected. When
     * unselected, the invite text shows and rv_sub_topics stays visible for the hot list. A
     * selected topic with sub-topics loads them into rv_sub_topics; otherwise the list is hidden.
     */
    private void setTopicParams(TopicBean topicBean) {
        boolean hasSelect = topicBean != null && topicBean.getId() > 0;
        tvTopic.setText(hasSelect ? topicBean.getTitle() : "推荐话题");
        tvTopic.setTextColor(getResources().getColor(hasSelect ? R.color.color_ff6a36 : R.color.color_black_222222));
        tvTopicClose.setText(hasSelect ? "" : "(参与话题能获得更多赞哦)");


        Drawable drawable;
        drawable = getResources().getDrawable(com.zennerix.framework.R.drawable.icon_post_location_delete);
        //这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvTopicClose.setCompoundDrawables(null, null, hasSelect ? drawable : null, null);
        List<Long> ids = new ArrayList<>();
        if (topicBean != null) {
            ids.add(topicBean.getId());
            //设置帖子内容输入框提示语
            String hintStr = topicBean.getForumPostGuide();
            etContent.setHint(TextUtils.isEmpty(hintStr) ? defaultEtHint : hintStr);
        } else {
            etContent.setHint(defaultEtHint);
        }
        mRequestDTO.setTopicBean(topicBean);

        tv_sub_topics_remind.setVisibility(View.GONE);
        tv_sub_topics_remind2.setVisibility(View.GONE);
        if (hasSelect == false) {
            rv_sub_topics.setVisibility(View.VISIBLE);
        } else if (topicBean.getTopicSecondInfoList() != null && topicBean.getTopicSecondInfoList().size() > 0) {
            rv_sub_topics.setVisibility(View.VISIBLE);
            rv_sub_topics.setAdapter(initTopicSecondListAdapter(topicBean));
            rv_sub_topics.getViewTreeObserver().addOnGlobalLayoutListener(new OnViewGlobalLayoutListener(rv_sub_topics));//第一次获取不到,需要布局发生变化
        } else {
            rv_sub_topics.setVisibility(View.GONE);
        }
    }

    /**
     * 布局变化时将高度设为固定的最大高度
     */
    private static class OnViewGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Fixed height of 180dp converted to pixels, computed once when the class loads.
         */
        private static final int maxHeight = ScreenUtils.dp2px(180f);
        private View view;

        public OnViewGlobalLayoutListener(View view) {
            this.view = view;
        }

        @Override
        public void onGlobalLayout() {
            // Runs on every global layout of the tree and resets the height in the layout params
            // each time. It calls no requestLayout, so the new height takes effect on the next
            // layout pass.
            view.getLayoutParams().height = maxHeight;//设置高度
        }
    }

    /**
     * Uses FFmpeg to extract one frame at the 1-second mark of a local video into a timestamped
     * JPEG under CameraUtils.VIDEO_PATH, then uploads it and sets the returned URL as the bean's
     * imgUrl. Both steps are asynchronous, so the bean has no cover URL until the upload callback
     * fires.
     */
    private void creatVideoImg(String inPath, PostImgBean postImgBean) {
        File file = new File(CameraUtils.VIDEO_PATH);
        if (!file.exists() || !file.isDirectory()) {
            file.mkdirs();
        }
        // The millisecond timestamp keeps each cover file name distinct between calls made at
        // different times.
        String cuttingPath = CameraUtils.VIDEO_PATH + "/" + System.currentTimeMillis() + "_output.jpg";
        StringBuilder sb = new StringBuilder();
        sb.append("ffmpeg ");
        sb.append("-i");
        sb.append(" ");
        sb.append(inPath);

        // The full command reads ffmpeg -i <input> -y -f image2 -ss 1 -vframes 1 <output>, where
        // -y overwrites an existing output.
        sb.append(" -y -f image2");
        sb.append(" -ss 1 -vframes 1 ");
        sb.append(cuttingPath);
        //截取视频第1秒画面作为封面
        LogUtil.e("封面剪切" + sb.toString());
        // The command is split on single spaces, so the input path must contain no spaces or it
        // breaks into separate arguments.
        FFmpegCmd.exec(sb.toString().split(" "), 0, new OnEditorListener() {
            @Override
            public void onSuccess() {


                UploadUtils.getInstance().upload(cuttingPath, new UploadUtils.UploadCallback() {
                    @Override
                    public void uploadSuccess(String url) {
                        postImgBean.setImgUrl(url);
                    }

                });
            }

            @Override
            public void onFailure() {
                // On failure the toast shows the full command and no cover is set.
                ToastUtil.showToast("剪切失败" + sb.toString());
                LogUtil.d("剪切失败:" + sb.toString());

            }

            @Override
            public void onProgress(float progress) {
                LogUtil.d("progress:" + progress);
            }
        });

    }

    /**
     * Pulses the view between 100% and 110% scale on both axes, 500 ms per direction, repeating
     * forever in reverse. The set's duration applies to both animators.
     */
    public void anim(View view) {

        AnimatorSet set = new AnimatorSet();
        ObjectAnimator objectAnimator1 = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, 1.1F);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, 1.1F);
        set.setDuration(500);
        objectAnimator1.setRepeatCount(-1);
        objectAnimator1.setRepeatMode(ObjectAnimator.REVERSE);
        objectAnimator2.setRepeatCount(-1);
        objectAnimator2.setRepeatMode(ObjectAnimator.REVERSE);
        set.play(objectAnimator1).with(objectAnimator2);
        set.start();

    }

}
