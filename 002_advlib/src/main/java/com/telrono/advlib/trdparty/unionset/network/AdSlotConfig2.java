package com.telrono.advlib.trdparty.unionset.network;

/** One network's slot that stands for the app's ad slot in an auction, with its price rules. */
public class AdSlotConfig2 {
    /** The slot's floor CPM. */
    public int cpm;
    private final String slotId;
    private final int adCount;

    public AdSlotConfig2(String slotId, int adCount) {
        this.slotId = slotId;
        this.adCount = adCount;
    }

    public String getSlotId() { return slotId; }
    public String getDspSlotId() { return slotId; }
    public String getConfigKey() { return slotId; }
    public int getAdCount() { return adCount; }
    /** 1: the network's own bid price counts; otherwise the slot's CPM. */
    public int getBidType() { return 1; }
    public int getStyleId() { return 0; }
    public int getLimitPrice() { return cpm; }
    public int getMinPrice() { return 0; }
    /** Percent of the network price that counts in the auction. */
    public int getPriceRatio() { return 100; }
}
