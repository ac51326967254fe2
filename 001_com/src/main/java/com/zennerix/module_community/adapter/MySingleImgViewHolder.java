/*
 * Binds one community post with a single image into a RecyclerView row. The constructor looks up
 * every child view once and wires the click targets that do not depend on the item, and setData
 * fills the views from a PostInfoBean each time the row is bound. Clicks go to an
 * OnChildClickListener set through setOnChildClickListener, and each handler returns early when
 * none is set. The constructor's handlers read postInfoBean and position at click time, so they
 * act on whichever item setData bound last. The block flag passed to the constructor and
 * setShowExtensionLabel both change how the promotion controls appear, and setData resets margins
 * it changes so a recycled row does not keep another post's spacing.
 */
package com.zennerix.module_community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_community.R;

import common.LinkMovementMethodOverride;

import dialog.DialogPhotoView;

import java.util.List;

import location.LocationManage;

import pojo.ExtJumpInfo;
import pojo.HotReplyDescBean;
import pojo.PostImgBean;
import pojo.PostInfoBean;

import simplifyspan.ToolSpan;

import tool.ToolCommon;
import tool.ToolImageLoader;
import tool.ToolView;

import user.UserManage;
import user.data.BaseMedal;
import user.data.UserWarmLevelDTO;

import utils.ScreenUtils;
import utils.SingleClick;
import utils.StringUtils;

import views.NameWithVipLogoLayout;
import views.PostTitleSpan;
import views.ReceiveGrainView;

/**
 * One holder serves many binds: the view fields are filled once, and setData overwrites text,
 * visibility and per-item listeners each time.
 */
public class MySingleImgViewHolder extends RecyclerView.ViewHolder {
        private ImageView iv_isCachPost;
        private ImageView user_icon;
        private NameWithVipLogoLayout llNikeName;
        private TextView tvMerchantName;
        private TextView tv_have_reward;
        private TextView tv_addTime;
        private TextView tv_link;
        private TextView tv_address;
        private TextView tv_topic;
        private TextView tv_title;
        private ExpandableTextView tv_content;
        private ImageView iv_image;
        private LinearLayout ll_comments;
        private TextView tv_commentsNum;
        private LinearLayout ll_like;
        private ImageView iv_like_state;
        private TextView tv_likeNum;
        private LinearLayout ll_topicAndTitle;
        private ImageView iv_isBrilliant;
        private ImageView iv_isRecommend;
        private ImageView iv_isBroke;
        private LinearLayout ll_share;
        private LinearLayout ll_comments_root;
        private TextView tv_sharenum;
        private ImageView iv_block;
        /**
         * Item from the latest setData call, read by the constructor's click handlers and written
         * by the content expand/shrink listener; it becomes null if setData is given null.
         */
        private PostInfoBean postInfoBean;
        private OnChildClickListener listener;
        private ConstraintLayout cl_hot_comment;
        private LinearLayout ll_item_hot_remark;
        private ImageView iv_item_hot_local;
        private ImageView iv_hot_comment_img;
        private TextView tv_author_content;
        private RelativeLayout rl_image;
        private ReceiveGrainView view_grain;
        private ImageView view_grain_stop;
        private TextView tv_extension;
        /**
         * Bottom margins as inflated from the layout, captured once in the constructor so setData
         * can restore them before applying activity-post spacing.
         */
        private int rlImageBottomMargin;
        private int tvContentBottomMargin;
        /**
         * Adapter position from the latest setData, passed back to the listener with every click.
         */
        private int position;
        /**
         * Marks the follow feed; when a post has no hot comment, the comment entry row with the
         * user's avatar is shown only in this case.
         */
        private boolean isFollow = false;
        /**
         * When false the block button never becomes visible; setData also hides it for promotion
         * states 1 and 2 regardless of this flag.
         */
        private final boolean showBlock;
        /**
         * Set by setShowExtensionLabel; when true the promotion label is shown and setData leaves
         * the grain views' visibility untouched in states 1 and 2.
         */
        boolean showExtension;

