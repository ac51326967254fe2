/*
 * Fills a RecyclerView with ReplyItem records. Each row shows the replier's avatar, name and time,
 * the reply text in an expandable view, an optional reply image, and a block for the news or post
 * the reply belongs to. setList replaces the backing list and addList appends to it, and
 * onBindViewHolder reads the item at the bound position and wires every click. Delete and
 * news-block taps go out through an OnEventListener set by the caller, while taps on the row or
 * the comment area open the notice-details route. The expand or shrink state of the text is
 * written back into each ReplyItem, so a reused row shows it again.
 */
package com.zennerix.module_mine.adapter;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_mine.R;
import com.zennerix.module_mine.pojo.ReplyItem;

import common.LinkMovementMethodOverride;

import dialog.DialogPhotoView;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import pojo.PostImgBean;

import simplifyspan.ToolSpan;

import tool.ToolImageLoader;

import utils.SingleClick;

public class MyReplyAdapter extends RecyclerView.Adapter<MyReplyAdapter.BaseViewHolder> {

    /**
     * Optional callback; while it is null, delete and news-block taps do nothing.
     */
    private OnEventListener mOnEventListener;
    /**
     * Owned by the adapter: setList and addList copy elements in rather than keeping the caller's
     * list, and getData returns this same instance.
     */
    private List<ReplyItem> mData = new ArrayList<>();

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the item layout is not given layout params from the
        // RecyclerView at inflate time.
        View view = View.inflate(parent.getContext(), R.layout.item_comment_layout, null);
        return new BaseViewHolder(view);
    }

    /**
     * Replaces every row and redraws the whole list.
     */
    public void setList(List<ReplyItem> list) {

        mData.clear();
        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void addList(List<ReplyItem> list) {

        // 从第几条开始插入数据
        int positionStart = mData.size();
        // positionStart is the old size, e.g. 10 rows plus 5 new ones reports an insert at
        // positions 10 to 14, so existing rows are not rebound.
        mData.addAll(list);
        notifyItemRangeInserted(positionStart, list.size());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {

        ReplyItem item = mData.get(position);

        ImageLoader.loadCircle(holder.iv_avatar, item.getHeadImg(), R.drawable.icon_user_default);

        holder.tv_nickname.setText(item.getNickName());
        holder.tv_publish_time.setText(item.getReplyTime());


        int currentTextColor;
        // Any positive delete flag shows fixed placeholder text and hides both the delete button
        // and the reply image; each branch only picks a color, which is applied after the if/else.
        if (item.getDeleteFlag() > 0) {

            holder.tv_comment.setText("该评论已删除");
            // 处理文字颜色
            currentTextColor = Color.parseColor("#cbcbcb");
            holder.iv_operate.setVisibility(View.GONE);
            holder.iv_comment_img.setVisibility(View.GONE);

        } else {

            holder.iv_operate.setVisibility(View.VISIBLE);
            // A null or empty reply content or image URL is turned into "" before use.
            String content = ((item.getReplyContent() == null || item.getReplyContent().isEmpty()) ? "" : item.getReplyContent());
            String replyImgUrl = ((item.getReplyImg() == null || item.getReplyImg().isEmpty()) ? "" : item.getReplyImg());
            // 评论内容
            SpannableStringBuilder s = ToolSpan.replaySpan(holder.tv_comment.getContext(), content, "");
            // The override handles touches on the spanned text; a plain tap is forwarded to the
            // row through performClick so it still opens the details page, and long press is
            // turned off.
            holder.tv_comment.setOnTouchListener(new LinkMovementMethodOverride());
            holder.tv_comment.setLongClickable(false);
            holder.tv_comment.setOnClickListener(v -> {
                holder.itemView.performClick();
            });
            // 设置内容
            holder.tv_comment.updateForRecyclerView(s, holder.tv_comment.getWidth(), item.getCurrentState());
            holder.tv_comment.setExpandListener(new ExpandableTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandableTextView view) {
                    item.setCurrentState(1);
                }
                @Override
                public void onShrink(ExpandableTextView view) {
                    item.setCurrentState(0);
                }
            });
            // 处理文字颜色
            currentTextColor = Color.parseColor("#141412");

            if (TextUtils.isEmpty(replyImgUrl)) {
                holder.iv_comment_img.setVisibility(View.GONE);
            } else {
                holder.iv_comment_img.setVisibility(View.VISIBLE);
            }

            // Reads the raw getter, not the normalized replyImgUrl; visibility was already set
            // just above.
            ToolImageLoader.loadImgWithCorners(holder.iv_comment_img, item.getReplyImg());
        }

        // Set after both branches, so a reused row from a deleted reply does not keep the deleted
        // color.
        holder.tv_comment.setTextColor(currentTextColor);

        // Same route and extras as the whole-row tap below; reply id and type go through
        // String.valueOf and are parsed back, so they must print as numbers or parsing throws
        // NumberFormatException.
        holder.ll_comment.setOnClickListener(v -> {
            // Navigates only when SingleClick.clickSingle() returns true.
            if (SingleClick.clickSingle()) {
                ARouter.getInstance()
                        .build("/message/noticeDetails")
                        .withLong("ReplyId", Long.parseLong(String.valueOf(item.getReplyId())))
                        .withInt("NewsType", Integer.parseInt(String.valueOf(item.getType())))
                        .withString("newsId", String.valueOf(item.getNewsId()))
                        .withInt("item_position", position)
                        .navigation();
            }
        });

        holder.iv_comment_img.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (SingleClick.clickSingle()) {
                    new DialogPhotoView(holder.iv_comment_img.getContext(), item.getReplyImg()).show();
                }
            }
        });
        holder.tv_news_title.setText(item.getTitle());
        // Only reports the item and its bind-time position; removing the row is left to the
        // listener.
        holder.iv_operate.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (mOnEventListener != null) {
                    mOnEventListener.onDelete(item, position);
                }
            }
        });

        holder.ll_news.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (mOnEventListener != null) {
                    mOnEventListener.onNewsDetail(item, position);
                }
            }
        });
        if(item.getNewsImgUrl().equals("")){
            holder.iv_news_img.setVisibility(View.GONE);
        }else {
            if(item.getNewsImgUrl().contains("http://")) {
                holder.iv_news_img.setVisibility(View.VISIBLE);
                ImageLoader.loadImg(holder.iv_news_img,item.getNewsImgUrl());
            }else {
                holder.iv_news_img.setVisibility(View.VISIBLE);
                ImageLoader.loadImg(holder.iv_news_img,item.getNewsImgUrl());
            }

        }

        // Type 2 shows the play icon by default; a reply post with images then overrides both the
        // image and the icon, which stays only when its first image's type equals "VIDEO".
        holder.iv_play_img.setVisibility(item.getType()==2?View.VISIBLE:View.GONE);
        if(item.getReplyPostDto() != null){
            if(item.getReplyPostDto().getPostImgList()!= null && item.getReplyPostDto().getPostImgList().size() > 0 ){
                holder.iv_news_img.setVisibility(View.VISIBLE);
                ImageLoader.loadImg(holder.iv_news_img,item.getReplyPostDto().getPostImgList().get(0).getImgUrl());
                if(item.getReplyPostDto().getPostImgList().get(0).getType() == null){
                    holder.iv_play_img.setVisibility(View.GONE);
                }else {
                    holder.iv_play_img.setVisibility(item.getReplyPostDto().getPostImgList().get(0).getType().equals("VIDEO")?View.VISIBLE:View.GONE);
                }
            }
        }

        // The position captured here is the one from this bind and is sent as item_position.
        holder.itemView.setOnClickListener(v -> {

            if (SingleClick.clickSingle()) {

                ARouter.getInstance()
                        .build("/message/noticeDetails")
                        .withLong("ReplyId", Long.parseLong(String.valueOf(item.getReplyId())))
                        .withInt("NewsType", Integer.parseInt(String.valueOf(item.getType())))
                        .withString("newsId", String.valueOf(item.getNewsId()))
                        .withInt("item_position", position)
                        .navigation();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * 所有数据
     */
    public List<ReplyItem> getData() {
        return mData;
    }

    public void setOnEventListener(OnEventListener onEventListener) {
        this.mOnEventListener = onEventListener;
    }

    /**
     * Callbacks for the delete button and the news block, each given the bound item and the
     * position it was bound at.
     */
    public interface OnEventListener {

        void onDelete(ReplyItem item, int position);
        /**
         * 跳转新闻详情
         */
        void onNewsDetail(ReplyItem item, int position);
    }

    /**
     * Looks up the row's child views once per inflated row, so binding does not search the tree
     * again.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_avatar;
        TextView tv_nickname;
        TextView tv_publish_time;
        ImageView iv_operate;
        LinearLayout ll_comment;
        ExpandableTextView tv_comment;
        LinearLayout ll_news;
        ImageView iv_news_img;
        ImageView iv_play_img;
        TextView tv_news_title;
        ImageView iv_comment_img;
        public BaseViewHolder(View itemView) {
            super(itemView);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_publish_time = itemView.findViewById(R.id.tv_publish_time);
            iv_operate = itemView.findViewById(R.id.iv_operate);
            ll_comment = itemView.findViewById(R.id.ll_comment);
            tv_comment = itemView.findViewById(R.id.tv_comment);
            ll_news = itemView.findViewById(R.id.ll_news);
            iv_news_img = itemView.findViewById(R.id.iv_news_img);
            iv_play_img = itemView.findViewById(R.id.iv_play_img);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            iv_comment_img = itemView.findViewById(R.id.iv_comment_img);
        }
    }
}
