// Stand-in for the AnyThink (TopOn) Pangle network manager.
package com.anythink.network.toutiao;

public class TTATInitManager {
    private static final TTATInitManager INSTANCE = new TTATInitManager();
    private boolean openDirectDownload = true;

    public static TTATInitManager getInstance() { return INSTANCE; }

    public boolean isOpenDirectDownload() { return openDirectDownload; }

    public void setOpenDirectDownload(boolean openDirectDownload) { this.openDirectDownload = openDirectDownload; }
}
