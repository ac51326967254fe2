/*
 * Static helpers used when source responses are wrapped into AdItem. toAdObject reads an ADX
 * response as NativeAdData, resolvePrice and applyRatio derive the cpm and ecpm, and the floor
 * checks and filterByBidding decide whether a price falls below a slot or bidding floor.
 */
package com.telrono.advlib.trdparty.unionset.request;

import com.telrono.advlib.__remote__.core.config.GlobalConfig;
import com.telrono.advlib.__remote__.core.proto.response.AdsObject;
import com.telrono.advlib.__remote__.core.proto.request.SDKBiddingResp;
import com.telrono.advlib.__remote__.core.proto.util.ExtraParams;
import com.telrono.advlib.__remote__.ui.incite.RewardInfo;
import com.telrono.advlib.__remote__.utils.network.NetUtils;
import com.telrono.advlib.nativead.NativeAdData;
import com.telrono.advlib.trdparty.unionset.adapter.adx.AdMaterialAdapter;
import com.telrono.advlib.trdparty.unionset.adapter.adx.AdxUtils;
import com.telrono.advlib.trdparty.unionset.network.AdItem;
import com.telrono.advlib.trdparty.unionset.network.AdSlotConfig2;

import java.util.ArrayList;
import java.util.List;

public class AdUtils {

    /**
     * Null or non-ADX responses give null. An ADX response that is not an AdsObject is cast to
     * ArrayList and its first element is wrapped.
     */
    public static NativeAdData toAdObject(Object resp) {
        if (resp != null && AdxUtils.isAdxAd(resp)) {
            if (resp instanceof AdsObject)
               return new AdMaterialAdapter((AdsObject) resp);
            else
                return new AdMaterialAdapter((AdsObject) ((ArrayList) resp).get(0));
        } else {
            return null;
        }
    }


    /**
     * priceRatio is a percentage applied with integer division: ratio 80 and cpm 500 give 400,
     * ratio 33 and cpm 10 give 3. A null config leaves cpm unchanged.
     */
    public static int applyRatio(int cpm, AdSlotConfig2 slotConfig2) {
        return slotConfig2 != null ? slotConfig2.getPriceRatio() * cpm / 100 : cpm;
    }

    /**
     * With rtbEnable, the ad's own cpm replaces price whenever the ad exists. Otherwise price is
     * kept unless it is negative. In that case it becomes the ad's cpm, or 0 if the ad is null or
     * its cpm is negative; for example price -1 with ad cpm 250 gives 250.
     */
    public static int resolvePrice(NativeAdData object, int price, boolean rtbEnable) {
        if (rtbEnable) {
            if (object != null) {
                price = object.getCpm();
            }
        } else {
            if (price < 0) {
                price = object == null || object.getCpm() < 0 ? 0 : object.getCpm();
            }
        }
        return price;
    }

    public static boolean isBelowFloor(int price, AdSlotConfig2 slotConfig2) {
        return slotConfig2 != null && price < slotConfig2.getLimitPrice();
    }

    /**
     * Only the first SDKBiddingResp with the same DSP slot id and an income source equal to
     * ad.getBidPrice decides. It is reported with its floor, and the result is true when dspEcpm
     * is below that floor. No match, a null config or a null list gives false.
     */
    public static boolean filterByBidding(int dcpm, int dspEcpm, String slotId, AdItem ad, List<SDKBiddingResp> sdkBiddingRespList) {
        AdSlotConfig2 adcfg = ad.getAdEntity();
        if (adcfg != null && sdkBiddingRespList != null) {
            for (SDKBiddingResp biddingResp : sdkBiddingRespList) {
                // 找到同一广告位且同一收入来源的配置
                if (biddingResp.getDspSlotid().equals(adcfg.getDspSlotId())
                        && biddingResp.getIncomeSrc() == ad.getBidPrice()) {
                    NetUtils.reportBid(null,
                            new RewardInfo(ad.getToken(), 0), "dsp_bidding_filter", new ExtraParams.MapBuilder().append("opt_dsp_slotid", adcfg.getDspSlotId())
                            .append("opt_slotid", slotId)
                            .append("opt_adx_price", dcpm + "")
                            .append("opt_dsp_price", dspEcpm + "")
                            .append("opt_floor_price", biddingResp.getSdkFloorCpm() + "")
                            .append("opt_filter", dspEcpm < biddingResp.getSdkFloorCpm() ? 1 : 0)
                            .append("opt_src", ad.getAdSlotId())
                            .append("opt_tkid", GlobalConfig.TKID)
                            .append("opt_tuid", GlobalConfig.TUID).getMap());

                    // 低于底价则过滤
                    if (dspEcpm < biddingResp.getSdkFloorCpm()) {
                        return true;
                    }

                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Compares against minPrice, while isBelowFloor compares against limitPrice; both return false
     * for a null config.
     */
    public static boolean isBelowLimit(int ecpm, AdSlotConfig2 slotConfig2) {
        return slotConfig2 != null && ecpm < slotConfig2.getMinPrice();
    }


}
