package chicken.dandanjia.h5;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import arouterservice.ImService;
import arouterservice.ToolsService;

import base.FullDialogH5Video;

import basenew.DynamicConfigManage;

import business.BusinessUser;

import chicken.dandanjia.R;
import chicken.dandanjia.app.WSTApplication;
import chicken.dandanjia.data.pojo.CustomerServiceBean;
import chicken.dandanjia.net.ApiServer;
import chicken.dandanjia.ui.common.ImeH5Activity;
import chicken.dandanjia.ui.common.TaoBaoActivity;
import chicken.dandanjia.ui.login.LoginActivity;
import chicken.dandanjia.ui.main.WSTMainActivity;
import chicken.dandanjia.ui.mine.dialog.CommentNewsDialog;
import chicken.dandanjia.ui.qrcode.QRCodeScannerActivity;
import chicken.dandanjia.upgrade.UpGradeManager;
import chicken.dandanjia.utils.CustomDialogUtils;

import cn.pedant.SweetAlert.OnSweetClickListener;
import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.melnonex.aliyunceng.audio.OSSUpFileBean;
import com.melnonex.aliyunceng.audio.OSSUtils;
import com.melnonex.framework.ext.ContextExtKt;
import com.melnonex.framework.ext.StringEncodeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zennerix.framework.base.BindeWechatListener;
import com.zennerix.framework.cache.CacheManager;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.common.Status;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.data.pojo.CommonResult;
import com.zennerix.framework.data.pojo.TokenInfoDTO;
import com.zennerix.framework.utils.ActivityManager;
import com.zennerix.framework.utils.ContextHolder;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.utils.ShareUtils;
import com.zennerix.framework.utils.SharedUtils;
import com.zennerix.framework.utils.SystemUtil;
import com.zennerix.framework.utils.ToastUtil;
import com.zennerix.module_community.CommunityApiServer;
import com.zennerix.module_mine.net.MineApiServer;
import com.zennerix.module_mine.pojo.CheckBindWeChatBean;
import com.zennerix.module_news.pojo.GoldResult;
import com.example.amap.MapUtils;
import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.smtt.sdk.WebView;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import config.H5JointSuffixUrl;

import constant.AppConfig;
import constant.SpecificConfig;

import dialog.RemindDialog;

import h5.H5ConfigBean;
import h5.H5Service;
import h5.H5Utils;
import h5.MyWebViewClient;
import h5.OpenH5PageUtils;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import location.LocationManage;

import net.CommonHttpResponse;
import net.GlobalNetworkInterceptor;
import net.NetManage;

import org.greenrobot.eventbus.EventBus;

import pojo.DeviceInfoBean;
import pojo.Events;
import pojo.Note;
import pojo.PostShareParam;
import pojo.PublishRequestDTO;

import recorder.PCMRecorder;

import share.ShareDialog;

import tool.DialogClickListener;
import tool.ToolDialog;

import user.UserManage;

import utils.AppUtils;
import utils.InviteFriendsPosterSharePop;
import utils.InviteGroupSharePop;
import utils.InvitePosterSharePop;
import utils.PermissionPageUtils;
import utils.SaveImageUtils;
import utils.SecurityUtil;
import utils.StrUtils;
import utils.StringUtils;

@Route(path = "/arouterservice/H5Service")
public class H5ServiceImpl implements H5Service {
    /**
     * The last WebView passed to shouldOverrideUrlLoading. Every javascript: reply, every
     * asynchronous callback and isTrustedPage read it, so replies go to the most recently
     * intercepted view.
     */
    private WebView webView;
    /**
     * One-shot flag for the recorder. It starts true and is set to false right after the
     * go-to-settings dialog is shown. The next startAudio that finds the permission present then
     * answers isOpenAudio(false) and sets it back to true instead of recording.
     */
    private boolean isHasAudioRecordPermission = true;
    public static final int REQUEST_ALBUM = 0x123;
    public static final int REQUEST_CAMERA = 456;

    /**
     * No title and no config, so dealH5Url chooses the config itself.
     */
    @Override
    public void startH5(Context context, String url) {
        dealH5Url(context, url, null, null);
    }

    @Override
    public void startH5(Context context, String url, H5ConfigBean bean) {
        dealH5Url(context, url, null, bean);
    }

    @Override
    public void startH5(Context context, String url, String title, H5ConfigBean bean) {
        dealH5Url(context, url, title, bean);
    }

    private void dealH5Url(Context context, String url, String title, H5ConfigBean bean) {
        // A null URL is dropped without any feedback, so callers that need an error must check
        // first.
        if (url == null) {
            return;
        }
        if (url.startsWith("vip:")) {
            // replaceAll strips every occurrence of vip:, so vip:X opens X. Unlike the default
            // branch, the URL is not URL-decoded here, only passed through checkReplaceUrl.
            url = url.replaceAll("vip:", "");
            if (bean == null) {
                // vip: pages keep the caller's config and fall back to the default config only
                // when none was given.
                bean = H5ConfigBean.defaultConf();
            }
            if (TextUtils.isEmpty(title)) {
                ImeH5Activity.startActivity(context, H5Utils.checkReplaceUrl(url), bean);
            } else {
                ImeH5Activity.startActivity(context, H5Utils.checkReplaceUrl(url), title, bean);
            }
        } else if (url.startsWith("egg://")) {
            if (url.startsWith("egg://function/openApp")) {
                String url_redact = url.replace("egg://function/openApp?url=", "");
                String targetUrl = StringEncodeUtils.urlDecode(url_redact, "UTF-8");
                openApp(context, targetUrl);
            } else {
                dealRoute(url);
            }
        } else if (url.startsWith("tbopen://")) {
            openTaobao(context, url, bean);
        } else {
            // Plain URLs are decoded once before opening; a link whose query holds encoded
            // characters reaches the page decoded.
            String targetUrl = StringEncodeUtils.urlDecode(url, "UTF-8");
            // Unless the URL contains topbar=false, the caller's bean is discarded in favour of
            // the default config with ime(false). With topbar=false the caller's bean is kept as
            // given, even when it is null.
            if (!url.contains("topbar=false")) {
                bean = H5ConfigBean.defaultConf().ime(false);
            }
            if (TextUtils.isEmpty(title)) {
                ImeH5Activity.startActivity(context, H5Utils.checkReplaceUrl(targetUrl), bean);
            } else {
                ImeH5Activity.startActivity(context, H5Utils.checkReplaceUrl(targetUrl), title, bean);
            }
        }
    }

