package com.telrono.advlib.__remote__.ui.banner.json2view.view.view;

/** A video player (NewPlayerDeck) node of a json2view style, with its player attributes. */
public class INewPlayerDeck extends IView {
    private String endviewStyle;
    private String excludeCorner;
    private String popupwindowType;
    private String previewStyle;
    private String scaleType;
    private String showProgress;

    public String getEndviewStyle() {
        return endviewStyle;
    }

    public void setEndviewStyle(String endviewStyle) {
        this.endviewStyle = endviewStyle;
    }

    public String getExcludeCorner() {
        return excludeCorner;
    }

    public void setExcludeCorner(String excludeCorner) {
        this.excludeCorner = excludeCorner;
    }

    public String getPopupwindowType() {
        return popupwindowType;
    }

    public void setPopupwindowType(String popupwindowType) {
        this.popupwindowType = popupwindowType;
    }

    public String getPreviewStyle() {
        return previewStyle;
    }

    public void setPreviewStyle(String previewStyle) {
        this.previewStyle = previewStyle;
    }

    public String getScaleType() {
        return scaleType;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public String getShowProgress() {
        return showProgress;
    }

    public void setShowProgress(String showProgress) {
        this.showProgress = showProgress;
    }
}
