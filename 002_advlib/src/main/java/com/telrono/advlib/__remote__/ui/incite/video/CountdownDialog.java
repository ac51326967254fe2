package com.telrono.advlib.__remote__.ui.incite.video;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Asked when the user leaves the reward video early: keep watching (cancel) or give up the reward (exit). */
public class CountdownDialog extends Dialog {
    private final InciteVideoDesConfig desConfig;
    private final TextView message;
    private View.OnClickListener exitListener;

    public CountdownDialog(final Context context, InciteVideoDesConfig desConfig, int style) {
        super(context);
        this.desConfig = desConfig;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(48, 48, 48, 32);
        message = new TextView(context);
        message.setTextColor(Color.BLACK);
        message.setTextSize(16);
        root.addView(message);
        TextView stay = button(root, "继续观看", Color.parseColor("#FF6600"));
        stay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancel();
            }
        });
        TextView exit = button(root, "放弃奖励", Color.GRAY);
        exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exitListener != null) {
                    exitListener.onClick(v);
                }
                dismiss();
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
        setContentView(root);
    }

    private static TextView button(LinearLayout root, String text, int color) {
        TextView button = new TextView(root.getContext());
        button.setText(text);
        button.setTextColor(color);
        button.setTextSize(16);
        button.setPadding(32, 32, 32, 8);
        root.addView(button);
        return button;
    }

    public void setOnExitClickListener(View.OnClickListener listener) {
        exitListener = listener;
    }

    public void updateCountdown(int countdown) {
        message.setText("再观看" + countdown + "秒" + (desConfig == null ? "可领金币" : desConfig.getCountdown_award_des()));
    }

    public void showWithCountdown(int countdown) {
        updateCountdown(countdown);
        show();
    }
}
