/*
 * Holds a built-in catalogue of layout styles as one JSON string, assembled once when the class
 * initializes by chaining StringBuilder appends and calling toString. The outer object has a
 * numeric version and a "list" array. Each list element carries a minSdkVersion, a styleId, a type
 * and a styleJson string. That styleJson is itself escaped JSON describing a nested view tree:
 * each key joins a view class name and an id with "@+id/", its value holds Android-style
 * attributes, and any nested key of the same form is a child view.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view;

/**
 * Escaping runs three levels deep. For example, the Java source text \\\"layout_width\\\" becomes
 * \"layout_width\" in the outer JSON and "layout_width" once styleJson is parsed; \\n likewise
 * ends up as a newline in the inner JSON. Every append adds one list entry ending in a comma,
 * except the last entry before "]}", so a new entry placed last must drop its comma or the outer
 * JSON will not parse. The field is public, static and not final, so other code can reassign it.
 * The 1024 capacity is only a starting size, and the builder grows past it as entries are
 * appended.
 */
public class BannerStyleTemplates {

    // Built-in json2view style list; each entry carries a styleId and the layout JSON rendered for it.
    public static String styleListJson = new StringBuilder(1024)
            .append("{\"versioncode\":\"\",\"version\":1.904,\"isRecode\":false,\"list\":[")
            .append("{\"minSdkVersion\":2.662,\"styleId\":\"1600003\",\"styleJson\":\"{\\\"RelativeLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"clipChildren\\\":\\\"false\\\"\\n" +
                    "\\n" +
                    "    ,\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2@+id/02\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"scaleType\\\":\\\"fitCenter\\\",\\\"data\\\":\\\"logo_url\\\"}\\n" +
                    "\\n" +
                    "\\n" +
                    "    ,\\\"LinearLayout@+id/03\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sourceTip\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignParentRight\\\":\\\"true\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"layout_marginRight\\\":\\\"10dp\\\",\\\"layout_marginBottom\\\":\\\"10dp\\\",\\\"background\\\":\\\"#32000000\\\",\\\"gravity\\\":\\\"center\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"paddingLeft\\\":\\\"12dp\\\",\\\"paddingTop\\\":\\\"4dp\\\",\\\"paddingRight\\\":\\\"12dp\\\",\\\"paddingBottom\\\":\\\"4dp\\\",\\\"radius\\\":\\\"12dip\\\"\\n" +
                    "\\n" +
                    "        ,\\\"TextView@+id/04\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"广告\\\",\\\"textColor\\\":\\\"#ffcfcfcf\\\",\\\"textSize\\\":\\\"11sp\\\"}\\n" +
                    "    }\\n" +
                    "\\n" +
                    "}}\",\"type\":\"\"},")
            .append("{\"minSdkVersion\":2.662,\"styleId\":\"1600002\",\"styleJson\":\"{\\\"RelativeLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"backgroundUrl\\\":\\\"https://cdn.adsdk.example/nsdk/res/imgstatic/bg_hongyun_open_screen.png\\\"\\n" +
                    "\\n" +
                    "    ,\\\"RelativeLayout@+id/02\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/rl_content\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"277dp\\\",\\\"layout_marginTop\\\":\\\"140dp\\\"\\n" +
                    "\\n" +
                    "        ,\\\"ImageView@+id/03\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"277dp\\\",\\\"scaleType\\\":\\\"fitCenter\\\",\\\"data\\\":\\\"https://cdn.adsdk.example/nsdk/res/imgstatic/bg_hongyun_open_middle.png\\\"}\\n" +
                    "\\n" +
                    "        ,\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.PlayerDeck2@+id/04\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"180dp\\\",\\\"layout_marginLeft\\\":\\\"15dp\\\",\\\"layout_marginTop\\\":\\\"37dp\\\",\\\"layout_marginRight\\\":\\\"15dp\\\",\\\"scaleType\\\":\\\"fitCenter\\\",\\\"data\\\":\\\"url\\\",\\\"radius\\\":\\\"6dp\\\"}\\n" +
                    "\\n" +
                    "    }\\n" +
                    "\\n" +
                    "    ,\\\"TextView@+id/05\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/app_name\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_below\\\":\\\"@+id/rl_content\\\",\\\"layout_centerHorizontal\\\":\\\"true\\\",\\\"ellipsize\\\":\\\"end\\\",\\\"maxLines\\\":\\\"1\\\",\\\"textColor\\\":\\\"#AF3F2A\\\",\\\"textSize\\\":\\\"20dp\\\",\\\"textStyle\\\":\\\"bold\\\",\\\"data\\\":\\\"app_name\\\",\\\"defaultData\\\":\\\"正版内容赞助侠\\\",\\\"priorityData\\\":\\\"source_mark -> %1s\\\"}\\n" +
                    "\\n" +
                    "    ,\\\"TextView@+id/06\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_below\\\":\\\"@+id/app_name\\\",\\\"layout_centerHorizontal\\\":\\\"true\\\",\\\"layout_marginLeft\\\":\\\"80dp\\\",\\\"layout_marginTop\\\":\\\"5dp\\\",\\\"layout_marginRight\\\":\\\"80dp\\\",\\\"data\\\":\\\"title\\\",\\\"ellipsize\\\":\\\"end\\\",\\\"gravity\\\":\\\"center_horizontal\\\",\\\"maxLines\\\":\\\"2\\\",\\\"textColor\\\":\\\"#AF3F2A\\\",\\\"textSize\\\":\\\"17dp\\\"}\\n" +
                    "\\n" +
                    "\\n" +
                    "    ,\\\"LinearLayout@+id/07\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sourceTip\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignParentRight\\\":\\\"true\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"layout_marginRight\\\":\\\"10dp\\\",\\\"layout_marginBottom\\\":\\\"10dp\\\",\\\"background\\\":\\\"#1A000000\\\",\\\"gravity\\\":\\\"center\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"paddingLeft\\\":\\\"12dp\\\",\\\"paddingTop\\\":\\\"4dp\\\",\\\"paddingRight\\\":\\\"12dp\\\",\\\"paddingBottom\\\":\\\"4dp\\\",\\\"radius\\\":\\\"40dip\\\"\\n" +
                    "\\n" +
                    "        ,\\\"TextView@+id/08\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"广告\\\",\\\"textColor\\\":\\\"#ffffff\\\",\\\"textSize\\\":\\\"13dp\\\"}\\n" +
                    "\\n" +
                    "    }\\n" +
                    "\\n" +
                    "}}\",\"type\":\"4\"},")
            .append("{\"minSdkVersion\":2.662,\"styleId\":\"1600004\",\"styleJson\":\"{\\\"RelativeLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\"\\n" +
                    "\\n" +
                    "    ,\\\"com.elvenor.advlib.__remote__.ui.elements.qukan.MistBlurBgImageView@+id/02\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"scaleType\\\":\\\"fitXY\\\",\\\"data\\\":\\\"url\\\"}\\n" +
                    "\\n" +
                    "    ,\\\"LinearLayout@+id/03\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sourceTip\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignParentRight\\\":\\\"true\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"layout_marginRight\\\":\\\"10dp\\\",\\\"layout_marginBottom\\\":\\\"10dp\\\",\\\"background\\\":\\\"#32000000\\\",\\\"gravity\\\":\\\"center\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"paddingLeft\\\":\\\"4dp\\\",\\\"paddingTop\\\":\\\"2dp\\\",\\\"paddingRight\\\":\\\"4dp\\\",\\\"paddingBottom\\\":\\\"2dp\\\",\\\"radius\\\":\\\"6dip\\\"\\n" +
                    "\\n" +
                    "        ,\\\"TextView@+id/04\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sign\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"广告\\\",\\\"textColor\\\":\\\"#ffcfcfcf\\\",\\\"textSize\\\":\\\"11sp\\\"}\\n" +
                    "\\n" +
                    "    }\\n" +
                    "\\n" +
                    "}}\",\"type\":\"\"},")
            .append("{\"minSdkVersion\":2.662,\"styleId\":\"1600001\",\"styleJson\":\"{\\\"LinearLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"orientation\\\":\\\"vertical\\\"\\n" +
                    "\\n" +
                    "    ,\\\"RelativeLayout@+id/02\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"background\\\":\\\"#000000\\\",\\\"clipChildren\\\":\\\"false\\\"\\n" +
                    "\\n" +
                    "        ,\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2@+id/03\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"scaleType\\\":\\\"fitCenter\\\",\\\"layout_centerInParent\\\":\\\"true\\\",\\\"data\\\":\\\"logo_url\\\",\\\"autoFitHeight\\\":\\\"true\\\"}\\n" +
                    "\\n" +
                    "\\n" +
                    "        ,\\\"RelativeLayout@+id/04\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"paddingLeft\\\":\\\"20dp\\\",\\\"paddingRight\\\":\\\"20dp\\\",\\\"paddingTop\\\":\\\"80dp\\\",\\\"paddingBottom\\\":\\\"30dp\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"gradientColors\\\":\\\"#FF000000-#00000000\\\",\\\"gradientOrientation\\\":\\\"BOTTOM_TOP\\\",\\\"gradientType\\\":\\\"LINEAR_GRADIENT\\\"\\n" +
                    "\\n" +
                    "            ,\\\"LinearLayout@+id/05\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/des_board\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"gravity\\\":\\\"center_vertical\\\",\\\"layout_height\\\":\\\"wrap_content\\\"\\n" +
                    "\\n" +
                    "                ,\\\"ImageView@+id/06\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/logo_view\\\",\\\"layout_width\\\":\\\"50dp\\\",\\\"layout_height\\\":\\\"50dp\\\",\\\"layout_gravity\\\":\\\"center_vertical\\\",\\\"data\\\":\\\"app_logo\\\",\\\"priorityData\\\":\\\"video_logo\\\",\\\"radius\\\":\\\"6dip\\\"}\\n" +
                    "\\n" +
                    "                ,\\\"LinearLayout@+id/07\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/title_layout\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_toRightOf\\\":\\\"@+id/logo_view\\\",\\\"gravity\\\":\\\"center_vertical\\\",\\\"layout_marginLeft\\\":\\\"10dp\\\",\\\"orientation\\\":\\\"vertical\\\"\\n" +
                    "\\n" +
                    "                    ,\\\"TextView@+id/08\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/title_view\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"示例应用\\\",\\\"textColor\\\":\\\"#ffffffff\\\",\\\"textSize\\\":\\\"16sp\\\",\\\"textStyle\\\":\\\"bold\\\",\\\"data\\\":\\\"app_name\\\",\\\"defaultData\\\":\\\"点击查看详情\\\",\\\"priorityData\\\":\\\"app_name -> ext_video_tag_title -> title\\\"}\\n" +
                    "\\n" +
                    "                    ,\\\"TextView@+id/09\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sub_title_view\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_below\\\":\\\"@+id/title_view\\\",\\\"layout_marginTop\\\":\\\"4dp\\\",\\\"maxLines\\\":\\\"2\\\",\\\"text\\\":\\\"#旅行，奖励最高1.5元，去旅行也能赚钱\\\",\\\"textColor\\\":\\\"#ffffffff\\\",\\\"textSize\\\":\\\"14sp\\\",\\\"shadowDx\\\":\\\"5\\\",\\\"shadowDy\\\":\\\"5\\\",\\\"shadowColor\\\":\\\"#3B000000\\\",\\\"data\\\":\\\"desc\\\",\\\"defaultData\\\":\\\"点击查看详情\\\",\\\"priorityData\\\":\\\"desc -> ext_video_tag_title -> title\\\"}\\n" +
                    "\\n" +
                    "                }\\n" +
                    "\\n" +
                    "            }\\n" +
                    "\\n" +
                    "            ,\\\"FrameLayout@+id/10\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_below\\\":\\\"@+id/des_board\\\",\\\"layout_marginTop\\\":\\\"10dp\\\",\\\"radius\\\":\\\"6dip\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"viewAnimation\\\":\\\"scaleX,1200,1-0.8-1-1,2~scaleY,1200,1-0.8-1-1,2\\\",\\\"background\\\":\\\"#FFDC25\\\"\\n" +
                    "\\n" +
                    "                ,\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2@+id/11\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/downloadbar\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"40dip\\\",\\\"background\\\":\\\"#FFDC25\\\",\\\"gravity\\\":\\\"center\\\",\\\"text\\\":\\\"立即下载\\\",\\\"textColor\\\":\\\"#764412\\\",\\\"textStyle\\\":\\\"bold\\\",\\\"textSize\\\":\\\"16dip\\\",\\\"radius\\\":\\\"6dip\\\",\\\"supportLandPage\\\":\\\"false\\\",\\\"style\\\":\\\"land_page\\\"}\\n" +
                    "            }\\n" +
                    "            \\n" +
                    "        }\\n" +
                    "\\n" +
                    "\\n" +
                    "        ,\\\"LinearLayout@+id/12\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sourceTip\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignParentLeft\\\":\\\"true\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"background\\\":\\\"#3B000000\\\",\\\"gravity\\\":\\\"center\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"paddingLeft\\\":\\\"12dp\\\",\\\"paddingTop\\\":\\\"4dp\\\",\\\"paddingRight\\\":\\\"12dp\\\",\\\"paddingBottom\\\":\\\"4dp\\\",\\\"bottomRightRadius\\\":\\\"9dp\\\",\\\"topRightRadius\\\":\\\"9dp\\\"\\n" +
                    "\\n" +
                    "            ,\\\"TextView@+id/13\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"广告\\\",\\\"textColor\\\":\\\"#ffcfcfcf\\\",\\\"textSize\\\":\\\"11sp\\\"}\\n" +
                    "\\n" +
                    "        }\\n" +
                    "\\n" +
                    "    }\\n" +
                    "\\n" +
                    "}}\",\"type\":\"\"},")
            .append("{\"minSdkVersion\":2.662,\"styleId\":\"1600000\",\"styleJson\":\"{\\\"LinearLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"orientation\\\":\\\"vertical\\\"\\n" +
                    "\\n" +
                    "    ,\\\"RelativeLayout@+id/02\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_marginBottom\\\":\\\"4dp\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"background\\\":\\\"#000000\\\"\\n" +
                    "\\n" +
                    "        ,\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2@+id/03\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"175dp\\\",\\\"layout_centerInParent\\\":\\\"true\\\",\\\"scaleType\\\":\\\"fitCenter\\\",\\\"data\\\":\\\"url\\\"}\\n" +
                    "\\n" +
                    "\\n" +
                    "        ,\\\"RelativeLayout@+id/04\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_marginLeft\\\":\\\"20dp\\\",\\\"layout_marginRight\\\":\\\"20dp\\\",\\\"layout_marginBottom\\\":\\\"10dp\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"layout_above\\\":\\\"@+id/sourceTip\\\"\\n" +
                    "\\n" +
                    "            ,\\\"LinearLayout@+id/05\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/title_layout\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_toRightOf\\\":\\\"@+id/logo_view\\\",\\\"gravity\\\":\\\"center_vertical\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"orientation\\\":\\\"vertical\\\"\\n" +
                    "\\n" +
                    "                ,\\\"TextView@+id/06\\\":{\\n" +
                    "\\\"visibility\\\":\\\"gone\\\",\\\"id\\\":\\\"@+id/title_view\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"示例应用\\\",\\\"textColor\\\":\\\"#ffffffff\\\",\\\"maxLines\\\":\\\"1\\\",\\\"textSize\\\":\\\"18sp\\\",\\\"data\\\":\\\"title\\\"}\\n" +
                    "\\n" +
                    "                ,\\\"TextView@+id/07\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sub_title_view\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_below\\\":\\\"@+id/title_view\\\",\\\"layout_marginTop\\\":\\\"4dp\\\",\\\"maxLines\\\":\\\"2\\\",\\\"text\\\":\\\"#旅行，奖励最高1.5元，去旅行也能赚钱\\\",\\\"textColor\\\":\\\"#ffffffff\\\",\\\"textSize\\\":\\\"16sp\\\",\\\"data\\\":\\\"title\\\",\\\"defaultData\\\":\\\"点击查看详情\\\",\\\"priorityData\\\":\\\"title -> desc\\\"}\\n" +
                    "\\n" +
                    "            }\\n" +
                    "\\n" +
                    "\\n" +
                    "            ,\\\"TextView@+id/08\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/convertBtn\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"40dip\\\",\\\"background\\\":\\\"#FFDC25\\\",\\\"gravity\\\":\\\"center\\\",\\\"text\\\":\\\"查看详情\\\",\\\"textColor\\\":\\\"#764412\\\",\\\"textStyle\\\":\\\"bold\\\",\\\"textSize\\\":\\\"16dip\\\",\\\"layout_below\\\":\\\"@+id/title_layout\\\",\\\"layout_marginTop\\\":\\\"10dp\\\",\\\"viewAnimation\\\":\\\"scaleX,1200,1-0.8-1-1,2~scaleY,1200,1-0.8-1-1,2\\\",\\\"radius\\\":\\\"6dip\\\"}\\n" +
                    "            \\n" +
                    "        }\\n" +
                    "\\n" +
                    "\\n" +
                    "        ,\\\"LinearLayout@+id/09\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sourceTip\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"layout_alignParentLeft\\\":\\\"true\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"gravity\\\":\\\"center\\\",\\\"paddingRight\\\":\\\"12dp\\\",\\\"paddingLeft\\\":\\\"12dp\\\",\\\"paddingTop\\\":\\\"4dp\\\",\\\"paddingBottom\\\":\\\"4dp\\\",\\\"background\\\":\\\"#3B000000\\\",\\\"topRightRadius\\\":\\\"9dp\\\",\\\"bottomRightRadius\\\":\\\"9dp\\\"\\n" +
                    "\\n" +
                    "            ,\\\"TextView@+id/10\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"广告\\\",\\\"textColor\\\":\\\"#ffcfcfcf\\\",\\\"textSize\\\":\\\"11sp\\\"}\\n" +
                    "\\n" +
                    "        }\\n" +
                    "\\n" +
                    "    }\\n" +
                    "\\n" +
                    "}}\",\"type\":\"2\"},")
            .append("{\"minSdkVersion\":0.0,\"styleId\":\"kaipingfloatgrcelement\",\"styleJson\":\"{\\\"RelativeLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"90dp\\\",\\\"gradientColors\\\":\\\"#80000000-#00000000\\\",\\\"gradientOrientation\\\":\\\"TOP_BOTTOM\\\",\\\"gradientType\\\":\\\"LINEAR_GRADIENT\\\"\\n" +
                    "\\n" +
                    "    ,\\\"ImageView@+id/02\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/app_icon\\\",\\\"layout_width\\\":\\\"34dip\\\",\\\"layout_height\\\":\\\"34dip\\\",\\\"layout_marginLeft\\\":\\\"10dp\\\",\\\"layout_marginTop\\\":\\\"28dp\\\",\\\"data\\\":\\\"app_logo\\\",\\\"defaultUrl\\\":\\\"http://cdn.adsdk.example/nsdk/res/imgstatic/dialog_app_icon_default.png\\\",\\\"radius\\\":\\\"6dip\\\",\\\"showWithFeatureCode\\\":\\\"100119\\\"}\\n" +
                    "\\n" +
                    "    ,\\\"View@+id/03\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/view_line\\\",\\\"layout_width\\\":\\\"1dp\\\",\\\"layout_height\\\":\\\"34dp\\\",\\\"layout_toRightOf\\\":\\\"@+id/app_icon\\\",\\\"visibility\\\":\\\"invisible\\\",\\\"layout_marginTop\\\":\\\"28dp\\\",\\\"background\\\":\\\"#E6FFFFFF\\\"}\\n" +
                    "\\n" +
                    "    ,\\\"LinearLayout@+id/04\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/layout_privacy\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignBottom\\\":\\\"@+id/view_line\\\",\\\"layout_marginLeft\\\":\\\"8dp\\\",\\\"layout_toRightOf\\\":\\\"@+id/view_line\\\",\\\"orientation\\\":\\\"vertical\\\"\\n" +
                    "\\n" +
                    "        ,\\\"TextView@+id/05\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/tv_privacy\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"隐私协议\\\",\\\"textColor\\\":\\\"#E6FFFFFF\\\",\\\"textSize\\\":\\\"10dp\\\",\\\"clickType\\\":\\\"appPrivacy\\\"}\\n" +
                    "\\n" +
                    "        ,\\\"View@+id/06\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"40dp\\\",\\\"layout_height\\\":\\\"0.5dp\\\",\\\"background\\\":\\\"#E6FFFFFF\\\"}\\n" +
                    "    }\\n" +
                    "\\n" +
                    "    ,\\\"LinearLayout@+id/07\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/layout_permission\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignTop\\\":\\\"@+id/view_line\\\",\\\"layout_marginLeft\\\":\\\"8dp\\\",\\\"layout_toRightOf\\\":\\\"@+id/view_line\\\",\\\"orientation\\\":\\\"vertical\\\",\\\"clickType\\\":\\\"appPermission\\\"\\n" +
                    "\\n" +
                    "        ,\\\"TextView@+id/08\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/tv_permission\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"权限列表\\\",\\\"textColor\\\":\\\"#E6FFFFFF\\\",\\\"textSize\\\":\\\"10dp\\\"}\\n" +
                    "\\n" +
                    "        ,\\\"View@+id/09\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"40dp\\\",\\\"layout_height\\\":\\\"0.5dp\\\",\\\"background\\\":\\\"#E6FFFFFF\\\"}\\n" +
                    "    }\\n" +
                    "\\n" +
                    "\\n" +
                    "    ,\\\"TextView@+id/10\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/text_app_name\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignTop\\\":\\\"@+id/layout_permission\\\",\\\"layout_marginLeft\\\":\\\"12dp\\\",\\\"layout_toRightOf\\\":\\\"@+id/layout_permission\\\",\\\"textColor\\\":\\\"#E6FFFFFF\\\",\\\"layout_marginTop\\\":\\\"1dp\\\",\\\"textSize\\\":\\\"10dp\\\",\\\"data\\\":\\\"app_name\\\",\\\"defaultData\\\":\\\"正版内容赞助侠\\\",\\\"priorityData\\\":\\\"source_mark -> %1s\\\"}\\n" +
                    "\\n" +
                    "    ,\\\"TextView@+id/11\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/text_app_v\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignTop\\\":\\\"@+id/app_icon\\\",\\\"layout_marginLeft\\\":\\\"4dp\\\",\\\"layout_marginTop\\\":\\\"1dp\\\",\\\"layout_toRightOf\\\":\\\"@+id/text_app_name\\\",\\\"ellipsize\\\":\\\"end\\\",\\\"gravity\\\":\\\"start\\\",\\\"singleLine\\\":\\\"true\\\",\\\"text\\\":\\\"V\\\",\\\"textColor\\\":\\\"#E6FFFFFF\\\",\\\"textSize\\\":\\\"10dp\\\"}\\n" +
                    "\\n" +
                    "    ,\\\"TextView@+id/12\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/text_app_version\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignTop\\\":\\\"@+id/app_icon\\\",\\\"layout_marginRight\\\":\\\"8dp\\\",\\\"layout_toRightOf\\\":\\\"@+id/text_app_v\\\",\\\"layout_marginTop\\\":\\\"1dp\\\",\\\"ellipsize\\\":\\\"end\\\",\\\"gravity\\\":\\\"start\\\",\\\"singleLine\\\":\\\"true\\\",\\\"textColor\\\":\\\"#E6FFFFFF\\\",\\\"textSize\\\":\\\"10dp\\\",\\\"data\\\":\\\"app_version\\\"}\\n" +
                    "\\n" +
                    "    ,\\\"TextView@+id/13\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/text_app_company\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignBottom\\\":\\\"@+id/layout_privacy\\\",\\\"layout_marginTop\\\":\\\"1dp\\\",\\\"layout_marginLeft\\\":\\\"12dp\\\",\\\"layout_toRightOf\\\":\\\"@+id/layout_privacy\\\",\\\"data\\\":\\\"developers\\\",\\\"ellipsize\\\":\\\"end\\\",\\\"gravity\\\":\\\"start\\\",\\\"singleLine\\\":\\\"true\\\",\\\"textColor\\\":\\\"#E6FFFFFF\\\",\\\"textSize\\\":\\\"10dp\\\"}\\n" +
                    "\\n" +
                    "}}\",\"type\":\"\"},")
            .append("{\"minSdkVersion\":2.662,\"styleId\":\"1600005\",\"styleJson\":\"{\\\"RelativeLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\"\\n" +
                    "\\n" +
                    "    ,\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2@+id/02\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"scaleType\\\":\\\"centerCrop\\\",\\\"autoPlay\\\":\\\"false\\\",\\\"data\\\":\\\"url\\\"}\\n" +
                    "\\n" +
                    "    ,\\\"LinearLayout@+id/03\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sourceTip\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignParentRight\\\":\\\"true\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"layout_marginRight\\\":\\\"10dp\\\",\\\"layout_marginBottom\\\":\\\"10dp\\\",\\\"background\\\":\\\"#0F000000\\\",\\\"gravity\\\":\\\"center\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"paddingLeft\\\":\\\"4dp\\\",\\\"paddingTop\\\":\\\"2dp\\\",\\\"paddingRight\\\":\\\"4dp\\\",\\\"paddingBottom\\\":\\\"2dp\\\",\\\"radius\\\":\\\"6dip\\\"\\n" +
                    "\\n" +
                    "        ,\\\"TextView@+id/04\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sign\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"广告\\\",\\\"textColor\\\":\\\"#FFFFFF\\\",\\\"textSize\\\":\\\"11sp\\\"}\\n" +
                    "\\n" +
                    "    }\\n" +
                    "\\n" +
                    "}}\",\"type\":\"\"},")
            .append("{\"minSdkVersion\":2.662,\"styleId\":\"1600006\",\"styleJson\":\"{\\\"RelativeLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\"\\n" +
                    "\\n" +
                    "    ,\\\"RelativeLayout@+id/02\\\":{\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2@+id/03\\\":{\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"data\\\":\\\"url\\\",\\\"scaleType\\\":\\\"centerCrop\\\",\\\"autoPlay\\\":\\\"false\\\"},\\\"LinearLayout@+id/04\\\":{\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"paddingRight\\\":\\\"4dp\\\",\\\"TextView@+id/05\\\":{\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"textSize\\\":\\\"11sp\\\",\\\"id\\\":\\\"@+id/sign\\\",\\\"text\\\":\\\"广告\\\",\\\"textColor\\\":\\\"#FFFFFF\\\"},\\\"paddingBottom\\\":\\\"2dp\\\",\\\"layout_marginBottom\\\":\\\"10dp\\\",\\\"background\\\":\\\"#0F000000\\\",\\\"gravity\\\":\\\"center\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"id\\\":\\\"@+id/sourceTip\\\",\\\"paddingTop\\\":\\\"2dp\\\",\\\"radius\\\":\\\"6dip\\\",\\\"layout_marginRight\\\":\\\"10dp\\\",\\\"paddingLeft\\\":\\\"4dp\\\",\\\"layout_alignParentRight\\\":\\\"true\\\"}}\\n" +
                    "\\n" +
                    "}}\",\"type\":\"\"},")
            .append("{\"minSdkVersion\":2.662,\"styleId\":\"1600000\",\"styleJson\":\"{\\\"LinearLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"orientation\\\":\\\"vertical\\\"\\n" +
                    "\\n" +
                    "    ,\\\"RelativeLayout@+id/02\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"background\\\":\\\"#000000\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"layout_marginBottom\\\":\\\"4dp\\\"\\n" +
                    "\\n" +
                    "        ,\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2@+id/03\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"scaleType\\\":\\\"fitCenter\\\",\\\"layout_centerInParent\\\":\\\"true\\\",\\\"data\\\":\\\"logo_url\\\",\\\"autoFitHeight\\\":\\\"true\\\"}\\n" +
                    "\\n" +
                    "\\n" +
                    "        ,\\\"RelativeLayout@+id/04\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"paddingLeft\\\":\\\"20dp\\\",\\\"paddingRight\\\":\\\"20dp\\\",\\\"paddingTop\\\":\\\"10dp\\\",\\\"paddingBottom\\\":\\\"10dp\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"layout_above\\\":\\\"@+id/sourceTip\\\"\\n" +
                    "\\n" +
                    "\\n" +
                    "            ,\\\"LinearLayout@+id/05\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/des_board\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\"\\n" +
                    "\\n" +
                    "            ,\\\"ImageView@+id/06\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/logo_view\\\",\\\"layout_width\\\":\\\"50dp\\\",\\\"layout_height\\\":\\\"50dp\\\",\\\"layout_gravity\\\":\\\"center_vertical\\\",\\\"data\\\":\\\"app_logo\\\",\\\"priorityData\\\":\\\"video_logo\\\",\\\"radius\\\":\\\"6dip\\\"}\\n" +
                    "\\n" +
                    "            ,\\\"LinearLayout@+id/07\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/title_layout\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_toRightOf\\\":\\\"@+id/logo_view\\\",\\\"gravity\\\":\\\"center_vertical\\\",\\\"layout_marginLeft\\\":\\\"10dp\\\",\\\"orientation\\\":\\\"vertical\\\"\\n" +
                    "\\n" +
                    "                ,\\\"TextView@+id/08\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/title_view\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"示例应用\\\",\\\"textColor\\\":\\\"#ffffffff\\\",\\\"textSize\\\":\\\"16sp\\\",\\\"maxLines\\\":\\\"1\\\",\\\"textStyle\\\":\\\"bold\\\",\\\"data\\\":\\\"app_name\\\",\\\"defaultData\\\":\\\"点击查看详情\\\",\\\"priorityData\\\":\\\"app_name -> ext_video_tag_title -> title\\\"}\\n" +
                    "\\n" +
                    "                ,\\\"TextView@+id/09\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sub_title_view\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_below\\\":\\\"@+id/title_view\\\",\\\"layout_marginTop\\\":\\\"4dp\\\",\\\"maxLines\\\":\\\"2\\\",\\\"text\\\":\\\"#旅行，奖励最高1.5元，去旅行也能赚钱\\\",\\\"textColor\\\":\\\"#ffffffff\\\",\\\"textSize\\\":\\\"14sp\\\",\\\"data\\\":\\\"desc\\\",\\\"defaultData\\\":\\\"点击查看详情\\\",\\\"priorityData\\\":\\\"desc -> ext_video_tag_title -> title\\\"}\\n" +
                    "\\n" +
                    "            }\\n" +
                    "\\n" +
                    "            }\\n" +
                    "\\n" +
                    "            ,\\\"FrameLayout@+id/10\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_below\\\":\\\"@+id/des_board\\\",\\\"layout_marginTop\\\":\\\"10dp\\\",\\\"radius\\\":\\\"6dip\\\",\\\"clipChildren\\\":\\\"false\\\",\\\"viewAnimation\\\":\\\"scaleX,1200,1-0.8-1-1,2~scaleY,1200,1-0.8-1-1,2\\\",\\\"background\\\":\\\"#FFDC25\\\"\\n" +
                    "\\n" +
                    "                ,\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2@+id/11\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/downloadbar\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"40dip\\\",\\\"background\\\":\\\"#FFDC25\\\",\\\"gravity\\\":\\\"center\\\",\\\"text\\\":\\\"立即下载\\\",\\\"textColor\\\":\\\"#764412\\\",\\\"textStyle\\\":\\\"bold\\\",\\\"textSize\\\":\\\"16dip\\\",\\\"radius\\\":\\\"6dip\\\",\\\"supportLandPage\\\":\\\"false\\\",\\\"style\\\":\\\"land_page\\\"}\\n" +
                    "            }\\n" +
                    "            \\n" +
                    "        }\\n" +
                    "\\n" +
                    "\\n" +
                    "        ,\\\"LinearLayout@+id/12\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sourceTip\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"layout_alignParentLeft\\\":\\\"true\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"gravity\\\":\\\"center\\\",\\\"paddingLeft\\\":\\\"12dp\\\",\\\"paddingRight\\\":\\\"12dp\\\",\\\"paddingTop\\\":\\\"4dp\\\",\\\"paddingBottom\\\":\\\"4dp\\\",\\\"background\\\":\\\"#3B000000\\\",\\\"topRightRadius\\\":\\\"9dp\\\",\\\"bottomRightRadius\\\":\\\"9dp\\\"\\n" +
                    "\\n" +
                    "            ,\\\"TextView@+id/13\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"广告\\\",\\\"textColor\\\":\\\"#ffcfcfcf\\\",\\\"textSize\\\":\\\"11sp\\\"}\\n" +
                    "\\n" +
                    "        }\\n" +
                    "\\n" +
                    "    }\\n" +
                    "\\n" +
                    "}}\",\"type\":\"4\"},")
            .append("{\"minSdkVersion\":2.662,\"styleId\":\"1600002\",\"styleJson\":\"{\\\"RelativeLayout@+id/01\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"match_parent\\\",\\\"backgroundUrl\\\":\\\"https://cdn.adsdk.example/nsdk/res/imgstatic/bg_hongyun_open_screen.png\\\"\\n" +
                    "\\n" +
                    "    ,\\\"RelativeLayout@+id/02\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/rl_content\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"277dp\\\",\\\"layout_marginTop\\\":\\\"140dp\\\"\\n" +
                    "\\n" +
                    "        ,\\\"ImageView@+id/03\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"277dp\\\",\\\"scaleType\\\":\\\"fitCenter\\\",\\\"data\\\":\\\"https://cdn.adsdk.example/nsdk/res/imgstatic/bg_hongyun_open_middle.png\\\"}\\n" +
                    "\\n" +
                    "        ,\\\"com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2@+id/04\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/img\\\",\\\"layout_width\\\":\\\"match_parent\\\",\\\"layout_height\\\":\\\"180dp\\\",\\\"layout_marginLeft\\\":\\\"15dp\\\",\\\"layout_marginTop\\\":\\\"37dp\\\",\\\"layout_marginRight\\\":\\\"15dp\\\",\\\"scaleType\\\":\\\"fitCenter\\\",\\\"data\\\":\\\"url\\\",\\\"radius\\\":\\\"6dp\\\"}\\n" +
                    "\\n" +
                    "    }\\n" +
                    "\\n" +
                    "\\n" +
                    "    ,\\\"TextView@+id/05\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/app_name\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_below\\\":\\\"@+id/rl_content\\\",\\\"layout_centerHorizontal\\\":\\\"true\\\",\\\"ellipsize\\\":\\\"end\\\",\\\"maxLines\\\":\\\"1\\\",\\\"textColor\\\":\\\"#AF3F2A\\\",\\\"textSize\\\":\\\"20dp\\\",\\\"textStyle\\\":\\\"bold\\\",\\\"data\\\":\\\"app_name\\\",\\\"defaultData\\\":\\\"正版内容赞助侠\\\",\\\"priorityData\\\":\\\"source_mark -> %1s\\\"}\\n" +
                    "\\n" +
                    "    ,\\\"TextView@+id/06\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_below\\\":\\\"@+id/app_name\\\",\\\"layout_centerHorizontal\\\":\\\"true\\\",\\\"layout_marginLeft\\\":\\\"80dp\\\",\\\"layout_marginTop\\\":\\\"5dp\\\",\\\"layout_marginRight\\\":\\\"80dp\\\",\\\"data\\\":\\\"title\\\",\\\"ellipsize\\\":\\\"end\\\",\\\"gravity\\\":\\\"center_horizontal\\\",\\\"maxLines\\\":\\\"2\\\",\\\"textColor\\\":\\\"#AF3F2A\\\",\\\"textSize\\\":\\\"17dp\\\"}\\n" +
                    "\\n" +
                    "\\n" +
                    "    ,\\\"LinearLayout@+id/07\\\":{\\n" +
                    "\\\"id\\\":\\\"@+id/sourceTip\\\",\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"layout_alignParentRight\\\":\\\"true\\\",\\\"layout_alignParentBottom\\\":\\\"true\\\",\\\"layout_marginRight\\\":\\\"10dp\\\",\\\"layout_marginBottom\\\":\\\"10dp\\\",\\\"background\\\":\\\"#1A000000\\\",\\\"gravity\\\":\\\"center\\\",\\\"orientation\\\":\\\"horizontal\\\",\\\"paddingLeft\\\":\\\"12dp\\\",\\\"paddingTop\\\":\\\"4dp\\\",\\\"paddingRight\\\":\\\"12dp\\\",\\\"paddingBottom\\\":\\\"4dp\\\",\\\"radius\\\":\\\"40dip\\\"\\n" +
                    "\\n" +
                    "        ,\\\"TextView@+id/08\\\":{\\n" +
                    "\\\"layout_width\\\":\\\"wrap_content\\\",\\\"layout_height\\\":\\\"wrap_content\\\",\\\"text\\\":\\\"广告\\\",\\\"textColor\\\":\\\"#ffffff\\\",\\\"textSize\\\":\\\"13dp\\\"}\\n" +
                    "\\n" +
                    "    }\\n" +
                    "\\n" +
                    "}}\",\"type\":\"2\"}")
            .append("]}")
            .toString();
}
