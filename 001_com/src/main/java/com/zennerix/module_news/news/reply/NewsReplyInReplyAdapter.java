/*
 * Renders the nested replies under one news reply as a short list: at most three reply rows,
 * followed by a footer row when there are more than three. Data comes in through either
 * setListData overload or addData, and every bind reads the shared listData. Each row builds a
 * nickname header that tags the post author, shows the reply text or a deleted placeholder, and
 * handles likes and a moderator long-press menu. Any row click, footer included, is reported
 * through onNewsReplyInReplyListener with the parent reply, while moderation actions go to the
 * NewsReplyAdapter.ReplyManageListener.
 */
package com.zennerix.module_news.news.reply;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.data.network.CommonCallBack;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_im.type.PermissionType;
import com.zennerix.module_im.util.ImSecurityUtil;
import com.zennerix.module_news.R;
import com.zennerix.module_news.net.NewsApiServer;
import com.chad.library.adapter.base.BaseViewHolder;

import common.LinkMovementMethodOverride;

import java.util.ArrayList;
import java.util.List;

import net.NetManage;

import pojo.LikeReplyParam;
import pojo.NewsReply;

import simplifyspan.ToolSpan;

import tool.ToolCommon;

import user.UserManage;

import utils.ReplyManagePop;
import utils.StringUtils;

import views.NameWithVipLogoLayout;

/**
 * describe:回复列表里 回复的adapter 最多显示3条 回复很多的时候全部查看
 */
