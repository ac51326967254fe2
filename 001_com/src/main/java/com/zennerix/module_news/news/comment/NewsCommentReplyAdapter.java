/*
 * Binds the replies under a comment into rows of a list widget, showing each reply's author, time
 * and text with either a reply button or a delete button. Callers push a new list through setData,
 * and getView reads it back row by row. Taps go to the OnEventListener passed to the constructor,
 * which receives the tapped reply. Whether the reply's user id matches the current user decides
 * which of the two buttons a row shows.
 */
package com.zennerix.module_news.news.comment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.module_news.R;

import java.util.ArrayList;
import java.util.List;

import pojo.Comment;

import user.UserManage;

public class NewsCommentReplyAdapter extends BaseAdapter {
    private List<Comment.ReplyItem> mData;
    private OnEventListener mOnEventListener;

    public NewsCommentReplyAdapter(OnEventListener listener) {
        mData = new ArrayList<>();
        mOnEventListener = listener;
    }

    /**
     * The adapter copies the items into its own list instead of keeping the caller's reference, so
     * later changes to the passed list do not reach the rows until setData is called again. A null
     * argument makes addAll throw.
     */
    public void setData(List<Comment.ReplyItem> datas) {
        mData.clear();
        mData.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Comment.ReplyItem getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // With no row to recycle, a new row is inflated without being attached to the parent;
        // otherwise the recycled row is taken back and all of its fields are rebound below.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_comment_reply_layout, parent, false);
            convertView.setTag(convertView);
        } else {
            convertView = (View) convertView.getTag();
        }
        ImageView ivReply = convertView.findViewById(R.id.iv_reply);
        ImageView ivDelete = convertView.findViewById(R.id.iv_delete);
        TextView tvReplyUser = convertView.findViewById(R.id.tv_reply_user);
        TextView tvReplyTime = convertView.findViewById(R.id.tv_reply_time);
        TextView tvReplyContent = convertView.findViewById(R.id.tv_reply_content);

        final Comment.ReplyItem item = getItem(position);
        // A null or empty nickname falls back to a fixed placeholder name.
        if (TextUtils.isEmpty(item.getUserNickname())) {
            tvReplyUser.setText("游客");
        } else {
            tvReplyUser.setText(item.getUserNickname());
        }
        tvReplyTime.setText(item.getAddTime());
        String content = item.getReplyContent();
        // The text is the reply, or a fixed deleted notice when deleteFlag is 1, followed by "//@"
        // and the parent author's nickname; for example, content "ok" under parent "Li" gives
        // "ok//@Li".
        tvReplyContent.setText(String.format("%s//@%s", item.getDeleteFlag() == 1 ? "该回复已删除" : content, item.getParentUserNickname()));
        boolean isSelf = UserManage.getInstance().getUserId().equals(item.getUserId());
        ivReply.setVisibility(isSelf ? View.GONE : View.VISIBLE);
        // The user's own replies get the delete button instead of reply, and only while they are
        // not already deleted.
        ivDelete.setVisibility(isSelf && item.getDeleteFlag() != 1 ? View.VISIBLE : View.GONE);
        if (isSelf) {
            ivDelete.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (mOnEventListener != null) {
                        mOnEventListener.onDelete(item);
                    }
                }
            });
        } else {
            ivReply.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View view) {
                    if (mOnEventListener != null) {
                        mOnEventListener.onReply(item);
                    }
                }
            });
        }
        return convertView;
    }

    /**
     * Implemented by the screen that owns the list; each callback receives the reply whose button
     * was tapped.
     */
    public interface OnEventListener {
        void onDelete(Comment.ReplyItem item);

        void onReply(Comment.ReplyItem item);
    }
}
