package com.zennerix.framework.views.citypicker.adapter;

import com.zennerix.framework.views.citypicker.model.City;

/** Gets the city picked in the city picker (null when cancelled). */
public interface OnHomeTownChangeListener {
    void onPick(City city);
}
