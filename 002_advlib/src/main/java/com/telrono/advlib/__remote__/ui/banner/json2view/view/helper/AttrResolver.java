package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper;

/** Maps a style's XML-like attribute name to the IView property that holds it ("layout_width" to "width"). */
public class AttrResolver {

    public static String resolve(String attr) {
        switch (attr) {
            case "layout_width":
                return "width";
            case "layout_height":
                return "height";
            case "layout_margin":
                return "margin";
            case "layout_marginLeft":
                return "leftMargin";
            case "layout_marginRight":
                return "rightMargin";
            case "layout_marginTop":
                return "topMargin";
            case "layout_marginBottom":
                return "bottomMargin";
            default:
                return attr;
        }
    }
}
