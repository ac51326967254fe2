// Stand-in for the Kuaishou (kwad) ad SDK: loaded draw (feed video) ad. The stand-in never loads one (no ad server).
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsDrawAd {
    View getDrawView(Context context);
}
