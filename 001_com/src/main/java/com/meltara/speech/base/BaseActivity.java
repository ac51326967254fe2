package com.meltara.speech.base;

import android.app.Activity;

import com.meltara.speech.dialog.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/** Base of the module's pages: knows whether it is in front, and runs the tasks queued for that moment. */
public class BaseActivity extends Activity {
    public boolean resumed;
    public final List<Runnable> pendingActions = new ArrayList<>();
    public LoadingDialog loadingDialog;
    /** 0 while no wait for the trial runs */
    public int waitState;

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        List<Runnable> tasks = new ArrayList<>(pendingActions);
        pendingActions.clear();
        for (Runnable task : tasks) task.run();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
    }
}
