package com.telrono.advlib.__remote__.framework.report.info;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** What an auction did with the ads it got: per stage (the ad exchange, then the SSP), how many came in, went out, were filtered. */
public class ReportInfo {
    private String searchId;
    private final List<InnerData> innerData = Arrays.asList(new InnerData(), new InnerData());

    public List<InnerData> getInnerData() {
        return innerData;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public static class InnerData {
        private int input_ad_num;
        private int output_ad_num;
        private int filter_ad_num;
        private List<FilteredAd> filteredAds = new ArrayList<>();

        public int getInput_ad_num() { return input_ad_num; }
        public void setInput_ad_num(int n) { input_ad_num = n; }
        public int getOutput_ad_num() { return output_ad_num; }
        public void setOutput_ad_num(int n) { output_ad_num = n; }
        public void setFilter_ad_num(int n) { filter_ad_num = n; }
        public List<FilteredAd> getFilteredAds() { return filteredAds; }
        public void setFilteredAds(List<FilteredAd> ads) { filteredAds = ads; }

        public static class FilteredAd {
            private String ad_src, ad_type, class_id, group_id, plan_id, idea_id, user_id;
            private int dsp_cpm, dsp_ecpm;

            public void setAd_src(int v) { ad_src = String.valueOf(v); }
            public void setAd_type(String v) { ad_type = v; }
            public void setDsp_cpm(int v) { dsp_cpm = v; }
            public void setDsp_ecpm(int v) { dsp_ecpm = v; }
            public void setClass_id(String v) { class_id = v; }
            public void setGroup_id(String v) { group_id = v; }
            public void setPlan_id(String v) { plan_id = v; }
            public void setIdea_id(String v) { idea_id = v; }
            public void setUser_id(String v) { user_id = v; }
        }
    }
}
