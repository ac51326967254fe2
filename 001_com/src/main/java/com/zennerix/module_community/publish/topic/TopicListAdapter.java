/*
 * Adapts a topic list into rows with one fixed header row at position 0, which stands for no
 * topic, followed by one row per topic. Positions are shifted by one, so getItemData maps position
 * n to topic n-1. getItemCount adds the header only when the list is non-empty, so an empty or
 * null list shows no rows at all. Tapping a row marks it as selected, redraws the list, then tells
 * the listener.
 */
package com.zennerix.module_community.publish.topic;

import android.content.Context;
import android.view.View;

import basenew.CommonAdapter;

import com.zennerix.module_community.R;

import glide.ImageLoader;

import pojo.TopicBean;

import utils.StringUtils;

public class TopicListAdapter extends CommonAdapter<TopicBean, CommonAdapter.CommonViewHolder> {

    private static final int ITEM_TITLE_TYPE = 0;
    private static final int ITEM_NORMAL_TYPE = 1;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Id of the topic that shows the state icon. Tapping the header sets it to -1; until
     * setSelectedItem is called it stays at 0.
     */
    private long selectedItemId;

    public TopicListAdapter(Context context) {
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
    public void onBindView(CommonViewHolder holder, TopicBean topicBean, int position) {
        // For the header row topicBean is null, so only the fixed text and the click handler are
        // bound.
        if (getItemViewType(position) == ITEM_TITLE_TYPE) {
            holder.setText(R.id.item_title, "不参与任何话题");
            holder.itemView.setOnClickListener(view -> {
                // With no listener set, a tap does nothing, and the selection does not change
                // either.
                if (mOnItemClickListener == null) return;
                setSelectedItem(-1);
                mOnItemClickListener.onTitleClick();
            });
        } else {
            // The state icon shows only on the topic whose id equals selectedItemId.
            holder.setVisible(R.id.item_state, selectedItemId == topicBean.getId());
            holder.setText(R.id.item_topic_title, "#" + topicBean.getTitle() + "#");
            String topicNum = StringUtils.formatNum(topicBean.getParticipantsNum());
            holder.setText(R.id.item_topic_num, topicNum + "人参与");
            ImageLoader.loadRoundedCornersImg(holder.getImageView(R.id.item_topic_cover), topicBean.getImg());

            holder.itemView.setOnClickListener(view -> {
                if (mOnItemClickListener == null) return;
                setSelectedItem(topicBean.getId());
                mOnItemClickListener.onItemClick(topicBean);
            });
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        // 顶部标题item需要加一个
        if (dataList != null && dataList.size() > 0) {
            // With 3 topics this returns 4: the header plus three topic rows.
            count = super.getItemCount() + 1;
        }
        return count;
    }

    @Override
    public TopicBean getItemData(int position) {
        if (position == 0) return null;
        // Position 1 gives the first topic; position 0, the header, gives null.
        return super.getItemData(position - 1);
    }

    @Override
    public int bindItemView(int pos) {
        // Position 0 uses the header layout, which matches ITEM_TITLE_TYPE from getItemViewType.
        if (pos == 0) {
            return R.layout.item_topic_title;
        } else {
            return R.layout.item_topic;
        }
    }

    @Override
    public int getItemViewType(int position) {
        int type;
        if (position == 0) {
            type = ITEM_TITLE_TYPE;
        } else {
            type = ITEM_NORMAL_TYPE;
        }
        return type;
    }

    public interface OnItemClickListener {
        void onItemClick(TopicBean topicBean);

        void onTitleClick();
    }
}
