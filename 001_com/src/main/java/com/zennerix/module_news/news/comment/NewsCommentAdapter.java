/*
 * RecyclerView adapter for a news comment list. Row 0 is a header with the total comment count;
 * each later row is one comment, drawn by a simple holder when it has no sub-replies or by a reply
 * holder that also shows up to two sub-replies and a "view all" link. Every holder gets its
 * position, comment, count and listener on bind, and row clicks are forwarded to the single
 * OnEventListener given to the constructor.
 */
package com.zennerix.module_news.news.comment;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.views.CollapsedTextView;
import com.zennerix.framework.views.MyListView;
import com.zennerix.module_news.R;

import glide.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pojo.Comment;

import user.UserManage;

public class NewsCommentAdapter extends RecyclerView.Adapter<NewsCommentAdapter.BaseViewHolder> {

    /**
     * View types: the count header, a comment without sub-replies, and a comment with sub-replies.
     */
    private static final int TYPE_COMMENT_NUMBER = 0;
    private static final int TYPE_SINGLE_COMMENT = 1;
    private static final int TYPE_REPLY_COMMENT = 2;



    /**
     * Comments only; the header has no entry, so adapter position p maps to index p - 1.
     */
    private List<Comment> mData = new ArrayList<>();
    /**
     * Total shown in the header; pushed into every holder on bind.
     */
    private long commentNumber = 0;

    public OnEventListener mOnEventListener;

    public NewsCommentAdapter(OnEventListener eventListener) {

        this.mOnEventListener = eventListener;
    }

    /**
     * lastId 1 marks a first page and replaces the list; any other value appends. E.g. 10 comments
     * with lastId 1 give 10 rows plus the header, then 10 more with lastId 5 give 20.
     */
    public void setData(List<Comment> list, int lastId) {
        if(lastId == 1)
            mData.clear();

        mData.addAll(list);
        notifyDataSetChanged();
    }

