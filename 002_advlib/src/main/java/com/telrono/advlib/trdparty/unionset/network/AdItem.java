package com.telrono.advlib.trdparty.unionset.network;

/** One ad network's answer in an auction: the ad it brought (extra), its prices and where it came from. */
public class AdItem {
    private Object extra;
    private String requestId;
    private long requestTime;
    private AdSlotConfig2 adEntity;
    private NetworkConfig slotConfig;
    private String token;
    private String posId;
    /** The price after the slot's ratio (eCPM), which ranks the answers. */
    private int priority;
    /** The network's own price (CPM). */
    private int rank;
    private boolean bidSuccess;
    private String adSlotId;
    private int bidPrice;

    public Object getExtra() { return extra; }
    public void setExtra(Object extra) { this.extra = extra; }
    public void setRequestId(String requestId) { this.requestId = requestId; }
    public void setRequestTime(long requestTime) { this.requestTime = requestTime; }
    public AdSlotConfig2 getAdEntity() { return adEntity; }
    public void setAdEntity(AdSlotConfig2 adEntity) { this.adEntity = adEntity; }
    public void setSlotConfig(NetworkConfig slotConfig) { this.slotConfig = slotConfig; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getPosId() { return posId; }
    public void setPosId(String posId) { this.posId = posId; }
    public int getPriority() { return priority; }
    public void setPriority(int priority) { this.priority = priority; }
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
    public void setBidSuccess(boolean bidSuccess) { this.bidSuccess = bidSuccess; }
    public String getAdSlotId() { return adSlotId; }
    public void setAdSlotId(String adSlotId) { this.adSlotId = adSlotId; }
    public int getBidPrice() { return bidPrice; }
    public void setBidPrice(int bidPrice) { this.bidPrice = bidPrice; }
}
