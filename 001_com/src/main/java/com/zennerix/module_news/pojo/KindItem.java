package com.zennerix.module_news.pojo;

import java.io.Serializable;

/** A news channel (kind); isFix 1 = cannot be removed from my channels, isDefault 1 = preselected. */
public class KindItem implements Serializable {

    private String id;
    private String name;
    private int isFix;
    private int isDefault;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIsFix() {
        return isFix;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
