/*
 * A RecyclerView adapter that lists topics. Each row shows the image with rounded corners, the
 * title wrapped in '#' marks, and the participant count. Tapping a row opens the topic detail
 * route and passes the whole bean.
 */
package com.zennerix.module_community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_community.R;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pojo.TopicBean;

public class TopicAllListAdapter extends RecyclerView.Adapter<TopicAllListAdapter.MyViewHolder> {

    /**
     * Starts empty but can become null through `setData`. `getItemCount` treats null as zero rows.
     */
    private List<TopicBean> mData;

    public TopicAllListAdapter() {
        this.mData = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final TopicBean bean = mData.get(position);
        ImageLoader.loadRoundedCornersImg(holder.iv_topic_icon, bean.getImg(), 4, R.drawable.bg_news_list_small_image);
        // For example, the title Food is shown as "#Food#".
        holder.tv_topic_name.setText("#" + bean.getTitle() + "#");
        holder.tv_topic_count.setText(bean.getParticipantsNum() + "人参与");
        // The serialized `TopicBean` is sent under the key "intent_select_topic_bean".
        holder.itemView.setOnClickListener(v->{
            ARouter.getInstance().build("/community/topicDetail").withSerializable("intent_select_topic_bean",bean).navigation();
        });
    }

    /**
     * Stores the caller's list reference rather than a copy and redraws every row. Later changes
     * to that list show up only after another notify.
     */
    public void setData(List<TopicBean> data) {
        this.mData = data;
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_topic_icon;
        private TextView tv_topic_name;
        private TextView tv_topic_count;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_topic_icon = (ImageView) itemView.findViewById(R.id.iv_topic_icon);
            tv_topic_name = (TextView) itemView.findViewById(R.id.tv_topic_name);
            tv_topic_count = (TextView) itemView.findViewById(R.id.tv_topic_count);

        }
    }
}
