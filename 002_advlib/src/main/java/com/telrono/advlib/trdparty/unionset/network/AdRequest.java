package com.telrono.advlib.trdparty.unionset.network;

import com.telrono.advlib.__remote__.core.proto.request.SDKBidding;

import java.util.List;

/** How one network is asked in an auction: its time limit, and the other networks' answers and biddings it is told of. */
public class AdRequest {
    public long timeout;
    public List<AdItem> adList;
    public List<SDKBidding> biddingList;

    public AdRequest(long timeout) {
        this.timeout = timeout;
    }
}
