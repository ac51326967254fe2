// Stand-in for the Kuaishou (kwad) ad SDK: how a video ad plays.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private final boolean showLandscape;

    KsVideoPlayConfig(boolean showLandscape) { this.showLandscape = showLandscape; }

    public boolean isShowLandscape() { return showLandscape; }

    public static class Builder {
        private boolean showLandscape;

        public Builder showLandscape(boolean showLandscape) { this.showLandscape = showLandscape; return this; }

        public KsVideoPlayConfig build() { return new KsVideoPlayConfig(showLandscape); }
    }
}
