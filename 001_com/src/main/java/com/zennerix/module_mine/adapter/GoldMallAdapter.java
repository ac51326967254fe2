/*
 * Lists mall entries as rows of image, title and description. Tapping a row queues a request to
 * MineApiServer for a shopping link, using that entry's id. setData swaps in a new list and
 * redraws every row. The activity given to the constructor is held in a final field.
 */
package com.zennerix.module_mine.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.net.MineApiServer;
import com.zennerix.module_mine.pojo.GoldMallBean;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import net.NetManage;

public class GoldMallAdapter extends RecyclerView.Adapter<GoldMallAdapter.BaseViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setData runs.
     */
    private List<GoldMallBean> data = new ArrayList<>();
    private final FragmentActivity activity;

    public GoldMallAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without a parent, so the layout_ attributes on the item layout's root are not
        // applied.
        View view = android.view.View.inflate(parent.getContext(), R.layout.item_user_mell, null);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The bean is final, so the click listener below keeps the entry bound at this position.
        final GoldMallBean goldMallBean = data.get(position);
        ImageLoader.loadImgNew(holder.ivImage, goldMallBean.getImg());
        holder.tvTitle.setText(goldMallBean.getTitle());
        holder.tvDesc.setText(goldMallBean.getDesc());
        // A new listener is set on each bind, so a recycled row requests the link for the entry it
        // now shows. The request is queued with enqueue, and its result arrives at
        // CommonCallBack's onSuccess as a String.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //请求商城链接
                NetManage.getInstance().getApiServer(MineApiServer.class)
                        .getShoppingUrl(goldMallBean.getId())
                        .enqueue(new CommonCallBack<String>() {
                            @Override
                            public void onSuccess(String object) {
                            }
                        });
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * The list is kept by reference, not copied, so the caller's later changes show up on the next
     * bind. It must be non-null because getItemCount calls size on it.
     */
    public void setData(List<GoldMallBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Looks up the three views once per holder so that binding does not search the view tree
     * again.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImage;
        public TextView tvTitle;
        public TextView tvDesc;

        public BaseViewHolder(View view) {
            super(view);
            ivImage = view.findViewById(R.id.iv_img);
            tvTitle = view.findViewById(R.id.tv_title);
            tvDesc = view.findViewById(R.id.tv_desc);
        }
    }

}
