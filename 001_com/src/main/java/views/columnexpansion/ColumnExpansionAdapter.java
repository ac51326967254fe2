package views.columnexpansion;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies one child view per item to ColumnExpansionView; the view reads getCount and getItem
 * when the adapter is set and again when its data change.
 */
public abstract class ColumnExpansionAdapter<T> {
    private List<T> mDatas = new ArrayList<>();
    private OnDataChangedListener mOnDataChangedListener;

    public ColumnExpansionAdapter(List<T> values) {
        this.mDatas = values;
    }

    void setOnDataChangedListener(OnDataChangedListener onDataChangedListener) {
        this.mOnDataChangedListener = onDataChangedListener;
    }

    public ColumnExpansionAdapter<T> setDatas(List<T> datas) {
        this.mDatas = datas;
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
        return this;
    }

    public int getCount() {
        // A null list counts as zero items, but getItem would still throw on it.
        return mDatas == null ? 0 : mDatas.size();
    }

    /**
     * Does nothing until a listener is attached.
     */
    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public abstract View getView(ColumnExpansionView parent, int position, T t);

    interface OnDataChangedListener {
        public void onChanged();
    }
}
