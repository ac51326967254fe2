/*
 * PrivacyExitListener handles the two choices of the confirmation opened when the privacy dialog
 * is declined. Agreeing forwards to the caller's listener, just as the privacy dialog's own accept
 * button does. Exiting reports the process kill to analytics, finishes the app's activities and,
 * after a delay, ends the process.
 */
package chicken.dandanjia.ui.main.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import chicken.dandanjia.app.WSTApplication;

import com.zennerix.framework.utils.ActivityManager;
import com.umeng.analytics.MobclickAgent;

import tool.DialogClickListener;

class PrivacyExitListener implements DialogClickListener {
    final PrivacyDialogs owner;
    final DialogClickListener listener;
    final Activity context;

    PrivacyExitListener(PrivacyDialogs owner, DialogClickListener listener, Activity context) {
        this.owner = owner;
        this.listener = listener;
        this.context = context;
    }

    /**
     * Forwards to the original listener if one was given, so agreeing here has the same effect as
     * agreeing in the privacy dialog.
     */
    public void onClickEnter() {
        if (this.listener != null) {
            this.listener.onClickEnter();
        }
    }

    /**
     * The shutdown steps run in order, with the package restart and process exit posted 500 ms
     * later on the activity's decor view, after finishAll has been called.
     */
    public void onClickCancle() {
        MobclickAgent.onKillProcess(WSTApplication.getContext());
        ActivityManager.finishAll();
        this.context.getWindow().getDecorView().postDelayed(() -> {
            ((android.app.ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE)).restartPackage(this.context.getPackageName());
            System.exit(0);
            Process.killProcess(Process.myPid());
        }, 500);
    }
}