        /**
         * block decides whether the block button may appear and follow marks the follow feed; both
         * are fixed for the life of the holder.
         */
        public MySingleImgViewHolder(View itemView, boolean block, boolean follow) {
            super(itemView);
            showBlock = block;
            isFollow = follow;
            iv_isCachPost = itemView.findViewById(R.id.iv_isCachPost);
            user_icon = itemView.findViewById(R.id.user_icon);
            llNikeName = itemView.findViewById(R.id.ll_nike_name);
            tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
            tv_have_reward = itemView.findViewById(R.id.tv_have_reward);
            tv_addTime = itemView.findViewById(R.id.tv_addTime);
            tv_link = itemView.findViewById(R.id.tv_link);
            tv_address = itemView.findViewById(R.id.tv_address);
            tv_topic = itemView.findViewById(R.id.tv_topic);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
            iv_image = itemView.findViewById(R.id.iv_image);
            ll_comments = itemView.findViewById(R.id.ll_comments);
            tv_commentsNum = itemView.findViewById(R.id.tv_commentsNum);
            ll_like = itemView.findViewById(R.id.ll_like);
            iv_like_state = itemView.findViewById(R.id.iv_like_state);
            tv_likeNum = itemView.findViewById(R.id.tv_likeNum);
            ll_topicAndTitle = itemView.findViewById(R.id.ll_topicAndTitle);
            iv_isBrilliant = itemView.findViewById(R.id.iv_isBrilliant);
            iv_isRecommend = itemView.findViewById(R.id.iv_isRecommend);
            iv_isBroke = itemView.findViewById(R.id.iv_isBroke);
            ll_share = itemView.findViewById(R.id.ll_share);
            ll_comments_root = itemView.findViewById(R.id.ll_comments_root);
            tv_sharenum = itemView.findViewById(R.id.tv_sharenum);
            iv_block = itemView.findViewById(R.id.iv_block);

            cl_hot_comment = itemView.findViewById(R.id.cl_hot_comment);
            ll_item_hot_remark = itemView.findViewById(R.id.ll_item_hot_remark);
            iv_item_hot_local = itemView.findViewById(R.id.iv_item_hot_local);
            iv_hot_comment_img = itemView.findViewById(R.id.iv_hot_comment_img);
            tv_author_content = itemView.findViewById(R.id.tv_author_content);

            rl_image = itemView.findViewById(R.id.rl_image);
            view_grain = itemView.findViewById(R.id.view_grain);
            view_grain_stop = itemView.findViewById(R.id.view_grain_stop);
            tv_extension = itemView.findViewById(R.id.tv_extension);
            // These casts require rl_image and tv_content to have LinearLayout parents; another
            // parent type would throw ClassCastException here.
            rlImageBottomMargin = ((LinearLayout.LayoutParams) rl_image.getLayoutParams()).bottomMargin;
            tvContentBottomMargin = ((LinearLayout.LayoutParams) tv_content.getLayoutParams()).bottomMargin;


            // The topic text and the whole topic/title row report the same thing, the first entry
            // of the bound post's topic list.
            tv_topic.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener == null)
                        return;
                    listener.onTopicClick(postInfoBean.getTopicList().get(0));
                }
            });
            ll_topicAndTitle.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener == null)
                        return;
                    listener.onTopicClick(postInfoBean.getTopicList().get(0));
                }
            });
            // The count, icon and text views are handed to the listener together with the bound
            // post and its position.
            ll_comments.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener == null)
                        return;
                    listener.onCommentsClick(tv_commentsNum, postInfoBean, position);
                }
            });
            ll_item_hot_remark.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener == null)
                        return;
                    listener.onCommentsRemarkClick(tv_commentsNum, postInfoBean, position);
                }
            });

            ll_share.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener == null)
                        return;
                    listener.onShare(tv_sharenum,postInfoBean, position);
                }
            });
            ll_like.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener == null)
                        return;
                    listener.onLikeClick(iv_like_state, tv_likeNum, postInfoBean, position);
                }
            });
            iv_block.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener == null)
                        return;
                    listener.onBlockClick(postInfoBean, position);
                }
            });
            // The jump URL is read from the bound post at click time; setData makes this row
            // visible only when that post's ExtJumpInfo has non-empty text.
            tv_link.setOnClickListener(new OnViewClickListener() {
                @Override
                public void onViewClick(View v) {
                    if (listener == null)
                        return;
                    ExtJumpInfo extJumpInfo = postInfoBean.getExtJumpInfo();
                    listener.onLinkClick(extJumpInfo.getJumpUrl());
                }
            });
            // Tapping the hot-comment card and tapping its text (wired in setData) both end in
            // onHotClick with the bound post.
            cl_hot_comment.setOnClickListener(v -> {
                if (listener == null)
                    return;

                listener.onHotClick(postInfoBean,position);
            });
        }
    /**
     * setData reads this flag during the bind, so it must be set before setData to affect that
     * row.
     */
    public void setShowExtensionLabel(boolean show) {
        showExtension = show;
    }
    /**
     * data and position are stored before the null check, so a null item clears postInfoBean but
     * leaves every view showing the previous bind. Listeners that capture data or position are
     * created again on each call.
     */
    public void setData(PostInfoBean data, int position) {
        postInfoBean = data;
        this.position = position;
        if (data == null)
            return;

        // The grain weight is updated only when grain info exists; otherwise the view keeps the
        // weight from an earlier bind.
        PostInfoBean.GrainInfoBean grainInfo = postInfoBean.getGrainInfo();
        if (postInfoBean.getGrainInfo() != null) {
            view_grain.setGrainWeight(grainInfo.getReceiveNum());
        }
        int promotionStatus = data.getPromotionStatus();

        // Label text depends only on status: 0 gives "推广营销" with the label selected, any other
        // value gives "推广数据" unselected. The label's visibility is touched only when the flag is
        // on.
        if (showExtension){
            if (promotionStatus == 0){
                tv_extension.setText("推广营销");
                tv_extension.setSelected(true);
            }else{
                tv_extension.setText("推广数据");
                tv_extension.setSelected(false);
            }
            ToolView.showView(tv_extension);
        }
        // Status 1 shows the grain view (unless the label is on) and hides the stop icon and block
        // button; status 2 hides grain and shows the stop icon unless the label is on, and hides
        // block; any other value hides both grain views and shows block only when showBlock is
        // true and the poster is not the logged-in user.
        if (promotionStatus == 1) {
            if (!showExtension)
                ToolView.showView(view_grain);
            ToolView.hideView(iv_block);
            ToolView.hideView(view_grain_stop);
        } else if (promotionStatus == 2) {
            if (!showExtension){
                ToolView.hideView(view_grain);
                ToolView.showView(view_grain_stop);
            }
            ToolView.hideView(iv_block);
        } else {
            ToolView.hideView(view_grain);
            ToolView.hideView(view_grain_stop);
            //不在推广期也能屏蔽动态
            iv_block.setVisibility(showBlock && (!String.valueOf(data.getUserId()).equals(UserManage.getInstance().getUserId())) ? View.VISIBLE : View.GONE);
        }
        ToolImageLoader.loadImgWithCorners(user_icon, data.getUserImg());
        // Recreated per bind so the lambda's captured data and position are this item's, not those
        // of an earlier post.
        tv_extension.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null)
                    return;
                listener.onExtensionClick(data, position);
            }
        });
        // The ids are compared as strings: the user's own post opens /mine/userHomePage, anyone
        // else's opens /mine/costomHomePage with the poster's id passed as userId.
        user_icon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (String.valueOf(data.getUserId()).equals(UserManage.getInstance().getUserId())) {
                    ARouter.getInstance().build("/mine/userHomePage").navigation();
                } else {
                    ARouter.getInstance().build("/mine/costomHomePage")
                            .withString("userId", String.valueOf(data.getUserId())).navigation();
                }
            }
        });
        llNikeName.setTvContent(data.getUserName());
        llNikeName.setTvSize(ToolCommon.px2sp(16));
        llNikeName.vipLogoShowOrHidden(false);
        llNikeName.setUserId(data.getUserId() + "");
        // Without warm-level info the name shows level 0 in the default c_333333 color; with it,
        // dazzling users get c_FF6A36 instead.
        UserWarmLevelDTO userWarmLevelDTO = data.getUserWarmLevelDTO();
        if (userWarmLevelDTO != null) {
            llNikeName.showLevel(userWarmLevelDTO.getLevel());
            llNikeName.setTvColor(userWarmLevelDTO.isDazzling() ? llNikeName.getContext().getResources().getColor(R.color.c_FF6A36) : llNikeName.getContext().getResources().getColor(R.color.c_333333));
        } else {
            llNikeName.showLevel(0);
            llNikeName.setTvColor(llNikeName.getContext().getResources().getColor(R.color.c_333333));
        }
        List<BaseMedal> wearMedalList = data.getWearMedalList();
        llNikeName.showMedals(wearMedalList);
        // A share count of zero or below shows the placeholder label instead of a number.
        tv_sharenum.setText(data.getShareCount() > 0 ? String.valueOf(data.getShareCount()) : "转发");
        tv_addTime.setText(data.getDisplayTime());

        // Location text is prefixed with a middle dot; when the post has no location the selected
        // city name is used for the text.
        if (!TextUtils.isEmpty(data.getLocation())) {
            tv_address.setText("·" + data.getLocation());
        } else {
            tv_address.setText("·" + LocationManage.getInstance().getSelectCityName());
        }
        tv_address.setVisibility(StringUtils.isEmptyStr(data.getLocation()) ? View.GONE : View.VISIBLE);
        // The topic text and the whole topic/title row appear only when the post has a topic
        // string.
        tv_topic.setVisibility(StringUtils.isEmptyStr(data.getTopicStr()) ? View.GONE : View.VISIBLE);
        tv_topic.setText(data.getTopicStr());
        ll_topicAndTitle.setVisibility(StringUtils.isEmptyStr(data.getTopicStr()) ?
                View.GONE : View.VISIBLE);
        String labelDiv = data.getLabelDiv();
        // An activity post with a label gets a spanned title and extra spacing under the image.
        // Content gets a bottom margin only when no image and no link row follow. Both margins
        // are first restored to their layout values so they do not carry over when recycled.
        LinearLayout.LayoutParams imageParams = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
        imageParams.bottomMargin = rlImageBottomMargin;
        rl_image.setLayoutParams(imageParams);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
        contentParams.bottomMargin = tvContentBottomMargin;
        tv_content.setLayoutParams(contentParams);
        if (data.getActivityPost() == 1 && !TextUtils.isEmpty(labelDiv)) {
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) rl_image.getLayoutParams();
            layoutParams1.bottomMargin = ToolCommon.dp2px(12);
            rl_image.setLayoutParams(layoutParams1);
            PostTitleSpan.setPostSpanTitle(tv_title, data.getTitle(), labelDiv);
            ExtJumpInfo extJumpInfo = data.getExtJumpInfo();
            // Uses the same emptiness tests as the image and link sections below, so the extra
            // 12dp under the content is added exactly when both of those rows will be hidden.
            if ((data.getPostContentImgList() == null || data.getPostContentImgList().size() == 0) &&
                    (extJumpInfo == null || extJumpInfo.getText().isEmpty())) {
                LinearLayout.LayoutParams layoutParams11 = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
                layoutParams11.bottomMargin = ToolCommon.dp2px(12);
                tv_content.setLayoutParams(layoutParams11);
            }
        } else {
            // Non-activity posts, and activity posts without a label, get the plain title with no
            // label span.
            tv_title.setText(data.getTitle());
        }
        //活动帖不显示评论等信息
        ll_comments_root.setVisibility(data.getActivityPost() == 1 ? View.GONE : View.VISIBLE);


        ToolView.setTextBold(tv_title);
        // The wrap width is the screen width minus 32dp; on a 1080px-wide screen at density 3 that
        // gives 1080 − 96 = 984px. The saved current state lets a recycled row reopen expanded or
        // shrunk as the user left it.
        tv_content.updateForRecyclerView(StringUtils.removeLineBreak(data.getTextField()), ScreenUtils.getScreenWidth(tv_content.getContext()) - ScreenUtils.dp2px(32), data.getCurrentState());
        // Writing the state back into the bean is what makes getCurrentState above return the
        // user's last choice on the next bind.
        tv_content.setExpandListener(new ExpandableTextView.OnExpandListener() {
            @Override
            public void onExpand(ExpandableTextView view) {
                postInfoBean.setCurrentState(1);
            }

            @Override
            public void onShrink(ExpandableTextView view) {
                postInfoBean.setCurrentState(0);
            }
        });
        tv_content.mLinkTouchMovementMethod.setTextClickable(true);

        // Title and content hide entirely when empty; the line limits below then depend on the
        // title being empty, giving 3 lines without a title and 2 with one.
        tv_title.setVisibility(StringUtils.isEmptyStr(data.getTitle()) ?
                View.GONE : View.VISIBLE);
        tv_content.setVisibility(StringUtils.isEmptyStr(data.getTextField()) ?
                View.GONE : View.VISIBLE);
        //标题有内容，正文内容只展示2行；标题没有内容，正文内容展示3行
        tv_content.setMaxLines(StringUtils.isEmptyStr(data.getTitle()) ? 3 : 2);
        tv_content.setMaxLinesOnShrink(StringUtils.isEmptyStr(data.getTitle()) ? 3 : 2);
        // Both 0 and −1 counts show the placeholder word rather than a number; the same rule
        // applies to likes.
        tv_commentsNum.setText(data.getCommentCount() == 0 || data.getCommentCount() == -1 ? "评论" : String.valueOf(data.getCommentCount()));
        // The like icon is selected only for liked == 1; any other value shows it unselected.
        iv_like_state.setSelected(data.getLiked() == 1);
        tv_likeNum.setText(data.getLikeCount() == 0 || data.getLikeCount() == -1 ? "点赞" : String.valueOf(data.getLikeCount()));

        // Recreated per bind so the whole-row click reports this item and position.
        itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null)
                    return;
                listener.onItemClick(data, position);
            }
        });

        // Only the first image of the list is shown; a null or empty list hides the image view.
        List<PostImgBean> postContentImgList = data.getPostContentImgList();
        if (postContentImgList != null && postContentImgList.size() > 0) {
            PostImgBean postImgBean = postContentImgList.get(0);
            iv_image.setVisibility(View.VISIBLE);
            ToolImageLoader.loadImgWithCorners(iv_image, postImgBean.getImgUrl());
        } else {
            iv_image.setVisibility(View.GONE);
        }

        // A null ExtJumpInfo or one with empty text hides the link row.
        ExtJumpInfo extJumpInfo = data.getExtJumpInfo();
        if (extJumpInfo != null && !extJumpInfo.getText().isEmpty()) {
            tv_link.setVisibility(View.VISIBLE);
            tv_link.setText(extJumpInfo.getText());
        } else {
            tv_link.setVisibility(View.GONE);
        }


        List<HotReplyDescBean> hotReplyDesc = data.getHotReplyDesc();


        // Activity posts hide both hot-comment areas, in line with the comment bar hidden for them
        // above.
        if (data.getActivityPost()==1){
            ToolView.hideView(cl_hot_comment);
            ToolView.hideView(ll_item_hot_remark);
        }else {
            if (hotReplyDesc == null || hotReplyDesc.size() == 0) {
                //无热评时，关注流中显示评论入口
                ToolView.hideView(cl_hot_comment);
                // Outside the follow feed this branch leaves the entry row's visibility as it was.
                if (isFollow) {
                    ToolView.showView(ll_item_hot_remark);
                    ToolImageLoader.loadImgWithCorners(iv_item_hot_local, UserManage.getInstance().getUserHeadImg());
                }
            } else {
                // Only the first hot reply is shown. Its nickname gets a full-width colon
                // appended, and the span helper receives that name separately from the combined
                // name-plus-content string.
                HotReplyDescBean replyDescBean = hotReplyDesc.get(0);
                String replyImg = replyDescBean.getReplyImg();
                String userId = replyDescBean.getUserId();
                String replyName = replyDescBean.getUserNickname() + "：";
                String replyContent = replyDescBean.getReplyContent();
                // LinkMovementMethodOverride becomes the touch listener while a plain click still
                // forwards to onHotClick; long press is turned off on this text.
                tv_author_content.setOnTouchListener(new LinkMovementMethodOverride());
                //点击内容
                tv_author_content.setLongClickable(false);

                tv_author_content.setOnClickListener(v -> {
                    if (listener == null)
                        return;

                    listener.onHotClick(postInfoBean,position);
                });

                tv_author_content.setText(ToolSpan.hotCommentSpan(tv_author_content.getContext(), replyName, userId, replyName + replyContent));

                ToolImageLoader.loadImgWithCorners(iv_hot_comment_img, replyImg);
                // The image load is requested even for an empty URL; the view is then hidden, so
                // nothing is shown.
                iv_hot_comment_img.setVisibility(TextUtils.isEmpty(replyImg) ? View.GONE : View.VISIBLE);
                // The full-size image dialog opens only when SingleClick.clickSingle returns true
                // for this tap.
                iv_hot_comment_img.setOnClickListener(v -> {
                    //查看大图
                    if (SingleClick.clickSingle()) {
                        new DialogPhotoView(iv_hot_comment_img.getContext(), replyImg).show();
                    }
                });
                ToolView.showView(cl_hot_comment);
                ToolView.hideView(ll_item_hot_remark);
            }

        }
    }
    /**
     * Handlers read this field when clicked, so a new listener takes effect on rows already bound,
     * without rebinding.
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }
}
