/*
 * Quit confirmation dialog built on BaseTipDialog: it supplies the layout id, finds the exit,
 * confirm and title views, and wires the two buttons. Exit calls exitListener before dismissing,
 * while confirm dismisses first and then calls confirmListener.
 */
package com.meltara.speech.dialog;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.TextView;

import com.meltara.speech.util.SafeClickListener;
import com.meltara.speech.voicereadsdk.R;

/**
 * 退出提示框
 */
public class QuitTipDialog extends BaseTipDialog {

    public TextView exitText;

    public TextView confirmText;

    public TextView titleText;

    public QuitTipDialog(Context context, String title) {
        super(context, title);
    }

    @Override
    public int getLayoutId() {
        return R.layout.xlx_voice_dialog_multiple_reward_single_quite_tip;
    }

    @Override
    public void initListeners() {
        // Reads exitText and confirmText, which initViews assigns, so both must be set before this
        // runs.
        exitText.setText("");
        exitText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {

                if (exitListener != null) {
                    exitListener.onClick(v);
                }
                dismiss();

            }
        });

        confirmText.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                dismiss();

                if (confirmListener != null) {
                    confirmListener.onClick(v);
                }
            }
        });

    }

    @Override
    public void initViews() {
        exitText = findViewById(R.id.xlx_voice_tv_exit);
        // setFlags replaces every paint flag with the underline flag, so anti-aliasing has to be
        // turned back on in the next line.
        exitText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 设置下划线
        exitText.getPaint().setAntiAlias(true); //抗锯齿

        TextView dialogTitleText = findViewById(R.id.xz_voice_dialog_title);
        confirmText = findViewById(R.id.xlx_voice_tv_confirm);
        titleText = findViewById(R.id.xlx_voice_tv_title);

    }

    @Override
    public void onStart() {
        super.onStart();
    }


}
