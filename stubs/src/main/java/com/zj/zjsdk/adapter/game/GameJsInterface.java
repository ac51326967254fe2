// Stand-in for the ZJ ad SDK (com.zj): the JS object flssdk of its game pages.
package com.zj.zjsdk.adapter.game;

import android.app.Activity;

public class GameJsInterface {
    /** The JS calls it answers come from the ZJ game pages, which are not served here. */
    public GameJsInterface(Activity activity) {
    }
}
