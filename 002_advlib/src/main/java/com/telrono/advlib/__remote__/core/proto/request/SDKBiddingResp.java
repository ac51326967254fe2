package com.telrono.advlib.__remote__.core.proto.request;

/** The ad server's floor for one network's slot in the auction. */
public class SDKBiddingResp {
    private String dspSlotid;
    private int incomeSrc;
    private int sdkFloorCpm;

    public String getDspSlotid() { return dspSlotid; }
    public int getIncomeSrc() { return incomeSrc; }
    public int getSdkFloorCpm() { return sdkFloorCpm; }
}
