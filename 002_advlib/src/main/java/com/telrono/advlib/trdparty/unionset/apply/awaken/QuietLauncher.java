package com.telrono.advlib.trdparty.unionset.apply.awaken;

import android.content.Context;
import android.content.Intent;

/** Opens an ad's app without bringing the user's screen away: the app is started in the background of the task. */
public class QuietLauncher {
    public static boolean startQuietly(Context context, Intent intent) {
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NO_ANIMATION));
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
