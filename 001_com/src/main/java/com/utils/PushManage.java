package com.utils;

import com.melvirex.GeTuiManager;
import com.melvirex.PushInterface;

/**
 * The push backend in use (GeTui) and its platform name as reported with the token.
 */
public class PushManage {
    private static final PushManage INSTANCE = new PushManage();
    private final PushInterface pushInterface = new GeTuiManager();

    public static PushManage getInstance() {
        return INSTANCE;
    }

    public String getPushPlatform() {
        return "getui";
    }

    public PushInterface getPushInterface() {
        return pushInterface;
    }
}
