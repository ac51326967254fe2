// Stand-in for the AnyThink (TopOn) SDK entry point: init succeeds; there is no ad network to reach.
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }
}
