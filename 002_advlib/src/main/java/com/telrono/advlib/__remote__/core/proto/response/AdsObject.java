package com.telrono.advlib.__remote__.core.proto.response;

import com.telrono.advlib.core.ICliUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** One ad as the ad server sends it, with the listeners that follow its banner's state. */
public class AdsObject {
    public NativeMaterial native_material;
    private final List<ICliUtils.BannerStateListener> stateListenerSet = new CopyOnWriteArrayList<>();

    public List<ICliUtils.BannerStateListener> getStateListenerSet() {
        return stateListenerSet;
    }
}