    private void dealRoute(String url) {
        if (url.contains("egg://function/openWechatMiniProgram")) {
            // The whole link is decoded before parsing so that encoded appId, miniProgramId and
            // route parameters come out readable. The WXAPI is created with the appId taken from
            // the link rather than with the app-wide instance that startWechat uses.
            Uri uri = Uri.parse(StringEncodeUtils.urlDecode(url, "UTF-8"));
            String appId = uri.getQueryParameter("appId");
            String miniProgramId = uri.getQueryParameter("miniProgramId");
            String path = uri.getQueryParameter("route");
            IWXAPI weixinApi = WXAPIFactory.createWXAPI(ContextHolder.getContext(), appId);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // The mini-program is addressed by miniProgramId, which goes in userName, and opened
            // at the route path in its release build.
            req.userName = miniProgramId;
            req.path = path;
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            weixinApi.sendReq(req);
            return;
        } else if (url.contains("egg://function/openVipVideo")) {
            Uri uri = Uri.parse(StringEncodeUtils.urlDecode(url, "UTF-8"));
            // The url parameter, held in a variable named appId, is played in a full-screen dialog
            // on the top activity.
            String appId = uri.getQueryParameter("url");
            new FullDialogH5Video(ActivityManager.peek(), appId).show();
            return;
        }

        String url_redact = "";
        // Reached when a page link goes through shouldOverrideUrlLoading, which calls dealRoute
        // directly. dealH5Url handles this prefix itself before it gets here.
        if (url.startsWith("egg://function/openApp")) {
            url_redact = url.replace("egg://function/openApp?url=", "");
            String targetUrl = StringEncodeUtils.urlDecode(url_redact, "UTF-8");
            openApp(ActivityManager.peek(), targetUrl);
            return;
        } else if (url.contains("egg://openWeixin")) {
            startWechat(ActivityManager.peek());
            return;
        } else if (url.contains("egg://profession/taobaoAuthorization")) {
            dealTaobaoAuth(ActivityManager.peek());
            return;
        } else if (url.contains("/wallet/redPacketWall") && !BusinessUser.isLogin()) {
            ARouter.getInstance().build("/login/LoginActivity").navigation();
            return;
        } else if (url.contains("egg://webProtocol/getVipSuccess")) {
            //VIP支付成功
            EventBus.getDefault().postSticky(new Events.refreshVipPage());
            // postSticky keeps the refresh event in EventBus, so subscribers that register after
            // the navigation below still receive it. The VIP value is set to 1 before the main
            // screen is opened on its vip tab.
            UserManage.getInstance().setVipValue("1");
            ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "vip").navigation();
            return;
        } else {
            Uri uri = Uri.parse(url.replaceAll("egg://", "egg://com.zennerix/"));
            String path = uri.getPath();
            if (url.contains("/web/webDetail")) {
                // Direct form: everything after the prefix is the encoded target, which is decoded
                // and opened as it stands, so a target with its own query keeps it.
                if (url.contains("egg://web/webDetail?url=")) {
                    String url_r = url.replace("egg://web/webDetail?url=", "");
                    url_redact = StringEncodeUtils.urlDecode(url_r, "UTF-8");
                } else {
                    Set<String> queryParameterNames = uri.getQueryParameterNames();
                    boolean isF = true;
                    HashMap<String, String> testHashMap = new HashMap<>();
                    for (String key : queryParameterNames) {
                        testHashMap.put(key, uri.getQueryParameter(key));
                        if ("url".equals(key)) {
                            url_redact = StringEncodeUtils.urlDecode(uri.getQueryParameter(key), "UTF-8");
                            testHashMap.remove(key);
                        }
                    }
                    for (String key : testHashMap.keySet()) {
                        if (url.contains("?")) {
                            url_redact = url_redact + "&" + key + "=" + uri.getQueryParameter(key);
                        } else {
                            if (isF) {
                                url_redact = url_redact + "?&" + key + "=" + uri.getQueryParameter(key);
                                isF = false;
                            } else {
                                url_redact = url_redact + "&" + key + "=" + uri.getQueryParameter(key);
                            }
                        }
                    }
                }
                // Opened through the application context with the default config; the resulting
                // URL still goes through checkReplaceUrl.
                ImeH5Activity.startActivity(WSTApplication.getContext(), H5Utils.checkReplaceUrl(url_redact), H5ConfigBean.defaultConf());
            } else {
                Set<String> queryParameterNames = uri.getQueryParameterNames();
                // The tab index link maps to the main activity, and its query parameters, such as
                // a tab name, travel along as extras.
                String tempPath = "/function/tabbarIndex".equals(path) ? "/app/WSTMainActivity" : path;
                // Another user's home page: a userId different from the current user's switches
                // the route to /mine/costomHomePage, while the user's own id keeps
                // /mine/userHomePage.
                if ("/mine/userHomePage".equals(tempPath) && queryParameterNames.contains("userId")) {
                    String queryParameter = uri.getQueryParameter("userId");
                    if (!UserManage.getInstance().getUserId().equals(queryParameter)) {
                        tempPath = "/mine/costomHomePage";
                    }
                }
                // Posting needs a bound phone number. Without one, the binding screen opens with
                // register_type 3 and AppConfig.FROMWAY_POST as form key, and routing stops. With
                // one, the path is swapped for the post editor.
                if ("/function/postCommunity".equals(tempPath.trim())) {
                    if (StringUtils.isEmptyStr(UserManage.getInstance().getUserInfo().getPhone())) {
                        ARouter.getInstance().build("/login/activty/forgetorbindingactivity").withInt("register_type", 3).withInt(AppConfig.KEY_REGISTER_FORM_KEY, AppConfig.FROMWAY_POST).navigation();
                        return;
                    }
                    tempPath = "/community/invitation/edit";
                }
                // Same phone check for notes, with AppConfig.FROMWAY_NOTE as form key; a user with
                // a phone is sent to /native/tapeChatEdit.
                if ("/function/postNote".equals(tempPath.trim())) {
                    if (StringUtils.isEmptyStr(UserManage.getInstance().getUserInfo().getPhone())) {
                        ARouter.getInstance().build("/login/activty/forgetorbindingactivity").withInt("register_type", 3).withInt(AppConfig.KEY_REGISTER_FORM_KEY, AppConfig.FROMWAY_NOTE).navigation();
                        return;
                    }
                    tempPath = "/native/tapeChatEdit";
                }
                // Every query parameter becomes a String extra under its own name, so userId=7
                // reaches the target as the string "7". This path never produces typed extras, so
                // targets expecting ints must parse them.
                Postcard postcard = ARouter.getInstance().build(tempPath);
                for (String key : queryParameterNames) {
                    postcard.withString(key, uri.getQueryParameter(key));
                    LogUtil.e("Postcard:" + key + "-" + uri.getQueryParameter(key));
                }
                LogUtil.e("Postcard:" + postcard.toString());
                postcard.navigation();
            }
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(FragmentActivity activity, WebView view, String url, ShareUtils.ShareSuccessCallback futureCallback, MyWebViewClient.OnEventListener onEventListener) {
        // Stored on every call so that handlerTtUrl, the permission helpers and the async
        // callbacks reply to this view.
        webView = view;
        // Rewritten first, so every prefix and contains test below sees the URL after
        // checkReplaceUrl.
        url = H5Utils.checkReplaceUrl(url);
        LogUtil.i("H5ServiceImpl", "-----+url:" + url);
        // Both prefixes launch directly. When no app can take the intent, openAlipayDirect shows
        // an install prompt instead.
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            openAlipayDirect(activity, url);
            return true;
        }
        if (url.startsWith("bdapp:")) {
            openBaMap(activity, url);
            return true;
        }
        // Decoded once, then launched as an external intent; showDialog shows a toast if nothing
        // handles it.
        if (url.startsWith("pinduoduo://com.xunmeng.pinduoduo")) {
            String url_redact = StringEncodeUtils.urlDecode(url, "UTF-8");
            showDialog(activity, url_redact);
            return true;
        }
        if (url.contains("tt://setValue") && isTrustedPage()) {
            Uri uri = Uri.parse(url);
            String key = uri.getQueryParameter("key");
            String value = uri.getQueryParameter("value");
            UserManage.getInstance().setValue(key, value);
        }
        if (url.contains("tt://getValue") && isTrustedPage()) {
            Uri uri = Uri.parse(url);
            String key = uri.getQueryParameter("key");
            String callback = uri.getQueryParameter("callback");
            String value = UserManage.getInstance().getValue(key);
            if (value == null) {
                value = "";
            }

            // Gson writes the value as a JSON string literal, so a stored abc reaches the page as
            // callback("abc") with quotes and escaping handled. A missing value is sent as an
            // empty string, never as null.
            webView.loadUrl("javascript:" + callback + "(" + new Gson().toJson(value) + ")");
        }
        // Map route links and map web pages are swallowed: returning true stops the WebView from
        // loading them, and nothing else is done.
        if (url.startsWith("androidamap://route")) {
            return true;
        }
        if (url.startsWith("http://ditu.amap.com") || url.startsWith("https://ditu.amap.com")) {
            return true;
        }
        // The page steps back first, so the WebView is not left on the app-scheme URL, and true is
        // returned whether or not an app took the intent.
        if (url.startsWith("weixin://") || url.contains("alipays://platformapi") || url.contains("imeituan://") || url.startsWith("tbopen://")) {
            webView.goBack();//在打开第三方 APP 时，跳转回原网页
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));//启动第三方应用
                activity.startActivity(intent);
            } catch (Exception e) {
            }//没有安装第三方应用时会抛出异常
            return true;
        }
        if (url.startsWith("tel:")) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));//跳转到拨打电话页面
            activity.startActivity(intent);
            return true;
        }
        if (url.startsWith("sms:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO);
            // Example: sms:123?body=hi sets the data to sms:123 and the extra sms_body to hi.
            // Without a ? there is no body extra, and the composer opens empty for that number.
            String[] smsParts = url.split("\\?");

            intent.setType("vnd.android-dir/mms-sms");
            intent.setData(Uri.parse(smsParts[0]));
            if (smsParts.length >= 2) {//有短信内容
                String[] bodyParam = smsParts[1].split("=");//body=xxx
                if (bodyParam.length >= 2) {
                    intent.putExtra("sms_body", bodyParam[1]);
                }
            }
            activity.startActivity(intent);
            return true;
        }
        // unioncopyJump?content= does not contain unioncopy?content=, so the two checks never both
        // match. Both put the whole intercepted URL on the clipboard, and the second also opens
        // WeChat.
        if (url.contains("unioncopy?content=")) {
            // 复制到剪贴板
            copyToClipboard(activity, url);
            return true;
        }
        if (url.contains("unioncopyJump?content=")) {
            // 复制到剪贴板
            copyToClipboard(activity, url);
            // 跳转微信
            startWechat(activity);
            return true;
        }
        // Comes after the setValue and getValue handling above, so those commands also pass
        // through handlerTtUrl before true is returned.
        if (url.contains("tt://")) {
            // 处理 tt:// 协议
            handlerTtUrl(url, activity, futureCallback, onEventListener);
            return true;
        }
        if (url.startsWith("egg://")) {
            dealRoute(url);
            return true;
        }
        if (url.contains("jsbridge://")) {
            Uri uri = Uri.parse(url);
            // A logged-in user gets the callback called with H5Utils.getCallbak(). Otherwise the
            // callback name is cached under the key jsbridge before the login screen opens, and
            // the page gets no reply for now.
            String callback = uri.getQueryParameter("callback");
            if (BusinessUser.isUserLogin()) {
                webView.loadUrl("javascript:" + callback + "(" + H5Utils.getCallbak() + ")");
            } else {
                CacheManager.putString("jsbridge", callback);
                Intent intent = new Intent(activity, LoginActivity.class);
                activity.startActivity(intent);
            }
            return true;
        }
        // Only URLs containing the cached key_h5_url value or the egg H5 base URL go further. Any
        // other URL returns false, and the WebView loads it itself.
        if (!url.contains(CacheManager.getString("key_h5_url")) && !url.contains(SpecificConfig.INSTANCE.getEggH5BaseUrl())) {
            return false;
        }
        // Of those, only URLs holding ={ (a parameter value that starts with a brace) are taken
        // over; the rest load normally.
        if (!url.contains("={")) {
            return false;
        }
        // blank=target opens the URL as a new H5 page through the service. Otherwise it is
        // reloaded in this same view after another checkReplaceUrl pass.
        if (url.contains("blank=target")) {
            ARouter.getInstance().navigation(H5Service.class).startH5(activity, url);
        } else {
            view.loadUrl(H5Utils.checkReplaceUrl(url));
        }
        return true;
    }

    /**
     * Launches the payment link with ACTION_VIEW. Any exception, such as the app not being
     * installed, shows a dialog whose install button opens a download page in the browser and
     * whose cancel button only closes it.
     */
    private void openAlipayDirect(final FragmentActivity activity, @NonNull String url) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            activity.startActivity(intent);
        } catch (Exception e) {
            new AlertDialog.Builder(activity).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Uri alipayUrl = Uri.parse("https://d.alipay.com");
                    activity.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                }
            }).setNegativeButton("取消", null).show();
        }
    }

    private void openBaMap(FragmentActivity activity, @NonNull String url) {
        // Checked by package name before launching. A missing app gets a notice that cannot be
        // dismissed by back, and the link is dropped.
        boolean isInstallBdMap = AppUtils.appIsAvilible(activity, "com.baidu.BaiduMap");
        if (!isInstallBdMap) {
            SweetAlertDialog dialog = new SweetAlertDialog(activity, SweetAlertType.NORMAL_TYPE).setTitleText("温馨提示").setContentText("您尚未安装百度地图").setConfirmText("确定").showCancelButton(false).setCancelTextColor(Color.BLUE);
            dialog.setCancelable(false);
            try {
                // show() can throw if the activity window is gone, so it is caught and logged
                // rather than crashing the WebView callback.
                dialog.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        Intent intent = new Intent();
        intent.setData(Uri.parse(url));
        activity.startActivity(intent);
    }

    /**
     * 复制到剪贴板
     */
    private void copyToClipboard(FragmentActivity activity, String url) {
        // Puts the given string on the primary clip as-is, under a fixed label, and confirms with
        // a toast. Callers pass either a full intercepted URL or a single query value.
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText("chicken.dandanjia.clipboard.label", url);
        clipboard.setPrimaryClip(clipData);
        ToastUtil.toast("复制成功");
    }


    /**
     * 跳转微信
     */
    private void startWechat(Activity activity) {
        // Uses the app-wide WXAPI only to check that the client is installed. It then launches the
        // client's launcher activity by component name with NEW_TASK, which opens the app without
        // any share or login request.
        IWXAPI api = WSTApplication.getWxApi();
        if (!api.isWXAppInstalled()) {
            ToastUtil.toast("请先安装微信客户端");
            return;
        }
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        activity.startActivity(intent);
    }


    /**
     * Each command is an independent contains test, not an else-if, so a URL naming several
     * commands runs every matching block in source order. The method returns true even when
     * nothing matched, so callers cannot tell whether a command was handled.
     */
    @Override
    public boolean handlerTtUrl(String url, FragmentActivity activity, ShareUtils.ShareSuccessCallback futureCallback, MyWebViewClient.OnEventListener onEventListener) {
        if (url.contains("tt://openApp")) {
            String url_r = url.replace("tt://openApp?url=", "");
            String targetUrl = StringEncodeUtils.urlDecode(url_r, "UTF-8");
            Uri uri1 = Uri.parse(targetUrl);
            String url1 = uri1.toString();
            showDialog(activity, url1);
        }
        if (url.contains("tt://goodsShare")) {
            // Share details come from the query. The raw command URL is also passed to the popup,
            // and initPop must run before showSharePop.
            Uri uri = Uri.parse(url);
            String shareUrl = uri.getQueryParameter("url");
            String title = uri.getQueryParameter("title");
            String description = uri.getQueryParameter("description");
            String imgUrl = uri.getQueryParameter("imgUrl");
            String benefit = uri.getQueryParameter("benefit");
            String enableCopy = uri.getQueryParameter("enableCopy");
            String shareType = uri.getQueryParameter("shareType");
            InviteGroupSharePop.initPop(activity, shareUrl, title, description, imgUrl, url, benefit, enableCopy, shareType);
            InviteGroupSharePop.showSharePop(activity);
        }
        if (url.contains("tt://shareImage")) {
            // Same popup as goodsShare but with different parameter names (webUrl, desc, iconUrl)
            // and an empty benefit.
            Uri uri = Uri.parse(url);
            String shareUrl = uri.getQueryParameter("webUrl");
            String title_t = uri.getQueryParameter("title");
            String description = uri.getQueryParameter("desc");
            String shareImgUrl = uri.getQueryParameter("imgUrl");
            String iconUrl = uri.getQueryParameter("iconUrl");
            String enableCopy = uri.getQueryParameter("enableCopy");
            String shareType = uri.getQueryParameter("shareType");
            InviteGroupSharePop.initPop(activity, shareUrl, title_t, description, shareImgUrl, url, "", iconUrl, enableCopy, shareType);
            InviteGroupSharePop.showSharePop(activity);
        }
        if (url.contains("tt://faceToFace")) {
            // The url parameter is the QR content and title is the caption of the face-to-face
            // dialog.
            Uri uri = Uri.parse(url);
            String title1 = uri.getQueryParameter("title");
            String desc = uri.getQueryParameter("url");
            ToolDialog.showQRCodeDialog(activity, desc, title1);
        }
        if (url.contains("tt://shareInvitePoster")) {
            try {
                // Inviting needs a bound WeChat account, so the bind state is fetched first.
                // Failures and exceptions while creating the call end in a toast or a stack trace,
                // and no popup appears.
                NetManage.getInstance().getApiServer(MineApiServer.class).checkUserHasBindWx(UserManage.getInstance().getUserId()).enqueue(new CommonHttpResponse<CheckBindWeChatBean>() {
                    @Override
                    public void onSuccessed(CommonResult<CheckBindWeChatBean> commonResult) {
                        if (null != commonResult.getResult() && commonResult.getResult().isBind()) { // 已经绑定

                            Uri uri = Uri.parse(url);
                            String adId = uri.getQueryParameter("adId");
                            // The url parameter is a comma-separated list of poster images;
                            // url=a,b gives ["a","b"]. The adId value is read but not passed on.
                            String[] urls = uri.getQueryParameter("url").split(",");
                            List<String> imgUrls = Arrays.asList(urls.clone());
                            InviteFriendsPosterSharePop.initPop(activity, imgUrls);
                        } else if (null != commonResult.getResult()) {
                            // An unbound user sees an award dialog whose amount is foodsNum plus
                            // g, so a foodsNum of 5 shows 5g. A result of null with success shows
                            // nothing.
                            ToolDialog.showBindWXAwardDialog(activity, commonResult.getResult().getFoodsNum() + "g", new DialogClickListener() {
                                @Override
                                public void onClickEnter() {
                                    // Binding is only started from ImeH5Activity. From any other
                                    // activity, tapping enter closes the dialog without binding.
                                    if (activity instanceof ImeH5Activity) {
                                        ((ImeH5Activity) activity).bindWeChat(new BindeWechatListener() {
                                            @Override
                                            public void onSuccess() {
                                                new RemindDialog(activity, new OnViewClickListener() {
                                                    @Override
                                                    public void onViewClick(View v) {
                                                        // After a successful bind, the reminder dialog's
                                                        // click opens the farm page with ime(true).
                                                        ARouter.getInstance().navigation(H5Service.class).startH5(activity, SpecificConfig.INSTANCE.getToFarmUrl(), H5ConfigBean.defaultConf().ime(true));
                                                    }
                                                }).show();
                                            }

                                            @Override
                                            public void onFaile() {
                                                ToastUtil.toast("绑定微信才能邀请好友哦");
                                            }
                                        });
                                    }
                                }

                                @Override
                                public void onClickCancle() {
                                    ToastUtil.toast("绑定微信才能邀请好友哦");
                                }
                            });

                        }

                    }

                    @Override
                    public void onFailed(Status status, String message) {
                        ToastUtil.toast("绑定微信才能邀请好友哦");
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (url.contains("tt://inviteGroup")) {
            Uri uri = Uri.parse(url);
            String inviteUserId = uri.getQueryParameter("inviteUserId");
            String groupId = uri.getQueryParameter("groupId");
            String qrCodeUrl = uri.getQueryParameter("qrCodeUrl");
            String localImgUrl = uri.getQueryParameter("imgUrl");
            // The imgUrl parameter is a comma-separated list of images, and the group id and QR
            // code URL travel in the extra map.
            String[] urls = localImgUrl.split(",");
            List<String> imgUrls = Arrays.asList(urls.clone());
            Map<String, String> map = new HashMap<>();
            map.put("groupId", groupId);
            map.put("qrCodeUrl", qrCodeUrl);
            InviteFriendsPosterSharePop.initPop(activity, imgUrls, true, 1, map);

        }

        if (url.contains("tt://friendRead")) {
            // Opens the main screen on its home tab and posts SwitchNewsTab(0). lookVideo below
            // does the same with index 1.
            Intent intent = new Intent(activity, WSTMainActivity.class);
            intent.putExtra("tabName", "home");
            activity.startActivity(intent);
            EventBus.getDefault().post(new Events.SwitchNewsTab(0));
        }
        if (url.contains("tt://shareNews")) {
            Intent intent = new Intent(activity, WSTMainActivity.class);
            intent.putExtra("tabName", "home");
            activity.startActivity(intent);
            EventBus.getDefault().post(new Events.SwitchNewsTab(0));
        }
        if (url.contains("tt://readNews")) {
            Intent intent = new Intent(activity, WSTMainActivity.class);
            intent.putExtra("tabName", "home");
            activity.startActivity(intent);
            EventBus.getDefault().post(new Events.SwitchNewsTab(0));
        }
        if (url.contains("tt://lookVideo")) {
            Intent intent = new Intent(activity, WSTMainActivity.class);
            intent.putExtra("tabName", "home");
            activity.startActivity(intent);
            EventBus.getDefault().post(new Events.SwitchNewsTab(1));
        }

        if (url.contains("tt://shareWechat")) {
            // Handled by shareWeChat, which reads shareType and shareGoal from this URL.
            shareWeChat(activity, url, futureCallback);
        }

        if (url.contains("tt://shareWxchat")) {
            Intent intent = new Intent(activity, WSTMainActivity.class);
            intent.putExtra("tabName", "home");
            activity.startActivity(intent);
            EventBus.getDefault().post(new Events.SwitchNewsTab(0));

        }
        if (url.contains("tt://openQrCode")) {
            QRCodeScannerActivity.gotoActivity(activity, 2);
        }
        if (url.contains("tt://callLogin")) {
            Intent intent = new Intent(activity, LoginActivity.class);
            activity.startActivity(intent);
        }
        if (url.contains("tt://openNewPage")) {
            // Only the prefix is cut. The rest stays encoded until startH5 reaches the default
            // branch of dealH5Url, which decodes it once.
            String url_r = url.replace("tt://openNewPage?url=", "");
            ARouter.getInstance().navigation(H5Service.class).startH5(activity, url_r, H5ConfigBean.defaultConf());
        }
        if (url.contains("tt://openWeixin")) {
            Uri uri = Uri.parse(url);
            // The text parameter is copied before WeChat is opened, so the user can paste it
            // there.
            String social = uri.getQueryParameter("text");
            copyToClipboard(activity, social);
            startWechat(activity);
        }
        if (url.contains("tt://playVideo")) {
            // Without a listener the video URL is dropped, and no reply is sent to the page.
            if (onEventListener != null) {
                Uri uri = Uri.parse(url);
                String audioUrl = uri.getQueryParameter("url");
                onEventListener.onVideoPreView(audioUrl);
            }
        }
        if (url.contains("tt://perfectData")) {
            // 完善个人信息
            ARouter.getInstance().build("/mine/personalCenter").navigation();
        }
        if (url.contains("tt://myComment")) {
            // 我的评论
            ARouter.getInstance().build("/mine/comments").navigation();
        }
        if (url.contains("tt://getHeight")) {
            // 获取动态高度
            Uri uri = Uri.parse(url);
            String height = uri.getQueryParameter("height");
            if (!TextUtils.isEmpty(height)) {
                // The height is parsed as a double and truncated to int, so 120.7 gives 120. A
                // non-numeric height throws NumberFormatException out of this method, and an empty
                // one is skipped.
                double v = Double.parseDouble(height);
                EventBus.getDefault().post(new Events.ResetWebViewHeight((int) v));
            }
        }
        if (url.contains("tt://saveImg")) {
            Uri uri = Uri.parse(url);
            String imgUrl = uri.getQueryParameter("img");
            // The permission request starts from a new thread. The image is saved only in the
            // granted callback, and a denial shows a toast.
            new Thread(() -> {
                PermissionsUtil.requestPermission(activity, new PermissionListener() {
                    @Override
                    public void permissionGranted(@NonNull String[] permissionsGranted) {
                        try {
                            SaveImageUtils saveImageUtils = new SaveImageUtils(activity);
                            saveImageUtils.saveImage(imgUrl);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void permissionDenied(@NonNull String[] permissionsDenied) {
                        ToastUtil.showToast("应用缺少必要权限");
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }).start();

        }
        if (url.contains("tt://callLinkService")) {
            // 联系客服
            NetManage.getInstance().getApiServer(ApiServer.class).getCustomerService().enqueue(new CommonHttpResponse<CustomerServiceBean>() {
                @Override
                public void onSuccessed(CommonResult<CustomerServiceBean> commonResult) {
                    if (commonResult.getResult() != null) {
                        CustomDialogUtils.showCustomerServiceDialog(activity, commonResult.getResult().getCustomerServiceName(), commonResult.getResult().getCustomerServiceImg());
                    }
                }

                @Override
                public void onFailed(Status status, String message) {
                }
            });
        }
        if (url.contains("tt://copyText")) {
            // 复制
            Uri uri = Uri.parse(url);
            String text = uri.getQueryParameter("text");
            // A missing text parameter is ignored with no toast and no copy.
            if (text != null) {
                ContextExtKt.copy(activity, text);
                ToastUtil.showToast("复制成功，请到微信内添加好友");
            }
        }
        if (url.contains("tt://callActivateVip")) {
            // 唤起激活VIP
            OpenH5PageUtils.openOpenVipUrl(activity, "");
        }

        if (url.contains("tt://callNavigate")) {
            // 调起高德/百度 地图进行导航
            // "tt://callNavigate?longitude=116.343824&latitude=39.987585&&baidu_lon=116.350154&baidu_lat=39.993115&type=1&address=xxxxxxxxxxx
            // &:callbackMethod=$[navigateCallback]"
            Uri uri = Uri.parse(url);
            String longitude = uri.getQueryParameter("longitude");
            String latitude = uri.getQueryParameter("latitude");
            String baidu_lon = uri.getQueryParameter("baidu_lon");
            String baidu_lat = uri.getQueryParameter("baidu_lat");
            String callbackMethod = uri.getQueryParameter("callbackMethod");
            String address = uri.getQueryParameter("address");
            // Passes the current location and both coordinate sets to MapUtils.openMap. Only when
            // no map could be opened is the page's callbackMethod called, with no arguments.
            boolean isOpenMap = MapUtils.openMap(activity, LocationManage.getInstance().getaMapLat(), LocationManage.getInstance().getaMapLng(), latitude, longitude, baidu_lat, baidu_lon, address);
            if (!isOpenMap) {
                webView.loadUrl("javascript:" + callbackMethod + "()");
            }
        }

        if (url.contains("tt://postInvitation")) {
            // A saved draft, if any, is reopened in the post editor.
            // BusinessUser.checkoutBindPhone decides whether the editor opens at all.
            PublishRequestDTO draftBox = (PublishRequestDTO) CacheManager.getInStance().getAsObject("draft_key");
            if (BusinessUser.checkoutBindPhone(activity.getSupportFragmentManager())) {
                if (draftBox != null) {
                    ARouter.getInstance().build("/community/invitation/edit").withSerializable("intent_publish_bean", draftBox).navigation();
                } else {
                    ARouter.getInstance().build("/community/invitation/edit").navigation();
                }
            }
        }
        //Start record voice
        if (url.contains("tt://startAudio")) {
            // Recording replies go to the page through isOpenAudio(true or false).
            requestPermissionAndroidRecorder(activity);
        }
        //Stop record voice
        if (url.contains("tt://stopAudio")) {
            // Stops and uploads the recording, and the page gets assessAudio on success.
            stopAudio();
        }
        //Open the album permission
        if (url.contains("tt://startAlbum")) {
            setRequestPermissonAndroidGrally(activity);
        }
        //Red packet payment
        if (url.contains("tt://startPayment")) {
            // Reads id and amount and hands them to the listener, which must be non-null for this
            // command.
            startPayment(url, onEventListener);
        }

        //Open wechat payment
        if (url.contains("tt://startWechatPay")) {
            startWechatPay(activity, url);
        }

        // 跳转到红包墙
        if (url.contains("tt://rpWall")) {
            ARouter.getInstance().build("/wallet/redPacketWall").navigation();
        }
        if (url.contains("tt://commentNews")) {
            CommentNewsDialog.newInstance().show(activity.getSupportFragmentManager());
        }

        if (url.contains("tt://shareNews")) {
            ARouter.getInstance().build("/app/WSTMainActivity").withString("tabName", "circle").navigation();
        }

        if (url.contains("tt://watchRewardVideos")) {
        }
        if (url.contains("tt://watchFullVideos")) {
        }
        // index is passed as a String extra and may be null when the page leaves it out.
        if (url.contains("tt://jumpToHomePage")) {
            Uri uri = Uri.parse(url);
            String index = uri.getQueryParameter("index");
            ARouter.getInstance().build("/app/WSTMainActivity").withString("index", index).navigation();
        }

        if (url.contains("tt://getLocation")) {
            // 获取用户经纬度
            Uri uri = Uri.parse(url);
            String callback = uri.getQueryParameter("callback");
            // Cached coordinates are read as strings. The map stays empty unless both are present,
            // so the page then receives '{}'.
            String latitude = (String) SharedUtils.getInstance().getValue("amap_location_latitude ", "");
            String longitude = (String) SharedUtils.getInstance().getValue("amap_location_longitude ", "");
            HashMap<String, String> map = new HashMap<>();
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                map.put("lat", latitude);
                map.put("lng", longitude);
            }
            String json = new Gson().toJson(map);
            // The JSON is wrapped in single quotes, so the page gets a string to parse rather than
            // an object, for example callback('{"lat":"39.9","lng":"116.3"}').
            webView.loadUrl("javascript:" + callback + "('" + json + "')");
        }
        if (url.contains("tt://closeH5Page")) {
            // Closes the hosting activity, ending this H5 page and its WebView.
            activity.finish();
        }
        if (url.contains(("tt://locationAuth"))) {
            requestPermissionAndroidLocation(activity);// 请求定位权限
        }
        if (url.contains("tt://userLevelRights")) {
            Uri uri = Uri.parse(url);
            // A missing or empty type always shows the level dialog. With a type, the callback
            // gets '1' only when SecurityUtil grants that type and a callback name is present;
            // otherwise the dialog is shown.
            String type = uri.getQueryParameter("type");
            String callback = uri.getQueryParameter("callback");
            String level = uri.getQueryParameter("level");
            String alert = uri.getQueryParameter("alert");

            if (type == null || TextUtils.isEmpty(type)) {
                ToolDialog.showLevelNotAvailableDialog(activity, level, alert);
            } else {
                boolean hasDataPermission = SecurityUtil.hasDataPermission(type);// 是否有权限
                if (!hasDataPermission || TextUtils.isEmpty(callback)) {
                    ToolDialog.showLevelNotAvailableDialog(activity, level, alert);
                } else {
                    // 回调
                    webView.loadUrl("javascript:" + callback + "('1')");
                }
            }
        }
        if (url.contains("tt://qrcodeScan")) {
            Uri uri = Uri.parse(url);
            String callbackMethodName = uri.getQueryParameter("callback");
            // Asks for the camera, then opens the scanner in mode 3. The scan result is
            // JSON-encoded, so a code abc reaches the page as callback("abc"). A denial sends
            // nothing back.
            PermissionsUtil.requestPermission(activity, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    QRCodeScannerActivity.gotoActivity(activity, 3, qrCode -> {
                        String script = "javascript:" + callbackMethodName + "(" + new Gson().toJson(qrCode) + ")";
                        LogUtil.d("============QRCode结果回调->" + script);
                        webView.loadUrl(script);
                    });
                }

                @Override
                public void permissionDenied(@NonNull String[] permissions) {
                    // 无处理
                }
            }, new String[]{Manifest.permission.CAMERA}, true, null);
        }
        if (url.contains("tt://getDeviceId")) {
            Uri uri = Uri.parse(url);
            String callbackFuncName = uri.getQueryParameter("callback");

            // A null id is sent as an empty string, so the page always receives a string argument.
            String deviceId = SystemUtil.getDeviceId(activity);
            if (deviceId == null) {
                deviceId = "";
            }
            webView.loadUrl("javascript:" + callbackFuncName + "('" + deviceId + "')");
        }
        if (url.contains("tt://getDeviceInfo")) {
            Uri uri = Uri.parse(url);
            String callback = uri.getQueryParameter("callback");
            String json = "";
            DeviceInfoBean info = SystemUtil.getDeviceInfo(activity);
            if (info != null) {
                String ua = webView.getSettings().getUserAgentString();
                // The app's own marker, eggAndroidAppVersion/<version> EGG, is cut from the user
                // agent before it goes into the device info. With no info, the page gets an empty
                // string.
                String replaceUA = "eggAndroidAppVersion/" + UserManage.getInstance().getVersionName() + " EGG";
                if (!TextUtils.isEmpty(ua) && ua.contains(replaceUA)) {
                    ua = ua.replaceAll(replaceUA, "");
                }
                info.setUa(ua);
                json = new Gson().toJson(info);
            }
            LogUtil.d("****************deviceInfo:" + json);
            webView.loadUrl("javascript:" + callback + "('" + json + "')");
        }
        // Runs only on a known host. It refreshes the token with the cached refresh token and user
        // id, stores the new token, then passes the access token to the page's callback. A failure
        // sends no reply.
        if (url.contains("tt://getToken") && isTrustedPage()) {
            HashMap<String, String> params = new HashMap<>();
            params.put("refreshToken", CacheManager.getString("refreshToken"));
            params.put("userId", UserManage.getInstance().getUserId());
            NetManage.getInstance().getApiServer(GlobalNetworkInterceptor.Token.class).refreshToken(params).enqueue(new CommonHttpResponse<TokenInfoDTO>() {
                @Override
                public void onSuccessed(CommonResult<TokenInfoDTO> commonResult) {
                    if (commonResult.getResult() != null) {
                        TokenInfoDTO tokenInfo = commonResult.getResult();
                        UserManage.getInstance().refreshToken(tokenInfo);

                        Uri uri = Uri.parse(url);
                        String callback = uri.getQueryParameter("callback");
                        webView.loadUrl("javascript:" + callback + "('" + tokenInfo.getAccessToken() + "')");
                    }
                }

                @Override
                public void onFailed(Status status, String message) {
                }
            });
        }

        if (url.contains("tt://uploadImg")) {
            Uri uri = Uri.parse(url);
            String maxSize = uri.getQueryParameter("maxSize");
            String count = uri.getQueryParameter("count");
            String videoEnable = uri.getQueryParameter("videoEnable");

            // Defaults: maxSize 9, count 0 and videoEnable true. A non-numeric maxSize or count
            // throws NumberFormatException, and any videoEnable other than true, ignoring case,
            // means false.
            int maxSizeNum = 9;
            if (maxSize != null && !maxSize.isEmpty()) {
                maxSizeNum = Integer.parseInt(maxSize);
            }
            int countNum = 0;
            if (count != null && !count.isEmpty()) {
                countNum = Integer.parseInt(count);
            }
            boolean videoEnableBool = true;
            if (videoEnable != null && !videoEnable.isEmpty()) {
                videoEnableBool = Boolean.parseBoolean(videoEnable);
            }

            ARouter.getInstance().navigation(ToolsService.class).uploadImage(activity, maxSizeNum, countNum, videoEnableBool, REQUEST_ALBUM);
        }

        // Only a page on a known host may start an APK download. The URL, file name, app name and
        // force flag are passed to UpGradeManager as strings.
        if (url.contains("tt://downloadApk") && isTrustedPage()) {
            // 自行升级APK
            Uri uri = Uri.parse(url);
            String downloadUrl = uri.getQueryParameter("downloadUrl");
            String apkName = uri.getQueryParameter("apkName");
            String appName = uri.getQueryParameter("appName");
            String isForce = uri.getQueryParameter("isForce");
            UpGradeManager.getInstance().downloadApk(activity, downloadUrl, apkName, appName, isForce);
        }

        return true;
    }

    /**
     * Compares only the host of the page currently shown in webView, ignoring case, with the hosts
     * of four configured base URLs, skipping empty ones. A missing view, an empty page URL or a
     * URL without a host is not trusted.
     */
    private boolean isTrustedPage() {
        String pageUrl = webView != null ? webView.getUrl() : null;
        if (TextUtils.isEmpty(pageUrl)) {
            return false;
        }
        String host = Uri.parse(pageUrl).getHost();
        if (host == null) {
            return false;
        }
        // Scheme, port and path play no part, so any page on the same host as NetManage.baseUrl()
        // passes.
        for (String base : new String[]{CacheManager.getString("key_h5_url"), SpecificConfig.INSTANCE.getEggH5BaseUrl(), H5JointSuffixUrl.prefixUrl, NetManage.baseUrl()}) {
            if (!TextUtils.isEmpty(base) && host.equalsIgnoreCase(Uri.parse(base).getHost())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies the WeChat Pay request fields from the query one-to-one into a PayReq and sends it.
     */
    private void startWechatPay(Activity activity, String url) {
        PayReq payReq = new PayReq();
        Uri uri = Uri.parse(url);
        payReq.appId = uri.getQueryParameter("appId");
        payReq.partnerId = uri.getQueryParameter("partnerId");
        payReq.prepayId = uri.getQueryParameter("prepayId");
        payReq.packageValue = uri.getQueryParameter("packageValue");
        payReq.nonceStr = uri.getQueryParameter("nonceStr");
        payReq.timeStamp = uri.getQueryParameter("timeStamp");
        payReq.sign = uri.getQueryParameter("sign");
        String payNo = uri.getQueryParameter("payNo");
        // payNo and rpId are stored before sending so they are already set when the pay result
        // comes back.
        UserManage.getInstance().setPayNo(payNo);
        UserManage.getInstance().setRpId(uri.getQueryParameter("rpId"));
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, "YOUR_WECHAT_APP_ID");
        msgApi.sendReq(payReq);
    }

    /**
     * 停止录音
     */
    private void stopAudio() {
        // Does nothing unless a recording is running, so a stray stopAudio causes neither an
        // upload nor a reply.
        if (!PCMRecorder.getInstance().isRecording()) {
            return;
        }
        PCMRecorder.getInstance().stop();
        File file_path = PCMRecorder.getInstance().getAudioFile();
        List<OSSUpFileBean> beans = new ArrayList<>();
        OSSUpFileBean bean = new OSSUpFileBean(file_path.getAbsolutePath(), PCMRecorder.getInstance().getAudioName());
        beans.add(bean);
        // Uploads the single audio file. On success, the first returned URL and the recorder's
        // duration go to the page, for example assessAudio('<uploaded url>',12); an empty result
        // list or an error shows a toast.
        OSSUtils.upFiles(beans, new OSSUtils.UpLoadFileListener() {
            @Override
            public void onSuccess(List<OSSUpFileBean> upFileBeans) {
                if (upFileBeans.size() >= 1) {
                    String uploadPath = upFileBeans.get(0).getUrl();
                    if (webView != null) {
                        String recordResult = "javascript:assessAudio('" + uploadPath + "'," + PCMRecorder.getInstance().getAudioTime() + ")";
                        webView.loadUrl(recordResult);
                    }
                } else {
                    ToastUtil.showToast("上传语音文件失败!");
                }
            }

            @Override
            public void onError(String msg) {
                ToastUtil.showToast("录音停止失败:\n" + msg);
            }
        });
    }


    /**
     * 设置权限
     */
    private void setRequestPermissonAndroidGrally(FragmentActivity activity) {
        // Both storage read and camera permission are needed. If they are already held, the page
        // gets isOpenAlbum(true) at once; otherwise the answer follows the request result, true or
        // false.
        String[] permisions = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
        if (PermissionsUtil.hasPermission(activity, permisions)) {
            //有权限
            if (webView != null) {
                webView.loadUrl("javascript:isOpenAlbum(true)");
            }
            return;
        }
        PermissionsUtil.requestPermission(activity, new PermissionListener() {
            @Override
            public void permissionGranted(@NonNull String[] permission) {
                if (webView != null) {
                    webView.loadUrl("javascript:isOpenAlbum(true)");
                }
            }

            @Override
            public void permissionDenied(@NonNull String[] permission) {
                ToastUtil.showToast("获取相册权限失败");
                if (webView != null) {
                    webView.loadUrl("javascript:isOpenAlbum(false)");
                }
            }
        }, permisions);
    }

    /**
     * 获取定位权限回调
     */
    private void requestPermissionAndroidLocation(FragmentActivity activity) {
        // Needs both location permissions. With them, or once granted, the page gets
        // onNativeLocation(lat,lng) with LocationManage's values as bare numbers; a denial shows
        // only a toast.
        final String[] isLocation = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};
        if (!PermissionsUtil.hasPermission(activity, isLocation)) {
            PermissionsUtil.requestPermission(activity, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permission) {
                    webView.loadUrl("javascript:onNativeLocation(" + LocationManage.getInstance().getaMapLat() + "," + LocationManage.getInstance().getaMapLng() + ")");
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtil.showToast("获取定位权限失败");
                }
            }, isLocation);
        } else {
            webView.loadUrl("javascript:onNativeLocation(" + LocationManage.getInstance().getaMapLat() + "," + LocationManage.getInstance().getaMapLng() + ")");
        }
    }


    /**
     * Checks recording permission in two ways, by runtime grant and by
     * AppUtils.isHasAudioRecordPermission, and steps through the isHasAudioRecordPermission flag
     * before starting the PCM recorder.
     */
    private void requestPermissionAndroidRecorder(FragmentActivity activity) {
        String[] recoderPermission = new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // Below Android M there are no runtime permissions, so only the AppUtils check and the
        // one-shot flag decide.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            /********* Low version recording ********/
            if (AppUtils.isHasAudioRecordPermission(activity)) {
                if (isHasAudioRecordPermission) {
                    if (webView != null) {
                        webView.loadUrl("javascript:isOpenAudio(true)");
                    }
                    // A running recording is stopped first, so a second startAudio restarts rather
                    // than overlapping two recordings.
                    if (PCMRecorder.getInstance().isRecording()) {
                        PCMRecorder.getInstance().stop();
                    }
                    PCMRecorder.getInstance().start();
                } else {
                    if (webView != null) {
                        webView.loadUrl("javascript:isOpenAudio(false)");
                    }
                    isHasAudioRecordPermission = true;
                }
            } else {
                if (webView != null) {
                    webView.loadUrl("javascript:isOpenAudio(false)");
                }
                // The dialog's confirm button opens the app's permission settings page, and the
                // flag is then cleared so the next attempt replies false once.
                new SweetAlertDialog(activity, SweetAlertType.NORMAL_TYPE).setContentText("未授权手机录音权限，无法录口令，请点击[去设置]开启录音权限").setConfirmText("去设置").setCancelText("取消").setConfirmClickListener(new OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        PermissionPageUtils.jumpPermissionPage(activity);
                    }
                }).show();
                isHasAudioRecordPermission = false;
            }
        } else {
            /********* Hign version recording ********/
            if (PermissionsUtil.hasPermission(activity, recoderPermission)) {
                // Permissions are already available
                if (AppUtils.isHasAudioRecordPermission(activity)) {
                    // Only this path records and returns early. Every other path from Android M up
                    // goes on to the permission request below.
                    if (isHasAudioRecordPermission) {
                        if (webView != null) {
                            webView.loadUrl("javascript:isOpenAudio(true)");
                        }
                        if (PCMRecorder.getInstance().isRecording()) {
                            PCMRecorder.getInstance().stop();
                        }
                        PCMRecorder.getInstance().start();
                        return;
                    } else {
                        if (webView != null) {
                            webView.loadUrl("javascript:isOpenAudio(false)");
                        }
                        isHasAudioRecordPermission = true;
                    }
                } else {
                    new SweetAlertDialog(activity, SweetAlertType.NORMAL_TYPE).setContentText("未授权手机录音权限，无法录口令，请点击[去设置]开启录音权限").setConfirmText("去设置").setCancelText("取消").setConfirmClickListener(new OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            PermissionPageUtils.jumpPermissionPage(activity);
                        }
                    }).show();
                    isHasAudioRecordPermission = false;
                }
            }
            // Reached whenever recording did not start above, including when the permissions are
            // already held but the flag was cleared.
            PermissionsUtil.requestPermission(activity, new PermissionListener() {
                @Override
                public void permissionGranted(@NonNull String[] permissions) {
                    if (webView != null) {
                        webView.loadUrl("javascript:isOpenAudio(false)");
                    }
                }

                @Override
                public void permissionDenied(@NonNull String[] permission) {
                    ToastUtil.showToast("获取录音权限失败");
                    if (webView != null) {
                        webView.loadUrl("javascript:isOpenAudio(false)");
                    }
                }
            }, recoderPermission);
        }
    }

    /**
     * 支持微信或微信朋友圈分享
     */
    private void shareWeChat(Activity activity, String shareUrl, ShareUtils.ShareSuccessCallback futureCallback) {
        // A null activity stops with a toast before anything is parsed.
        if (activity == null) {
            ToastUtil.showToast("activity not's null");
            return;
        }
        if (shareUrl.contains("shareVIP")) {
        }
        Uri uri = Uri.parse(shareUrl);
        //shareType link分享链接；img分享图片；program分享小程序
        String shareType = uri.getQueryParameter("shareType");
        //shareGoal分享目的
        String shareGoal = uri.getQueryParameter("shareGoal");
        //src_type 资源类型
        String srcType = uri.getQueryParameter("src_type");
        String businessType = uri.getQueryParameter("businessType");
        String sourceId = uri.getQueryParameter("stid");
        String rId = uri.getQueryParameter("rid");
        // Logs a ShareWechat analytics event labelled with shareGoal, which may be null.
        MobclickAgent.onEvent(activity, "ShareWechat", shareGoal);
        int shareId = -1;
        SHARE_MEDIA sharePlatform = null;
        SHARE_MEDIA[] shareMultiPlatform = null;
        boolean isDownImg = false;
        boolean isRqCode = false;
        boolean isPoster = false;
        boolean isPostShare = false;
        // shareGoal is mapped to an id, and the id to a platform or a mode. Example: circle gives
        // 1, then WEIXIN_CIRCLE; shareCash gives 7, then both WeChat platforms with isPostShare; a
        // missing or unknown goal gives -1, then both WeChat platforms.
        switch (shareGoal == null ? "" : shareGoal) {
            case "friend":
                shareId = 0;
                break;
            case "circle":
                shareId = 1;
                break;
            case "QQ":
                shareId = 2;
                break;
            case "Qzone":
                shareId = 3;
                break;
            case "menuWithSave":
                shareId = 4;
                break;
            case "menuWithQrcode":
                shareId = 5;
                break;
            case "sharePoster":
                shareId = 6;
                break;
            case "shareCash":
                shareId = 7;
                break;
            case "menu":
                shareId = 8;
                break;

        }
        switch (shareId) {
            case 0:
                sharePlatform = SHARE_MEDIA.WEIXIN;
                break;
            case 1:
                sharePlatform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case 2:
                sharePlatform = SHARE_MEDIA.QQ;
                break;
            case 3:
                sharePlatform = SHARE_MEDIA.QZONE;
                break;
            case 4:
                isDownImg = true;
                break;
            case 5:
                isRqCode = true;
                break;
            case 6:
                isPoster = true;
                break;
            case 7:
                shareMultiPlatform = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
                isPostShare = true;
                break;
            default:
                shareMultiPlatform = new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
                break;
        }
        // shareType selects link, img or program; any other or missing type shares nothing.
        switch (shareType == null ? "" : shareType) {
            case "link":
                if (!TextUtils.isEmpty(shareUrl)) {
                    String url = uri.getQueryParameter("webUrl");
                    String title, desc, imgUrl;
                    try {
                        Map<String, String> param = StrUtils.urlSplit(shareUrl);
                        // A % not followed by two hex digits is escaped first so URLDecoder does
                        // not throw: 50% off becomes 50%25 off, which decodes back to 50% off. A
                        // missing title, which throws NullPointerException, falls back to the
                        // query parameter.
                        title = URLDecoder.decode(param.get("title").replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                    } catch (Exception e) {
                        title = uri.getQueryParameter("title");
                    }
                    desc = uri.getQueryParameter("desc");
                    imgUrl = uri.getQueryParameter("img");
                    // The QR dialog and the poster popup take precedence over a direct share.
                    if (isRqCode) {
                        ShareUtils.showWithRQCodeDialog(activity, url, title, desc, imgUrl, null);
                    } else if (isPoster) {
                        InvitePosterSharePop.initPop(activity, url, title, desc, imgUrl);
                        InvitePosterSharePop.showSharePop(activity);
                    } else {
                        // isShareToSingPlatform is true when no single platform was chosen but a
                        // platform array was. The array is then passed along with a callback that
                        // claims the repost reward.
                        if (isShareToSingPlatform(sharePlatform, shareMultiPlatform)) {
                            ShareUtils.shareWeb(activity, url, title, desc, imgUrl, R.mipmap.ic_launcher, sourceId, businessType, getShareHotPostH5Callback(activity, uri, shareGoal), shareMultiPlatform, rId, isPostShare);
                        } else {
                            // Only for a chosen single platform: sharePointBuring runs unless
                            // src_type is 1.
                            if (TextUtils.isEmpty(srcType) || !"1".equals(srcType)) {
                                sharePointBuring(sharePlatform, sourceId, businessType);
                            }
                            ShareUtils.shareWeb(activity, url, title, desc, imgUrl, R.mipmap.ic_launcher, sharePlatform, futureCallback);
                        }
                    }
                }
                break;
            case "img":
                if (shareUrl.length() < shareUrl.lastIndexOf("imageUrl=") + "imageUrl=".length()) {
                    return;
                }
                // The image is everything after the last imageUrl=, cut at the last &t=. Example:
                // ...&imageUrl=abc&t=9 gives abc.
                String imageUrl = shareUrl.substring(shareUrl.lastIndexOf("imageUrl=") + "imageUrl=".length());
                if (imageUrl.contains("&t=")) {
                    imageUrl = imageUrl.substring(0, imageUrl.lastIndexOf("&t="));
                }
                // A data: URI is turned into a Bitmap locally, so nothing is downloaded.
                if (imageUrl.startsWith("data:")) {

                    String base64StrLastPart = imageUrl;
                    Bitmap bitmap = H5Utils.stringToBitmap(base64StrLastPart);
                    if (isDownImg) {
                        ShareUtils.showWithDownImgDialog(activity, "shareImage", "", bitmap, futureCallback);
                    } else {
                        if (isShareToSingPlatform(sharePlatform, shareMultiPlatform)) {
                            ShareUtils.shareImage(activity, "shareImage", "", bitmap, futureCallback, shareMultiPlatform);
                        } else {
                            if (TextUtils.isEmpty(srcType) || !"1".equals(srcType)) {
                                sharePointBuring(sharePlatform, sourceId, businessType);
                            }
                            ShareUtils.shareImage(activity, "shareImage", "", bitmap, sharePlatform, futureCallback);
                        }
                    }

                } else {
                    SHARE_MEDIA finalSharePlatform = sharePlatform;
                    if (isDownImg) {
                        ShareUtils.showWithDownImgDialog(activity, "shareImage", imageUrl, null, futureCallback);
                    } else {
                        if (isShareToSingPlatform(sharePlatform, shareMultiPlatform)) {
                            ShareUtils.shareImage(activity, "shareImage", imageUrl, null, futureCallback, shareMultiPlatform);
                        } else {
                            if (TextUtils.isEmpty(srcType) || !"1".equals(srcType)) {
                                sharePointBuring(sharePlatform, sourceId, businessType);
                            }
                            String finalBase64Bitmap = imageUrl;

                            // For a single platform, the decoded image is loaded with Glide and
                            // shared once ready. The cast assumes Glide returns a BitmapDrawable.
                            Glide.with(ContextHolder.getContext()).load(StringEncodeUtils.urlDecode(imageUrl, "UTF-8")).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    Bitmap bm = ((BitmapDrawable) resource).getBitmap();
                                    ShareUtils.shareImage(activity, "shareImage", StringEncodeUtils.urlDecode(finalBase64Bitmap, "UTF-8"), bm, finalSharePlatform, futureCallback);
                                }
                            });
                        }
                    }
                }
                break;
            case "program":
                String mImg = uri.getQueryParameter("img");
                String mPath = uri.getQueryParameter("path");
                String mPagUrl = uri.getQueryParameter("webpageUrl");
                String mUserName = uri.getQueryParameter("userName");
                String release = uri.getQueryParameter("release");
                Map<String, String> param = StrUtils.urlSplit(shareUrl);
                String mTitle, mDesc;
                try {
                    // Title and description use the same escape-then-decode step as link shares,
                    // each falling back to its raw query parameter when decoding fails.
                    mTitle = URLDecoder.decode(param.get("title").replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                } catch (Exception e) {
                    mTitle = uri.getQueryParameter("title");
                }
                try {
                    mDesc = URLDecoder.decode(param.get("desc").replaceAll("%(?![0-9a-fA-F]{2})", "%25"), "UTF-8");
                } catch (Exception e) {
                    mDesc = uri.getQueryParameter("desc");
                }
                // The mini-program card shares to sharePlatform, which stays null for goals that
                // don't pick one platform.
                ShareUtils.shareProgram(activity, mPagUrl, mImg, R.drawable.ic_white_logo, mTitle, mDesc, mPath, mUserName, sharePlatform, release, futureCallback);
                break;
        }
    }

    /*
     * 处理转发帖子的回调
     * */
    private ShareUtils.ShareSuccessCallback getShareHotPostH5Callback(Activity activity, Uri uri, String shareGoal) {

        // Only onShareSuccess acts; onShareReturn is ignored.
        ShareUtils.ShareSuccessCallback shareCallback = new ShareUtils.ShareSuccessCallback() {
            @Override
            public void onShareReturn(SHARE_MEDIA sharePlatform, int socialLoginE) {
            }

            @Override
            public void onShareSuccess(SHARE_MEDIA platform) {
                String rid = uri.getQueryParameter("rid");
                if (rid != null && !rid.isEmpty()) {
                    // The repost reward is claimed only for the shareCash and menu goals and only
                    // with a non-empty rid, sent along with the selected city code.
                    if ("shareCash".equals(shareGoal) || "menu".equals(shareGoal)) {
                        NetManage.getInstance().getApiServer(CommunityApiServer.class).requestPostShare(new PostShareParam(rid, LocationManage.getInstance().getSelectCityCode())).enqueue(new CommonCallBack<GoldResult>() {
                            @Override
                            public void onSuccess(GoldResult response) {
                                // A null response ends here. Otherwise the mine web view is
                                // refreshed, and a flowers toast shows the gold amount when it is
                                // above 0.
                                if (response == null) {
                                    return;
                                }
                                EventBus.getDefault().post(new Events.RefreshMineWebView());
                                if (response.getGoldNum() > 0) {
                                    //显示转发成功动画
                                    ToastUtil.showCustomFlowersToast(activity, response.getGoldNum(), "转发奖励");
                                }
                            }
                        });
                    }
                }
            }
        };

        return shareCallback;
    }

    private void sharePointBuring(SHARE_MEDIA sharePlatform, String sourceId, String businessType) {
        if (sharePlatform == SHARE_MEDIA.WEIXIN || sharePlatform == SHARE_MEDIA.WEIXIN_CIRCLE || sharePlatform == SHARE_MEDIA.QQ || sharePlatform == SHARE_MEDIA.QZONE) {
            if (!TextUtils.isEmpty(businessType)) {
            }
        }
    }


    /**
     * Tips: 红包支付
     */
    private void startPayment(String url, MyWebViewClient.OnEventListener onEventListener) {
        Uri uri = Uri.parse(url);
        String red_id = uri.getQueryParameter("id");
        String amount = uri.getQueryParameter("amount");
        // id and amount go to the listener unchanged, as strings.
        onEventListener.onRedbagPay(red_id, amount);
    }

    /**
     * 改進個人信息對話框
     *
     * @param context
     */
    @Override
    public void showImproveUserinfoDialog(Context context) {
        CustomDialogUtils.showImproveUserinfoDialog(context);
    }

    /**
     * 跳转到私信页面
     *
     * @param activity     需要跳转到私信页面的activity
     * @param note
     * @param userId       用户id
     * @param title
     * @param headImg
     * @param futureEntity
     */
    @Override
    public void noteToPrivateChat(Activity activity, Note note, String userId, String title, String headImg, ShareUtils.ShareSuccessCallback futureEntity) {
        // An empty userId does nothing. Otherwise the other user's info is refreshed before
        // navigating.
        if (StringUtils.isEmptyStr(userId)) {
            return;
        }
        ARouter.getInstance().navigation(ImService.class).refreshOtherUserInfo(userId, title, headImg);
        // Another user's id opens the IM conversation, attaching the note when one is present. The
        // current user's own id instead opens the share sheet for the note.
        if (!UserManage.getInstance().getUserId().equals(userId)) {
            if (note != null) {
                ARouter.getInstance().build("/im/imConversation").withString("targetId", userId).withString("title", title).withSerializable("imNote", note).navigation();
            } else {
                ARouter.getInstance().build("/im/imConversation").withString("targetId", userId).withString("title", title).navigation();
            }
        } else {
            shareNote(activity, note, futureEntity);
        }
    }

    /**
     * 分享纸条
     *
     * @param note         纸条
     * @param futureEntity 分享成功回调
     */
    @Override
    public void shareNote(Activity context, Note note, ShareUtils.ShareSuccessCallback futureEntity) {
        // A null note shows no dialog.
        if (note == null) return;
        UMShareAPI umShareAPI = UMShareAPI.get(context);
        ShareDialog shareDialog = new ShareDialog(context);
        shareDialog.showNotehint().hintHeader();
        shareDialog.setItemClickListener(new ShareDialog.OnItemClickListener() {
            @Override
            public void weixin() {
                // Each item checks that the target app is installed, then shares; otherwise it
                // shows a toast.
                if (umShareAPI.isInstall(context, SHARE_MEDIA.WEIXIN)) shareAction(context, SHARE_MEDIA.WEIXIN, note, futureEntity);
                else ToastUtil.showToast("未安装微信，请安装后重试");
            }

            @Override
            public void weixin_circle() {
                if (umShareAPI.isInstall(context, SHARE_MEDIA.WEIXIN)) shareAction(context, SHARE_MEDIA.WEIXIN_CIRCLE, note, futureEntity);
                else ToastUtil.showToast("未安装微信，请安装后重试");
            }

            @Override
            public void qq() {
                if (umShareAPI.isInstall(context, SHARE_MEDIA.QQ)) shareAction(context, SHARE_MEDIA.QQ, note, futureEntity);
                else ToastUtil.showToast("未安装QQ，请安装后重试");
            }

            @Override
            public void qzone() {
                // Qzone proceeds when either QQ or QZONE is installed; WeChat moments checks the
                // WEIXIN install.
                if (umShareAPI.isInstall(context, SHARE_MEDIA.QQ) || umShareAPI.isInstall(context, SHARE_MEDIA.QZONE)) shareAction(context, SHARE_MEDIA.QZONE, note, futureEntity);
                else ToastUtil.showToast("未安装QQ和QQ空间，请安装后重试");
            }
        });
        shareDialog.show();

    }

    private void shareAction(Activity activity, SHARE_MEDIA shareMedia, Note note, ShareUtils.ShareSuccessCallback futureEntity) {
        // Program shares use the applet URL when the note has one; otherwise the URL is empty. The
        // image falls back to the user's avatar, and the moments text is built from the user's
        // nickname.
        boolean isProgramShare = DynamicConfigManage.isProgramShare(shareMedia);
        // 小程序地址
        String url = isProgramShare && !TextUtils.isEmpty(note.getAppletShareUrl()) ? note.getAppletShareUrl() : "";
        // 分享图片
        String imgUrl = !TextUtils.isEmpty(note.getShareImg()) ? note.getShareImg() : UserManage.getInstance().getUserHeadImg();
        // 分享朋友圈标题
        String friendText = UserManage.getInstance().getUserNickName() + "向你扔了一个小纸条，打开看看吧！";
        // 分享标题/内容
        ShareUtils.shareWebOrProgram(activity, isProgramShare, note.getShareUrl(), url, imgUrl, note.getTextField(), friendText, shareMedia, futureEntity);

    }

    /**
     * Sorts the target by substring. An installed app gets a rewritten scheme link, and a missing
     * app gets the https web page or a toast. Any other target opens in the web detail page, and
     * every exception is swallowed.
     */
    private void openApp(Context context, String targetUrl) {
        try {
            if (targetUrl.contains("tbopen")) {
                if (isAvilible(context, "com.taobao.taobao")) {
                    targetUrl = targetUrl.replace("tbopen", "taobao");
                    showDialog(context, targetUrl);
                } else {
                    ARouter.getInstance().build("/web/webDetail").withString("url", targetUrl.replace("tbopen", "https")).navigation();
                }
            } else if (targetUrl.contains("mobile.yangkeduo.com")) {
                if (isAvilible(context, "com.xunmeng.pinduoduo")) {
                    targetUrl = targetUrl.replace("pinduoduo://mobile.yangkeduo.com", "pinduoduo://com.xunmeng.pinduoduo");
                    showDialog(context, targetUrl);
                } else {
                    ARouter.getInstance().build("/web/webDetail").withString("url", targetUrl.replace("pinduoduo", "https")).navigation();
                }
            } else if (targetUrl.contains("snssdk1128")) {// 抖音
                if (isAvilible(context, "com.ss.android.ugc.aweme")) {
                    Intent intent = new Intent();
                    intent.setData(Uri.parse(targetUrl));
                    context.startActivity(intent);
                } else {
                    ToastUtil.showToast("未安装抖音客户端");
                }

            } else {
                ARouter.getInstance().build("/web/webDetail").withString("url", targetUrl).navigation();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Launches the URL with ACTION_VIEW. FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start
     * it, and a failure only shows a toast.
     */
    private void showDialog(Context context, String url) {
        try {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast("未安装要打开的客户端");
        }
    }

    /**
     * Only ActivityNotFoundException falls back: the same link with https in place of tbopen opens
     * in ImeH5Activity with the given bean, which may be null.
     */
    private void openTaobao(Context context, String url, H5ConfigBean bean) {
        try {
            Intent intent = new Intent();
            String taobaoUrl = url.replace("tbopen", "taobao");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse(taobaoUrl));
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            String webUrl = url.replace("tbopen", "https");
            ImeH5Activity.startActivity(context, webUrl, bean);
        }
    }

    private void authorTaoBao(Context context) {
        // The redirect URI is encoded with Uri.encode, then release is appended. The authorize URL
        // carries the current user id as state, and TaoBaoActivity opens it.
        String releaseUrl = Uri.encode(H5JointSuffixUrl.TAOBAO_AUTHOR_LINK) + "release";
        String authUrl = "https://oauth.taobao.com/authorize?response_type=code&redirect_uri=" + releaseUrl + "&client_id=YOUR_TAOBAO_CLIENT_ID&state=" + UserManage.getInstance().getUserId() + "&view=wap";
        TaoBaoActivity.Companion.launch(context, authUrl, "", true);
    }


    /**
     * 运行时包名判断
     *
     * @param context 当前环境
     * @param pckName 要判断的包名
     * @return 是否存在该包
     */
    public Boolean isAvilible(Context context, String pckName) {
        // Scans every installed package, logging each name, and returns true at the first exact
        // match; false means no listed package matched.
        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        Boolean islive = false;
        for (int j = 0; j < packageInfos.size(); j++) {
            LogUtil.i("packageName", packageInfos.get(j).packageName + "--" + j);
            if (packageInfos.get(j).packageName.equals(pckName)) {
                islive = true;
                return islive;
            }
        }
        return islive;
    }

    private void dealTaobaoAuth(Context context) { }

    @Override
    public void init(Context context) {

    }

    /**
     * True only when no single platform was chosen and a platform array was; shareWeChat uses it
     * to pick the multi-platform share calls.
     */
    public static boolean isShareToSingPlatform(SHARE_MEDIA sharePlatform, SHARE_MEDIA[] shareMultiPlatform) {
        return sharePlatform == null && shareMultiPlatform != null;
    }
}
