package utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import tool.ToolCommon;
import tool.ToolImageLoader;

/** A row of round avatars; with the flag set they overlap by spWidth, otherwise spWidth apart. */
public class FlowLayout extends LinearLayout {
    public interface OnHeaderClickListener {
        void onClick();
    }

    private int spWidth;
    private boolean flag;

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setSpWidth(int spWidth) {
        this.spWidth = spWidth;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        setOnClickListener(v -> listener.onClick());
    }

    public void setUrls(List<String> urls) {
        removeAllViews();
        int size = ToolCommon.dp2px(20f);
        for (int i = 0; i < urls.size(); i++) {
            ImageView head = new ImageView(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            if (i > 0) lp.leftMargin = flag ? -spWidth : spWidth;
            addView(head, lp);
            ToolImageLoader.loadCircle(head, urls.get(i));
        }
    }
}
