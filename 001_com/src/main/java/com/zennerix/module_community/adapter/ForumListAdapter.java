/*
 * RecyclerView adapter for the full forum list. Each row shows a ForumBean's rounded icon, title
 * and description. A tap routes through ARouter to /community/forumDetail, carrying the bean as
 * key_forum_bean. setData swaps in the caller's list and redraws every row.
 */
package com.zennerix.module_community.adapter;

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

import pojo.ForumBean;

public class ForumListAdapter extends RecyclerView.Adapter<ForumListAdapter.MyViewHolder> {

    private List<ForumBean> mData = new ArrayList<>();


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with no parent, so the view is not attached here; RecyclerView attaches it
        // itself.
        View inflate = View.inflate(parent.getContext(), R.layout.item_forum_list, null);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the click listener built below captures this row's bean. Rebinding a recycled
        // holder replaces the listener with one for the new bean.
        final ForumBean imageBean = mData.get(position);

        ImageLoader.loadRoundedCornersImg(holder.iv_forum_icon,
                imageBean.getIcon(),
                6, R.drawable.bg_news_list_small_image);
        holder.tv_forum_name.setText(imageBean.getTitle());
        holder.tv_forum_desc.setText(imageBean.getDescp());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/community/forumDetail").withSerializable("key_forum_bean", imageBean).navigation();
            }
        });
    }


    /**
     * Keeps the caller's list, null included, and getItemCount treats null as zero rows. Later
     * edits to that list show only after another notify call.
     */
    public void setData(List<ForumBean> mData) {
        this.mData = mData;

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_forum_icon;

        private TextView tv_forum_name;
        private TextView tv_forum_desc;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_forum_icon = itemView.findViewById(R.id.iv_forum_icon);
            tv_forum_name = itemView.findViewById(R.id.tv_forum_name);
            tv_forum_desc = itemView.findViewById(R.id.tv_forum_desc);

        }
    }
}
