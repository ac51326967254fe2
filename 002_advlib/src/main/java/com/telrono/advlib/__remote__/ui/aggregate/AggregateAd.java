package com.telrono.advlib.__remote__.ui.aggregate;

/** An ad that shows several of the slot's ads together. */
public interface AggregateAd {
}
