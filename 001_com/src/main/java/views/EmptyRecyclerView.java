package views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** List that shows an empty view once checking starts and it holds no more than its fixed rows (headers, footer). */
public class EmptyRecyclerView extends RecyclerView {
    private View emptyView;
    private int fixedCount;
    private boolean startCheck;
    private final AdapterDataObserver observer = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkEmpty();
        }
    };

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (getAdapter() != null) getAdapter().unregisterAdapterDataObserver(observer);
        super.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        checkEmpty();
    }

    public void setEmptyView(View emptyView, int fixedCount) {
        this.emptyView = emptyView;
        this.fixedCount = fixedCount;
        checkEmpty();
    }

    public void setStartCheck(boolean startCheck) {
        this.startCheck = startCheck;
        checkEmpty();
    }

    private void checkEmpty() {
        if (emptyView == null || !startCheck || getAdapter() == null) return;
        emptyView.setVisibility(getAdapter().getItemCount() <= fixedCount ? VISIBLE : GONE);
    }
}
