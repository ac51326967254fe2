package com.telrono.advlib.__remote__.ui.banner.json2view.view.helper2;

/** Applies a json2view node's properties to the view built for it. */
public interface Helper {
    void setViewProperties();
}
