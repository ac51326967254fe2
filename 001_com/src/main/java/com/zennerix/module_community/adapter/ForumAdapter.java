/*
 * RecyclerView adapter for a header strip of forums. Each row inflates item_forum_header_list and
 * shows the forum icon with rounded corners, its title and its participant count. A tap routes
 * through ARouter to /community/forumDetail with the ForumBean as key_forum_bean. setData replaces
 * or clears the list and redraws everything with notifyDataSetChanged.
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
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.module_community.R;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pojo.ForumBean;

import utils.StrUtils;

public class ForumAdapter extends RecyclerView.Adapter<ForumAdapter.MyViewHolder> {


    private static int TYPE_ALL = 1;
    private static int TYPE_ITEM = 2;

    /**
     * Starts as an empty list, so getItemCount and clear work before any setData call. After a
     * non-empty setData it holds the caller's own list, not a copy.
     */
    private List<ForumBean> mData = new ArrayList<>();


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forum_header_list, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // A TYPE_ALL row shows the local ic_forum_all drawable and the "全部版块" (all forums) label
        // and opens /community/forum/list. ScaleType is set in both branches because holders are
        // recycled between rows.
        if (TYPE_ALL == getItemViewType(position)) {
            holder.iv_image.setImageResource(R.drawable.ic_forum_all);
            holder.iv_image.setScaleType(ImageView.ScaleType.CENTER);
            holder.tv_title.setText("全部版块");
            holder.itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    ARouter.getInstance().build("/community/forum/list").navigation();
                }
            });

        } else {
            ForumBean forumBean = mData.get(position);
            holder.iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
            ImageLoader.loadRoundedCornersImg(holder.iv_image, forumBean.getIcon(), DensityUtil.dp2px(holder.itemView.getContext(), 7));
            holder.tv_title.setText(forumBean.getTitle());
            // numberToStr2 formats the count before the "人参与" (participants) suffix is appended.
            holder.tv_count.setText(StrUtils.numberToStr2(forumBean.getParticipantsNum()) + "人参与");

            holder.itemView.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    ARouter.getInstance().build("/community/forumDetail").withSerializable("key_forum_bean", forumBean).navigation();
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * A null or empty list clears the stored list in place, and that may be a list a caller passed
     * earlier. This way an empty update leaves no stale rows.
     */
    public void setData(List<ForumBean> data) {
        if (data != null && data.size() > 0) {
            mData = data;
        }else{
            mData.clear();
        }
        notifyDataSetChanged();
    }


    /**
     * Every position reports TYPE_ITEM, and onCreateViewHolder ignores viewType, so all rows share
     * one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_image;
        private TextView tv_title;
        private TextView tv_count;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_image = itemView.findViewById(R.id.iv_image);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_count = itemView.findViewById(R.id.tv_count);

        }
    }
}
