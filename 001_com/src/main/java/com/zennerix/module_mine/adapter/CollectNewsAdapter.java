/*
 * Shows collected news entries as rows of title, source and time, keeping its own list of items.
 * setList replaces the whole list and refreshes everything, while addList appends and notifies
 * only the inserted range. Tapping a row navigates through ARouter to the news detail route,
 * passing the entry's newsId.
 */
package com.zennerix.module_mine.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.pojo.CollectNewsItem;

import java.util.ArrayList;
import java.util.List;

public class CollectNewsAdapter extends RecyclerView.Adapter<CollectNewsAdapter.BaseViewHolder> {

    /**
     * Owned by the adapter: setList and addList copy element references into it rather than
     * keeping the caller's list object.
     */
    private List<CollectNewsItem> mData = new ArrayList<>();

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching keeps the root's layout params from the XML.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.mine_item_collect_news_layout, parent, false);
        return new BaseViewHolder(view);
    }

    public void setList(List<CollectNewsItem> list) {
        // Clearing before addAll makes setList a full replacement; a null argument would make
        // addAll throw.
        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<CollectNewsItem> list) {
        // The size is read before appending so it marks the first new index; for example, 10
        // existing rows plus 5 new ones gives notifyItemRangeInserted(10, 5).
        int itemCount = mData.size();
        mData.addAll(list);
        notifyItemRangeInserted(itemCount, list.size());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder viewHolder, int position) {

        CollectNewsItem item = mData.get(position);
        viewHolder.tv_news_title.setText(item.getTitle());
        viewHolder.tv_source.setText(item.getKindName());
        viewHolder.tv_time.setText(item.getAddTime());

        viewHolder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The route path and the "newsId" extra key must match what the receiving page
                // reads.
                ARouter.getInstance().build("/news/newsDetail")
                        .withString("newsId", item.getNewsId())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Looks up the three TextViews once per holder so that binding only sets their text.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        TextView tv_source;
        TextView tv_news_title;

        public BaseViewHolder(View itemView) {
            super(itemView);
            tv_time = itemView.findViewById(R.id.tv_time);
            tv_source = itemView.findViewById(R.id.tv_source);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);
        }
    }
}
