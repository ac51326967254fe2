package com.telrono.advlib.__remote__.ui.aggregate;

import com.telrono.advlib.__remote__.ui.banner.json2view.JsonViewBuilder;

/** An ad that shows several of the slot's ads together. */
public interface AggregateAd {
    /** Builds the ad's view and hands it to the callback. */
    void createView(JsonViewBuilder.Callback callback);
}
