package com.telrono.advlib.__remote__.core.proto.request;

import com.telrono.advlib.__remote__.utils.JSONBeanFrm;

import java.util.List;

/** An ad that another network brought to the auction, told to the ad server. */
public class SDKAds extends JSONBeanFrm {
    public String adidStr;
    public int dspCpm;
    public int incomeSrc;
    public int styleid;
    public String dspSlotid;
    public String title;
    public String description;
    public List<String> imgList;
    public int materialType;
}
