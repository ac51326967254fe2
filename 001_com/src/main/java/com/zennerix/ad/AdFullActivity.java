/*
 * Splash-style full-screen advert screen. It reads an AdvertDTO from the "advert" extra, loads the
 * image cropped to the screen, and shows a skip countdown when the timeout is positive. It leaves
 * for the main activity through routeMainPage when the countdown ends, on skip, on back, or when
 * the user returns from the advert's H5 page. routeMainPage navigates and finishes only when the
 * user has a phone number; otherwise it does nothing. countDownTimer is shared by the callbacks
 * and set to null whenever it is cancelled, so later cancels do nothing.
 */
package com.zennerix.ad;

import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.ActivitySimpleBase;

import business.BusinessUser;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_ad.R;

import h5.H5Service;

import jp.wasabeef.glide.transformations.CropTransformation;

import pojo.AdvertDTO;

import tool.ToolNavigator;

import utils.ScreenUtils;
import utils.StringUtils;

public class AdFullActivity extends ActivitySimpleBase {

    private ImageView iv_full_ad;
    private LinearLayout lly_ad_jump;
    private TextView tv_ad_jump_time;
    private CountDownTimer countDownTimer;
    private boolean isClickAd;
    private AdvertDTO advertDTO;

    @Override
    protected int layoutId() {
        return R.layout.dialog_ad_fullscreen;
    }

    @Override
    protected void initView() {
        super.initView();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // On Android P and later, the window extends into the display cutout on the short edges,
        // so the image can cover the notch area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            params.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        iv_full_ad = findViewById(R.id.iv_full_ad);
        lly_ad_jump = findViewById(R.id.lly_ad_jump);
        tv_ad_jump_time = findViewById(R.id.tv_ad_jump_time);

        // Without the extra, back handling routes or finishes the activity. The return keeps
        // setAdvertDTO from running with a null advertDTO.
        if (getIntent()==null||!getIntent().hasExtra("advert")){
            onBackPressed();
            return;
        }
        advertDTO = (AdvertDTO) getIntent().getSerializableExtra("advert");
        setAdvertDTO();
    }


    public AdFullActivity setAdvertDTO() {
        // imageView 布局完成后加载图片
        iv_full_ad.post(new Runnable() {
            @Override
            public void run() {
                // This runs after layout, so height is the real view height. The image is cropped
                // to screen width by that height, keeping its bottom part.
                int height = iv_full_ad.getHeight();
                // The posted runnable can run after the activity has begun finishing, and Glide
                // rejects loads for a destroyed activity.
                if (!AdFullActivity.this.isFinishing() && !AdFullActivity.this.isDestroyed())
                    Glide.with(AdFullActivity.this)
                            .load(advertDTO.getImgUrl())
                            .transform(new CropTransformation(ScreenUtils.getScreenWidth(AdFullActivity.this), height, CropTransformation.CropType.BOTTOM))
                            .into(iv_full_ad);
            }
        });
        if (advertDTO.getTimeout() > 0) {
            lly_ad_jump.setVisibility(View.VISIBLE);
            tv_ad_jump_time.setText(advertDTO.getTimeout() + "");
            // Timeout is in seconds; for example, 5 gives a 5000 ms timer that ticks every 1000
            // ms.
            countDownTimer = new CountDownTimer(advertDTO.getTimeout() * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Integer division truncates, so any remaining time from 1000 to 1999 ms shows
                    // as 1.
                    long timeout_show = millisUntilFinished / 1000;
                    tv_ad_jump_time.setText(timeout_show + "");
                    // The screen leaves when 1 is shown rather than waiting for onFinish.
                    // Cancelling here stops onFinish from routing a second time.
                    if (timeout_show == 1) {
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                            countDownTimer = null;
                        }
                        routeMainPage();
                    }
                }

                @Override
                public void onFinish() {
                    // Routes if the timer runs out without any tick having shown 1.
                    routeMainPage();
                }
            };
            countDownTimer.start();
        } else {
            // With a zero or negative timeout there is no automatic exit; only clicks or back
            // leave the screen.
            lly_ad_jump.setVisibility(View.GONE);
        }
        lly_ad_jump.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
               routeMainPage();
            }
        });
        iv_full_ad.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                    countDownTimer = null;
                }
                // The flag lets onResume route to the main page once the user comes back from the
                // H5 page.
                isClickAd=true;
                // An advert with no URL goes straight to the main page.
                if(TextUtils.isEmpty(advertDTO.getUrl())){
                    routeMainPage();
                }else {
                    ARouter.getInstance().navigation(H5Service.class).startH5(AdFullActivity.this,advertDTO.getUrl());
                }
            }
        });
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared after routing. If routeMainPage does nothing because there is no
        // phone number, the activity stays open.
        if (isClickAd){
            routeMainPage();
            isClickAd=false;
        }
    }

    @Override
    protected boolean isOpenClipboard() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from touching views or routing after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed still runs after routing. When routeMainPage did nothing, back
        // simply closes this screen.
        routeMainPage();
        super.onBackPressed();
    }

    private void routeMainPage() {
        // Navigation and finish happen only for a user whose phone number is non-empty. The main
        // page opens with alpha enter and exit animations and no parameters.
        if (!StringUtils.isEmptyStr(BusinessUser.getUserInfo().getPhone())) {
            ToolNavigator.goParamsAnim("/app/WSTMainActivity", R.anim.enter_alpha, R.anim.exit_alpha, null);
            finish();
        }
    }
}
