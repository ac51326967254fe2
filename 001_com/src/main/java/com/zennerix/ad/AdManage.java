/*
 * Implements the ad service that other modules reach through ARouter: it fetches adverts from the
 * server for the selected city code and a position type, then decides whether to display them.
 * Only the first advert of each result list is used. Where start and end times are checked, they
 * must bracket the current time. The splash methods use position "7" and either warm the image
 * cache, open AdFullActivity, or show a dialog over an activity. The dialog methods show a dialog
 * over a caller-given activity or context. Every dialog or activity is opened only from Glide's
 * onResourceReady, so the image is loaded before any UI appears, and outcomes go back through
 * AdActionListener callbacks such as noShowAd and onDissmissAdDialog.
 */
package com.zennerix.ad;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import arouterservice.AdService;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_ad.net.AdApiServer;

import h5.H5Service;

import java.io.Serializable;
import java.util.List;

import location.LocationManage;

import net.CommonHttpResponse;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.AdvertDTO;
import pojo.Events;

import tool.ToolArea;

/**
 * Registers this class under the given ARouter path so it can be obtained the same way this class
 * obtains H5Service, by navigating to the service interface.
 */
@Route(path = "/arouterservice/AdService")
public class AdManage implements AdService {

    private Context mContext;

    @Override
    public void init(Context context) {
        mContext = context;
    }