    public void setCommentlNumber(long number) {
        this.commentNumber = number;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if(viewType == TYPE_COMMENT_NUMBER) {     //评论数量
            return new CommentNumberViewHolder(inflater.inflate(R.layout.item_news_comment_title_layout, parent, false));
        } else if(viewType == TYPE_REPLY_COMMENT) {      //多级评论
            return new ReplyCommentViewHolder(inflater.inflate(R.layout.item_news_comment_layout, parent, false));
        } else {          //单级评论
            return new SingleCommentViewHolder(inflater.inflate(R.layout.item_news_comment_layout, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Order matters: setItemData must run before setOnEventListener, which reads the stored
        // comment to decide whether the delete icon shows.
        holder.setPosition(position);
        holder.setItemData(getItem(position));
        holder.setCommentlNumber(commentNumber);
        holder.setOnEventListener(mOnEventListener, getItem(position));
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, so an empty list still shows one row.
        return mData.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if(position == 0) {
            return TYPE_COMMENT_NUMBER;
        }

        // Needs a non-null sub-reply list; an empty one picks the simple holder.
        if(getItem(position).getList().size() == 0) {
            return TYPE_SINGLE_COMMENT;
        } else {
            return TYPE_REPLY_COMMENT;
        }
    }

    public Comment getItem(int position) {
        // Position 0 is the header and yields null; position 3 returns mData.get(2).
        if(position == 0) return null;
        return mData.get(position - 1);
    }

    /**
     * Holds what onBindViewHolder passes in; the base listener binding does nothing, so the
     * header's null comment is only stored.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {



        protected int mPosition = -1;
        protected Comment mData = null;
        protected long commentNumber = 0;

        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setPosition(int position) {
            this.mPosition = position;
        }

        public void setItemData(Comment data) {
            this.mData = data;
        }

        public void setCommentlNumber(long number) {
            this.commentNumber = number;
        }

        /**
         *
         * @param eventListener 外边传递过来的监听
         * @param data 评论数据
         *
         *
         */
        public void setOnEventListener(OnEventListener eventListener, Comment data) {

        }
    }

    static class CommentNumberViewHolder extends BaseViewHolder {

        private TextView tv_comment_number;
        private ImageView iv_close;

        protected OnEventListener mOnEventListener;

        public CommentNumberViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_comment_number = itemView.findViewById(R.id.tv_comment_number);
            iv_close = itemView.findViewById(R.id.iv_close);
        }

        @Override
        public void setCommentlNumber(long number) {
            super.setCommentlNumber(number);
            // Formats the total into the header text, e.g. 12 gives "评论（12）".
            tv_comment_number.setText(String.format(Locale.CHINESE, "评论（%d）", number));
        }

        @Override
        public void setOnEventListener(OnEventListener eventListener, Comment data) {
            super.setOnEventListener(eventListener, data);

            this.mOnEventListener = eventListener;
            iv_close.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(mOnEventListener != null) mOnEventListener.onClose();
                }
            });
        }
    }

    /**
     * Holder for one comment; the quoted source-comment block is hidden here and shown only by the
     * reply subclass.
     */
    static class SingleCommentViewHolder extends BaseViewHolder {

        protected LinearLayout ll_source_comment;
        protected ImageView iv_avatar;
        protected ImageView iv_delete;
        protected ImageView iv_comment;
        protected TextView tv_nickname;
        protected TextView tv_report;
        protected TextView tv_publish_time;
        protected CollapsedTextView tv_content;

        protected OnEventListener mOnEventListener;
        protected MyListView reply_list;
        protected TextView tv_all_reply;

        public SingleCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            ll_source_comment = itemView.findViewById(R.id.ll_source_comment);
            iv_avatar = itemView.findViewById(R.id.iv_avatar);
            iv_delete = itemView.findViewById(R.id.iv_delete);
            iv_comment = itemView.findViewById(R.id.iv_comment);

            reply_list = itemView.findViewById(R.id.reply_list);
            tv_all_reply = itemView.findViewById(R.id.tv_all_reply);

            tv_nickname = itemView.findViewById(R.id.tv_nickname);
            tv_report = itemView.findViewById(R.id.tv_report);
            tv_publish_time = itemView.findViewById(R.id.tv_publish_time);
            tv_content = itemView.findViewById(R.id.tv_content);
            ll_source_comment.setVisibility(View.GONE);


        }

        @Override
        public void setItemData(Comment data) {
            super.setItemData(data);

            // Falls back to the default user icon while the avatar loads or when it can't be
            // shown.
            ImageLoader.loadCircle(iv_avatar, data.getHeadImg(), R.drawable.icon_user_default);
            tv_nickname.setText(data.getUserNickname());
            tv_publish_time.setText(data.getAddTime());

            int color;
            // deleteFlag 1 replaces the content with a grey placeholder; other values show the
            // real content in dark text.
            if(data.getDeleteFlag() == 1) {   //被删除
                tv_content.setText("该评论已删除");
                color = Color.parseColor("#cbcbcb");
            } else {
                tv_content.setShowText(data.getReplyContent());
                color = Color.parseColor("#141412");
            }
            tv_content.setTextColor(color);
        }

        @Override
        public void setOnEventListener(OnEventListener eventListener, Comment data) {
            super.setOnEventListener(eventListener, data);
            this.mOnEventListener = eventListener;
            // The click handlers read mData when clicked, so a recycled holder reports the comment
            // it is bound to now.
            iv_comment.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(mOnEventListener != null) mOnEventListener.onComment(mData);
                }
            });

            tv_report.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(mOnEventListener != null) mOnEventListener.onReport(mData);
                }
            });

            iv_delete.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if(mOnEventListener != null) mOnEventListener.onDelete(mData);

                }
            });

            // Compares the current user's id with the author's; the current user id must not be
            // null here.
            boolean isCurrentUser = UserManage.getInstance().getUserId().equals(mData.getUserId());   //判断当前用户是不是发布评论的作者
            // The comment button is hidden on every comment row.
            iv_comment.setVisibility(View.GONE);
            //已经被删除的不显示删除按钮
            if(data.getDeleteFlag() == 1) {
                iv_delete.setVisibility(View.GONE);
            } else {
                iv_delete.setVisibility(isCurrentUser ? View.VISIBLE : View.GONE);
            }
        }
    }

    /**
     * Adds the nested list of sub-replies; its adapter is created once per holder and reused
     * across binds.
     */
    static class ReplyCommentViewHolder extends SingleCommentViewHolder {

        NewsCommentReplyAdapter adapter = new NewsCommentReplyAdapter(new NewsCommentReplyAdapter.OnEventListener() {
            @Override
            public void onReply(Comment.ReplyItem commentReply) {
                // Sub-reply clicks are forwarded with the holder's current comment and listener.
                if(mOnEventListener != null) mOnEventListener.onReply(mData, commentReply);
            }

            @Override
            public void onDelete(Comment.ReplyItem commentReply) {
                // A sub-reply delete goes to the ReplyItem overload, not the Comment one.
                if(mOnEventListener != null) mOnEventListener.onDelete(commentReply);
            }
        });

        public ReplyCommentViewHolder(@NonNull View itemView) {
            super(itemView);

            // Shows the source-comment block and attaches the nested adapter once, at creation.
            ll_source_comment.setVisibility(View.VISIBLE);
            reply_list.setAdapter(adapter);
        }

        @Override
        public void setItemData(Comment data) {
            super.setItemData(data);
            List<Comment.ReplyItem> list = data.getList();
            // More than two sub-replies show the first two plus a link with the full count, e.g. 5
            // replies show 2 rows and "查看全部5条回复"; one or two show them all with the link hidden.
            if(list.size() > 2) {
                List<Comment.ReplyItem> showList = new ArrayList<>();
                showList.clear();
                for(int i = 0; i < 2; ++i) {
                    showList.add(list.get(i));
                }
                adapter.setData(showList);
                tv_all_reply.setText(String.format(Locale.CHINESE, "查看全部%d条回复", data.getList().size()));
                tv_all_reply.setVisibility(View.VISIBLE);
                // The listener captures this bind's comment and is replaced on the next bind.
                tv_all_reply.setOnClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(View v) {
                        if(mOnEventListener != null) mOnEventListener.onAllReply(data);
                    }
                });
            } else {
               adapter.setData(list);
               tv_all_reply.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks for row actions; onDelete is overloaded so a comment and a sub-reply can be told
     * apart.
     */
    public interface OnEventListener {
        void onClose();
        void onAllReply(Comment comment);
        void onReport(Comment comment);
        void onComment(Comment comment);
        void onDelete(Comment comment);
        void onDelete(Comment.ReplyItem reply);

        void onReply(Comment comment, Comment.ReplyItem replyItem);
    }
}
