/*
 * Maps short numeric keys in encoded layout JSON to the view class names and attribute names that
 * JsonViewParser understands, so a template can write "7" for "TextView" or "2" for
 * "layout_width". JsonViewParser looks a key up here only when recoding is on, and only after
 * cutting any "@" suffix, so "7@1" is decoded as "TextView". The second map starts empty.
 */
package com.telrono.advlib.__remote__.ui.banner.json2view;

import java.util.HashMap;

public class AttrMap {
    /**
     * Keys run without gaps from "0" to "125", 126 entries in all. The capacity of 169 keeps them
     * under the default 0.75 load factor (169 × 0.75 = 126.75), so filling the map never resizes
     * it. Encoded templates refer to these numbers, so an existing code must keep its meaning and
     * a new name must take a new number. The anonymous subclass's instance initializer fills the
     * map once, when the class loads.
     */
    public static final HashMap<String, String> attrCodeMap = new HashMap<String, String>(169) {{
        // The JSON value decides whether a name acts as a view class or as an attribute. Under an
        // object or array value the name becomes a child view, and otherwise it names a String
        // setter on the current view. For example, "0" with an object value becomes a LinearLayout
        // child whose IView class has the simple name "ILinearLayout".
        put("0", "LinearLayout");
        put("1", "orientation");
        put("2", "layout_width");
        put("3", "layout_height");
        put("4", "gravity");
        put("5", "background");
        put("6", "FrameLayout");
        put("7", "TextView");
        put("8", "showWithParams");
        put("9", "textSize");
        put("10", "radius");
        put("11", "textColor");
        put("12", "clickType");
        // The "com.elvenor" prefix is rewritten to "com.telrono" for the class name, and only the
        // simple name picks the IView class, here "IDownloadBar2".
        put("13", "com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.DownloadBar2");
        put("14", "withoutControl");
        put("15", "supportLandPage");
        put("16", "progressColor");
        put("17", "progressBgColor");
        put("18", "downloadingText");
        put("19", "layout_marginTop");
        put("20", "ImageView");
        put("21", "defaultUrl");
        put("22", "RelativeLayout");
        put("23", "layout_gravity");
        put("24", "maxLines");
        put("25", "maxWidth");
        put("26", "layout_toRightOf");
        put("27", "layout_marginRight");
        put("28", "layout_marginLeft");
        put("29", "layout_centerHorizontal");
        put("30", "layout_alignParentBottom");
        put("31", "report");
        put("32", "paddingBottom");
        put("33", "padding");
        put("34", "scaleType");
        put("35", "layout_alignParentTop");
        put("36", "layout_alignParentRight");
        put("37", "ellipsize");
        put("38", "layout_below");
        put("39", "lineSpacingExtra");
        put("40", "layout_marginBottom");
        put("41", "paddingLeft");
        put("42", "priorityData");
        put("43", "ScrollView");
        put("44", "layout_above");
        put("45", "visibility");
        put("46", "layout_alignBottom");
        put("47", "textStyle");
        put("48", "layout_alignTop");
        put("49", "scrollbars");
        put("50", "layout_weight");
        // Only the simple name picks the IView class. This entry lives in a different package, yet
        // it still resolves to "IRatingLayout" in the package of the other IView classes. The full
        // name, with "com.telrono" substituted, is kept as the view's class name.
        put("51", "com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ExImageView2");
        put("52", "autoPlay");
        put("53", "paddingRight");
        put("54", "paddingTop");
        put("55", "backgroundUrl");
        put("56", "singleLine");
        put("57", "com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.SuffixTextView");
        put("58", "subffixBgColor");
        put("59", "subffixTextColor");
        put("60", "defaultData");
        put("61", "com.elvenor.advlib.__remote__.ui.incite.video.RatingLayout");
        put("62", "decorHeight");
        put("63", "strokeWidth");
        put("64", "strokeColor");
        put("65", "View");
        put("66", "gradientColors");
        put("67", "defaultText");
        put("68", "gradientOrientation");
        put("69", "gradientType");
        put("70", "layout_centerInParent");
        put("71", "topLeftRadius");
        put("72", "topRightRadius");
        put("73", "clipChildren");
        put("74", "layout_centerVertical");
        put("75", "layout_toLeftOf");
        put("76", "showWithoutParams");
        put("77", "bottomRightRadius");
        put("78", "bottomLeftRadius");
        put("79", "com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.MRadioGroup");
        put("80", "com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.MRadioButton");
        put("81", "childLayout");
        put("82", "EditText");
        put("83", "textColorHint");
        put("84", "maxLength");
        put("85", "com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.ArrowView");
        put("86", "layout_alignParentLeft");
        put("87", "pressedBackground");
        put("88", "pressedTextColor");
        put("89", "shadowColor");
        put("90", "lightStarUrl");
        put("91", "starMarginRight");
        put("92", "halfStarUrl");
        put("93", "grayStarUrl");
        put("94", "starSize");
        put("95", "shadowRadius");
        put("96", "minWidth");
        put("97", "com.elvenor.advlib.__remote__.ui.elements.qukan.MistBlurBgImageView");
        put("98", "autoFitHeight");
        put("99", "viewAnimation");
        put("100", "excludeCorner");
        put("101", "forceBold");
        put("102", "previewStyle");
        put("103", "shadowDx");
        put("104", "shadowDy");
        put("105", "com.elvenor.advlib.__remote__.ui.elements.RoundRectButton");
        put("106", "showWithFeatureCode");
        put("107", "com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.CountDownView2");
        put("108", "countDownTime");
        put("109", "oppositeUrl");
        put("110", "normalUrl");
        put("111", "layout_alignLeft");
        put("112", "com.elvenor.advlib.__remote__.ui.incite.ViewPagerIndicator");
        put("113", "com.elvenor.advlib.__remote__.ui.incite.AutoPlayViewPager");
        put("114", "com.elvenor.advlib.__remote__.ui.banner.json2view.view.view.overrideview.CloseView");
        put("115", "excludeAdSign");
        put("116", "layout_alignRight");
        put("117", "maxEms");
        put("118", "directDownload");
        put("119", "pendingStyle");
        put("120", "paintFlags");
        put("121", "weightSum");
        put("122", "endviewStyle");
        put("123", "showWithABConfig");
        put("124", "showWithOutFeatureCode");
        put("125", "bindMusic");

    }};

    /**
     * Holds no entries, because the empty anonymous subclass body adds none.
     */
    public static final HashMap<String, String> extraMap = new HashMap<String, String>(1) {};
}
