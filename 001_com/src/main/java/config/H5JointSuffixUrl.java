package config;

import net.NetManage;

/** Paths of H5 pages on the H5 server (made absolute by H5Utils.checkReplaceUrl / H5Service.startH5). */
public class H5JointSuffixUrl {
    /** Base of the H5 pages shared outside the app; follows H5Config.h5ConfigUrlOutSide. */
    public static String prefixUrl;
    public static final String H5_USER_SERVICE = "agreement/userService";
    public static final String H5_USER_PRIVACY = "agreement/privacy";
    public static final String GET_GIFT_URL = "gift/get";
    public static final String ENJOY = "enjoy/detail";
    public static final String MONEY_SAVING_COURSE = "goods/savingCourse";
    public static final String H5_OPEN_GRAINS_PAGE = "grains/open?postId=";
    public static final String H5_PROMOTION_DATA_PAGE = "grains/promotion?postId=";
    /** Backend address Taobao sends the user back to after authorising. */
    public static final String TAOBAO_AUTHOR_LINK = NetManage.baseUrl() + "/v1/egg-user/taobao/author/";
}
