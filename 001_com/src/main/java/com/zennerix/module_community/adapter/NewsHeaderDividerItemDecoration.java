/*
 * Adds a 15dp left offset in front of the first adapter item only and leaves the offsets of every
 * other item untouched; the stored context is used just for the dp-to-pixel conversion.
 */
package com.zennerix.module_community.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.framework.utils.DensityUtil;

public class NewsHeaderDividerItemDecoration extends RecyclerView.ItemDecoration {
    Context context;
    public NewsHeaderDividerItemDecoration(Context context) {
        this.context=context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = DensityUtil.dp2px(context,15);
        }
    }
}
