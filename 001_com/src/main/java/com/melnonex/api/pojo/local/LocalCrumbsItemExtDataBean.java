/*
 * Serializable bean of extra data for a crumbs item: a list of image strings plus the id and title
 * of a latest topic. Each value passes straight through its getter and setter.
 */
package com.melnonex.api.pojo.local;

import java.io.Serializable;
import java.util.List;

public class LocalCrumbsItemExtDataBean implements Serializable {
    /**
     * String elements are serializable, but the list object passed to the setter must also be
     * serializable for this bean to serialize.
     */
    private List<String> headImages;
    /**
     * This long is 0 until set, and it is not linked to latestTopicTitle.
     */
    private long latestTopicId;
    private String latestTopicTitle;

    public long getLatestTopicId() {
        return latestTopicId;
    }

    public void setLatestTopicId(long latestTopicId) {
        this.latestTopicId = latestTopicId;
    }

    public String getLatestTopicTitle() {
        return latestTopicTitle;
    }

    public void setLatestTopicTitle(String latestTopicTitle) {
        this.latestTopicTitle = latestTopicTitle;
    }

    public List<String> getHeadImages() {
        return headImages;
    }

    public void setHeadImages(List<String> headImages) {
        this.headImages = headImages;
    }
}
