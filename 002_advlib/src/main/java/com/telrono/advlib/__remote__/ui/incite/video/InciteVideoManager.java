package com.telrono.advlib.__remote__.ui.incite.video;

/** Makes the launcher that opens the reward page and hands its events back to the request's listener. */
public class InciteVideoManager {
    private static final InciteVideoManager instance = new InciteVideoManager();

    public static InciteVideoManager getInstance() {
        return instance;
    }

    public InciteLauncher createLauncher(InciteRequest request) {
        return new InciteVideoReceiver(request);
    }
}