    /**
     * Fetches the splash advert and, if the first one is inside its time window, loads its image
     * into a target that does nothing with it, so the only effect is filling Glide's default
     * caches ahead of a later display. Failures are ignored and no caller is notified.
     */
    @Override
    public void preSplashAd() {

        NetManage.getInstance().getApiServer(AdApiServer.class).quareAdvert(LocationManage.getInstance().getSelectCityCode(), "7").enqueue(new CommonHttpResponse<List<AdvertDTO>>() {
            @Override
            public void onFailed(Status status, String msg) {

            }

            @Override
            public void onSuccessed(CommonResult<List<AdvertDTO>> response) {
                long now = System.currentTimeMillis();

                // An empty or missing result means there is no advert to preload.
                if (response == null || response.getResult() == null || response.getResult().isEmpty())
                    return;

                //start time 超过当前时间不能显示广告，end time 低于当前时间不能显示广告
                if (response.getResult().get(0).getStartTime() != -1L && response.getResult().get(0).getStartTime() > now) {
                    // A start time of -1 counts as no lower bound; a real start in the future
                    // stops here, e.g. start 2000 with now 1000.
                    return;
                } else if (response.getResult().get(0).getEndTime() != -1L && response.getResult().get(0).getEndTime() < now) {
                    // Likewise an end of -1 never expires, while end 500 with now 1000 returns
                    // here.
                    return;
                }

                // The empty onResourceReady is enough because the request itself runs the download
                // and caching.
                Glide.with(ContextHolder.getContext()).load(response.getResult().get(0).getImgUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {

                    }
                });
            }

            @Override
            public void onApiError(CommonResult<List<AdvertDTO>> response) {
                super.onApiError(response);
            }

        });

    }

    /**
     * Fetches the splash advert and reports back through the listener. Every branch calls noShowAd
     * except a successful display, which starts AdFullActivity and finishes the calling activity
     * instead. With needShow false the image is still fetched and noShowAd is reported afterwards.
     */
    @Override
    public void querySplashAd(Activity activity, boolean needShow, AdActionListener adActionListener) {
        NetManage.getInstance().getApiServer(AdApiServer.class).quareAdvert(LocationManage.getInstance().getSelectCityCode(), "7").enqueue(new CommonHttpResponse<List<AdvertDTO>>() {
            @Override
            public void onSuccessed(CommonResult<List<AdvertDTO>> response) {

                long now = System.currentTimeMillis();

                // No adverts: the caller is told at once so it can move on.
                if (response == null || response.getResult() == null || response.getResult().isEmpty()) {
                    adActionListener.noShowAd();
                    return;
                }

                // Same window rule as preSplashAd: -1 disables the start or end bound, otherwise
                // now must lie between them.
                if (response.getResult().get(0).getStartTime() != -1L && response.getResult().get(0).getStartTime() > now) {
                    adActionListener.noShowAd();
                } else if (response.getResult().get(0).getEndTime() != -1L && response.getResult().get(0).getEndTime() < now) {
                    adActionListener.noShowAd();
                } else {
                    if (needShow) {

                        // The network call is asynchronous, so the activity may already be
                        // finishing when the response arrives.
                        if (activity.isFinishing()) {
                            adActionListener.noShowAd();
                            return;
                        }

                        // Loading with the application context ties the Glide request to the
                        // application rather than to this activity, which is why onResourceReady
                        // checks isFinishing again.
                        Glide.with(activity.getApplicationContext()).load(response.getResult().get(0).getImgUrl()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // The image load is asynchronous too, so the activity can finish
                                // between the request and this callback.
                                if (activity.isFinishing()) {
                                    adActionListener.noShowAd();
                                    return;
                                }
                                Intent intent = new Intent(activity, AdFullActivity.class);
                                // The advert travels to AdFullActivity as a Serializable extra
                                // under the key "advert"; the cast throws ClassCastException if
                                // AdvertDTO does not implement Serializable.
                                intent.putExtra("advert", (Serializable) response.getResult().get(0));
                                activity.startActivity(intent);
                                // Finishing the caller removes it from the back stack, so leaving
                                // the ad does not return to it.
                                activity.finish();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                adActionListener.noShowAd();
                            }
                        });
                    } else {

                        // When needShow is false, the image is still loaded so it is cached.
                        // noShowAd is only reported once loading is done. If the image fails to
                        // load, noShowAd is reported from onLoadFailed.
                        if (activity.isFinishing()) {
                            adActionListener.noShowAd();
                            return;
                        }

                        Glide.with(activity.getApplicationContext()).load(response.getResult().get(0).getImgUrl()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                adActionListener.noShowAd();
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                adActionListener.noShowAd();
                            }
                        });
                    }
                }
            }

            @Override
            public void onFailed(Status status, String msg) {
                // A transport failure ends the same way as having no advert.
                adActionListener.noShowAd();
            }

            @Override
            public void onApiError(CommonResult<List<AdvertDTO>> response) {
                // The base handling runs first, then the caller is released with noShowAd.
                super.onApiError(response);
                adActionListener.noShowAd();
            }
        });

    }

    /**
     * Shows the splash advert as a full dialog over the activity returned by ActivityManager.peek.
     * It does nothing when that returns null, and it reports to no listener on any path.
     */
    @Override
    public void showSplashAd() {
        Activity activity = ActivityManager.peek();
        if (activity == null)
            return;
        NetManage.getInstance().getApiServer(AdApiServer.class).quareAdvert(LocationManage.getInstance().getSelectCityCode(), "7").enqueue(new CommonHttpResponse<List<AdvertDTO>>() {
            @Override
            public void onFailed(Status status, String msg) {

            }

            @Override
            public void onSuccessed(CommonResult<List<AdvertDTO>> response) {
                long now = System.currentTimeMillis();
                // Empty results are dropped silently because this method has no listener to
                // notify.
                if (response == null || response.getResult() == null || response.getResult().isEmpty())
                    return;
                //start time 超过当前时间不能显示广告，end time 低于当前时间不能显示广告
                if (response.getResult().get(0).getStartTime() > now || response.getResult().get(0).getEndTime() < now)
                    return;

                // The window here is compared directly, so the advert passes only when start <=
                // now <= end, e.g. start 1000, end 3000, now 2000. The dialog is built before the
                // image arrives and is shown only once the load finishes; a click with an empty
                // URL does nothing, otherwise the URL opens through the H5 service.
                AdFullDialog mAdDialog = new AdFullDialog(activity).setAdvertDTO(response.getResult().get(0), new AdActionListener() {
                    @Override
                    public void clickAd(AdvertDTO advertDTO) {
                        if (TextUtils.isEmpty(advertDTO.getUrl())) return;
                        ARouter.getInstance().navigation(H5Service.class).startH5(activity, advertDTO.getUrl());
                    }
                });

                Glide.with(activity.getApplicationContext()).load(response.getResult().get(0).getImgUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // Showing a dialog on a finishing activity can fail, so the dialog is
                        // skipped in that case.
                        if (activity.isFinishing())
                            return;
                        mAdDialog.show();
                    }
                });

            }

        });

    }

    /**
     * Fetches the advert for position "1" and, once its image is ready, shows an AdDialog on the
     * given context. noShowAd is reported for failures, API errors, empty results or an advert
     * outside its start and end times, and onDissmissAdDialog when the dialog is closed.
     */
    @Deprecated
    @Override
    public void queryMainAd(Context context, AdActionListener adActionListener) {
        NetManage.getInstance().getApiServer(AdApiServer.class).quareAdvert(LocationManage.getInstance().getSelectCityCode(), "1").enqueue(new CommonHttpResponse<List<AdvertDTO>>() {
            @Override
            public void onFailed(Status status, String msg) {
                adActionListener.noShowAd();
            }

            @Override
            public void onSuccessed(CommonResult<List<AdvertDTO>> response) {

                long now = System.currentTimeMillis();

                if (response == null || response.getResult() == null || response.getResult().isEmpty()) {
                    adActionListener.noShowAd();
                    return;
                }

                // Unlike the splash methods, -1 gets no special meaning in this check; the advert
                // must satisfy start <= now <= end.
                if (response.getResult().get(0).getStartTime() > now || response.getResult().get(0).getEndTime() < now) {
                    adActionListener.noShowAd();
                    return;
                }

                Glide.with(context.getApplicationContext()).load(response.getResult().get(0).getImgUrl()).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                        // The dialog is created only after the image has loaded, so it is never
                        // built for an advert whose image fails.
                        AdDialog mAdDialog = new AdDialog(context).setAdvertDTO(response.getResult().get(0), new AdActionListener() {
                            @Override
                            public void clickAd(AdvertDTO advertDTO) {
                                if (TextUtils.isEmpty(advertDTO.getUrl())) return;
                                ARouter.getInstance().navigation(H5Service.class).startH5(context, advertDTO.getUrl());

                            }
                        });
                        // Dismissal is forwarded so the caller knows when the screen is free
                        // again.
                        mAdDialog.setOnDismissListener(dialog -> {
                            adActionListener.onDissmissAdDialog();
                        });
                        mAdDialog.show();
                    }
                });

            }

            @Override
            public void onApiError(CommonResult<List<AdvertDTO>> response) {
                super.onApiError(response);
                adActionListener.noShowAd();
            }

        });
    }

    /**
     * Shows the first advert of a list the caller already fetched, applying the same start and end
     * check as showSplashAd. The list must not be null. noShowAd is called for an empty list or an
     * advert outside its window. If the activity is finishing when the image arrives, the method
     * returns without showing and without notifying the listener.
     */
    @Override
    public void showAdDialog(Activity activity, List<AdvertDTO> result, AdActionListener adActionListener) {
        long now = System.currentTimeMillis();

        if (result.isEmpty()) {
            adActionListener.noShowAd();
            return;
        }

        if (result.get(0).getStartTime() > now || result.get(0).getEndTime() < now) {
            adActionListener.noShowAd();
            return;
        }

        Glide.with(activity.getApplicationContext()).load(result.get(0).getImgUrl()).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                AdDialog mAdDialog = new AdDialog(activity).setAdvertDTO(result.get(0), new AdActionListener() {
                    @Override
                    public void clickAd(AdvertDTO advertDTO) {
                        if (TextUtils.isEmpty(advertDTO.getUrl())) return;
                        ARouter.getInstance().navigation(H5Service.class).startH5(activity, advertDTO.getUrl());
                    }
                });
                // The dismiss listener is attached before the finishing check, but it only matters
                // once show has run.
                mAdDialog.setOnDismissListener(dialog -> {
                    adActionListener.onDissmissAdDialog();
                });
                if (activity.isFinishing()) {
                    return;
                }
                mAdDialog.show();
            }
        });

    }

    /**
     * When ToolArea.isInSpecArea is true, shows a two-button dialog for the first advert after its
     * image loads; otherwise it only shows the advert's copy text as a toast. No start or end time
     * is checked, and get(0) is called on both paths, so the list must hold at least one advert.
     */
    @Override
    public void showAdDialog4Vip(Activity activity, List<AdvertDTO> result, AdActionListener adActionListener) {
        if (ToolArea.isInSpecArea()) {
            Glide.with(activity.getApplicationContext()).load(result.get(0).getImgUrl()).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    AdDialogWIth2Btn mAdDialog = new AdDialogWIth2Btn(activity).setAdvertDTO(result.get(0), new AdActionListener() {
                        @Override
                        public void clickFirstBtn(AdvertDTO advertDTO) {
                            if (TextUtils.isEmpty(advertDTO.getUrl())) return;
                            // The first button opens the advert URL through the H5 service unless
                            // the URL is empty.
                            ARouter.getInstance().navigation(H5Service.class).startH5(activity, advertDTO.getUrl());
                        }

                        @Override
                        public void clickSecondBtn(AdvertDTO advertDTO) {
                            // The second button does not act directly; it posts an event on the
                            // default EventBus, so whatever subscribes to that event type handles
                            // the share dialog.
                            EventBus.getDefault().post(new Events.showShareDialogInHomePage());
                        }
                    });
                    // The caller learns of dismissal through onDissmissAdDialog, whichever button
                    // was pressed.
                    mAdDialog.setOnDismissListener(dialog -> {
                        adActionListener.onDissmissAdDialog();
                    });
                    if (activity.isFinishing()) {
                        return;
                    }
                    mAdDialog.show();
                }
            });
        } else {
            // Outside that area the advert text is shown as a toast, and no listener callback is
            // made.
            ToastUtil.showToast(result.get(0).getCopy());
        }

    }

    /**
     * Passes the position id to AdAnalysisService.showId together with the context.
     */
    @Override
    public void showId(Context context, String positionId) {
        AdAnalysisService.showId(context, positionId);
    }

    /**
     * Passes the position id to AdAnalysisService.clickId together with the context.
     */
    @Override
    public void clickId(Context context, String positionId) {
        AdAnalysisService.clickId(context, positionId);
    }

    /**
     * Fetches adverts for a caller-chosen position type and hands the whole list to adList without
     * any time filtering, leaving selection and display to the caller. Failures and API errors are
     * reported as noShowAd.
     */
    @Override
    public void queryOtherAd(Context context, String adType, AdActionListener adActionListener) {
        NetManage.getInstance().getApiServer(AdApiServer.class).quareAdvert(LocationManage.getInstance().getSelectCityCode(), adType).enqueue(new CommonHttpResponse<List<AdvertDTO>>() {
            @Override
            public void onSuccessed(CommonResult<List<AdvertDTO>> response) {
                adActionListener.adList(response.getResult());
            }

            @Override
            public void onFailed(Status status, String msg) {
                adActionListener.noShowAd();
            }

            @Override
            public void onApiError(CommonResult<List<AdvertDTO>> response) {
                super.onApiError(response);
                adActionListener.noShowAd();
            }
        });
    }

}
