/*
 * Shows the screen that follows a published post: a reward image and count, a share prompt naming
 * the local area, two WeChat share buttons, a back-to-home button and one advert. publishSuccess
 * is set only by the ARouter inject call in initConfig, and initView reads it, so initConfig has
 * to run before initView. share builds a web or mini-program share from the post in that payload
 * and the cached global config. initAd asks the advert service for slot "16" and shows the first
 * advert it returns.
 */
package com.zennerix.module_community.publish.success;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import arouterservice.AdService;

import basenew.BaseViewModelActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.module_community.R;
import com.zennerix.module_community.data.response.PublishSuccess;
import com.umeng.socialize.bean.SHARE_MEDIA;

import glide.ImageLoader;

import h5.H5Service;

import java.util.List;

import location.LocationManage;

import pojo.AdvertDTO;
import pojo.DynamicConfigBean;

/**
 * 帖子发布成功
 */
public class InvitationSuccessActivity extends BaseViewModelActivity<InvitationSuccessViewModel> {

    private TextView tv_gold_num;
    private TextView tv_current_location;
    private ImageView iv_image;
    private ImageView iv_ad;

    /**
     * Assigned by the generated ARouter injector from the intent extra; it is public so the
     * injector can write it.
     */
    public PublishSuccess publishSuccess;

    @Override
    protected int layoutId() {
        return R.layout.activity_invitation_success;
    }

    @Override
    protected InvitationSuccessViewModel createViewModel() {
        return null;
    }

    @Override
    protected void initView() {
        tv_gold_num = (TextView) $(R.id.tv_gold_num);
        tv_current_location = (TextView) $(R.id.tv_current_location);
        iv_image = (ImageView) $(R.id.iv_image);
        iv_ad = (ImageView) $(R.id.iv_ad);

        // A gold count of zero shows the plain success image and hides the count. Any other value,
        // including a negative one, shows the flower image and the count text.
        iv_image.setImageResource(publishSuccess.getGoldNum() == 0 ? R.drawable.ic_invitation_success : R.drawable.ic_invitation_success_flower);
        tv_gold_num.setVisibility(publishSuccess.getGoldNum() == 0 ? View.GONE : View.VISIBLE);

        if (publishSuccess.getGoldNum() != 0) {
            // For example, a count of 5 shows "+ 5朵 小红花".
            tv_gold_num.setText(String.format("+ %s朵 小红花", publishSuccess.getGoldNum()));
        }

        // The same formatted location name fills both placeholders.
        tv_current_location.setText(String.format("发送给%s朋友 让更多%s人看到这条信息", LocationManage.getInstance().getFormatNameNew(), LocationManage.getInstance().getFormatNameNew()));

    }

    @Override
    protected void initEvent() {
        findViewById(R.id.ll_back_index).setOnClickListener(view -> {
            // Opens the main activity with the circle tab selected. This activity is not finished
            // here.
            ARouter.getInstance().build("/app/WSTMainActivity")
                    .withString("tabName", "circle")
                    .navigation();
        });
        // WEIXIN_CIRCLE shares to Moments and WEIXIN to a friend chat; only the friend-chat share
        // can become a mini-program share.
        findViewById(R.id.ll_share_circle).setOnClickListener(view -> share(SHARE_MEDIA.WEIXIN_CIRCLE));
        findViewById(R.id.ll_share_firend).setOnClickListener(view -> share(SHARE_MEDIA.WEIXIN));
    }

    @Override
    protected void initData() {
        initAd();
    }

    @Override
    protected void initConfig() {
        // The parent configuration runs first, then the intent payload is injected.
        super.initConfig();
        //初始化数据
        ARouter.getInstance().inject(this);
    }

    //点击分享
    private void share(SHARE_MEDIA shareMedia) {
        // A mini-program share needs all three of: a cached global config, a share channel of
        // "applet", and a WeChat friend as the target. Moments shares always go out as web shares.
        boolean programLaunch = false;
        DynamicConfigBean configBean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        if (configBean != null && configBean.getShareChannel().equals("applet")) {
            if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
                //如果是小程序，并且是微信好友，不是朋友圈
                programLaunch = true;
            }
        }

        // ShareUtils gets the applet URL only for a mini-program share; otherwise it gets an empty
        // string.
        String appletShareUrl = programLaunch ? publishSuccess.getAppletShareUrl() : "";

        String shareUrl = publishSuccess.getShareUrl();
        // The title, image and text of the share all come from the published post.
        PublishSuccess.ForumPostBean forumPostBean = publishSuccess.getForumPost();
        String title = forumPostBean.getTitle();
        String imgUrl = forumPostBean.getPostImgUrl();
        String content = forumPostBean.getTextField();

        ShareUtils.shareWebOrProgram(this, programLaunch, shareUrl, appletShareUrl, imgUrl, title, content, shareMedia);
    }

    /**
     * 查询投递的广告
     */
    private void initAd() {
        // The listener below receives the advert list for slot "16".
        ARouter.getInstance().navigation(AdService.class).queryOtherAd(this, "16", new AdService.AdActionListener() {
            @Override
            public void adList(List<AdvertDTO> advertList) {
                // With a null or empty list the advert image is hidden and no click handler is
                // set.
                if (advertList == null || advertList.isEmpty()) {
                    iv_ad.setVisibility(View.GONE);
                    return;
                }
                // Only the first advert is shown, even when more come back. Tapping it opens the
                // advert's URL in the H5 screen.
                AdvertDTO advertDTO = advertList.get(0);
                ImageLoader.loadImg(iv_ad, advertDTO.getImgUrl());
                iv_ad.setOnClickListener(view -> {
                    ARouter.getInstance().navigation(H5Service.class).startH5(InvitationSuccessActivity.this, advertDTO.getUrl());
                });
            }
        });
    }

}
