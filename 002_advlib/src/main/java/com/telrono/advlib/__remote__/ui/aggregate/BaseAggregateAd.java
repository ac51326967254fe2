/*
 * Holds the shared state of an aggregate ad: the context, the bundle list, the slot id, both
 * listeners and the request parameters. All of these are public fields that subclasses read when
 * they build their views.
 */
package com.telrono.advlib.__remote__.ui.aggregate;

import android.content.Context;

import com.telrono.advlib.core.AdRequestParam;
import com.telrono.advlib.core.ICliBundle;
import com.telrono.advlib.core.IMultiAdObject;

import java.util.List;

public abstract class BaseAggregateAd implements AggregateAd {
    public Context context;
    public List<ICliBundle> bundles;
    public String slotId;

    public IMultiAdObject.ADEventListener eventListener;

    public IMultiAdObject.ADStateListener stateListener;

    public AdRequestParam requestParam;


    public BaseAggregateAd(Context context, List<ICliBundle> bundles, String slotId) {
        this.context = context;
        this.bundles = bundles;
        this.slotId = slotId;
    }

    /**
     * Works like the three-argument form but also keeps a state listener. With the other
     * constructor stateListener stays null, so code that uses it must check for null first.
     */
    public BaseAggregateAd(Context context,List<ICliBundle> bundles, String slotId, IMultiAdObject.ADStateListener stateListener) {
        this.bundles = bundles;
        this.slotId = slotId;
        this.context = context;
        this.stateListener = stateListener;
    }

    public void setRequestParam(AdRequestParam requestParam) {
        this.requestParam = requestParam;
    }

    public void setRequestAndListener(AdRequestParam requestParam, IMultiAdObject.ADEventListener eventListener) {
        this.requestParam = requestParam;
        this.eventListener = eventListener;
    }
}
