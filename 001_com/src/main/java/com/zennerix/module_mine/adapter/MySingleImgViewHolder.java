/*
 * Binds one PostInfoBean into a card whose child views are looked up once in the constructor.
 * setData fills author, reward tag, badge, time, location, topic, title, expandable text, counts
 * and first content image, then the top hot comment, and attaches click handlers. Comment, like,
 * promotion, more, share and hot-comment taps go to an OnChildClickListener with the post and bind
 * position, while topic and avatar taps navigate directly through ARouter. Because holders are
 * reused, badge visibility, image margin and the hot-comment block are set on every call in each
 * branch. The listener field is read at click time, so setOnChildClickListener may come before or
 * after setData.
 */
package com.zennerix.module_mine.adapter;

import android.graphics.Color;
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
import pojo.PostImgBean;
import pojo.PostInfoBean;

import simplifyspan.ToolSpan;

import tool.ToolCommon;
import tool.ToolImageLoader;
import tool.ToolView;

import utils.SingleClick;
import utils.StringUtils;

import views.PostTitleSpan;

public class MySingleImgViewHolder extends RecyclerView.ViewHolder {

    /**
     * The last post passed to setData, assigned even when null.
     */
    private PostInfoBean postInfoBean;
    private ImageView iv_isCachPost;
    private ImageView user_icon;
    private TextView tv_nike_name;
    private TextView tv_have_reward;
    private TextView tv_addTime;
    private TextView tv_address;
    private TextView tv_topic;
    private ExpandableTextView tv_content;
    private ImageView iv_image;
    private LinearLayout ll_comments;
    private TextView tv_commentsNum;
    private LinearLayout ll_like;
    private ImageView iv_like_state;
    private TextView tv_likeNum;
    private ImageView iv_more;
    private LinearLayout ll_topicAndTitle;
    private ImageView iv_isBrilliant;
    private ImageView iv_isRecommend;
    private ImageView iv_isBroke;
    private LinearLayout ll_share;
    private TextView tv_sharenum;
    private TextView tv_violations;
    private ClickButton cb_violations;
    private TextView tv_title;
    private RelativeLayout rl_image;
    /**
     * Margin read from the layout once at construction, put back for non-activity posts after an
     * activity post changed it.
     */
    private int rlImageBottomMargin;
    private LinearLayout ll_comments_root;

    private ConstraintLayout cl_hot_comment;
    private ImageView iv_hot_comment_img;
    private TextView tv_author_content;
    private TextView tv_extension;

    /**
     * While null, the child-tap handlers return without doing anything.
     */
    private OnChildClickListener listener;


    public MySingleImgViewHolder(View itemView) {
        super(itemView);
        iv_isCachPost = itemView.findViewById(R.id.iv_isCachPost);
        user_icon = itemView.findViewById(R.id.user_icon);
        tv_nike_name = itemView.findViewById(R.id.tv_nike_name);
        tv_have_reward = itemView.findViewById(R.id.tv_have_reward);
        tv_addTime = itemView.findViewById(R.id.tv_addTime);
        tv_address = itemView.findViewById(R.id.tv_address);
        tv_topic = itemView.findViewById(R.id.tv_topic);
        tv_content = itemView.findViewById(R.id.tv_content);
        iv_image = itemView.findViewById(R.id.iv_image);
        ll_comments = itemView.findViewById(R.id.ll_comments);
        tv_commentsNum = itemView.findViewById(R.id.tv_commentsNum);
        ll_like = itemView.findViewById(R.id.ll_like);
        iv_like_state = itemView.findViewById(R.id.iv_like_state);
        tv_likeNum = itemView.findViewById(R.id.tv_likeNum);
        iv_more = itemView.findViewById(R.id.iv_more);
        ll_topicAndTitle = itemView.findViewById(R.id.ll_topicAndTitle);
        // These three badge views are looked up with the community module's R ids, not this
        // module's.
        iv_isBrilliant = itemView.findViewById(com.zennerix.module_community.R.id.iv_isBrilliant);
        iv_isRecommend = itemView.findViewById(com.zennerix.module_community.R.id.iv_isRecommend);
        iv_isBroke = itemView.findViewById(com.zennerix.module_community.R.id.iv_isBroke);
        ll_share = itemView.findViewById(R.id.ll_share);
        tv_sharenum = itemView.findViewById(R.id.tv_sharenum);
        tv_violations = itemView.findViewById(R.id.tv_violations);
        cb_violations = itemView.findViewById(R.id.cb_violations);
        tv_title = itemView.findViewById(R.id.tv_title);
        rl_image =  itemView.findViewById(R.id.rl_image);
        // The cast requires rl_image's layout params to be RelativeLayout.LayoutParams, otherwise
        // construction throws ClassCastException.
        rlImageBottomMargin = ((RelativeLayout.LayoutParams) rl_image.getLayoutParams()).bottomMargin;
        ll_comments_root =  itemView.findViewById(R.id.ll_comments_root);


        cl_hot_comment =  itemView.findViewById(R.id.cl_hot_comment);
        iv_hot_comment_img =  itemView.findViewById(R.id.iv_hot_comment_img);
        tv_author_content =  itemView.findViewById(R.id.tv_author_content);
        tv_extension =  itemView.findViewById(R.id.tv_extension);
    }

