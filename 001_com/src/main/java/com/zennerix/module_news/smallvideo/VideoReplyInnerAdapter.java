/*
 * Binds a reply's nested replies as a short list. setContainerReply installs the container reply
 * and its list. getItemCount caps the rows at four, and getItemViewType, getItemData and
 * bindItemView together turn any position above 2 into a footer. Normal rows show a nickname title
 * with a styled "回复" marker, the content in an ExpandableTextView whose expanded state is kept on
 * each NewsReply, and the like count. Clicks on either kind of row go to the optional
 * InnerReplyListener.
 */
package com.zennerix.module_news.smallvideo;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import basenew.CommonAdapter;

import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_news.R;

import pojo.NewsReply;

import utils.StringUtils;

public class VideoReplyInnerAdapter extends CommonAdapter<NewsReply, CommonAdapter.CommonViewHolder> {

    private static final int ITEM_NORMAL_TYPE = 1;
    private static final int ITEM_FOOTER_TYPE = 2;

    private NewsReply containerReply;

    private InnerReplyListener mReplyListener;

    public VideoReplyInnerAdapter(Context context) {
        super(context);
    }

    /**
     * Null is ignored, which leaves the previous container and list in place. Otherwise dataList
     * becomes the container's list and the whole list is redrawn.
     */
    public void setContainerReply(NewsReply reply) {
        if(reply == null)
            return;
        this.containerReply = reply;
        this.dataList = reply.getList();
        notifyDataSetChanged();
    }

    public void setReplyListener(InnerReplyListener listener) {
        this.mReplyListener = listener;
    }

    @Override
    public void onBindView(final CommonViewHolder holder, final NewsReply reply, final int position) {
        if(getItemViewType(position) == ITEM_FOOTER_TYPE) {
            // The count is the full list size, not the three rows shown; 7 replies give a footer
            // that says 7.
            holder.setText(R.id.tv_list_footer,"查看全部"+dataList.size()+"条回复 >");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mReplyListener == null)
                        return;
                    // The footer stands for no single reply, so it reports position -1 and a null
                    // reply along with the container.
                    mReplyListener.showReplyDetail(-1, containerReply, null);
                }
            });
        } else {
            TextView tvTitle = holder.getView(R.id.tv_reply_title);
            if(!StringUtils.isEmptyStr(reply.getParentUserNickname())) {
                String title = reply.getUserNickname() + " 回复 " + reply.getParentUserNickname() + ":";
                SpannableString sps = new SpannableString(title);
                // The span from nickname length + 1 to + 3 covers just the two characters after
                // the space. For nickname "Tom" the title is "Tom 回复 Ann:", and indices 4 to 6 get
                // the colour and the 14dp size.
                sps.setSpan(new ForegroundColorSpan(0xff222222), reply.getUserNickname().length()+1, reply.getUserNickname().length()+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                sps.setSpan(new AbsoluteSizeSpan(14, true), reply.getUserNickname().length()+1, reply.getUserNickname().length()+3,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                tvTitle.setText(sps);
            } else {
                tvTitle.setText(reply.getUserNickname());
            }

            boolean isDelete = reply.getDeleteFlag() > 0;
            ExpandableTextView expandableTextView = holder.getView(R.id.tv_reply_content);
            String content = isDelete ? "该评论已删除" : reply.getReplyContent();
            // Posting waits until the view has been laid out, so getWidth returns the real width.
            // The state saved on the reply restores expanded or shrunk text when a recycled row is
            // rebound.
            expandableTextView.post(() -> {
                expandableTextView.updateForRecyclerView(content, expandableTextView.getWidth(),reply.getCurrentState());
                // The listener writes 1 on expand and 0 on shrink back into the reply, and the
                // next bind reads it through getCurrentState.
                expandableTextView.setExpandListener(new ExpandableTextView.OnExpandListener() {
                    @Override
                    public void onExpand(ExpandableTextView view) {
                        reply.setCurrentState(1);
                    }

                    @Override
                    public void onShrink(ExpandableTextView view) {
                        reply.setCurrentState(0);
                    }
                });
            });
            holder.setTextColor(R.id.tv_reply_content, isDelete ? R.color.commit_delete : R.color.commit_content);

            boolean isSelected = reply.getIsLike() > 0;
            TextView tvLike = holder.getView(R.id.tv_reply_like);
            tvLike.setSelected(isSelected);
            // A count of zero or less leaves the label empty rather than showing 0.
            tvLike.setText(reply.getLikeCount() > 0 ? StringUtils.formatNum(reply.getLikeCount()) : "");
            holder.itemView.setOnClickListener(v -> {
                if(mReplyListener == null)
                    return;
                mReplyListener.showReplyDetail(position, containerReply, reply);
            });
        }
    }

    @Override
    public int getItemCount() {
        // A list of more than three replies shows three rows plus the footer, so 4 is returned.
        // Shorter or empty lists use the base count.
        if(isEmpty())
            return super.getItemCount();
        else
            return dataList.size() > 3 ? 4 : super.getItemCount();
    }

    private boolean isEmpty() {
        return dataList == null || dataList.size() <= 0;
    }

    @Override
    public NewsReply getItemData(int position) {
        // Footer position 3 has no data item, so onBindView receives null for it.
        return position > 2 ? null : super.getItemData(position);
    }

    @Override
    public int getItemViewType(int position) {
        return position > 2 ? ITEM_FOOTER_TYPE : super.getItemViewType(position);
    }

    @Override
    public int bindItemView(int viewType) {
        // The literal 2 is the same value as ITEM_FOOTER_TYPE.
        return viewType == 2 ? R.layout.item_news_reply_reply_footer : R.layout.item_news_reply_reply;
    }

    public interface InnerReplyListener {
        void showReplyDetail(int position, NewsReply container, NewsReply reply);
    }
}
