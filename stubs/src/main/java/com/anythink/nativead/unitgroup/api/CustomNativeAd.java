// Stand-in for the AnyThink (TopOn) base of a custom-network native ad.
package com.anythink.nativead.unitgroup.api;

public abstract class CustomNativeAd {
    private String title;

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }
}
