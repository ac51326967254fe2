/*
 * Holds the action names that layout configuration can give as a click type. ClickListenerFactory
 * compares an incoming string with these values using equals, so a configured name must match
 * exactly, including case. The fields are static but not final, so assigning one at runtime
 * changes which configuration string selects that action in the factory.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.event;

/**
 * 所有事件名称的定义，这里可以新增事件名称。
 */
public class ActionNames {

    //不处理
    public static String DO_NOTHING = "donothing";
    //音量
    public static String VOLUME = "volume";
    //执行父节点的点击
    public static String PERFORM_PARENT_CLICK = "performParentClick";
    //跳转
    public static String JUMP = "jump";
    //消失
    public static String DISMISS = "disMiss";

    public static String COMMIT_COMPLAIN_TEXT = "commitComplainText";
    //屏蔽
    public static String SHIELD = "shiedl";

    public static String BROADCAST = "broadcast";

    public static String ADD_WX = "addwx";

    public static String ADD_WX2 = "addwx2";

    public static String H5 = "h5";

    public static String H5_CLICK = "h5Click";

    public static String COIN = "coin";

    public static String LIKE = "like";

    public static String ORDER = "order";

    public static String JUMP_COMMON_VIDEO = "jumpCommonVideo";

    public static String CLOSE = "close";

    public static String GR_CLOSE = "grClose";

    public static String GR_SHOW_EMPTY_VIEW = "grShowEmptyView";

    public static String BROADCAST_CLOSE = "broadcast_close";

    // 统一点击行为
    public static String DO_CLICK = "doClick";

    // 隐私协议
    public static String APP_PRIVACY = "appPrivacy";

    // 应用权限
    public static String APP_PERMISSION = "appPermission";
}
