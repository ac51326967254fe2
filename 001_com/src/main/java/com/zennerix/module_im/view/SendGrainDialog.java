/*
 * Shows a two-button confirm dialog. Cancel only dismisses; OK dismisses and then forwards the
 * click to the listener given to the constructor. The window is sized to the screen width minus 45
 * dp with wrapped height, and all listener wiring happens in initView rather than in the
 * constructor.
 */
package com.zennerix.module_im.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.BaseDialog;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DensityUtil;
import com.example.module_im.R;

import io.rong.imlib.model.UserInfo;

public class SendGrainDialog extends BaseDialog {
    private UserInfo userInfo;
    private OnViewClickListener onViewClickListener;

    /**
     * No data is bound here; the dialog shows only what its layout holds.
     */
    public SendGrainDialog(Context context, OnViewClickListener onViewClickListener) {
        super(context, R.style.dialog);
        this.onViewClickListener = onViewClickListener;
        if (getWindow() != null) {
            //将Dialog的宽度设置为屏幕宽度减去45dp，高度设置为包裹内容
            int dp = DensityUtil.dp2px(context, 45);
            int screenWidth = DensityUtil.getScreenWidth(context);
            getWindow().setLayout(screenWidth - dp, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }


    private ImageView iv_header;
    private TextView tv_post_select_title;
    private ImageView iv_post_select_thumb;
    private TextView tv_im_post_cancle;
    private TextView tv_im_post_sure;
    private LinearLayout lly_send_target;
    private TextView tv_cancel;
    private TextView tv_ok;

    @Override
    public int layoutId() {
        return R.layout.dialog_im_send_grain;
    }


    @Override
    public void initView(Context context) {

        tv_cancel = findViewById(R.id.tv_cancel);
        tv_ok = findViewById(R.id.tv_ok);
        tv_cancel.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
            }
        });
        // The caller's listener receives the OK view after dismiss() has been requested, so the
        // dialog is already closing when the listener runs.
        tv_ok.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                dismiss();
                onViewClickListener.onViewClick(v);
            }
        });
    }
}
