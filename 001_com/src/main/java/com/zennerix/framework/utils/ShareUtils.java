/*
 * Wraps the Umeng social share library to send web links, images and mini-program cards to the
 * WEIXIN, WEIXIN_CIRCLE, QQ and QZONE platforms. The dialog methods build a ShareDialog from
 * either a fixed ShareBean list or one made from a SHARE_MEDIA array. Each dialog item checks that
 * the host client is installed and then calls a single-platform method. Those methods fill a
 * UMWeb, UMImage or UMMin, may add share-type and location query parameters to the link, and start
 * a ShareAction. Library callbacks are passed to an optional ShareSuccessCallback with the TYPE_*
 * codes, and success callbacks and toasts are posted to the UI thread.
 */
package com.zennerix.framework.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.zennerix.framework.R;
import com.zennerix.framework.cache.CacheManager;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.tencent.tauth.Tencent;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

import common.MyImageSpan;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import location.LocationManage;

import pojo.DynamicConfigBean;
import pojo.ShareBean;

import share.ShareDialog;

import tool.ToolDialog;

import user.UserManage;

import utils.BitmapUtils;
import utils.FileOperateUtils;
import utils.SaveImageUtils;
import utils.StringUtils;

public class ShareUtils {

    /**
     * Fallback text for an empty title or description; shareWeb moves the description into an
     * empty title and puts this text in the description's place.
     */
    private static String DEFAULT_STR = "点击查看";
    /**
     * Codes passed as the second argument of ShareSuccessCallback.onShareReturn; only shareImage
     * reports TYPE_RESULT, while the other share paths use onShareReturn just for errors and
     * cancels.
     */
    private static int TYPE_RESULT = 1;
    private static int TYPE_ERROR = 2;
    private static int TYPE_CANCEL = 3;

    /**
     * Values written into the shareType query parameter by getShareType; any platform outside
     * these four maps to SHARE_TYPE_WEIXIN.
     */
    public final static int SHARE_TYPE_CIRCLE = 1;
    public final static int SHARE_TYPE_WEIXIN = 2;
    public final static int SHARE_TYPE_QQ = 3;
    public final static int SHARE_TYPE_QZONE = 4;


