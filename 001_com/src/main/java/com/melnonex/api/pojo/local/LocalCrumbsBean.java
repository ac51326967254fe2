/*
 * Serializable container whose only content is a list of LocalCrumbsItemBean. The setter keeps the
 * caller's list reference, and the getter returns it, or null until set.
 */
package com.melnonex.api.pojo.local;

import java.io.Serializable;
import java.util.List;

public class LocalCrumbsBean implements Serializable {

    private List<LocalCrumbsItemBean> localCrumbsList;

    public List<LocalCrumbsItemBean> getLocalCrumbsList() {
        return localCrumbsList;
    }

    public void setLocalCrumbsList(List<LocalCrumbsItemBean> localCrumbsList) {
        this.localCrumbsList = localCrumbsList;
    }
}
