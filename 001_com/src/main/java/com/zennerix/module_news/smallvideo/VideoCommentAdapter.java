/*
 * Shows a page of top-level comments. Each comment is shown with its text collapsed or expanded as
 * last left, a like count, a delete button for the current user's own live comments and, when it
 * has replies, a nested list of them. When the list is non-empty and hasNextPage is false, an
 * extra footer row is appended after the last comment. getItemCount, getItemData, getItemViewType
 * and bindItemView all agree on that last position. Taps on like, delete, the row itself and
 * nested replies go to the optional ItemOperateListener along with the outer position.
 */
package com.zennerix.module_news.smallvideo;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import basenew.CommonAdapter;

import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_news.R;

import glide.ImageLoader;

import java.util.List;

import pojo.NewsReply;

import user.UserManage;

import utils.StringUtils;

import views.NoScrollRecyclerView;

/**
 * Description: 评论列表Adapter
 *
 */
public class VideoCommentAdapter extends CommonAdapter<NewsReply, CommonAdapter.CommonViewHolder> {

    private static final int ITEM_TYPE_NORMAL = 2;//正常
    private static final int ITEM_TYPE_FOOTER = 3;//底部
    /**
     * False means there are no more pages, which is the only case where the footer row is added.
     */
    private boolean hasNextPage = false;

    private ItemOperateListener mOperateListener;

    public VideoCommentAdapter(Context context) {
        super(context);
    }

    public void setOperateListener(ItemOperateListener listener) {
        this.mOperateListener = listener;
    }

    /**
     * Does not notify the adapter, so the footer appears or disappears only when the list is next
     * refreshed.
     */
    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    @Override
    public void onBindView(CommonViewHolder holder, final NewsReply reply, final int position) {
        // The footer row has no data and needs no binding.
        if (getItemViewType(position) == ITEM_TYPE_FOOTER) {
            return;
        } else {
            //普通类型
            if (reply == null) {
                return;
            }

            // Any positive deleteFlag counts as deleted: placeholder text replaces the content and
            // the delete color is used.
            final boolean isDelete = reply.getDeleteFlag() > 0;
            final ExpandableTextView tvContent = (ExpandableTextView) holder.getView(R.id.tv_reply_content);
            final String content = (isDelete ? "该评论已删除" : reply.getReplyContent());

            // Posted so that getWidth is read after layout. The stored currentState (1 expanded, 0
            // collapsed) is reapplied so a recycled row shows what the user left, and the listener
            // writes each change back into the reply.
            tvContent.post(() -> {
                tvContent.updateForRecyclerView(content, tvContent.getWidth(), reply.getCurrentState());
                tvContent.setExpandListener(new ExpandableTextView.OnExpandListener() {
                    @Override
                    public void onExpand(ExpandableTextView view) {
                        // 1：展开
                        reply.setCurrentState(1);
                    }

                    @Override
                    public void onShrink(ExpandableTextView view) {
                        // 0：收起
                        reply.setCurrentState(0);
                    }
                });
            });
            holder.setTextColor(R.id.tv_reply_content, isDelete ? R.color.commit_delete : R.color.commit_content);

            //删除按钮设置
            boolean isMine = String.valueOf(reply.getUserId()).equals(UserManage.getInstance().getUserId());
            // Delete is shown only when the reply's user id, as a string, equals the current
            // user's id and the reply is not already deleted.
            holder.setVisible(R.id.tv_delete, isMine && !isDelete);

            //点赞相关设置
            TextView tvPraises = (TextView) holder.getView(R.id.tv_reply_like);
            tvPraises.setSelected(reply.getIsLike() > 0);
            // A count of zero or less shows empty text instead of a number.
            tvPraises.setText(reply.getLikeCount() > 0 ? StringUtils.formatNum(reply.getLikeCount()) : "");

            // 评论者名称展示
            holder.setText(R.id.tv_reply_name, reply.getUserNickname());
            //头像展示
            ImageLoader.loadCircle(holder.getImageView(R.id.iv_header), reply.getHeadImg(), R.drawable.icon_user_default);

            holder.setText(R.id.tv_reply_time, reply.getReplyTime());

            //点赞
            holder.getView(R.id.tv_reply_like).setOnClickListener(v -> {
                // With no listener set, taps are ignored.
                if (mOperateListener == null) return;
                mOperateListener.replyPraise(position, reply);
            });

            //删除
            holder.getView(R.id.tv_delete).setOnClickListener(v -> {
                if (mOperateListener == null) return;
                mOperateListener.deleteComment(position, reply);
            });

            //回复
            holder.itemView.setOnClickListener(v -> {
                if (mOperateListener == null) return;
                mOperateListener.replyComment(reply, position);
            });

            //楼中楼评论列表
            NoScrollRecyclerView replyList = (NoScrollRecyclerView) holder.getView(R.id.rv_reply_reply);
            List<NewsReply> innerReplyList = reply.getList();
            // A null list and an empty list both hide the nested replies.
            boolean isEmpty = !(innerReplyList != null && innerReplyList.size() > 0);
            if (isEmpty) {
                replyList.setVisibility(View.GONE);
            } else {
                replyList.setVisibility(View.VISIBLE);
                // A new layout manager and inner adapter are created on every bind of a row that
                // has replies.
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                replyList.setLayoutManager(layoutManager);
                VideoReplyInnerAdapter innerAdapter = new VideoReplyInnerAdapter(mContext);
                replyList.setAdapter(innerAdapter);
                // The parent reply goes to the inner adapter, and the inner tap callback is turned
                // into showCommentDetail with this row's outer position added.
                innerAdapter.setContainerReply(reply);
                innerAdapter.setReplyListener((innerPosition, innerReply, mainReply) -> {
                    if (mOperateListener == null) return;
                    mOperateListener.showCommentDetail(position, innerPosition, innerReply, mainReply);
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 comments with hasNextPage false give 6 rows, the sixth being the footer. With
        // hasNextPage true they give 5 rows, and with no comments no footer is added.
        if (isEmpty()) {
            return super.getItemCount();
        } else {
            return hasNextPage ? super.getItemCount() : super.getItemCount() + 1;
        }
    }

    @Override
    public NewsReply getItemData(int position) {
        // With no next page, the last position is the footer and has no data, so null is returned.
        // onBindView receives that null but returns on the footer type first.
        if (hasNextPage || position != getItemCount() - 1) {
            return super.getItemData(position);
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getItemCount: the footer type goes to the last position only when there is
        // data and no next page.
        if (!this.isEmpty() && !hasNextPage && position == getItemCount() - 1) {
            return ITEM_TYPE_FOOTER;
        } else {
            return ITEM_TYPE_NORMAL;
        }
    }

    /**
     * Reads dataList from the base class; null counts as empty.
     */
    private boolean isEmpty() {
        return dataList == null || dataList.size() <= 0;
    }

    @Override
    public int bindItemView(int viewType) {
        if (viewType == ITEM_TYPE_FOOTER) {
            return R.layout.item_news_reply_list_footer;
        } else {
            return R.layout.item_news_reply_list;
        }
    }

    public interface ItemOperateListener {
        void replyPraise(int position, NewsReply reply);  //赞评论

        void deleteComment(int position, NewsReply reply);  //删除评论

        void replyComment(NewsReply reply, int position);  //回复评论

        void showCommentDetail(
                int outerPosition,
                int innerPosition,
                NewsReply comment,
                NewsReply mainComment
        ); //显示评论详情
    }
}
