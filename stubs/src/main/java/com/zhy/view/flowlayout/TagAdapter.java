// Stand-in for FlowLayout (com.zhy.view.flowlayout.TagAdapter): the items of a TagFlowLayout, the view of each, and the
// positions that start selected.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class TagAdapter<T> {
    private final List<T> datas;
    private final Set<Integer> checked = new HashSet<>();
    Runnable onDataChanged;

    public TagAdapter(List<T> datas) {
        this.datas = datas;
    }

    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    public T getItem(int position) {
        return datas.get(position);
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    public void setSelectedList(Set<Integer> set) {
        checked.clear();
        if (set != null) checked.addAll(set);
        notifyDataChanged();
    }

    Set<Integer> getPreCheckedList() {
        return checked;
    }

    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }
}
