package com.telrono.advlib.__remote__.core;

import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.IMultiAdRequest;
import com.telrono.advlib.trdparty.unionset.adapter.adx.AdxRequest;
import com.telrono.advlib.trdparty.unionset.network.AdRequest;
import com.telrono.advlib.trdparty.unionset.network.AdSlotConfig2;
import com.telrono.advlib.trdparty.unionset.network.NetworkConfig;
import com.telrono.advlib.trdparty.unionset.network.ObserverMan;

/** Asks the library's ad exchange (ADX) for the param's slot; the best answer reaches the param's listener on the main thread. */
public class MultiAdRequest implements IMultiAdRequest {
    /** Milliseconds the exchange has to answer. */
    static final long TIMEOUT = 5000;

    @Override
    public void invokeADV(AdRequestParam param) {
        AdxRequest request = new AdxRequest(new ObserverMan(param), new AdRequest(TIMEOUT));
        request.setSlotConfig(new AdSlotConfig2(param.getAdslotID(), 1));
        request.setListener(new NetworkConfig("ADX"));
        request.loadAd();
    }
}
