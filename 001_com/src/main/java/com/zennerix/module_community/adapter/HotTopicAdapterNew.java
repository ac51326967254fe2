/*
 * Adapter for a grid of local feature cards built from LocalCrumbsItemBean. Each card sizes itself
 * to half the screen width, loads a rounded background, and shows the name and a capped
 * new-message badge. It then shows either a latest-topic line (type 1) or an avatar wall. A tap
 * passes the item's jumpUrl to ToolNavigator.goH5.
 */
package com.zennerix.module_community.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melnonex.api.pojo.local.LocalCrumbsItemBean;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.module_community.R;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import tool.ToolImageLoader;
import tool.ToolNavigator;
import tool.ToolView;

import utils.ScreenUtils;

import views.columnexpansion.ExpandColumnView;

public class HotTopicAdapterNew extends RecyclerView.Adapter<HotTopicAdapterNew.MyViewHolder> {

    private List<LocalCrumbsItemBean> mData = new ArrayList<>();
    /**
     * Captured from the parent in onCreateViewHolder, then reused by binding and click handling;
     * RecyclerView creates a holder before binding it.
     */
    private Context mContext;

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_header_list_new, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(inflate);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.iv_bg.getLayoutParams();
        // Half the screen width after subtracting 40dp. On a 1080-pixel screen at density 3, 40dp
        // is 120px, giving (1080 - 120) / 2 = 480. The height then becomes 480*7/16.75 =
        // 3360/16.75 ≈ 200.6, and the cast truncates it to 200.
        params.width = (ScreenUtils.getScreenWidth(mContext)-DensityUtil.dp2px(mContext,40))/2 ;
        //保持图片比例
        params.height = (int) (params.width*7/16.75);

        //保证item的width与图片一致
        ViewGroup.LayoutParams itemlp = holder.itemView.getLayoutParams();
        // Set on every bind, so the current screen width is applied even to a holder created
        // earlier.
        itemlp.width = (ScreenUtils.getScreenWidth(mContext)-DensityUtil.dp2px(mContext,40))/2;

        final LocalCrumbsItemBean topicBean = mData.get(position);
        // 背景
        ToolImageLoader.loadImgWithCorners( holder.iv_bg,topicBean.getBackgroundImgUrl());

        // 标题
        holder.tv_topic_name.setText(topicBean.getName());

        //新消息数
        if (topicBean.getLatestCount() > 0) {
            ToolView.showView(holder.tv_new_msg_count);
            // Counts over 999 are capped, so 1500 shows "+999条" while 42 shows "+42条". Zero or a
            // negative count hides the badge.
            if (topicBean.getLatestCount() > 999){
                holder.tv_new_msg_count.setText("+999条");
            }else {
                holder.tv_new_msg_count.setText("+"+ topicBean.getLatestCount() + "条");
            }
        } else {
            ToolView.hideView( holder.tv_new_msg_count);
        }

        //根据type显示不同ui
        if (topicBean.getType() == 1) { //  话题
            // Type 1 is a topic card. Each branch shows one view and hides the other because
            // recycled holders keep the previous row's visibility. getExtData() must be non-null
            // here and in the else branch, or binding throws a NullPointerException.
            ToolView.showView(holder.tv_topic_tip);
            ToolView.hideView(holder.ecv_topic);
            // 话题相关
            if (topicBean.getExtData().getLatestTopicTitle() != null){
                String strTopic = topicBean.getExtData().getLatestTopicTitle();
                holder.tv_topic_tip.setText(strTopic);
            } else {
                // Clears the text so a recycled holder does not keep an earlier row's title.
                holder.tv_topic_tip.setText("");
            }
        } else {  //文章
            ToolView.showView(holder.ecv_topic);
            ToolView.hideView(holder.tv_topic_tip);
            // 读者头像墙
            if (topicBean.getExtData().getHeadImages()!=null&&topicBean.getExtData().getHeadImages().size()>0){
                // The callback loads each avatar URL into the view that ExpandColumnView supplies,
                // passing icon_user_default as the third argument.
                holder.ecv_topic.load(topicBean.getExtData().getHeadImages(), (view, url) -> {
                    ImageLoader.loadImgNormal(view,url, R.drawable.icon_user_default);
                });
            } else {
                // With no avatars the wall is hidden too, leaving neither tv_topic_tip nor
                // ecv_topic visible on this card.
                ToolView.hideView(holder.ecv_topic);
            }

        }

        holder.itemView.setOnClickListener(v -> ToolNavigator.goH5(mContext, topicBean.getJumpUrl()));
    }

    /**
     * Keeps the caller's list, null included; getItemCount reports zero for null.
     */
    public void setData(List<LocalCrumbsItemBean> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_bg;
        private TextView tv_topic_name;
        private TextView tv_new_msg_count;
        private TextView tv_topic_tip;
        private ExpandColumnView ecv_topic;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_bg = itemView.findViewById(R.id.iv_bg);
            tv_topic_name = itemView.findViewById(R.id.tv_topic_name);
            tv_new_msg_count = itemView.findViewById(R.id.tv_new_msg_count);
            tv_topic_tip = itemView.findViewById(R.id.tv_topic_tip);
            ecv_topic = itemView.findViewById(R.id.ecv_topic);
        }
    }
}
