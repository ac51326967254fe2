/*
 * Binds a list of PostInfoBean into rows of thumbnail, text and display time, and reports row taps
 * through the onItemClick callback. setData swaps in a new list for a first page and addList
 * appends a later page, each followed by the matching RecyclerView notification. The activity sets
 * the callback once through setOnItemClick; with no callback set, taps do nothing.
 */
package com.zennerix.module_im.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.framework.common.OnViewClickListener;
import com.example.module_im.R;
import com.bumptech.glide.Glide;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pojo.PostInfoBean;

public class PostSelectAdapter extends RecyclerView.Adapter<PostSelectAdapter.MyViewHolder> {

    private List<PostInfoBean> mData = new ArrayList<>();
    private onItemClick onItemClick;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ parameters on the root of item_post_select
        // are not applied against the RecyclerView.
        View view = View.inflate(parent.getContext(), R.layout.item_post_select, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        PostInfoBean postInfoBean = mData.get(position);
        // The thumbnail loads only when the post has images, but the URL comes from getShareImg().
        // When there are no images the view is cleared, so a recycled holder does not keep the
        // previous post's image.
        if (postInfoBean.getPostImgList() != null && !postInfoBean.getPostImgList().isEmpty()) {
            ImageLoader.loadRoundedCornersImg(holder.iv_post_select_thumb, postInfoBean.getShareImg().getImgUrl(), 6, R.drawable.bg_news_list_small_image);
        } else {
            Glide.with(holder.iv_post_select_thumb).clear(holder.iv_post_select_thumb);
            holder.iv_post_select_thumb.setImageDrawable(null);
        }
        holder.tv_post_select_title.setText(postInfoBean.getTextField());

        holder.tv_post_select_date.setText(postInfoBean.getDisplayTime());

        // A new listener is set on each bind and captures this position's bean, so a recycled row
        // always reports the post it now shows.
        holder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (onItemClick != null) {
                    onItemClick.onItemClick(postInfoBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which setData stores as given.
        return mData == null ? 0 : mData.size();
    }

    /**
     * 给RecyclerView设置数据，主要用于刷新
     */
    public PostSelectAdapter setData(List<PostInfoBean> listData) {
        // Keeps the given list object itself as the backing list, so later addList calls append
        // into that same list.
        mData = listData;
        notifyDataSetChanged();
        return this;
    }

    /**
     * 追加数据，用于加载更多
     */
    public void addList(List<PostInfoBean> listData) {
        // The start position is read before addAll so the insert notification covers exactly the
        // new rows; with 10 rows shown and 10 added it notifies positions 10 to 19.
        int positionStart = mData.size();
        mData.addAll(listData);

        notifyItemRangeInserted(positionStart, listData.size());
    }

    /**
     * item内的组件点击事件接口
     */
    public interface onItemClick {
        void onItemClick(PostInfoBean postInfoBean);
    }

    public PostSelectAdapter setOnItemClick(onItemClick onItemClick) {
        this.onItemClick = onItemClick;
        return this;
    }

    /**
     * Looks up the three views once per holder so binding does not call findViewById again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ImageView iv_post_select_thumb;
        private TextView tv_post_select_title;
        private TextView tv_post_select_date;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_post_select_thumb = itemView.findViewById(R.id.iv_post_select_thumb);
            tv_post_select_title = itemView.findViewById(R.id.tv_post_select_title);
            tv_post_select_date = itemView.findViewById(R.id.tv_post_select_date);
        }
    }
}
