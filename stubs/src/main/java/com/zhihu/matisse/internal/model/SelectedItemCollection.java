// Stand-in for the Matisse picker fork (com.zhihu.matisse.internal.model.SelectedItemCollection): the items picked so
// far, in the order picked, up to the most allowed.
package com.zhihu.matisse.internal.model;

import com.zhihu.matisse.internal.entity.Item;

import java.util.ArrayList;
import java.util.List;

public class SelectedItemCollection {
    private final List<Item> items = new ArrayList<>();
    private final int maxSelectable;

    public SelectedItemCollection(int maxSelectable) {
        this.maxSelectable = maxSelectable;
    }

    public List<Item> asList() {
        return items;
    }

    public boolean add(Item item) {
        return !items.contains(item) && !maxSelectableReached() && items.add(item);
    }

    public boolean remove(Item item) {
        return items.remove(item);
    }

    public boolean maxSelectableReached() {
        return items.size() >= maxSelectable;
    }

    public int obtainMaxSelectNum() {
        return maxSelectable;
    }
}
