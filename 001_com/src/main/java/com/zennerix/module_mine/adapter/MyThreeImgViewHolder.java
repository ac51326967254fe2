/*
 * Binds one post record to a row of a RecyclerView list: author, reward tag, badge, time, place,
 * topic and title, expandable body text, a three-column image grid, counters and an optional
 * hot-comment box. The constructor looks up every child view once, sets up the nested image grid
 * and stores the grid's bottom margin from the layout. setData then writes each field of the bean
 * into those views and attaches click handlers. Every handler reads the shared listener field when
 * it is clicked, so setOnChildClickListener may be called before or after binding.
 */
package com.zennerix.module_mine.adapter;

import adapter.ImagesAdapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.views.ClickButton;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_mine.R;

import common.LinkMovementMethodOverride;

import dialog.DialogPhotoView;

import glide.ImageLoader;

import h5.MineService;

import java.io.Serializable;
import java.util.List;

import location.LocationManage;

import pojo.HotReplyDescBean;
import pojo.PostInfoBean;

import simplifyspan.ToolSpan;

import tool.ToolCommon;
import tool.ToolImageLoader;
import tool.ToolView;

import utils.SingleClick;
import utils.StringUtils;

import views.PostTitleSpan;

/**
 * Holds view references that stay with this row across recycling; every bind must reset each view
 * it changes, or the values from the previous post stay visible.
 */
public class MyThreeImgViewHolder extends RecyclerView.ViewHolder {
    private ImageView iv_isCachPost;
    private ImageView user_icon;
    private TextView tv_nike_name;
    private TextView tv_have_reward;
    private TextView tv_addTime;
    private TextView tv_address;
    private TextView tv_topic;
    private ExpandableTextView tv_content;
    private LinearLayout ll_comments;
    private TextView tv_commentsNum;
    private LinearLayout ll_like;
    private ImageView iv_like_state;
    private TextView tv_likeNum;
    private ImageView iv_isBrilliant;
    private ImageView iv_isRecommend;
    private ImageView iv_isBroke;
    private RecyclerView rv_images;
    private ImageView iv_more;
    private LinearLayout ll_topicAndTitle;
    private LinearLayout ll_share;
    private TextView tv_sharenum;
    private TextView tv_violations;
    private View second_blank;
    private LinearLayout ll_violations;
    private ClickButton cb_violations;
    private TextView tv_title;
    private LinearLayout ll_comments_root;
    private ImagesAdapter adapter;
    private ConstraintLayout cl_hot_comment;
    private ImageView iv_hot_comment_img;
    private TextView tv_author_content;
    private TextView tv_extension;
    /**
     * The grid's bottom margin as the layout file defines it, captured before any bind changes it,
     * so the non-activity branch of setData can restore it.
     */
    private int rvImagesBottomMargin;

