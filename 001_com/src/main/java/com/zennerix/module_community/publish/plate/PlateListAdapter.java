/*
 * Adapter for the plate picker that puts one fixed title row in front of the forum list. Position
 * 0 is the title row and has no data, and every later position p shows list item p-1. For that
 * reason getItemCount, getItemData and getItemViewType all shift by one together and must be
 * changed together. The selected id, drawn as a state mark, comes from setSelectedItem, and each
 * click updates it before the listener is told.
 */
package com.zennerix.module_community.publish.plate;

import android.content.Context;
import android.view.View;

import basenew.CommonAdapter;

import com.zennerix.module_community.R;

import glide.ImageLoader;

import pojo.ForumBean;

public class PlateListAdapter extends CommonAdapter<ForumBean, CommonAdapter.CommonViewHolder> {

    private static final int ITEM_PLATE_TITLE = 0;
    private static final int ITEM_NORMAL_STYLE = 1;
    private long selectedItemId;
    private OnItemClickListener mOnItemClickListener;

    public PlateListAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setSelectedItem(long selectedItemId) {
        this.selectedItemId = selectedItemId;
        notifyDataSetChanged();
    }

    @Override
    public void onBindView(CommonViewHolder holder, ForumBean data, int position) {
        if (getItemViewType(position) == ITEM_PLATE_TITLE) {
            holder.setText(R.id.item_title, "不选择板块");
            holder.itemView.setOnClickListener(v -> {
                if (mOnItemClickListener == null) {
                    return;
                }
                setSelectedItem(-1);
                mOnItemClickListener.onTitleClick();
            });
            return;
        }
        // The state view is visible only on the row whose id equals selectedItemId.
        holder.setVisible(R.id.item_state, selectedItemId == data.getId());
        holder.setText(R.id.item_plate_name, data.getTitle());
        ImageLoader.loadRoundedCornersImg(holder.getImageView(R.id.item_plate_cover), data.getIcon());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener == null) {
                return;
            }
            setSelectedItem(data.getId());
            mOnItemClickListener.onItemClick(data);
        });
    }

    @Override
    public int getItemCount() {

        // A null or empty list gives zero rows, so the title row disappears too; otherwise one row
        // is added to the base count for the title.
        return dataList != null && dataList.size() > 0 ? super.getItemCount() + 1 : 0;
    }

    @Override
    public ForumBean getItemData(int position) {
        // Position 0 maps to no bean, so onBindView gets null data for the title row and returns
        // before reading it.
        if (position == 0) {
            return null;
        }
        return super.getItemData(position - 1);
    }

    @Override
    public int bindItemView(int viewType) {
        if (viewType == 0) {
            return R.layout.item_topic_title;
        }
        return R.layout.item_plate;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_PLATE_TITLE;
        }
        return ITEM_NORMAL_STYLE;
    }

    public interface OnItemClickListener {
        void onItemClick(ForumBean forumBean);
        void onTitleClick();
    }
}
