/*
 * Groups the relative request paths for the user account, follow list, area customer, news forum
 * and talent endpoints as string constants, ordered by module as the headings show.
 */
package com.melnonex.api;

public class ApiConstant {
    //1.核心用户模块
    //————1.核心用户模块
    //————————1.个人账号管理

    // 获取当前登录用户信息
    public static final String USER_ACCOUNT = "/api/user/account";

    //查询登录用户关注贴列表
    public static final String USER_FOLLOWLIST = "/v1/egg-user/search/security/followList";

    public static final String COMMON_CUSTOMER = "/api/area/location/{code}/customer";

    // 新闻（帖子相关）
    //查询话题
    public static final String NEWS_FORUM_HOTTOPIC = "/v1/news/topic/hotTopic";

    //上报弹幕请求
    public static final String NEWS_FORUM_BARRAGE= "/v1/news/forum/post/barrage";

    //上报参与运营活动入口
    public static final String NEWS_FORUM_JOINACTIVITY = "/v1/news/forum/report/joinActivity";

    //达人信息（用户达人相关）
    //获取达人发布入口分组信息
    public static final String USER_TALENT_GROUPINFO = "/v1/user/talent/groupInfo";

    //申请成为达人
    public static final String USER_BECOMETALENT = "/v1/user/talent/beComeTalent";

    //查询预警等级过期类型
    public static final String USER_WARMLEVEL_NOTAVAILABLE = "/v1/user/warmLevel/getNotAvailablePopupExplain";

}
