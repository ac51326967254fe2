package com.zennerix.module_news.pojo;

import java.io.Serializable;

/** Reward for reading or sharing: the flowers granted and the kind of grant (2 = flowers given). */
public class GoldResult implements Serializable {
    private int goldNum;
    private int goldType;

    public int getGoldNum() {
        return goldNum;
    }

    public int getGoldType() {
        return goldType;
    }
}
