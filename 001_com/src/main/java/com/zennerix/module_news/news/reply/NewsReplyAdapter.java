package com.zennerix.module_news.news.reply;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_news.R;
import com.zennerix.module_news.net.NewsApiServer;
import com.zennerix.module_news.news.NewsReplyReplyActivity;

import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.pedant.SweetAlert.SweetAlertType;
import common.LinkMovementMethodOverride;
import glide.ImageLoader;
import net.NetManage;
import pojo.LikeReplyParam;
import pojo.NewsReply;
import simplifyspan.ToolSpan;
import user.UserManage;

/** Comment list of a news item or post: a title row, the comments (each with up to three replies), and an end row. */
public class NewsReplyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private static final int TYPE_HEADER = 0, TYPE_ITEM = 1, TYPE_FOOTER = 2;
    private final Context context;
    /** 1 for the hot comments, 0 for the rest. */
    private final int listType;
    /** What the comments belong to (1 news, 3 post), passed on to the reply detail. */
    private int type = 1;
    private int hotSize;
    private boolean isEnd;
    private String authorName = "";
    List<NewsReply> listData = new ArrayList<>();
    onNewsReplyChangerListener listener;
    private ReplyManageListener replyManagerListener;

    public NewsReplyAdapter(Context context, int listType) {
        this.context = context;
        this.listType = listType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setHotSize(int hotSize) {
        this.hotSize = hotSize;
        notifyDataSetChanged();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName == null ? "" : authorName;
        notifyDataSetChanged();
    }

    public void setOnNewsReolyChangerListener(onNewsReplyChangerListener listener) {
        this.listener = listener;
    }

    public void setReplyManagerListener(ReplyManageListener replyManagerListener) {
        this.replyManagerListener = replyManagerListener;
    }

    public List<NewsReply> getListData() {
        return listData;
    }

    public int getDataCount() {
        return listData.size();
    }

    public void setListData(boolean isEnd) {
        this.isEnd = isEnd;
        notifyDataSetChanged();
    }

    /** Appends a page. */
    public void setListData(List<NewsReply> list, boolean isEnd) {
        setListData(list, false, isEnd);
    }

    public void setListData(List<NewsReply> list, boolean isRefresh, boolean isEnd) {
        if (isRefresh) listData.clear();
        if (list != null) listData.addAll(list);
        setListData(isEnd);
    }

    /** A comment just written goes to the top. */
    public void addNewReply(NewsReply reply) {
        listData.add(0, reply);
        notifyDataSetChanged();
    }

    public void addData(NewsReply reply) {
        addNewReply(reply);
    }

    @Override
    public int getItemCount() {
        return listData.isEmpty() ? 0 : listData.size() + (isEnd ? 2 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : position > listData.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_ITEM) {
            return new ViewHolder(inflater.inflate(R.layout.item_news_reply_list, parent, false), this);
        }
        return new BaseViewHolder(inflater.inflate(R.layout.item_news_reply_title, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(position);
            return;
        }
        TextView title = holder.itemView.findViewById(R.id.tv_reply_title);
        if (position == 0) {
            title.setText(listType == 1 ? "热门评论" : hotSize > 0 ? "最新评论" : "全部评论");
        } else {
            title.setText("没有更多评论了");
        }
    }

    class ViewHolder extends BaseViewHolder {
        final NewsReplyAdapter adapter;
        final ImageView iv_header;
        final TextView tv_reply_name, tv_reply_time, tv_reply_like, tv_delete;
        final ExpandableTextView tv_reply_content;
        final RecyclerView rv_reply_reply;
        final NewsReplyInReplyAdapter inReplyAdapter;

        ViewHolder(View view, NewsReplyAdapter adapter) {
            super(view);
            this.adapter = adapter;
            iv_header = view.findViewById(R.id.iv_header);
            tv_reply_name = view.findViewById(R.id.tv_reply_name);
            tv_reply_time = view.findViewById(R.id.tv_reply_time);
            tv_reply_like = view.findViewById(R.id.tv_reply_like);
            tv_delete = view.findViewById(R.id.tv_delete);
            tv_reply_content = view.findViewById(R.id.tv_reply_content);
            rv_reply_reply = view.findViewById(R.id.rv_reply_reply);
            rv_reply_reply.setLayoutManager(new LinearLayoutManager(context));
            inReplyAdapter = new NewsReplyInReplyAdapter(context);
            rv_reply_reply.setAdapter(inReplyAdapter);
        }

        void setData(int position) {
            NewsReply reply = listData.get(position - 1);
            String name = reply.getUserNickname() == null ? "" : reply.getUserNickname();
            tv_reply_name.setText(name.equals(authorName) ? name + " (楼主)" : name);
            tv_reply_time.setText(reply.getReplyTime());
            if (!TextUtils.isEmpty(reply.getHeadImg())) {
                ImageLoader.loadCircle(iv_header, reply.getHeadImg(), R.drawable.icon_user_default);
            } else {
                iv_header.setImageResource(R.drawable.icon_user_default);
            }
            if (reply.getDeleteFlag() > 0) {
                tv_reply_content.setText("该评论已删除");
                tv_reply_content.setTextColor(Color.parseColor("#cbcbcb"));
                tv_delete.setVisibility(View.GONE);
            } else {
                tv_reply_content.setTextColor(Color.parseColor("#141412"));
                tv_reply_content.setOnTouchListener(new LinkMovementMethodOverride());
                tv_reply_content.post(() -> {
                    tv_reply_content.updateForRecyclerView(ToolSpan.replaySpan(context, reply.getReplyContent(), reply.getReplyImg() == null ? "" : reply.getReplyImg()),
                            tv_reply_content.getWidth(), reply.getCurrentState());
                    tv_reply_content.setExpandListener(new ReplyExpandListener(this, reply));
                });
                tv_delete.setVisibility(String.valueOf(reply.getUserId()).equals(UserManage.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
            }
            tv_delete.setOnClickListener(v -> new SweetAlertDialog(context, SweetAlertType.NORMAL_TYPE)
                    .setTitleText("温馨提示")
                    .setContentText("你确定要删除这个评论吗")
                    .setConfirmText("确定")
                    .setCancelText("取消")
                    .setConfirmClickListener(dialog -> {
                        NetManage.getInstance().getApiServer(NewsApiServer.class)
                                .deleteMyReply(String.valueOf(reply.getId()), String.valueOf(reply.getNewsId()))
                                .enqueue(new NewsReplyDeleteCallback(this, position, reply));
                        dialog.dismiss();
                    })
                    .setCancelClickListener(SweetAlertDialog::dismiss).show());
            tv_reply_like.setSelected(reply.getIsLike() > 0);
            tv_reply_like.setText(reply.getLikeCount() > 0 ? String.valueOf(reply.getLikeCount()) : "");
            tv_reply_like.setOnClickListener(v -> {
                if (reply.getIsLike() == 1) return;
                NetManage.getInstance().getApiServer(NewsApiServer.class)
                        .likeReply(new LikeReplyParam(reply.getId(), 1, String.valueOf(reply.getNewsId())))
                        .enqueue(new CommonCallBack<NewsReply>() {
                            @Override
                            public void onSuccess(NewsReply n) {
                                if (n == null) return;
                                reply.setIsLike(1);
                                reply.setLikeCount(reply.getLikeCount() + 1);
                                notifyItemChanged(position);
                                if (listener != null) listener.onPraiseChanger(position, reply.getLikeCount());
                            }
                        });
            });
            // A comment's row opens its replies, where the user answers it.
            itemView.setOnClickListener(v -> context.startActivity(new Intent(context, NewsReplyReplyActivity.class)
                    .putExtra("newsReply", reply).putExtra("type", type)));
            boolean hasReplies = reply.getList() != null && !reply.getList().isEmpty();
            rv_reply_reply.setVisibility(hasReplies ? View.VISIBLE : View.GONE);
            if (hasReplies) {
                inReplyAdapter.setAuthorName(authorName);
                inReplyAdapter.setReplyManagerListener(replyManagerListener);
                inReplyAdapter.setListData(reply);
                inReplyAdapter.setReplyListener(new NewsReplyInReplyAdapter.onNewsReplyInReplyListener() {
                    @Override
                    public void goReplyDetail(NewsReply r, int pos) {
                        context.startActivity(new Intent(context, NewsReplyReplyActivity.class)
                                .putExtra("newsReply", r).putExtra("position", pos).putExtra("type", type));
                    }
                });
            }
        }
    }

    public interface onNewsReplyChangerListener {
        void onPraiseChanger(int pos, int praiseNew);

        void doComment();

        default void onDelete(NewsReply reply) {
        }
    }

    public interface ReplyManageListener {
        void onClick(int action, String replyId);
    }
}
