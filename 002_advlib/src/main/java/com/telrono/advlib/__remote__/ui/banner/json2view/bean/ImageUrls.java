/*
 * Holds fixed remote image addresses for the json2view banner views, each built by appending a
 * file name to BASE_URL.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view.bean;

public class ImageUrls {

    public static final String BASE_URL = "https://cdn.adres.example/nsdk/res/imgstatic/";

    public static final String DOWNLOAD_ICON_URL = BASE_URL + "icon_json2view_download.png";

    public static final String VIDEO_DOWNLOAD_ICON_URL = BASE_URL + "icon_json2view_video_download.png";

    public static final String VIDEO_BLACK_BG_URL = BASE_URL + "bg_video_black2x.png";
}
