package com.telrono.advlib.trdparty.player;

import android.content.Context;
import android.widget.FrameLayout;

/** The view of a third party's video player inside the library's deck; the deck passes touches on it through. */
public class ThirdPartyView extends FrameLayout {
    public ThirdPartyView(Context context) {
        super(context);
    }
}
