package utils;

import android.app.Activity;
import android.text.TextUtils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zennerix.framework.utils.ShareUtils;

import chicken.dandanjia.R;

/**
 * Share asked for by a web page: a link, or, when an icon is given, the image itself.
 */
public class InviteGroupSharePop {
    private static String shareUrl, title, description, imgUrl, iconUrl;

    public static void initPop(Activity activity, String shareUrl, String title, String description, String imgUrl, String url,
                               String benefit, String enableCopy, String shareType) {
        initPop(activity, shareUrl, title, description, imgUrl, url, benefit, null, enableCopy, shareType);
    }

    public static void initPop(Activity activity, String shareUrl, String title, String description, String imgUrl, String url,
                               String benefit, String iconUrl, String enableCopy, String shareType) {
        InviteGroupSharePop.shareUrl = shareUrl;
        InviteGroupSharePop.title = title;
        InviteGroupSharePop.description = description;
        InviteGroupSharePop.imgUrl = imgUrl;
        InviteGroupSharePop.iconUrl = iconUrl;
    }

    public static void showSharePop(Activity activity) {
        SHARE_MEDIA[] media = {SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE};
        if (TextUtils.isEmpty(iconUrl)) {
            ShareUtils.shareWeb(activity, shareUrl, title, description, imgUrl, R.drawable.ic_white_logo, null, null, null, media, null, false);
        } else {
            ShareUtils.shareImage(activity, title, imgUrl, null, null, media);
        }
    }
}
