package adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import glide.ImageLoader;

/** Square picture cell of the image grids, with an optional play mark and "+N" overlay. */
class ImageCell extends FrameLayout {
    final ImageView image;
    final TextView mark;

    ImageCell(Context context) {
        super(context);
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mark = new TextView(context);
        mark.setTextColor(Color.WHITE);
        mark.setTextSize(18);
        mark.setGravity(Gravity.CENTER);
        addView(mark, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** As tall as its grid's first cell is wide (the grid's gaps may narrow some cells more than others), so a row's pictures line up. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        View first = getParent() instanceof RecyclerView ? ((RecyclerView) getParent()).getChildAt(0) : null;
        int side = first != null && first != this && first.getMeasuredWidth() > 0 ? first.getMeasuredWidth() : MeasureSpec.getSize(widthMeasureSpec);
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(side, MeasureSpec.EXACTLY));
    }

    /** mark: null for none, "▶" for a video, "+N" for hidden pictures. */
    void bind(String url, String markText) {
        ImageLoader.loadRoundedCornersImg(image, url, 4);
        mark.setText(markText);
        mark.setBackgroundColor(markText != null && markText.startsWith("+") ? 0x66000000 : Color.TRANSPARENT);
    }
}
