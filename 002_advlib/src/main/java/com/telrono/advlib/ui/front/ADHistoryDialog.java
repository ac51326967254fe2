package com.telrono.advlib.ui.front;

import android.app.Activity;
import android.os.Bundle;

import com.telrono.advlib.__remote__.ui.front.ExitRecallDialog;

/**
 * The library's exit-recall screen, which ExitRecallDialog.showIfNeeded starts: it shows the app downloaded today and
 * not installed, and offers to install it.
 */
public class ADHistoryDialog extends Activity {
    private ExitRecallDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dialog = new ExitRecallDialog(this);
        dialog.loadStatusFromIntent();
        dialog.buildLayout();
        dialog.render();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dialog.onDestroy();
    }
}
