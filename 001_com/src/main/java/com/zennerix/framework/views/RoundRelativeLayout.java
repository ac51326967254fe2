package com.zennerix.framework.views;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.zennerix.framework.utils.DensityUtil;

/** A RelativeLayout whose content is clipped to rounded corners. */
public class RoundRelativeLayout extends RelativeLayout {
    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float radius = DensityUtil.dp2px(context, 10f);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
