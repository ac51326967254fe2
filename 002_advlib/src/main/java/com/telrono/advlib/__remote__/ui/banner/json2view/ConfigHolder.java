package com.telrono.advlib.__remote__.ui.banner.json2view;

/** The style list StyleConfig reads until the remote one is in: the built-in templates. */
public class ConfigHolder {
    public static String localConfigJson = BannerStyleTemplates.styleListJson;
}
