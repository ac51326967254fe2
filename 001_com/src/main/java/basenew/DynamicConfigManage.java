package basenew;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zennerix.framework.cache.CacheManager;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import pojo.DynamicConfigBean;

/**
 * Reads the switches of the server's dynamic config, cached under "global_config" after start-up.
 */
public class DynamicConfigManage {

    private static DynamicConfigBean config() {
        return (DynamicConfigBean) CacheManager.getInStance().getAsObject("global_config");
    }

    /** Whether shares to WeChat go out as mini-program cards. */
    public static boolean isProgramShare(SHARE_MEDIA shareMedia) {
        DynamicConfigBean config = config();
        return config != null && "applet".equals(config.getShareChannel()) && SHARE_MEDIA.WEIXIN.equals(shareMedia);
    }

    public static boolean showPrivateLetterPop() {
        DynamicConfigBean config = config();
        return config != null && config.isPrivateLetterPop();
    }

    /** officialAccounts: the official accounts' user ids, separated by commas. */
    public static boolean isOfficialAccount(String userId) {
        DynamicConfigBean config = config();
        return config != null && config.getOfficialAccounts() != null && Arrays.asList(config.getOfficialAccounts().split(",")).contains(userId);
    }

    public static String getForumIdForRank() {
        DynamicConfigBean config = config();
        return config == null ? "" : String.valueOf(config.getForumIdForRank());
    }

    /** Flower counts offered in the chat flower panel. */
    public static List<Integer> getFlowerPresentation() {
        DynamicConfigBean config = config();
        return config == null || config.getFlowerPresentation() == null ? Collections.emptyList() : config.getFlowerPresentation();
    }
}
