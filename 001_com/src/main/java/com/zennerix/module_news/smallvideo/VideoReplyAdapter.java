/*
 * Lays out the replies to one comment. Position 0 shows the title reply set through setTitleReply,
 * the middle positions show the replies held in the base class's data, and the last position is a
 * footer with a fixed background. Each shown reply gets its content text with a remembered expand
 * state, a delete button for the current user's own live replies, a like count, an avatar, and a
 * name line that reads "name 回复 target:" when it answers someone. Taps go to the optional
 * ReplyOperationListener with the adapter position, which counts the title row. parentPosition is
 * only stored and returned for callers.
 */
package com.zennerix.module_news.smallvideo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import basenew.CommonAdapter;

import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_news.R;

import glide.ImageLoader;

import pojo.NewsReply;

import user.UserManage;

import utils.StringUtils;

public class VideoReplyAdapter extends
        CommonAdapter<NewsReply, CommonAdapter.CommonViewHolder> {

    private static final int ITEM_TITLE = 1;
    private static final int ITEM_CONTENT = 2;
    private static final int ITEM_FOOTER = 3;
    /**
     * Stays -1 until setParentPosition is called; nothing in this adapter reads it.
     */
    private int parentPosition = -1;
    /**
     * 评论标题
     */
    private NewsReply mTitleReply;
    private ReplyOperationListener mOperateListener;

    public VideoReplyAdapter(Context context) {
        super(context);
    }

    public void setOperateListener(ReplyOperationListener listener) {
        this.mOperateListener = listener;
    }

    public void setTitleReply(NewsReply titleReply) {
        this.mTitleReply = titleReply;
        // Refreshes every row, since the title sits at position 0 outside the data list.
        notifyDataSetChanged();
    }

    public int getParentPosition() {
        return parentPosition;
    }

    public void setParentPosition(int position) {
        this.parentPosition = position;
    }

    public NewsReply getTitleReply() {
        return mTitleReply;
    }

    @Override
    public void onBindView(CommonViewHolder holder, final NewsReply reply, final int position) {
        // Kept final for the click lambdas, which pass mTitleReply instead of item when the row is
        // the title.
        final boolean isTitel = getItemViewType(position) == ITEM_TITLE ? true : false;
        int itemType = getItemViewType(position);
        if (itemType == ITEM_FOOTER) {
            // The footer only gets its background and holds no reply.
            holder.setBackgroundColor(R.id.footer_layout, R.color.footer_color);
            return;
        }

        // getItemData returns null at position 0, so the title row is bound from mTitleReply.
        final NewsReply item = (itemType == ITEM_TITLE) ? mTitleReply : reply;
        if (item == null) {
            // Before setTitleReply is called, the title row has no item and stays unfilled.
            return;
        }

        final boolean isDelete = item.getDeleteFlag() > 0;
        final ExpandableTextView tvContent = (ExpandableTextView) holder.getView(R.id.tv_reply_content);
        final String content = (isDelete ? "该评论已删除" : item.getReplyContent());

        // Posted so that getWidth is measured after layout. The expand state is read from the
        // reply and written back to it, so a recycled row restores it.
        tvContent.post(() -> {
            tvContent.updateForRecyclerView(content, tvContent.getWidth(), item.getCurrentState());
            tvContent.setExpandListener(new ExpandableTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandableTextView view) {
                    // 1：展开
                    item.setCurrentState(1);
                }

                @Override
                public void onShrink(ExpandableTextView view) {
                    // 0：收起
                    item.setCurrentState(0);
                }
            });
        });
        holder.setTextColor(R.id.tv_reply_content, isDelete ? R.color.commit_delete : R.color.commit_content);

        //删除按钮设置
        boolean isMine = String.valueOf(item.getUserId()).equals(UserManage.getInstance().getUserId());
        // Delete is shown only for the current user's own reply and only while it is not deleted.
        holder.setVisible(R.id.tv_delete, isMine && !isDelete);

        //点赞相关设置
        TextView tvPraises = (TextView) holder.getView(R.id.tv_reply_like);
        tvPraises.setSelected(item.getIsLike() > 0 ? true : false);
        // A count of zero or less shows empty text.
        tvPraises.setText(item.getLikeCount() > 0 ? StringUtils.formatNum(item.getLikeCount()) : "");

        // A non-empty parent nickname marks a reply addressed to another user, which switches the
        // name line to the styled form.
        boolean isTargetReplay = !StringUtils.isEmptyStr(item.getParentUserNickname());
        TextView tvName = (TextView) holder.getView(R.id.tv_reply_name);
        if (isTargetReplay) {
            final SpannableString spanString = new SpannableString(
                    item.getUserNickname() + " 回复 " + item.getParentUserNickname() + ":"
            );

            // Example with nickname "Ann" and target "Bob": the text is "Ann 回复 Bob:", the start
            // is 3 + 1 = 4 and the end is 7 - 1 = 6. Only the two characters 回复 take the dark
            // color and the larger size.
            spanString.setSpan(
                    new ForegroundColorSpan(0xff222222),
                    item.getUserNickname().length() + 1,
                    ("" + item.getUserNickname() + " 回复 ").length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );

            // The true flag makes 14 a dip value rather than pixels; the range is the same as the
            // color span above.
            spanString.setSpan(new AbsoluteSizeSpan(14, true),
                    item.getUserNickname().length() + 1,
                    ("" + item.getUserNickname() + " 回复 ").length() - 1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
            tvName.setText(spanString);
        } else {
            tvName.setText(item.getUserNickname());
        }

        //头像展示
        ImageLoader.loadCircle(holder.getImageView(R.id.iv_header), item.getHeadImg(),
                R.drawable.icon_user_default);

        holder.setText(R.id.tv_reply_time, item.getReplyTime());
        //点赞
        holder.getView(R.id.tv_reply_like).setOnClickListener(v -> {
            if (mOperateListener == null) {
                return;
            }
            // mTitleReply is read when the tap happens, so a title set after binding is the one
            // reported.
            if (isTitel) {
                mOperateListener.replyPraise(position, mTitleReply);
            } else {
                mOperateListener.replyPraise(position, item);
            }
        });

        //删除
        holder.getView(R.id.tv_delete).setOnClickListener(v -> {
            if (mOperateListener == null) {
                return;
            }
            if (isTitel) {
                mOperateListener.deleteComment(position, mTitleReply);
            } else {
                mOperateListener.deleteComment(position, item);
            }

        });

        //回复
        holder.itemView.setOnClickListener(v -> {
            if (mOperateListener == null) {
                return;
            }
            if (isTitel) {
                mOperateListener.replyComment(mTitleReply, position);
            } else {
                mOperateListener.replyComment(item, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Adds the title row and the footer row. Example: 3 replies give 5 rows, with 0 the title,
        // 1 to 3 the replies and 4 the footer.
        return super.getItemCount() + 1 + 1;
    }


    @Override
    public NewsReply getItemData(int position) {
        if (position == 0 || position == getItemCount() - 1) {
            return null;
        }
        // Shifts past the title row, so position 1 reads data index 0.
        return super.getItemData(position - 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with getItemCount and getItemData. With no replies, position 0 is the title
        // and position 1 the footer.
        if (position == 0) {
            return ITEM_TITLE;
        } else if (position == getItemCount() - 1) {
            return ITEM_FOOTER;
        } else {
            return ITEM_CONTENT;
        }
    }

    @Override
    public int bindItemView(int viewType) {
        if (viewType == ITEM_TITLE) {
            //标题评论
            return R.layout.item_video_comment;
        } else if (viewType == ITEM_FOOTER) {
            return R.layout.item_video_bottom;
        } else {
            //普通评论回复
            return R.layout.item_video_reply;
        }
    }

    /**
     * Positions passed here are adapter positions, so the title reports 0 and the first reply
     * reports 1.
     */
    public interface ReplyOperationListener {
        //点赞评论回复

        void replyPraise(int position, NewsReply reply);
        //删除评论回复

        void deleteComment(int position, NewsReply reply);

        //回复评论
        void replyComment(NewsReply reply, int position);
    }

}
