package com.belrivia.zypangolinad;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;

/** The module's own dislike dialog: one row per reason of the ad; picking one closes the dialog and reports it. */
public class DislikeDialog extends Dialog {
    private OnDislikeItemClick onDislikeItemClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final FilterWord word : dislikeInfo.getFilterWords()) {
            TextView row = new TextView(context);
            row.setText(word.getName());
            row.setPadding(40, 30, 40, 30);
            row.setOnClickListener(v -> {
                dismiss();
                if (onDislikeItemClick != null) {
                    onDislikeItemClick.onItemClick(word);
                }
            });
            list.addView(row);
        }
        setContentView(list);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        this.onDislikeItemClick = onDislikeItemClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }
}
