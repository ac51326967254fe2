package com.telrono.advlib.__remote__.core.proto.response;

/** The network bid that won the ad server's auction for an ad: its price and position id. */
public class SdkInfo {
    public int bidPrice;
    public String posId;
}
