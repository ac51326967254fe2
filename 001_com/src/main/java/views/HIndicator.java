package views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Scroll indicator of a horizontal list: the thumb shows the visible share and follows the scroll. */
public class HIndicator extends BannerIndicator {
    public HIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bindRecyclerView(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                update(rv);
            }
        });
        recyclerView.post(() -> update(recyclerView));
    }

    private void update(RecyclerView rv) {
        int range = rv.computeHorizontalScrollRange();
        int extent = rv.computeHorizontalScrollExtent();
        if (range <= 0) return;
        float ratio = Math.min(1f, (float) extent / range);
        setRatio(ratio);
        int scrollable = range - extent;
        setProgress(scrollable <= 0 ? 0 : (float) rv.computeHorizontalScrollOffset() / scrollable * getWidth() * (1 - ratio));
    }
}