    public void setData(PostInfoBean postInfoBean, int position) {
        this.postInfoBean = postInfoBean;
        // The field is set before this check, so a null post replaces the stored post while the
        // views keep the previous content.
        if (postInfoBean == null) return;
        tv_nike_name.setText(postInfoBean.getUserName());

        //推广数据按钮
        if (postInfoBean.getPromotionStatus() == 0) {
            tv_extension.setText("推广营销");
            tv_extension.setSelected(true);
        } else {
            tv_extension.setText("推广数据");
            tv_extension.setSelected(false);
        }
        ToolView.showView(tv_extension);


        // Shown only when isCash is non-zero and the reward is positive, e.g. isCash 1 and reward
        // 5 gives "奖5元"; a reward of 0 hides it.
        tv_have_reward.setVisibility(postInfoBean.getIsCash() != 0 && postInfoBean.getCashReward() > 0 ? View.VISIBLE : View.GONE);
        if (postInfoBean.getIsCash() != 0 && postInfoBean.getCashReward() > 0)
            tv_have_reward.setText("奖" + postInfoBean.getCashReward() + "元");

        // isRed 1 picks the red variant for the reward tag and for all three badge images; any
        // other value picks the other set.
        if(postInfoBean.getIsRed()==1){
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_red_cash);
            tv_have_reward.setTextColor(Color.parseColor("#FF6436"));
        }else {
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_black_cash);
            tv_have_reward.setTextColor(Color.parseColor("#222222"));
        }

        tv_sharenum.setText(postInfoBean.getShareCount()>0?String.valueOf(postInfoBean.getShareCount()):"转发");
        iv_isBroke.setImageResource(postInfoBean.getIsRed()==1?com.zennerix.module_community.R.drawable.icon_io_broke:com.zennerix.module_community.R.drawable.icon_ib_broke);
        iv_isRecommend.setImageResource(postInfoBean.getIsRed()==1?com.zennerix.module_community.R.drawable.icon_io_recommend:com.zennerix.module_community.R.drawable.icon_ib_recommend);
        iv_isBrilliant.setImageResource(postInfoBean.getIsRed()==1?com.zennerix.module_community.R.drawable.icon_io_brilliant:com.zennerix.module_community.R.drawable.icon_ib_brilliant);
        // At most one badge is visible, in the order broke, recommend, brilliant; e.g. isBroke 0,
        // isRecommend 1, isBrilliant 1 shows only the recommend badge.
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

        // An empty location falls back to the selected city name, but visibility is decided
        // separately by StringUtils.isEmptyStr on the same location.
        if (!TextUtils.isEmpty(postInfoBean.getLocation()))
            tv_address.setText(" | "+postInfoBean.getLocation());
        else tv_address.setText(" | " + LocationManage.getInstance().getSelectCityName());
        tv_address.setVisibility(StringUtils.isEmptyStr(postInfoBean.getLocation()) ? View.GONE : View.VISIBLE);

        tv_topic.setText(postInfoBean.getTopicStr());
        // The topic-and-title row is hidden only when both topic and title are empty.
        ll_topicAndTitle.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTopicStr())&& StringUtils.isEmptyStr(postInfoBean.getTitle())  ? View.GONE : View.VISIBLE);
        tv_topic.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTopicStr()) ? View.GONE : View.VISIBLE);

        tv_content.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTextField()) ? View.GONE : View.VISIBLE);
        // Posted so it runs after layout, when getWidth returns the measured width; the stored
        // state restores expand or shrink, and the listener writes 1 or 0 back.
        tv_content.post(() -> {
            tv_content.updateForRecyclerView(StringUtils.removeLineBreak(postInfoBean.getTextField()), tv_content.getWidth(), postInfoBean.getCurrentState());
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
        });
        // Runs right away, before the posted text update, and turns off text clicks on the
        // content.
        tv_content.mLinkTouchMovementMethod.setTextClickable(false);

        // Zero counts show empty text rather than "0".
        tv_commentsNum.setText(postInfoBean.getCommentCount() == 0 ? "" : String.valueOf(postInfoBean.getCommentCount()));
        iv_like_state.setSelected(postInfoBean.getLiked()==1?true:false);
        tv_likeNum.setText(postInfoBean.getLikeCount() == 0 ? "" : String.valueOf(postInfoBean.getLikeCount()));
        // Only the first content image is loaded, with a corner value of 2 and a placeholder
        // drawable.
        if (postInfoBean.getPostContentImgList() != null && !postInfoBean.getPostContentImgList().isEmpty()) {
            ImageLoader.loadRoundedCornersImg(iv_image, postInfoBean.getPostContentImgList().get(0).getImgUrl(),2, R.drawable.bg_news_list_small_image);
        }

        tv_topic.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the first topic only; the cast needs that object to be Serializable at
                // runtime.
                if (postInfoBean.getTopicList() != null && postInfoBean.getTopicList().size() > 0){
                    ARouter.getInstance()
                            .build("/community/topicDetail")
                            .withSerializable("intent_select_topic_bean", (Serializable) postInfoBean.getTopicList().get(0))
                            .navigation();
                }
            }
        });

        ll_comments.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                listener.onCommentsClick(postInfoBean, position);
            }
        });

        ll_like.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                listener.onLikeClick(postInfoBean, position);
            }
        });

        tv_extension.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                listener.onExtensionClick(postInfoBean, position);
            }
        });

        iv_more.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                listener.onMoreClick(postInfoBean, iv_more, position);
            }
        });

        ll_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                listener.onShare(tv_sharenum, postInfoBean, position);
            }
        });

        ImageLoader.loadCircle(user_icon, postInfoBean.getUserImg(), R.drawable.icon_user_default);
        user_icon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Opens the author's home page through the MineService that ARouter provides,
                // passing the user id as text.
                ARouter.getInstance().navigation(MineService.class).openUserHomePage(String.valueOf(postInfoBean.getUserId()));
            }
        });

        // The violations button is shown only for status 3.
        cb_violations.setVisibility(postInfoBean.getStatus()==3?View.VISIBLE:View.GONE);

        String labelDiv = postInfoBean.getLabelDiv();

        // Activity posts with a label get a 12dp bottom margin under the image and a labelled
        // title; other posts get the layout's original margin back.
        if (postInfoBean.getActivityPost() == 1 && !TextUtils.isEmpty(labelDiv)) {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_image.getLayoutParams();
            lp.bottomMargin = ToolCommon.dp2px(12);
            rl_image.setLayoutParams(lp);

            PostTitleSpan.setPostSpanTitle(tv_title, postInfoBean.getTitle(), labelDiv);
        } else {
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) rl_image.getLayoutParams();
            lp.bottomMargin = rlImageBottomMargin;
            rl_image.setLayoutParams(lp);

            tv_title.setText(postInfoBean.getTitle());
        }

        // Activity posts hide the whole comments row.
        ll_comments_root.setVisibility(postInfoBean.getActivityPost() == 1 ? View.GONE : View.VISIBLE);

        // Applied on every bind, for both the labelled and the plain title.
        ToolView.setTextBold(tv_title);

        List<HotReplyDescBean> hotReplyDesc = postInfoBean.getHotReplyDesc();

        // Activity posts never show the hot comment, even with entries; otherwise only the first
        // entry is used.
        if (postInfoBean.getActivityPost() == 1) {
            ToolView.hideView(cl_hot_comment);

        } else if (hotReplyDesc != null && hotReplyDesc.size() != 0) {

            HotReplyDescBean hotReplyDescBean = hotReplyDesc.get(0);
            String replyImg = hotReplyDescBean.getReplyImg();
            String userId = hotReplyDescBean.getUserId();
            // A full-width colon is added and the nickname is prefixed to the content, so the span
            // text starts with exactly the nickname argument.
            String userNickname = hotReplyDescBean.getUserNickname() + "：";
            String replyContent = hotReplyDescBean.getReplyContent();

            // Span touches are handled by the override, long press is turned off, and a plain tap
            // reports onHotClick.
            tv_author_content.setOnTouchListener(new LinkMovementMethodOverride());
            tv_author_content.setLongClickable(false);
            tv_author_content.setOnClickListener(v -> {
                if (listener == null) return;
                listener.onHotClick(postInfoBean, position);
            });
            tv_author_content.setText(ToolSpan.hotCommentSpan(tv_author_content.getContext(), userNickname, userId, userNickname + replyContent));

            // Loaded even for an empty URL; the next line hides the view in that case.
            ToolImageLoader.loadImgWithCorners(iv_hot_comment_img, replyImg);
            iv_hot_comment_img.setVisibility(TextUtils.isEmpty(replyImg) ? View.GONE : View.VISIBLE);

            // The dialog uses the replyImg captured at this bind.
            iv_hot_comment_img.setOnClickListener(v -> {
                if (SingleClick.clickSingle()) {
                    new DialogPhotoView(iv_hot_comment_img.getContext(), replyImg).show();
                }
            });

            ToolView.showView(cl_hot_comment);

        } else {
            ToolView.hideView(cl_hot_comment);
        }

    }

    /**
     * Can be set at any time, since each handler reads the field when tapped.
     */
    public void setOnChildClickListener(OnChildClickListener listener){
        this.listener = listener;
    }
}
