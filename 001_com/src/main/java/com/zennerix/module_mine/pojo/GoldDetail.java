package com.zennerix.module_mine.pojo;

import java.util.List;

/** Today's flower earnings by source (POST api/index/goldDetail). */
public class GoldDetail {
    private String totalGold;
    private List<GoldDetailBean> goldDetail;

    public String getTotalGold() { return totalGold; }
    public List<GoldDetailBean> getGoldDetail() { return goldDetail; }

    public static class GoldDetailBean {
        private String name;
        private String amount;

        public String getName() { return name; }
        public String getAmount() { return amount; }
    }
}
