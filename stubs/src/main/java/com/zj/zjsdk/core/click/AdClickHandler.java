// Stand-in for the ZJ ad SDK (com.zj): opens what a clicked ad points to.
package com.zj.zjsdk.core.click;

import android.app.Activity;
import android.widget.Toast;
import com.zj.zjsdk.ZjUser;

public class AdClickHandler {
    /** The click's landing page comes from the ZJ server, which is not reachable here. */
    public static void handleClick(Activity activity, ZjUser user, String posId, String adId, String extra) {
        Toast.makeText(activity, "广告暂不可用", Toast.LENGTH_SHORT).show();
    }
}
