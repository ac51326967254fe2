package com.zennerix.module_mine.pojo;

import java.util.List;

/** My flowers (POST api/index/myGold): total, yesterday's income and the flow records. */
public class MyGoldBean {
    private String totalGold;
    private String goldYesterday;
    private List<GoldFlowsBean> goldFlows;

    public String getTotalGold() { return totalGold; }
    public String getGoldYesterday() { return goldYesterday; }
    public List<GoldFlowsBean> getGoldFlows() { return goldFlows; }

    public static class GoldFlowsBean {
        private String name;
        private String amount;
        private String createTime;

        public String getName() { return name; }
        public String getAmount() { return amount; }
        public String getCreateTime() { return createTime; }
    }
}
