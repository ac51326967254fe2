/*
 * Serializable bean for one crumbs entry. It holds name, background image and jump URL strings,
 * two int fields and a nested LocalCrumbsItemExtDataBean, all set and read without validation.
 */
package com.melnonex.api.pojo.local;

import java.io.Serializable;

public class LocalCrumbsItemBean implements Serializable {
    private String backgroundImgUrl;
    /**
     * Serializing this item also serializes extData, which works because
     * LocalCrumbsItemExtDataBean implements Serializable.
     */
    private LocalCrumbsItemExtDataBean extData;
    private String jumpUrl;
    /**
     * A plain int that defaults to 0. It is not computed from extData.
     */
    private int latestCount;
    private String name;
    /**
     * An integer code with no range check; it is 0 when never set.
     */
    private int type;

    public String getBackgroundImgUrl() {
        return backgroundImgUrl;
    }

    public void setBackgroundImgUrl(String backgroundImgUrl) {
        this.backgroundImgUrl = backgroundImgUrl;
    }

    public LocalCrumbsItemExtDataBean getExtData() {
        return extData;
    }

    public void setExtData(LocalCrumbsItemExtDataBean extData) {
        this.extData = extData;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public int getLatestCount() {
        return latestCount;
    }

    public void setLatestCount(int latestCount) {
        this.latestCount = latestCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