    /**
     * Shares a link card to one platform. Example: an empty title with description "Sale" gives
     * title "Sale" and description DEFAULT_STR, and ".../p?id=5" shared to WEIXIN_CIRCLE becomes
     * ".../p?id=5&shareType=1&cityName=<encoded>&areaCode=<code>". The thumb comes from imageUrl
     * when that is present, otherwise from the drawable resId. onStart and onShareReturn run on
     * the listener's thread, while onShareSuccess is posted to the UI thread.
     */
    public static void shareWeb(Activity activity, String webUrl, String title, String description, String imageUrl, int resId, SHARE_MEDIA media, ShareSuccessCallback shareSuccessCallback) {
        // Sets the Tencent SDK permission flag on every call, whatever platform was chosen, before
        // any share object is built.
        Tencent.setIsPermissionGranted(true);
        // get() is read right away while the activity parameter still holds the activity strongly,
        // so it returns that activity here.
        WeakReference weak = new WeakReference(activity);
        if (StringUtils.isEmptyStr(title)){
            // 没有标题时用描述作标题
            title = description;
            description = DEFAULT_STR;
        }
        if (StringUtils.isEmptyStr(description)) {
            description = DEFAULT_STR;
        }
        // Parameters are joined with '&', so the caller's URL is expected to already contain a '?'
        // query part. The city name is URL-encoded but the area code is not, and an empty or null
        // URL is left unchanged.
        if (!TextUtils.isEmpty(webUrl)) {
            webUrl = webUrl + "&shareType=" + getShareType(media) + "&cityName=" + Uri.encode(LocationManage.getInstance().getSelectCityName()) + "&areaCode=" + LocationManage.getInstance().getSelectCityCode();
        }
        UMWeb web = new UMWeb(webUrl);
        web.setTitle(title);//标题
        if (!description.isEmpty()) {
            web.setDescription(description);//描述
        } else {
            web.setDescription(" ");
        }
        if (TextUtils.isEmpty(imageUrl)) {
            // With no image URL, the drawable resource passed by the caller becomes the thumbnail.
            web.setThumb(new UMImage((Context) weak.get(), resId));  //缩略图
        } else {
            web.setThumb(new UMImage((Context) weak.get(), imageUrl));  //缩略图
        }
        // Besides the UMWeb card, the text field holds the description, a space and the final URL,
        // so the link with its added parameters also appears in the text.
        ShareAction action = new ShareAction(activity).setPlatform(media).withText(description + " " + webUrl).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (shareSuccessCallback != null) {
                    shareSuccessCallback.onStart(share_media);
                }
            }
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Success is posted to the UI thread. No onShareReturn with TYPE_RESULT is sent on
                // this path, so callers that only watch onShareReturn never see a success here.
                activity.runOnUiThread(()->{
                    if (shareSuccessCallback != null){
                        shareSuccessCallback.onShareSuccess(share_media);
                    }
                });
            }
            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                // The error code reaches the callback on the listener's thread, before the failure
                // toast is queued on the UI thread.
                if (shareSuccessCallback != null) {
                    shareSuccessCallback.onShareReturn(share_media,TYPE_ERROR);
                }
                if (throwable != null) {
                    LogUtil.d("throw", "throw:" + throwable.getMessage());
                }
                activity.runOnUiThread(() -> ToastUtil.showToast("分享失败"));
            }
            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (shareSuccessCallback != null) {
                    shareSuccessCallback.onShareReturn(share_media,TYPE_CANCEL);
                }
                activity.runOnUiThread(() -> {
                    // Tests shareWeb's own media argument, not the callback's share_media, and
                    // drops the cancel toast for QQ shares only; QZONE and both WEIXIN platforms
                    // still show it.
                    if (media.equals(SHARE_MEDIA.QQ)) return;
                    ToastUtil.showToast("分享取消");
                });

            }
        });
        action.share();
    }

    /**
     * Shares one image to one platform. A non-empty imageUrl takes priority over the bitmap for
     * the main image, but the thumbnail is always built from the bitmap. On success onShareReturn
     * gets TYPE_RESULT on the listener thread, and then onShareSuccess runs on the UI thread.
     */
    public static void shareImage(Activity activity, String title, String imageUrl, Bitmap bitmap, SHARE_MEDIA media, ShareSuccessCallback shareSuccessCallback) {
        WeakReference weak = new WeakReference(activity);

        // The title is only the share text on this path; an empty or missing title becomes
        // DEFAULT_STR.
        if (StringUtils.isEmptyStr(title)) {
            title = DEFAULT_STR;
        }
        UMImage image;

        if (!TextUtils.isEmpty(imageUrl)) {
            image = new UMImage((Context) weak.get(), imageUrl);
        } else {
            image = new UMImage((Context) weak.get(), bitmap);
        }
        // Requests quality-based compression for the main image before it is handed to the share
        // action.
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        // Any Throwable while building the thumbnail from the bitmap is printed and swallowed, so
        // the share still goes ahead without an explicit thumb; this also covers calls where only
        // imageUrl supplied the main image.
        try {
            Bitmap thumbBitmap = BitmapUtils.compressBitmap2(bitmap,15,60,60);
            UMImage thumbImg = new UMImage((Context) weak.get(), thumbBitmap);
            image.setThumb(thumbImg);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        ShareAction action = new ShareAction(activity).setPlatform(media).withText(title).withMedia(image).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (shareSuccessCallback != null) {
                    shareSuccessCallback.onStart(share_media);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                if (shareSuccessCallback != null) {
                    shareSuccessCallback.onShareReturn(share_media,TYPE_RESULT);
                }
                activity.runOnUiThread(() -> {
                    if (shareSuccessCallback != null) {
                        shareSuccessCallback.onShareSuccess(share_media);
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (shareSuccessCallback != null) {
                    shareSuccessCallback.onShareReturn(share_media,TYPE_ERROR);
                }
                if (throwable != null) {
                    LogUtil.d("throw", "throw:" + throwable.getMessage());
                }
                activity.runOnUiThread(() -> ToastUtil.showToast("分享失败"));
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (shareSuccessCallback != null){
                    shareSuccessCallback.onShareReturn(share_media,TYPE_CANCEL);
                }
                // The cancel toast shows for every platform here, QQ included, which differs from
                // shareWeb.
                activity.runOnUiThread(() -> ToastUtil.showToast("分享取消"));
            }
        });
        action.share();
    }

    /**
     * Shows a share dialog listing the platforms in mediaArr. A tap shares the link through the
     * single-platform shareWeb, using the ic_white_logo drawable as the fallback thumb. The circle
     * item checks for the WEIXIN client and the QZONE item checks for the QQ client. When the
     * client is missing, only a toast appears and the callback receives nothing.
     */
    public static void shareWeb(Activity activity, String webUrl, String title, String description, String imageUrl, int resId, String cutString, String keyString, ShareSuccessCallback shareSuccessCallback, SHARE_MEDIA[] mediaArr, String note, boolean isSubSHare) {
        // A one-element array lets the anonymous listener methods write the last chosen type; each
        // tap sets it before sharing.
        final int[] shareType = {SHARE_TYPE_WEIXIN};
        UMShareAPI api = UMShareAPI.get(activity);
        // The notice is two spaces and eight characters, ten in all. Span 0..1 turns the first
        // space into the red-envelope image, and span 1..10 colours the remaining nine characters
        // red.
        SpannableString notice = new SpannableString("  立即瓜分现金红包");
        notice.setSpan(new MyImageSpan(activity, R.drawable.icon_red_envelope), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        notice.setSpan(new ForegroundColorSpan(Color.RED), 1, 10, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // createShareListBean keeps the order of mediaArr, so the dialog items appear in the order
        // the caller lists the platforms.
        ShareDialog dialog = new ShareDialog(activity, ShareUtils.createShareListBean(mediaArr));
        dialog.showNotehint().setNoteHintText("分享到").hintHeader();
        // The notice is handed to the dialog only when isSubSHare is true; the "share to" hint
        // text is set in both cases.
        if (isSubSHare){
            dialog.showSubNoteHint(notice);
        }
        dialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void weixin() {
                shareType[0] = SHARE_TYPE_WEIXIN;
                // The install check runs on every tap, so a client installed while the dialog is
                // open is picked up on the next tap.
                if (api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    shareWeb(activity, webUrl, title, description, imageUrl, R.drawable.ic_white_logo, SHARE_MEDIA.WEIXIN, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void weixin_circle() {
                shareType[0] = SHARE_TYPE_CIRCLE;
                if (api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    shareWeb(activity, webUrl, title, description, imageUrl, R.drawable.ic_white_logo, SHARE_MEDIA.WEIXIN_CIRCLE, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void qq() {
                shareType[0] = SHARE_TYPE_QQ;
                if (api.isInstall(activity, SHARE_MEDIA.QQ)) {
                    shareWeb(activity, webUrl, title, description, imageUrl, R.drawable.ic_white_logo, SHARE_MEDIA.QQ, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装QQ，请安装后重试");
                }
            }

            @Override
            public void qzone() {
                shareType[0] = SHARE_TYPE_QZONE;
                // QZONE is gated on the QQ client, in the same way that WEIXIN_CIRCLE is gated on
                // WEIXIN.
                if (api.isInstall(activity, SHARE_MEDIA.QQ)) {
                    shareWeb(activity, webUrl, title, description, imageUrl, R.drawable.ic_white_logo, SHARE_MEDIA.QZONE, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装QQ，请安装后重试");
                }
            }
        });
        // The item listener is attached before show, so taps are handled from the first display.
        dialog.show();
    }

    /**
     * Image version of the dialog above: each item does the same install check and then calls
     * shareImage with the chosen platform. A missing title becomes DEFAULT_STR inside shareImage.
     */
    public static void shareImage(Activity activity, String title, String imageUrl, Bitmap bitmap, ShareSuccessCallback shareSuccessCallback, SHARE_MEDIA[] mediaArr) {
        UMShareAPI api = UMShareAPI.get(activity);
        ShareDialog dialog = new ShareDialog(activity, ShareUtils.createShareListBean(mediaArr));
        dialog.showNotehint().setNoteHintText("分享到").hintHeader();
        dialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void weixin() {
                if (api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    shareImage(activity, title, imageUrl, bitmap, SHARE_MEDIA.WEIXIN, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void weixin_circle() {
                if (api.isInstall(activity, SHARE_MEDIA.WEIXIN)) {
                    shareImage(activity, title, imageUrl, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void qq() {
                if (api.isInstall(activity, SHARE_MEDIA.QQ)) {
                    shareImage(activity, title, imageUrl, bitmap, SHARE_MEDIA.QQ, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装QQ，请安装后重试");
                }
            }

            @Override
            public void qzone() {
                if (api.isInstall(activity, SHARE_MEDIA.QQ)) {
                    shareImage(activity, title, imageUrl, bitmap, SHARE_MEDIA.QZONE, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装QQ，请安装后重试");
                }
            }

        });
        dialog.show();
    }
    /**
     * @param webPageUrl 兼容链接
     * @param thumbUrl   小程序封面图
     * @param title      小程序标题
     * @param desc       小程序描述
     * @param path       点击小程序进入的具体页面，以及携带的参数
     * @param userName   小程序原始id
     */
    public static void shareProgram(Activity activity, String webPageUrl, String thumbUrl, int type, String title, String desc, String path, String userName, SHARE_MEDIA weixin, String programType,ShareSuccessCallback mShareCallBack) {
        // Builds a mini-program card with webPageUrl as the fallback link. This overload uses the
        // caller's userName and platform as given, adds no query parameters and does not touch the
        // release mode.
        UMMin umMin = new UMMin(webPageUrl);
        // A fixed default cover image URL stands in when no thumb URL is given.
        if (TextUtils.isEmpty(thumbUrl)) { // 默认封面图
            umMin.setThumb(new UMImage(activity, "https://static.example/share/default_share_bg.png"));
        } else {
            umMin.setThumb(new UMImage(activity, thumbUrl));
        }
        umMin.setTitle(title);//题目
        umMin.setDescription(desc);//描述
        umMin.setPath(path); //分享的小程序页面
        umMin.setUserName(userName);
        new ShareAction(activity).withMedia(umMin).setPlatform(weixin).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (mShareCallBack != null) {
                    mShareCallBack.onStart(share_media);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Same relay as shareWeb: success goes to the UI thread, while errors and cancels
                // call onShareReturn first and then queue a toast.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mShareCallBack != null) {
                            mShareCallBack.onShareSuccess(share_media);
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (mShareCallBack != null) {
                    mShareCallBack.onShareReturn(share_media,TYPE_ERROR);
                }
                if (throwable != null) {
                    LogUtil.d("throw", "throw:" + throwable.getMessage());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("分享失败");
                    }
                });
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (mShareCallBack != null){
                    mShareCallBack.onShareReturn(share_media,TYPE_CANCEL);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("分享取消");
                    }
                });
            }
        }).share();
    }
    /**
     * @param webViewUrl 跳转模块URL
     * @param path       跳转模块Path
     * @param title      标题
     * @param content    描述
     */
    public static void shareWebOrProgram(Activity mContext, boolean mIsMiniProgramShare, String webViewUrl, String path, String thumbUrl, String title, String content, SHARE_MEDIA weixin) {
        // Convenience overload with an empty callback. Mini-program mode hands webViewUrl and path
        // to the config-driven shareProgram. H5 mode adds userId, cityName, areaName (both taken
        // from the selected city name) and areaCode, then calls shareWeb with ic_white_logo as the
        // fallback thumb.
        if (mIsMiniProgramShare) {//微信小程序分享
            shareProgram(mContext, webViewUrl, thumbUrl, title, content, path, weixin, new ShareSuccessCallback(){
                @Override
                public void onShareReturn(SHARE_MEDIA share_media,int type) {

                }
                @Override
                public void onShareSuccess(SHARE_MEDIA share_media) {

                }
            });
        } else { //H5
            // These parameters are also joined with '&', so webViewUrl should already have a query
            // part. The concatenation always yields a non-empty string, because a null becomes the
            // text "null", so the shareType step below always runs.
            webViewUrl = webViewUrl + "&userId=" + Uri.encode(UserManage.getInstance().getUserId()) + "&cityName=" + Uri.encode(LocationManage.getInstance().getSelectCityName()) + "&areaName=" + Uri.encode(LocationManage.getInstance().getSelectCityName()) + "&areaCode=" + LocationManage.getInstance().getSelectCityCode();
            if (!TextUtils.isEmpty(webViewUrl)) {
                webViewUrl = webViewUrl + "&shareType=" + getShareType(weixin);
            }
            // shareWeb also appends its own shareType, cityName and areaCode parameters to this
            // already extended URL.
            shareWeb(mContext, webViewUrl, title, content, thumbUrl, R.drawable.ic_white_logo, weixin,new ShareSuccessCallback() {
                @Override
                public void onShareReturn(SHARE_MEDIA share_media,int type) {

                }

                @Override
                public void onShareSuccess(SHARE_MEDIA share_media) {

                }
            });
        }
    }
    /**
     * @param webViewUrl          跳转模块URL
     * @param path                跳转模块Path
     * @param title               标题
     * @param content             描述
     */
    public static void shareWebOrProgram(Activity mContext, boolean mIsMiniProgramShare, String webViewUrl, String path, String thumbUrl, String title, String content, SHARE_MEDIA weixin, ShareSuccessCallback callback) {
        // Same split as the overload above, but it passes the caller's callback, adds no userId or
        // areaName, and uses ic_launcher as the fallback thumb.
        if (mIsMiniProgramShare) {//微信小程序分享
            shareProgram(mContext, webViewUrl, thumbUrl, title, content, path, weixin, callback);
        } else { //H5
            webViewUrl = webViewUrl + "&cityName=" + Uri.encode(LocationManage.getInstance().getSelectCityName()) + "&areaCode=" + LocationManage.getInstance().getSelectCityCode();
            if (!TextUtils.isEmpty(webViewUrl)) {
                webViewUrl = webViewUrl + "&shareType=" + getShareType(weixin);
            }
            shareWeb(mContext, webViewUrl, title, content, thumbUrl, R.drawable.ic_launcher, weixin,callback);
        }
    }
    /**
     * @param webPageUrl 兼容链接
     * @param thumbUrl   小程序封面图
     * @param title      小程序标题
     * @param desc       小程序描述
     * @param path       点击小程序进入的具体页面，以及携带的参数
     * @param media      分享平台
     */
    public static void shareProgram(Activity activity, String webPageUrl, String thumbUrl, String title, String desc, String path, SHARE_MEDIA media, ShareSuccessCallback callback) {
        // Reads the cached DynamicConfigBean stored under "global_config". When that bean is
        // missing, the method returns silently, so no share starts and the callback never fires.
        DynamicConfigBean bean = (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
        if(bean == null){
            return;
        }
        // Only the fallback link gets the shareType parameter; the mini-program path is passed
        // through unchanged.
        if (!TextUtils.isEmpty(webPageUrl)) {
            webPageUrl = webPageUrl + "&shareType=" + getShareType(media);
        }
        UMMin umMin = new UMMin(webPageUrl);
        if (TextUtils.isEmpty(thumbUrl)) { // 默认封面图
            umMin.setThumb(new UMImage(activity, "https://static.example/share/default_share_bg.png"));
        } else {
            umMin.setThumb(new UMImage(activity, thumbUrl));
        }
        umMin.setTitle(title);//题目
        umMin.setDescription(desc);//描述
        umMin.setPath(path); //分享的小程序页面
        // The mini-program user name comes from the cached config here rather than from a
        // parameter.
        umMin.setUserName(bean.getOriginal());
        // A release value of "1" selects the test mode and "2" the preview mode; any other value
        // makes no Config call, so the current mode stays as it is.
        if ("1".equals(bean.getRelease())){
            Config.setMiniTest();
        }else if ("2".equals(bean.getRelease())){
            Config.setMiniPreView();
        }
        // The callbacks mirror the other shares: onStart and onShareReturn run on the listener
        // thread, and onShareSuccess and the toasts run on the UI thread.
        new ShareAction(activity).withMedia(umMin).setPlatform(media).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                if (callback != null) {
                    callback.onStart(share_media);
                }
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onShareSuccess(share_media);
                        }
                    }
                });
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                if (callback != null) {
                    callback.onShareReturn(share_media,TYPE_ERROR);
                }
                if (throwable != null) {
                    LogUtil.d("throw", "throw:" + throwable.getMessage());
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("分享失败");
                    }
                });
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                if (callback != null) {
                    callback.onShareReturn(share_media,TYPE_CANCEL);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("分享取消");
                    }
                });
            }
        }).share();
    }
    /**
     * 带下载
     */
    public static void showWithDownImgDialog(Activity context, String title, String imageUrl, Bitmap bitmap, ShareSuccessCallback shareSuccessCallback) {
        // Dialog with WEIXIN, WEIXIN_CIRCLE and a save-image item (ids 0, 1 and 6). The two share
        // items go through shareImage after the same install check used by the other dialogs.
        UMShareAPI api = UMShareAPI.get(context);
        ShareDialog dialog = new ShareDialog(context, ShareUtils.getWithDownImgDialogList());
        dialog.showNotehint().setNoteHintText("分享到").hintHeader();
        dialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void weixin() {
                if (api.isInstall(context, SHARE_MEDIA.WEIXIN)) {
                    shareImage(context, title, imageUrl, bitmap, SHARE_MEDIA.WEIXIN, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void weixin_circle() {
                if (api.isInstall(context, SHARE_MEDIA.WEIXIN)) {
                    shareImage(context, title, imageUrl, bitmap, SHARE_MEDIA.WEIXIN_CIRCLE, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void keepImg() {
                // Both storage permissions are requested, and saving starts only in
                // permissionGranted. With a null bitmap the image is saved from imageUrl;
                // otherwise the bitmap is written to the gallery. Save failures are only printed,
                // with no toast and no callback.
                PermissionsUtil.requestPermission(context, new PermissionListener() {
                    @Override
                    public void permissionGranted(String[] permissions) {
                        try {
                            if (bitmap == null) {
                                new SaveImageUtils(context).saveImage(imageUrl);
                            } else {
                                FileOperateUtils.saveImageToGallery(context, bitmap);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void permissionDenied(String[] permissions) {
                        ToastUtil.showToast("应用缺少必要权限");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);

            }

        });
        dialog.show();
    }
    /**
     * 带二维码
     */
    public static void showWithRQCodeDialog(Activity context, String webUrl, String title, String description, String imageUrl, ShareSuccessCallback shareSuccessCallback) {
        // Dialog with WEIXIN, WEIXIN_CIRCLE and a QR-code item (ids 0, 1 and 7). The share items
        // call shareWeb with ic_white_logo as the fallback thumb. The QR item only opens a dialog
        // built from webUrl and title, so the callback is never called for it.
        UMShareAPI api = UMShareAPI.get(context);
        ShareDialog dialog = new ShareDialog(context, ShareUtils.getWithQRCodeDialogList());
        dialog.showNotehint().setNoteHintText("分享到").hintHeader();
        dialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void weixin() {
                if (api.isInstall(context, SHARE_MEDIA.WEIXIN)) {
                    shareWeb(context, webUrl, title, description, imageUrl, R.drawable.ic_white_logo, SHARE_MEDIA.WEIXIN, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void weixin_circle() {
                if (api.isInstall(context, SHARE_MEDIA.WEIXIN)) {
                    shareWeb(context, webUrl, title, description, imageUrl, R.drawable.ic_white_logo, SHARE_MEDIA.WEIXIN_CIRCLE, shareSuccessCallback);
                } else {
                    ToastUtil.showToast("未安装微信，请安装后重试");
                }
            }

            @Override
            public void qrCode() {
                ToolDialog.showQRCodeDialog(context, webUrl, title);
            }
        });
        dialog.show();
    }
    /**
     * 带下载
     */
    private static List<ShareBean> getWithDownImgDialogList() {
        // Fixed list for the download dialog; id 6 marks the save-image item, next to the platform
        // ids 0 and 1 that createShareListBean also uses.
        List<ShareBean> list = new ArrayList<>(3);
        list.add(new ShareBean(0, R.drawable.ic_weixin, "微信"));
        list.add(new ShareBean(1, R.drawable.ic_pengyouquan, "朋友圈"));
        list.add(new ShareBean(6, R.drawable.ic_keep_img, "保存图片"));
        return list;
    }

    /**
     * 带二维码
     */
    private static List<ShareBean> getWithQRCodeDialogList() {
        // Fixed list for the QR-code dialog; id 7 marks the QR-code item.
        List<ShareBean> list = new ArrayList<>(3);
        list.add(new ShareBean(0, R.drawable.ic_weixin, "微信"));
        list.add(new ShareBean(1, R.drawable.ic_pengyouquan, "朋友圈"));
        list.add(new ShareBean(7, R.drawable.ic_qr_code, "面对面邀请"));
        return list;
    }

    /**
     * 创建数据
     *
     * @param media 要展示的分享平台
     */
    private static List<ShareBean> createShareListBean(SHARE_MEDIA[] media) {
        // Maps each entry of media to a ShareBean in array order, with ids WEIXIN 0, WEIXIN_CIRCLE
        // 1, QQ 2 and QZONE 3. Any other platform is skipped, and a repeated entry adds a repeated
        // item. Example: {QQ, WEIXIN, QQ} gives ids [2, 0, 2]. An empty array gives an empty list,
        // and a null array throws NullPointerException at media.length.
        List<ShareBean> list = new ArrayList<>(4);
        if (media.length > 0) {
            for (SHARE_MEDIA shareMedia : media) {
                if (shareMedia.equals(SHARE_MEDIA.WEIXIN)) {
                    list.add(new ShareBean(0, R.drawable.ic_weixin, "微信"));
                }
                if (shareMedia.equals(SHARE_MEDIA.WEIXIN_CIRCLE)) {
                    list.add(new ShareBean(1, R.drawable.ic_pengyouquan, "朋友圈"));
                }
                if (shareMedia.equals(SHARE_MEDIA.QQ)) {
                    list.add(new ShareBean(2, R.drawable.ic_qq, "QQ"));
                }
                if (shareMedia.equals(SHARE_MEDIA.QZONE)) {
                    list.add(new ShareBean(3, R.drawable.ic_qzone, "QQ空间"));
                }
            }
        }
        return list;
    }

    /**
     * Receives share outcomes. onShareReturn gets TYPE_RESULT, TYPE_ERROR or TYPE_CANCEL, and
     * onStart has an empty default so implementers may leave it out.
     */
    public interface ShareSuccessCallback {
        void onShareSuccess(SHARE_MEDIA share_media);
        void onShareReturn(SHARE_MEDIA share_media,int type);
        default void onStart(SHARE_MEDIA share_media) {

        }
    }

    /**
     * Maps a platform to its SHARE_TYPE_* code by identity comparison; anything else, null
     * included, falls back to SHARE_TYPE_WEIXIN. Example: WEIXIN_CIRCLE gives 1 and QZONE gives 4.
     */
    private static int getShareType(SHARE_MEDIA media) {
        int shareType = SHARE_TYPE_WEIXIN;

        if (media == SHARE_MEDIA.WEIXIN) {
            shareType = SHARE_TYPE_WEIXIN;
        } else if (media == SHARE_MEDIA.WEIXIN_CIRCLE) {
            shareType = SHARE_TYPE_CIRCLE;
        } else if (media == SHARE_MEDIA.QQ) {
            shareType = SHARE_TYPE_QQ;
        } else if (media == SHARE_MEDIA.QZONE) {
            shareType = SHARE_TYPE_QZONE;
        }

        return shareType;
    }
}
