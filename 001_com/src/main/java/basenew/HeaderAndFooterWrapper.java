package basenew;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Wraps a CommonAdapter and adds a footer row; when the list is scrolled to the footer while a next
 * page exists, the LoadingListener is asked for more.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = Integer.MAX_VALUE;
    private final CommonAdapter adapter;
    private final Context context;
    private boolean hasNextPage;
    private boolean loading;

    public interface LoadingListener {
        void loadingMore();
    }

    public HeaderAndFooterWrapper(CommonAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @SuppressWarnings("unchecked")
    public void setDataList(List list) {
        adapter.setDataList(list);
        notifyDataSetChanged();
    }

    @SuppressWarnings("unchecked")
    public void addDataList(List list) {
        adapter.addDataList(list);
        notifyDataSetChanged();
    }

    public void removeItemData(int position) {
        adapter.getDataList().remove(position);
        notifyItemRemoved(position);
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        notifyDataSetChanged();
    }

    public void completeLoading() {
        loading = false;
        notifyDataSetChanged();
    }

    public void completeLoading(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
        completeLoading();
    }

    public void setLoadingListener(RecyclerView recyclerView, LoadingListener listener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                RecyclerView.LayoutManager manager = rv.getLayoutManager();
                if (loading || !hasNextPage || !(manager instanceof LinearLayoutManager)) return;
                if (((LinearLayoutManager) manager).findLastVisibleItemPosition() >= getItemCount() - 1) {
                    loading = true;
                    listener.loadingMore();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return adapter.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == adapter.getItemCount() ? TYPE_FOOTER : adapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType != TYPE_FOOTER) return adapter.onCreateViewHolder(parent, viewType);
        TextView footer = new TextView(context);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(footer) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) != TYPE_FOOTER) {
            adapter.onBindViewHolder((CommonAdapter.CommonViewHolder) holder, position);
            return;
        }
        ((TextView) holder.itemView).setText(hasNextPage ? "加载中..." : adapter.getItemCount() == 0 ? "" : "没有更多了");
    }
}
