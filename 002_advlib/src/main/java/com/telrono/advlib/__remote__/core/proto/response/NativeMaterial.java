package com.telrono.advlib.__remote__.core.proto.response;

import java.util.List;
import java.util.Map;

/** The creative of one ad as the ad server sends it. */
public class NativeMaterial {
    /** 1 a banner (picture with title), 2 a video. */
    public int type;
    public String title;
    public List<String> image_urls;
    public String video_url;
    /** Seconds the reward video must play before the reward. */
    public int video_duration;
    /** The landing page that a click opens in the ad browser. */
    public String c_url;
    /** The banner's json2view template. */
    public String style_json;
    public int width;
    public int height;
    public List<String> imp_tracking_url;
    public List<String> clk_tracking_url;
    /** The video's progress report URLs by the second of play they report (99999: a pause or stop). */
    public Map<String, List<String>> scale_showed_urls;

    // members the ad views and elements use (ui/banner, ui/elements, ui/aggregate, ui/widget)
    /** The ad's main picture, "url" in a json2view style. */
    public String url;
    public String desc;
    public String app_logo;
    public String logo_url;
    public String video_logo;
    public String card_url;
    public List<String> ext_urls;
    public String ext_video_tag_title;
    public String source_mark;
    public long app_comment_num;
    public long app_player_num;
    /** How a click acts: 2 opens h5_url (ClickListeners), the others c_url. */
    public int interaction_type;
    public String h5_url;

    public int getInteractionType() {
        return interaction_type;
    }

    // members the reward video, players and browser use (ui/incite, ui/front, framework)
    /** The advertised app, for an app ad. */
    public String app_name;
    public String app_package;
    /** 1 opens the landing page without a referer. */
    public int do_referer;
    /** The user agent the landing page asks for. */
    public String ua;
    public List<String> installation_begin_monitor;
    public List<String> installation_end_monitor;

    // members the request, report and util code uses (core, utils, trdparty)
    public String dp_url;
    public String app_version;
    public String app_md5;
    public String developers;
    public String permission_protocol_url;
    public String privacy_protocol_url;
    public int put_type;
    /** 2 and 3: the landing page is an app download. */
    public int site_target_type;
    /** The network the ad came from. */
    public int ad_src;
    public int idea_id;
    public String idea_id_str;
    public int class_id;
    public String title_sign;
    public List<String> material_sign;
    public String groupId;
    public String planId;
    public String user_id;
    public String dspMediaId;
    public WXExt weixin_ext;
    /** The app market's deep link to the advertised app. */
    public String market_dp_url;
    public List<String> dp_tracking_url;
}
