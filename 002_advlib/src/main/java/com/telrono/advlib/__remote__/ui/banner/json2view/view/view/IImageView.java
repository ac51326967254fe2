package com.telrono.advlib.__remote__.ui.banner.json2view.view.view;

/** An ImageView node of a json2view style, with its picture attributes. */
public class IImageView extends IView {
    private String defaultUrl;
    private String excludeCorner;
    private String priorityData;
    private String scaleType;

    public String getDefaultUrl() {
        return defaultUrl;
    }

    public void setDefaultUrl(String defaultUrl) {
        this.defaultUrl = defaultUrl;
    }

    public String getExcludeCorner() {
        return excludeCorner;
    }

    public void setExcludeCorner(String excludeCorner) {
        this.excludeCorner = excludeCorner;
    }

    public String getPriorityData() {
        return priorityData;
    }

    public void setPriorityData(String priorityData) {
        this.priorityData = priorityData;
    }

    public String getScaleType() {
        return scaleType;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }
}
