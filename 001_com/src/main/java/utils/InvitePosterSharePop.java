package utils;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zennerix.framework.utils.ShareUtils;

import chicken.dandanjia.R;

/** Invitation link share (WeChat friends / Moments): initPop keeps the content, showSharePop opens the choice. */
public class InvitePosterSharePop {
    private static String url, title, desc, imgUrl;

    public static void initPop(Activity activity, String url, String title, String desc, String imgUrl) {
        InvitePosterSharePop.url = url;
        InvitePosterSharePop.title = title;
        InvitePosterSharePop.desc = desc;
        InvitePosterSharePop.imgUrl = imgUrl;
    }

    public static void showSharePop(Activity activity) {
        ShareUtils.shareWeb(activity, url, title, desc, imgUrl, R.drawable.ic_white_logo, null, null, null,
                new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE}, null, false);
    }
}
