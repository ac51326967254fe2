/*
 * Adapts a list of PoiItem search results for display. Two fixed rows come before the results: a
 * "custom" row at position 0 and a "do not show location" row at position 1. Each data item
 * therefore sits two positions further down than its index. Clicks go to an OnItemClickListener.
 * The custom row calls onCustomClick, the no-location row calls onItemClick with null, and a
 * result row calls onItemClick with its PoiItem.
 */
package com.zennerix.module_community.publish.location;

import android.content.Context;
import android.view.View;

import basenew.CommonAdapter;

import com.amap.api.services.core.PoiItem;
import com.zennerix.module_community.R;

public class LocationAdapter extends CommonAdapter<PoiItem, CommonAdapter.CommonViewHolder> {

    /**
     * These view types are fixed by position in getItemViewType, not by the data.
     */
    private static final int ITEM_CUSTOM_TYPE = 0;
    private static final int ITEM_NOTHING_TYPE = 1;
    private static final int ITEM_NORMAL_TYPE = 2;

    public LocationAdapter(Context context) {
        super(context);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public int bindItemView(int viewType) {
        // Both fixed rows share the title-only layout, and result rows use the layout that also
        // has a subtitle.
        return (viewType == ITEM_CUSTOM_TYPE || viewType == ITEM_NOTHING_TYPE) ? R.layout.item_location_title : R.layout.item_location;
    }

    @Override
    public void onBindView(CommonViewHolder viewHolder, PoiItem itemData, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_CUSTOM_TYPE) {
            viewHolder.setText(R.id.item_location_title, "自定义");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener == null) return;
                    mOnItemClickListener.onCustomClick();
                }
            });
        } else if (itemViewType == ITEM_NOTHING_TYPE) {
            viewHolder.setText(R.id.item_location_title, "不显示位置");
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener == null) return;
                    mOnItemClickListener.onItemClick(null);
                }
            });
        } else {
            // itemData is non-null here because getItemData returns null only for positions 0 and
            // 1.
            viewHolder.setText(R.id.item_location_title, itemData.getTitle());
            viewHolder.setText(R.id.item_location_subtitle, itemData.getSnippet());
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnItemClickListener == null) return;
                    mOnItemClickListener.onItemClick(itemData);
                }
            });
        }

    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) return ITEM_CUSTOM_TYPE;
        if (position == 1) return ITEM_NOTHING_TYPE;
        return ITEM_NORMAL_TYPE;
    }

    @Override
    public int getItemCount() {
        // 加两位，第一位自定义
        return dataList != null && dataList.size() > 0 ? super.getItemCount() + 2 : 0;
    }

    @Override
    public PoiItem getItemData(int position) {

        int itemViewType = getItemViewType(position);

        // Shifts the position past the two fixed rows. Position 2 maps to data index 0.
        return (itemViewType == ITEM_CUSTOM_TYPE || itemViewType == ITEM_NOTHING_TYPE) ? null : super.getItemData(position - 2);
    }


    public interface OnItemClickListener {
        void onItemClick(PoiItem item);

        void onCustomClick();
    }
}