public class NewsReplyInReplyAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private final Context context;
    /**
     * Shared by every bind and by the like callback, which looks up a reply's current index here.
     */
    List<NewsReply> listData = new ArrayList<>();
    public static final int TYPE_ITEM = 3;
    public static final int TYPE_FOOTER = 4;
    /**
     * Compared with plain equals against each nickname, so a name differing only in case or
     * spacing is not tagged.
     */
    private String authorName = "";//帖子作者名称 回复时加上"楼主"标签
    private onNewsReplyInReplyListener replyListener;
    /**
     * Parent reply passed back on row clicks; only the NewsReply overload of setListData sets it,
     * so it stays null if only the list overload is used.
     */
    private NewsReply reply;
    private NewsReplyAdapter.ReplyManageListener replyManagerListener;

    public NewsReplyInReplyAdapter(Context context) {
        this.context = context;
    }

    @Override

    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The footer has no fields of its own and gets a plain BaseViewHolder; onBindViewHolder
        // relies on this to skip the ViewHolder cast for it.
        if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_reply_reply_footer, parent, false);
            return new BaseViewHolder(view);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news_reply_reply, parent, false);
        return new ViewHolder(view);
    }


    public void setListData(NewsReply reply) {
        this.reply = reply;
        // Replaces the list reference with the reply's own list instead of copying it, so later
        // addData calls write into that list.
        listData = reply.getList();
        notifyDataSetChanged();
    }

    public void setListData(List<NewsReply> list) {
        // Empties and refills the current list object rather than replacing the reference.
        listData.clear();
        listData.addAll(list);
        notifyDataSetChanged();
    }


    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder baseViewHolder, int position) {
        if (getItemViewType(position) == TYPE_FOOTER) {
            TextView tvContent = baseViewHolder.itemView.findViewById(R.id.tv_list_footer);
            // Shows the full list size, not the three visible rows; with five replies it reads
            // "查看全部5条回复 >".
            tvContent.setText("查看全部" + listData.size() + "条回复 >");
        } else {
            ViewHolder holder = (ViewHolder) baseViewHolder;
            holder.setData(position);
        }

        // Set on footer and item rows alike, so tapping the footer also opens the detail, with
        // position 3.
        baseViewHolder.itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (replyListener != null) {
                    replyListener.goReplyDetail(reply, position);
                }
            }
        });
    }


    public void addData(NewsReply reply) {
       // Inserts at the top, so the newest reply takes position 0 and may push an older one into
       // the hidden range.
       listData.add(0, reply);
        notifyDataSetChanged();
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setReplyListener(onNewsReplyInReplyListener replyListener) {
        this.replyListener = replyListener;
    }

    public void setReplyManagerListener(NewsReplyAdapter.ReplyManageListener replyManagerListener) {
        this.replyManagerListener = replyManagerListener;
    }

    @Override
    public int getItemCount() {

        int size = listData == null ? 0 : listData.size();

        // Caps rows at four: sizes 1 to 3 map to themselves, and any size above 3 gives 3 reply
        // rows plus the footer; null or empty gives no rows.
        return size == 0 ? 0 : size > 3 ? 4 : size;
    }

    @Override
    public int getItemViewType(int position) {
        // TYPE_ITEM's value 3 doubles as a position here, so the fourth row is the footer; this
        // matches getItemCount, which only ever reaches position 3 when there are more than three
        // replies.
        if (TYPE_ITEM == position) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;

    }

    class ViewHolder extends BaseViewHolder {
        RelativeLayout rl_reply_reply;
        NameWithVipLogoLayout llReplyTitle;
        ExpandableTextView tv_reply_content;
        LinearLayout ll_reply_content;
        TextView tv_reply_like;

        public ViewHolder(View view) {
            super(view);
            rl_reply_reply = itemView.findViewById(R.id.rl_reply_reply);
            llReplyTitle = itemView.findViewById(R.id.ll_reply_title);
            tv_reply_content = itemView.findViewById(R.id.tv_reply_content);
            tv_reply_like = itemView.findViewById(R.id.tv_reply_like);
            ll_reply_content = itemView.findViewById(R.id.ll_reply_content);
        }

        public void setData(final int position) {


            NewsReply reply = listData.get(position);

            //被回复人的昵称(为空表示该回复是直接回复楼主，不是回复楼层)
            if (reply.getParentUserNickname() != null && !TextUtils.isEmpty(reply.getParentUserNickname())) {
                String replyNickName = "";
                if (reply.getUserNickname() != null) {
                    if (reply.getUserNickname().equals(authorName)) {
                        replyNickName = reply.getUserNickname() + " (楼主)";
                    } else
                        replyNickName = reply.getUserNickname();

                }

                String parNickName = "";
                if (reply.getParentUserNickname().equals(authorName)) {
                    parNickName = reply.getParentUserNickname() + " (楼主)";
                } else
                    parNickName = reply.getParentUserNickname();

                // For a replier named "Ann" and a target "Bob" this becomes "Ann 回复 Bob:".
                String mSubTitle = replyNickName + " 回复 " + parNickName + ":";
                SpannableString mSubTitleSpan = new SpannableString(mSubTitle);
                if (!StringUtils.isEmptyStr(replyNickName)) {
                    //颜色和大小
                    mSubTitleSpan.setSpan(new ForegroundColorSpan(0xFF222222), replyNickName.length() + 1, replyNickName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    mSubTitleSpan.setSpan(new AbsoluteSizeSpan(14, true), replyNickName.length() + 1, replyNickName.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                llReplyTitle.setTvColor(ContextCompat.getColor(context, R.color.color_gray_9B9B9B));
                llReplyTitle.setTvContent(mSubTitleSpan.toString());
                llReplyTitle.vipLogoShowOrHidden(reply.getIsVip() == 1);
            } else {

                String userNickName = "";
                if (reply.getUserNickname() != null) {
                    if (reply.getUserNickname().equals(authorName)) {
                        userNickName = reply.getUserNickname() + " (楼主)";
                    } else
                        userNickName = reply.getUserNickname();

                }

                llReplyTitle.setTvColor(ContextCompat.getColor(context, R.color.color_gray_9B9B9B));
                llReplyTitle.setTvContent(userNickName + ":");
                llReplyTitle.vipLogoShowOrHidden(reply.getIsVip() == 1);
            }
            // Applied after either branch so both header forms share the same text size.
            llReplyTitle.setTvSize(ToolCommon.px2sp(12.0F));


            int color;
            // Any positive flag counts as deleted; the original content is then never shown.
            if (reply.getDeleteFlag() > 0) {
                tv_reply_content.setText("该评论已删除");
                color = Color.parseColor("#cbcbcb");
            } else {
                String imgUrl = "";
                if (reply.getReplyImg() != null && !reply.getReplyImg().isEmpty()) {
                    imgUrl = reply.getReplyImg();
                }
                // An empty imgUrl is passed when the reply has no image, so the builder always
                // receives a non-null string.
                SpannableStringBuilder replySpanStr = ToolSpan.replaySpan(tv_reply_content.getContext(), reply.getReplyContent(), imgUrl);
                tv_reply_content.setOnTouchListener(new LinkMovementMethodOverride());
                tv_reply_content.setLongClickable(false);
                // Forwards content taps to the row so they trigger the same goReplyDetail callback
                // as the rest of the row.
                tv_reply_content.setOnClickListener(v -> itemView.performClick());
                // Deferred until the view is laid out, because the width passed to
                // updateForRecyclerView is zero before layout.
                tv_reply_content.post(()->{
                    tv_reply_content.updateForRecyclerView(replySpanStr, tv_reply_content.getWidth(), reply.getCurrentState());
                    tv_reply_content.setExpandListener(new ExpandableTextView.OnExpandListener() {
                        @Override
                        public void onExpand(ExpandableTextView view) {

                            // Writes the expanded state back to the model so a recycled row
                            // restores it on the next bind; 1 means expanded, 0 collapsed.
                            reply.setCurrentState(1);
                        }

                        @Override
                        public void onShrink(ExpandableTextView view) {

                            reply.setCurrentState(0);
                        }
                    });
                });

                color = Color.parseColor("#141412");
            }
            tv_reply_content.setTextColor(color);


            // The selected state drives the liked look; a zero count leaves the text empty rather
            // than showing "0".
            tv_reply_like.setSelected(reply.getIsLike() > 0);
            tv_reply_like.setText(reply.getLikeCount() > 0 ? String.valueOf(reply.getLikeCount()) : "");
            tv_reply_like.setOnClickListener(view -> {
                // Only an isLike of exactly 1 blocks the request, while the selected state above
                // uses any positive value.
                if (reply.getIsLike() == 1) {
                    return;
                } else {
                    NetManage.getInstance()
                        .getApiServer(NewsApiServer.class)
                        .likeReply(new LikeReplyParam(reply.getId(), 1, String.valueOf(reply.getNewsId())))
                        .enqueue(new CommonCallBack<NewsReply>() {
                            @Override
                            public void onSuccess(NewsReply n) {
                                // A null result leaves the row untouched, so the like count only
                                // changes after a non-null server response.
                                if (n == null)
                                    return;
                                // The reply bound to this row is updated, and its current index is
                                // looked up in case the list has shifted.
                                int index = listData.indexOf(reply);
                                reply.setIsLike(1);
                                reply.setLikeCount(reply.getLikeCount() +1 );
                                // The index must be below getItemCount because replies past the
                                // third have no row of their own.
                                if (index >= 0 && index < getItemCount()) notifyItemChanged(index);
                            }
                        });

                }

            });
            rl_reply_reply.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    // Permissions come as a combined array of codes; a null or empty array skips
                    // the menu entirely.
                    long[] combineAuthCode = UserManage.getInstance().getCombineAuthCode();
                    if (combineAuthCode != null && combineAuthCode.length > 0) {
                        //编辑回复权限
                        if (ImSecurityUtil.hasPermission(PermissionType.POST_COMMENT_MANAGE, combineAuthCode)) {
                            // Closes any menu already showing before a new one is built, so only
                            // one is open at a time.
                            ReplyManagePop.dismiss();
                            ReplyManagePop.initPop(context, "仅用户可见", "", v -> {
                                if (replyManagerListener != null) {
                                    // Passes action code 1 with the reply id as a string; the
                                    // click handler receives no other detail.
                                    replyManagerListener.onClick(1, reply.getId()+"");
                                }
                            }, null);
                            ReplyManagePop.showPop(tv_reply_content);
                        }
                    }

                    // Returns true in every case, so the long press is consumed even when no menu
                    // is shown.
                    return true;
                }
            });

        }
    }

    public interface onNewsReplyInReplyListener {
        /**
         * Has an empty default, so a listener can be set without implementing it.
         */
        default void goReplyDetail(NewsReply reply, int position) {

        }
    }
}
