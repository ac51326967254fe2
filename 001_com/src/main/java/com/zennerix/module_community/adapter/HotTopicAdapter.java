/*
 * RecyclerView adapter for the hot topic header row. Each item shows a TopicBean's title and
 * image. A tap routes through ARouter to /community/topicDetail with the bean passed as
 * intent_select_topic_bean. setData swaps the list and redraws all rows.
 */
package com.zennerix.module_community.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.module_community.R;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pojo.TopicBean;

public class HotTopicAdapter extends RecyclerView.Adapter<HotTopicAdapter.MyViewHolder> {

    private List<TopicBean> mData = new ArrayList<>();


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the layout's own width and height
        // parameters apply.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_header_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click listener captures this row's bean; a recycled holder gets a new
        // listener on every bind.
        final TopicBean topicBean = mData.get(position);
        holder.tv_topic.setText(topicBean.getTitle());
        ImageLoader.loadImgNormal(holder.iv_img, topicBean.getImg());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/community/topicDetail")
                        .withSerializable("intent_select_topic_bean", topicBean)
                        .navigation();
            }
        });
    }

    /**
     * Stores the caller's list itself, null included, and a null list gives zero rows through
     * getItemCount. Later edits to that list show only after another notify call.
     */
    public void setData(List<TopicBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_topic;
        private ImageView iv_img;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_topic = itemView.findViewById(R.id.tv_topic);
            iv_img = itemView.findViewById(R.id.iv_img);
        }
    }
}
