package basenew;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter: bindItemView(viewType) names the row layout, onBindView fills a row from its item.
 */
public abstract class CommonAdapter<T, VH extends CommonAdapter.CommonViewHolder> extends RecyclerView.Adapter<VH> {
    protected Context mContext;
    protected List<T> dataList = new ArrayList<>();

    public CommonAdapter(Context context) {
        mContext = context;
    }

    public abstract int bindItemView(int viewType);

    public abstract void onBindView(VH holder, T itemData, int position);

    public T getItemData(int position) {
        return dataList != null && position >= 0 && position < dataList.size() ? dataList.get(position) : null;
    }

    public List<T> getDataList() {
        return dataList;
    }

    public int getDataListNum() {
        return dataList == null ? 0 : dataList.size();
    }

    public void removeItemData(int position) {
        dataList.remove(position);
        notifyDataSetChanged();
    }

    public void setDataList(List<T> list) {
        dataList = list;
        notifyDataSetChanged();
    }

    public void addDataList(List<T> list) {
        if (dataList == null) dataList = new ArrayList<>();
        if (list != null) dataList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @SuppressWarnings("unchecked")
    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return (VH) new CommonViewHolder(LayoutInflater.from(mContext).inflate(bindItemView(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindView(holder, getItemData(position), position);
    }

    public static class CommonViewHolder extends RecyclerView.ViewHolder {
        private final SparseArray<View> views = new SparseArray<>();

        public CommonViewHolder(View itemView) {
            super(itemView);
        }

        @SuppressWarnings("unchecked")
        public <V extends View> V getView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public ImageView getImageView(int id) {
            return getView(id);
        }

        public void setText(int id, CharSequence text) {
            ((TextView) getView(id)).setText(text);
        }

        public void setTextColor(int id, int colorRes) {
            ((TextView) getView(id)).setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        }

        public void setBackgroundColor(int id, int colorRes) {
            getView(id).setBackgroundColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        }

        public void setVisible(int id, boolean visible) {
            getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
