package com.telrono.advlib.trdparty.unionset.network;

import java.util.ArrayList;
import java.util.List;

/** The bidding config the ad server hands out: the media id and the experiments of the current auction. */
public class BiddingConfigManager {
    private static final BiddingConfigManager INSTANCE = new BiddingConfigManager();
    private final List<Integer> expIds = new ArrayList<>();
    private final String mediaId = "";

    public static BiddingConfigManager getInstance() {
        return INSTANCE;
    }

    public List<Integer> getCurrentExpIds() {
        return expIds;
    }

    public String getMediaId() {
        return mediaId;
    }
}
