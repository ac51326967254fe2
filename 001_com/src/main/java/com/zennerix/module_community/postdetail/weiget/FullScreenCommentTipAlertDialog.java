package com.zennerix.module_community.postdetail.weiget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import glide.ImageLoader;
import pojo.NewsReply;

/** Tip shown after a comment with pictures is sent: its text and pictures, then "close" or "comment again". */
public class FullScreenCommentTipAlertDialog extends Dialog {
    public static final int LEFT_BUTTON = 0;
    public static final int RIGHT_BUTTON = 1;

    public interface OnClickView {
        void onClick(int i);
    }

    public FullScreenCommentTipAlertDialog(Context context, List<String> images, Activity activity, boolean fullScreen, NewsReply reply, OnClickView listener) {
        super(context, fullScreen ? android.R.style.Theme_Light_NoTitleBar_Fullscreen : android.R.style.Theme_Light_NoTitleBar);
        setOwnerActivity(activity);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView text = new TextView(context);
        text.setText(reply.getReplyContent());
        root.addView(text);
        for (String url : images) {
            ImageView image = new ImageView(context);
            root.addView(image, new LinearLayout.LayoutParams(300, 300));
            ImageLoader.loadImg(image, url);
        }
        String[] names = {"关闭", "继续评论"};
        for (int i = 0; i < names.length; i++) {
            final int which = i;
            Button button = new Button(context);
            button.setText(names[i]);
            button.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onClick(which);
            });
            root.addView(button);
        }
        setContentView(root);
    }
}
