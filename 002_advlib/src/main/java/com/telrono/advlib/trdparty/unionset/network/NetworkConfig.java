package com.telrono.advlib.trdparty.unionset.network;

/** The ad network that a slot config belongs to. */
public class NetworkConfig {
    public final String adSrc;

    public NetworkConfig(String adSrc) {
        this.adSrc = adSrc;
    }
}
