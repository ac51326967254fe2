package com.telrono.advlib.__remote__.core.proto.request;

import android.content.Context;

import com.telrono.advlib.__remote__.core.proto.util.UserAgentUtils;
import com.telrono.advlib.__remote__.utils.JSONBeanFrm;

/** The app that shows the ad, and its web view. */
public class Media extends JSONBeanFrm {
    public App app = new App();
    public Browser browser = new Browser();
    public Site site = new Site();
    public int[] support_feature = new int[0];

    public Media(Context context) {
        app.package_name = context.getPackageName();
        browser.user_agent = UserAgentUtils.getUserAgent(context);
    }

    public static class App extends JSONBeanFrm {
        public String package_name;
    }

    public static class Browser extends JSONBeanFrm {
        public String user_agent;
    }

    public static class Site extends JSONBeanFrm {
        public int content_id;
    }
}