    public MyThreeImgViewHolder(View itemView) {
        super(itemView);
        iv_isCachPost = itemView.findViewById(R.id.iv_isCachPost);
        user_icon = itemView.findViewById(R.id.user_icon);
        tv_nike_name = itemView.findViewById(R.id.tv_nike_name);
        tv_have_reward = itemView.findViewById(R.id.tv_have_reward);
        tv_addTime = itemView.findViewById(R.id.tv_addTime);
        tv_address = itemView.findViewById(R.id.tv_address);
        tv_topic = itemView.findViewById(R.id.tv_topic);
        tv_content = itemView.findViewById(R.id.tv_content);
        ll_comments = itemView.findViewById(R.id.ll_comments);
        tv_commentsNum = itemView.findViewById(R.id.tv_commentsNum);
        ll_like = itemView.findViewById(R.id.ll_like);
        iv_like_state = itemView.findViewById(R.id.iv_like_state);
        tv_likeNum = itemView.findViewById(R.id.tv_likeNum);
        iv_isBrilliant = itemView.findViewById(com.zennerix.module_community.R.id.iv_isBrilliant);
        iv_isRecommend = itemView.findViewById(com.zennerix.module_community.R.id.iv_isRecommend);
        iv_isBroke = itemView.findViewById(com.zennerix.module_community.R.id.iv_isBroke);
        rv_images = itemView.findViewById(R.id.rv_images);
        // Read here, before setData runs, so the value is the layout default and not the 12dp used
        // for activity posts.
        rvImagesBottomMargin = ((RelativeLayout.LayoutParams) rv_images.getLayoutParams()).bottomMargin;
        // Turns off nested scrolling so the inner grid does not scroll on its own inside the outer
        // list.
        rv_images.setNestedScrollingEnabled(false);
        iv_more = itemView.findViewById(R.id.iv_more);
        ll_topicAndTitle = itemView.findViewById(R.id.ll_topicAndTitle);
        ll_share = itemView.findViewById(R.id.ll_share);
        tv_sharenum = itemView.findViewById(R.id.tv_sharenum);
        tv_violations = itemView.findViewById(R.id.tv_violations);
        second_blank = itemView.findViewById(R.id.second_blank);
        ll_violations = itemView.findViewById(R.id.ll_violations);
        cb_violations = itemView.findViewById(R.id.cb_violations);
        tv_title = itemView.findViewById(R.id.tv_title);
        ll_comments_root = itemView.findViewById(R.id.ll_comments_root);

        cl_hot_comment = itemView.findViewById(R.id.cl_hot_comment);
        iv_hot_comment_img = itemView.findViewById(R.id.iv_hot_comment_img);
        tv_author_content = itemView.findViewById(R.id.tv_author_content);
        tv_extension = itemView.findViewById(R.id.tv_extension);

        // Fixed at three columns; more images wrap to further rows of three.
        rv_images.setLayoutManager(new GridLayoutManager(itemView.getContext(),3));
        adapter = new ImagesAdapter();
        rv_images.setAdapter(adapter);
        ((SimpleItemAnimator)rv_images.getItemAnimator()).setSupportsChangeAnimations(false);
        // Right spacing per image: with three or more items, the last adapter item gets 0 and
        // every other one gets 5dp; with one or two items, all get 5dp. For four images, positions
        // 0 to 2 get 5dp and position 3 gets 0.
        rv_images.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if(parent.getAdapter().getItemCount() >= 3){
                    if(parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() -1){
                        outRect.right = 0;
                    }else {
                        outRect.right = DensityUtil.dp2px(itemView.getContext(),5);
                    }
                }else {
                    outRect.right = DensityUtil.dp2px(itemView.getContext(),5);
                }
            }
        });
        // On ACTION_UP this forwards a click to the whole row, so a tap on the images acts like a
        // tap on the post. Returning false lets the grid handle the same event normally.
        rv_images.setOnTouchListener((v, event) -> {
            if(event.getAction() == MotionEvent.ACTION_UP){
                itemView.performClick();
            }
            return false;
        });
    }

    /**
     * May be null; each handler checks it when clicked and then does nothing.
     */
    private OnChildClickListener listener;

    /**
     * The last bean passed to setData, stored even when it is null.
     */
    private PostInfoBean postInfoBean;

    /**
     * position is the value passed in at bind time and is captured by the handlers below. A null
     * bean returns at once and leaves the views showing whatever they held before.
     */
    public void setData(PostInfoBean postInfoBean, int position){
        this.postInfoBean = postInfoBean;
        if(postInfoBean == null){
            return;
        }
        tv_nike_name.setText(postInfoBean.getUserName());
        // promotionStatus 0 shows "推广营销" with the selected state on; any other value shows "推广数据"
        // with it off.
        if (postInfoBean.getPromotionStatus() == 0) {
            tv_extension.setText("推广营销");
            tv_extension.setSelected(true);
        } else {
            tv_extension.setText("推广数据");
            tv_extension.setSelected(false);
        }
        ToolView.showView(tv_extension);

        // The reward tag shows only when isCash is nonzero and cashReward is above 0; for
        // cashReward 5 the text becomes "奖5元".
        tv_have_reward.setVisibility(postInfoBean.getIsCash() != 0 && postInfoBean.getCashReward() > 0 ? View.VISIBLE : View.GONE);
        if (postInfoBean.getIsCash() != 0 && postInfoBean.getCashReward() > 0) {
            tv_have_reward.setText("奖" + postInfoBean.getCashReward() + "元");
        }
        // isRed == 1 picks one background, text colour and badge drawable set; any other value, 0
        // included, picks the other set.
        if (postInfoBean.getIsRed() == 1) {
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_red_cash);
            tv_have_reward.setTextColor(Color.parseColor("#FF6436"));
        } else {
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_black_cash);
            tv_have_reward.setTextColor(Color.parseColor("#222222"));
        }
        iv_isBroke.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_broke : com.zennerix.module_community.R.drawable.icon_ib_broke);
        iv_isRecommend.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_recommend : com.zennerix.module_community.R.drawable.icon_ib_recommend);
        iv_isBrilliant.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_brilliant : com.zennerix.module_community.R.drawable.icon_ib_brilliant);

        // At most one badge shows, in priority order broke, then recommend, then brilliant. A post
        // with isRecommend 1 and isBrilliant 1 shows only the recommend badge.
        if (postInfoBean.getIsBroke() == 1) {
            iv_isBroke.setVisibility(View.VISIBLE);
            iv_isRecommend.setVisibility(View.GONE);
            iv_isBrilliant.setVisibility(View.GONE);
        } else if (postInfoBean.getIsRecommend() == 1) {
            iv_isBroke.setVisibility(View.GONE);
            iv_isRecommend.setVisibility(View.VISIBLE);
            iv_isBrilliant.setVisibility(View.GONE);
        } else if (postInfoBean.getIsBrilliant() == 1) {
            iv_isBroke.setVisibility(View.GONE);
            iv_isRecommend.setVisibility(View.GONE);
            iv_isBrilliant.setVisibility(View.VISIBLE);
        } else {
            iv_isBroke.setVisibility(View.GONE);
            iv_isRecommend.setVisibility(View.GONE);
            iv_isBrilliant.setVisibility(View.GONE);
        }
        tv_addTime.setText(postInfoBean.getDisplayTime());
        // The text is prefixed with " | ". Whether it shows is decided separately below, from
        // StringUtils.isEmptyStr on the location.
        if(!TextUtils.isEmpty(postInfoBean.getLocation())){
            tv_address.setText(" | "+postInfoBean.getLocation());
        }else {
            tv_address.setText(" | "+ LocationManage.getInstance().getSelectCityName());
        }
        tv_address.setVisibility(StringUtils.isEmptyStr(postInfoBean.getLocation())?View.GONE:View.VISIBLE);
        tv_topic.setText(postInfoBean.getTopicStr());
        // The topic-and-title row hides only when both the topic and the title are empty.
        ll_topicAndTitle.setVisibility((StringUtils.isEmptyStr(postInfoBean.getTopicStr()) &&
                StringUtils.isEmptyStr(postInfoBean.getTitle()))?View.GONE:View.VISIBLE);
        tv_topic.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTopicStr())?View.GONE:View.VISIBLE);
        tv_content.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTextField())?View.GONE:View.VISIBLE);

        // Posted so the view has been laid out and getWidth returns its real width before the text
        // is fitted. Passing currentState restores the expanded or collapsed state of this post
        // after recycling.
        tv_content.post(() -> {
            tv_content.updateForRecyclerView(StringUtils.removeLineBreak(postInfoBean.getTextField()), tv_content.getWidth(), postInfoBean.getCurrentState());
            tv_content.setExpandListener(new ExpandableTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandableTextView view) {
                    // Written back to the bean, so the next bind of this post reopens it expanded
                    // (1) or collapsed (0).
                    postInfoBean.setCurrentState(1);
                }

                @Override
                public void onShrink(ExpandableTextView view) {
                    postInfoBean.setCurrentState(0);
                }
            });
        });
        // Turns off link clicks inside the body text.
        tv_content.mLinkTouchMovementMethod.setTextClickable(false);
        // A zero count shows an empty string, not "0"; the like count uses the same rule.
        tv_commentsNum.setText(postInfoBean.getCommentCount() == 0?"":String.valueOf(postInfoBean.getCommentCount()));
        // The adapter gets the list even when it is null or empty. The next line hides the grid in
        // that case.
        adapter.setData(postInfoBean.getPostContentImgList());
        rv_images.setVisibility(postInfoBean.getPostContentImgList()!= null && postInfoBean.getPostContentImgList().size() > 0?View.VISIBLE:View.GONE);

        iv_like_state.setSelected(postInfoBean.getLiked() == 1);
        tv_likeNum.setText(postInfoBean.getLikeCount() != 0 ? String.valueOf(postInfoBean.getLikeCount()) : "");

        tv_topic.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Only the first topic in the list is sent to "/community/topicDetail", cast to
                // Serializable; an empty or null list makes the tap do nothing.
                if (postInfoBean.getTopicList() != null && postInfoBean.getTopicList().size()>0)
                    ARouter.getInstance().build("/community/topicDetail").withSerializable("intent_select_topic_bean",(Serializable) postInfoBean.getTopicList().get(0)).navigation();
            }});


        ll_comments.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener == null) return;
                listener.onCommentsClick(postInfoBean, position);
            }
        });

        ll_like.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if(listener == null) return;
                listener.onLikeClick(postInfoBean, position);
            }
        });
        tv_extension.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener == null) return;
                listener.onExtensionClick(postInfoBean, position);
            }
        });
        iv_more.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if(listener == null) return;
                listener.onMoreClick(postInfoBean, iv_more, position);
            }
        });

        ll_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if(listener == null) return;
                listener.onShare(tv_sharenum, postInfoBean, position);
            }
        });
        // Activity posts (activityPost == 1) hide the comments section; any other value shows it.
        ll_comments_root.setVisibility(postInfoBean.getActivityPost() == 1?View.GONE:View.VISIBLE);
        // Loads the avatar as a circle, with icon_user_default given as the fallback drawable.
        ImageLoader.loadCircle(user_icon, postInfoBean.getUserImg(),R.drawable.icon_user_default);
        user_icon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The numeric user id is turned into a String before the user home page is opened
                // through MineService.
                ARouter.getInstance().navigation(MineService.class).openUserHomePage(String.valueOf(postInfoBean.getUserId()));
            }
        });
        //审核失败
        cb_violations.setVisibility(postInfoBean.getStatus() == 3?View.VISIBLE:View.GONE);
        // Shown only when the post has exactly two images.
        second_blank.setVisibility((postInfoBean.getPostContentImgList()!= null && postInfoBean.getPostContentImgList().size() == 2)?View.VISIBLE:View.GONE);

        String labelDiv = postInfoBean.getLabelDiv();
        // An activity post with a label gets a styled title and a 12dp bottom margin on the grid.
        // The other branch restores the layout's original margin, so a recycled row does not keep it.
        if(postInfoBean.getActivityPost() == 1 && !TextUtils.isEmpty(labelDiv)){
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_images.getLayoutParams();
            layoutParams.bottomMargin = ToolCommon.dp2px(12);
            rv_images.setLayoutParams(layoutParams);
            // PostTitleSpan builds the title from both the title and labelDiv; the other branch
            // sets the plain title.
            PostTitleSpan.setPostSpanTitle(tv_title,postInfoBean.getTitle(),labelDiv);
        }else {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rv_images.getLayoutParams();
            layoutParams.bottomMargin = rvImagesBottomMargin;
            rv_images.setLayoutParams(layoutParams);
            tv_title.setText(postInfoBean.getTitle());
        }
        ll_comments_root.setVisibility(postInfoBean.getActivityPost() == 1?View.GONE:View.VISIBLE);
        // Applies to the title in both branches.
        ToolView.setTextBold(tv_title);

        //热评区域
        List<HotReplyDescBean> hotReplyDesc = postInfoBean.getHotReplyDesc();
        // The hot-comment box hides for activity posts and for a null or empty reply list.
        // Otherwise only the first reply is shown.
        if (postInfoBean.getActivityPost() == 1) {
            ToolView.hideView(cl_hot_comment);
        } else if (hotReplyDesc == null || hotReplyDesc.size() == 0) {
            ToolView.hideView(cl_hot_comment);
        } else {
            HotReplyDescBean hotReplyDescBean = hotReplyDesc.get(0);
            String replyImg = hotReplyDescBean.getReplyImg();
            String userId = hotReplyDescBean.getUserId();
            // The nickname is followed by a full-width colon, and the reply text is appended to
            // it. Nickname "A" and reply "hi" give "A：hi", and name marks the part hotCommentSpan
            // gets separately along with userId.
            String name = hotReplyDescBean.getUserNickname() + "：";
            String contentText = name + hotReplyDescBean.getReplyContent();
            // Touch events on the comment text go to LinkMovementMethodOverride. Long press is
            // disabled, and a plain click is sent to onHotClick.
            tv_author_content.setOnTouchListener(new LinkMovementMethodOverride());
            tv_author_content.setLongClickable(false);
            tv_author_content.setOnClickListener(view -> {
                if (listener == null) return;
                listener.onHotClick(postInfoBean, position);
            });
            tv_author_content.setText(ToolSpan.hotCommentSpan(tv_author_content.getContext(), name, userId, contentText));
            //热评图片设置
            ToolImageLoader.loadImgWithCorners(iv_hot_comment_img, replyImg);
            iv_hot_comment_img.setVisibility(TextUtils.isEmpty(replyImg) ? View.GONE : View.VISIBLE);
            iv_hot_comment_img.setOnClickListener(view -> {
                // Opens the photo dialog for replyImg only when SingleClick.clickSingle allows it.
                if (SingleClick.clickSingle()) {
                    DialogPhotoView dialog = new DialogPhotoView((iv_hot_comment_img.getContext()), replyImg);
                    dialog.show();
                }
            });
            ToolView.showView(cl_hot_comment);
        }
    }


    /**
     * Replaces the listener used by every handler in this row; passing null turns off the
     * callbacks without unbinding.
     */
    public void setOnChildClickListener(OnChildClickListener listener){
        this.listener = listener;
    }
}
