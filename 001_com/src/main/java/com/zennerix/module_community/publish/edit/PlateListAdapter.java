/*
 * Shows forum plates as flexbox chips, capped at four cells. With more than three plates, only the
 * first three are shown and the fourth cell becomes an end cell that reports onEndClick instead of
 * a plate; with three or fewer, every plate is shown and there is no end cell.
 */
package com.zennerix.module_community.publish.edit;

import android.content.Context;
import android.view.ViewGroup;

import basenew.CommonAdapter;

import com.zennerix.module_community.R;
import com.google.android.flexbox.FlexboxLayoutManager;

import pojo.ForumBean;

import utils.ScreenUtils;

public class PlateListAdapter extends CommonAdapter<ForumBean, CommonAdapter.CommonViewHolder> {
    private static final int ITEM_NORMAL_TYPE = 0;
    private static final int ITEM_END_TYPE = 1;

    private OnPlateItemClickListener mItemClickListener;

    public PlateListAdapter(Context context) {
        super(context);
    }

    public void setItemClickListener(OnPlateItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public void onBindView(CommonViewHolder holder, ForumBean data, int position) {
        int itemType = getItemViewType(position);
        if (itemType == ITEM_END_TYPE) {
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener == null) return;
                mItemClickListener.onEndClick();
            });
        } else {
            // Each plate chip grows to fill its flex line but is capped at 90dp, and layout params
            // from other layout managers are left untouched.
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            if (params instanceof FlexboxLayoutManager.LayoutParams) {
                FlexboxLayoutManager.LayoutParams lp = (FlexboxLayoutManager.LayoutParams) params;
                lp.setFlexGrow(1.0f);
                lp.setMaxWidth(ScreenUtils.dp2px(90));
            }
            holder.setText(R.id.item_plate_name, data.getTitle());
            holder.itemView.setOnClickListener(v -> {
                if (mItemClickListener == null) return;
                mItemClickListener.onItemClick(data);
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 5 plates give 4 cells (three plates plus the end cell), while 3 plates give
        // 3 cells and no end cell.
        return reachMaxLength() ? 4 : super.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        return reachMaxLength() && position == 3 ? ITEM_END_TYPE : ITEM_NORMAL_TYPE;
    }

    @Override
    public ForumBean getItemData(int position) {
        if (reachMaxLength() && position == 3) {
            // The end cell carries no plate, so onBindView receives null data for it.
            return null;
        }
        return super.getItemData(position);
    }

    private boolean reachMaxLength() {
        return dataList != null && dataList.size() > 3;
    }

    @Override
    public int bindItemView(int position) {
        // Only 0 is tested, matching ITEM_NORMAL_TYPE; any other value gets the end-cell layout.
        if (position == 0) return R.layout.item_plate_list;
        return R.layout.item_plate_list_end;
    }

    public interface OnPlateItemClickListener {
        void onItemClick(ForumBean forumBean);
        void onEndClick();
    }
}
