package com.telrono.advlib.__remote__.ui.banner.json2view.bean;

/** One json2view style: its id, its layout JSON, the ad type and interaction type it is for, and whether its keys are coded (AttrMap). */
public class JsonStyleBean {
    private final String styleJson;
    private final boolean recode;

    public JsonStyleBean(String styleId, String styleJson, int type, String interactionType, boolean recode) {
        this.styleJson = styleJson;
        this.recode = recode;
    }

    public String getStyleJson() {
        return styleJson;
    }

    public boolean isRecode() {
        return recode;
    }

    /** The key of the parsed style in StyleConfig's cache: one per layout JSON. */
    public Integer getKey() {
        return styleJson.hashCode();
    }
}
