// Stand-in for the Umeng U-Share global settings (which WeChat mini-program build a share opens).
package com.umeng.socialize;

public class Config {
    public static final int MINI_RELEASE = 0, MINI_TEST = 1, MINI_PREVIEW = 2;
    public static int miniType = MINI_RELEASE;

    public static void setMiniTest() { miniType = MINI_TEST; }

    public static void setMiniPreView() { miniType = MINI_PREVIEW; }
}
