package utils;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zennerix.framework.utils.ShareUtils;

import java.util.List;
import java.util.Map;

/** Shares an invitation poster (the first of the posters given) as an image to WeChat friends / Moments. */
public class InviteFriendsPosterSharePop {
    public static void initPop(Activity activity, List<String> posters) {
        ShareUtils.shareImage(activity, "邀请海报", posters.get(0), null, null, new SHARE_MEDIA[]{SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE});
    }

    public static void initPop(Activity activity, List<String> posters, boolean group, int type, Map<String, String> params) {
        initPop(activity, posters);
    }
}
