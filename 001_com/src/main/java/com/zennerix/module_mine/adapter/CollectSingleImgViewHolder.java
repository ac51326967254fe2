/*
 * Holds the views of one single-image post row and fills them from a PostInfoBean in setData. That
 * covers the author, a cash-reward label, one status badge chosen by priority, time and location,
 * topic, title, expandable body text, forum, counters and the first image. Taps on the topic and
 * on the forum navigate through ARouter. Taps on comments and likes go, with the bean and row
 * position, to the OnChildClickListener given to setOnChildClickListener. The expandable text
 * writes its expanded or shrunk state back into the bean, so a later bind of the same bean
 * restores it.
 */
package com.zennerix.module_mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_mine.R;

import glide.ImageLoader;

import java.io.Serializable;
import java.util.Locale;

import location.LocationManage;

import pojo.PostInfoBean;

import utils.StringUtils;

public class CollectSingleImgViewHolder extends RecyclerView.ViewHolder {

    private ImageView iv_isCachPost;
    private ImageView user_icon;
    private TextView tv_nike_name;
    private TextView tv_have_reward;
    private TextView tv_addTime;

    private TextView tv_address;
    private TextView tv_topic;
    private TextView tv_title;
    private ExpandableTextView tv_content;
    private ImageView iv_image;

    private LinearLayout ll_forum;
    private TextView tv_forum;
    private TextView tv_viewNum;

    private LinearLayout ll_comments;
    private TextView tv_commentsNum;

    private LinearLayout ll_like;
    private ImageView iv_like_state;
    private TextView tv_likeNum;

    private ImageView iv_isBrilliant;
    private ImageView iv_isRecommend;
    private ImageView iv_isBroke;

    /**
     * Read when a tap happens; while it is null, taps on comments and likes do nothing.
     */
    private OnChildClickListener listener;

    /**
     * Assigned before the null check, so a null bean clears this field but leaves the views
     * showing what the last bind put there.
     */
    private PostInfoBean postInfoBean;

    public CollectSingleImgViewHolder(@NonNull View view) {
        super(view);
        iv_isCachPost = view.findViewById(R.id.iv_isCachPost);


        user_icon = view.findViewById(R.id.user_icon);
        tv_nike_name = view.findViewById(R.id.tv_nike_name);
        tv_have_reward = view.findViewById(R.id.tv_have_reward);
        tv_addTime = view.findViewById(R.id.tv_addTime);

        tv_address = view.findViewById(R.id.tv_address);
        tv_topic = view.findViewById(R.id.tv_topic);
        tv_title = view.findViewById(R.id.tv_title);

        tv_content = view.findViewById(R.id.tv_content);
        iv_image = view.findViewById(R.id.iv_image);

        ll_forum = view.findViewById(R.id.ll_forum);
        tv_forum = view.findViewById(R.id.tv_forum);
        tv_viewNum = view.findViewById(R.id.tv_viewNum);

        ll_comments = view.findViewById(R.id.ll_comments);
        tv_commentsNum = view.findViewById(R.id.tv_commentsNum);

        ll_like = view.findViewById(R.id.ll_like);
        iv_like_state = view.findViewById(R.id.iv_like_state);
        tv_likeNum = view.findViewById(R.id.tv_likeNum);

        // The three badge views are looked up with the community module's ids rather than this
        // module's R.
        iv_isBrilliant = view.findViewById(com.zennerix.module_community.R.id.iv_isBrilliant);
        iv_isRecommend = view.findViewById(com.zennerix.module_community.R.id.iv_isRecommend);
        iv_isBroke = view.findViewById(com.zennerix.module_community.R.id.iv_isBroke);
    }

    public void setData(PostInfoBean postInfoBean, final int position) {
        this.postInfoBean = postInfoBean;

        if (postInfoBean == null) return;

        ImageLoader.loadRoundedCornersImg(user_icon, postInfoBean.getUserImg(), 4, R.drawable.icon_user_default);
        tv_nike_name.setText(postInfoBean.getUserName());

        // The label is visible only when isCash is non-zero and cashReward is above 0. For
        // example, isCash=1 with cashReward=5 shows "奖5元", while isCash=1 with cashReward=0 hides
        // it. The text is only set in the visible case.
        tv_have_reward.setVisibility(postInfoBean.getIsCash() == 0 || postInfoBean.getCashReward() <= 0 ? View.GONE : View.VISIBLE);
        if (postInfoBean.getIsCash() != 0 && postInfoBean.getCashReward() > 0) {
            tv_have_reward.setText("奖" + postInfoBean.getCashReward() + "元");
        }

        // isRed == 1 picks the red cash background with text color #FF6436; any other value picks
        // the black background with #222222. The same isRed test above also picks the icon set for
        // all three badges.
        if (postInfoBean.getIsRed() == 1) {
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_red_cash);
            tv_have_reward.setTextColor(Color.parseColor("#FF6436"));
        } else {
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_black_cash);
            tv_have_reward.setTextColor(Color.parseColor("#222222"));
        }

        //爆
        iv_isBroke.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_broke : com.zennerix.module_community.R.drawable.icon_ib_broke);
        //推荐
        iv_isRecommend.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_recommend : com.zennerix.module_community.R.drawable.icon_ib_recommend);
        //置顶
        iv_isBrilliant.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_brilliant : com.zennerix.module_community.R.drawable.icon_ib_brilliant);
        //置顶优先级--->爆 > 荐 > 顶
        if (postInfoBean.getIsBroke() == 1) {
            // At most one badge is visible. For example, isBroke=0, isRecommend=1 and
            // isBrilliant=1 shows only the recommend badge.
            iv_isBroke.setVisibility(View.VISIBLE);
            iv_isRecommend.setVisibility(View.GONE);
            iv_isBrilliant.setVisibility(View.GONE);
        } else {
            if (postInfoBean.getIsRecommend() == 1) {
                iv_isBroke.setVisibility(View.GONE);
                iv_isRecommend.setVisibility(View.VISIBLE);
                iv_isBrilliant.setVisibility(View.GONE);
            } else {
                if (postInfoBean.getIsBrilliant() == 1) {
                    iv_isBroke.setVisibility(View.GONE);
                    iv_isRecommend.setVisibility(View.GONE);
                    iv_isBrilliant.setVisibility(View.VISIBLE);
                } else {
                    // Reached when none of the three flags equals 1, so all badges are hidden.
                    iv_isBroke.setVisibility(View.GONE);
                    iv_isRecommend.setVisibility(View.GONE);
                    iv_isBrilliant.setVisibility(View.GONE);
                }
            }
        }

        tv_addTime.setText(postInfoBean.getDisplayTime());
        if (!TextUtils.isEmpty(postInfoBean.getLocation()))
            tv_address.setText(" | " + postInfoBean.getLocation());
        else
            tv_address.setText(" | " + LocationManage.getInstance().getSelectCityName());
        // Visibility depends only on the post's own location, so this view is hidden whenever
        // StringUtils.isEmptyStr reports that location as empty.
        tv_address.setVisibility(StringUtils.isEmptyStr(postInfoBean.getLocation()) ? View.GONE : View.VISIBLE);
        tv_topic.setText(postInfoBean.getTopicStr());
        tv_title.setText(postInfoBean.getTitle());

        // Posting defers the work until after layout, so getWidth() returns the measured width
        // instead of 0 on a freshly bound view. The text is passed with its line breaks removed,
        // along with the saved state.
        tv_content.post(() -> {
            tv_content.updateForRecyclerView(StringUtils.removeLineBreak(postInfoBean.getTextField()), tv_content.getWidth(), postInfoBean.getCurrentState());
            tv_content.setExpandListener(new ExpandableTextView.OnExpandListener() {
                @Override
                public void onExpand(ExpandableTextView view) {
                    // Stores 1 for expanded and 0 for shrunk in the bean, which getCurrentState
                    // feeds back on the next bind.
                    postInfoBean.setCurrentState(1);
                }

                @Override
                public void onShrink(ExpandableTextView view) {
                    postInfoBean.setCurrentState(0);
                }
            });
        });
        // Runs immediately, before the posted block above.
        tv_content.mLinkTouchMovementMethod.setTextClickable(false);
        // Hidden when there is no forum or its title is empty; the text is set whenever a forum
        // exists.
        tv_forum.setVisibility(postInfoBean.getForum() == null || StringUtils.isEmptyStr(postInfoBean.getForum().getTitle()) ? View.GONE : View.VISIBLE);
        if (postInfoBean.getForum() != null)
            tv_forum.setText(postInfoBean.getForum().getTitle());
        // For example, a click count of 120 shows "120阅读".
        tv_viewNum.setText(String.format(Locale.CHINESE, "%1$d阅读", postInfoBean.getClickCount()));

        // A zero count shows an empty string instead of "0"; for example, 3 comments shows "3".
        // The like count below follows the same rule.
        tv_commentsNum.setText(postInfoBean.getCommentCount() == 0 ? "" : String.valueOf(postInfoBean.getCommentCount()));
        // The like icon is selected only when liked equals exactly 1.
        iv_like_state.setSelected(postInfoBean.getLiked() == 1);
        tv_likeNum.setText(postInfoBean.getLikeCount() == 0 ? "" : String.valueOf(postInfoBean.getLikeCount()));

        // Only the first image is loaded; with a null or empty list, iv_image is left unchanged by
        // this bind.
        if (postInfoBean.getPostContentImgList() != null && postInfoBean.getPostContentImgList().size() > 0) {
            ImageLoader.loadRoundedCornersImg(iv_image, postInfoBean
                    .getPostContentImgList().get(0).getImgUrl(), 2, R.drawable.bg_news_list_small_image);

            String type = postInfoBean.getPostContentImgList().get(0).getType();
        }

        tv_topic.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Opens the first topic only, and does nothing when the topic list is null or
                // empty.
                if (postInfoBean.getTopicList() != null && postInfoBean.getTopicList().size() > 0) {
                    ARouter.getInstance().build("/community/topicDetail")
                            .withSerializable("intent_select_topic_bean", (Serializable) postInfoBean.getTopicList().get(0))
                            .navigation();
                }
            }
        });
        tv_forum.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {

                // Checked again at tap time on the bean passed to this bind, so a post without a
                // forum ignores the tap.
                if (postInfoBean.getForum() == null) {
                    return;
                }

                ARouter.getInstance().build("/community/forumDetail")
                        .withSerializable("key_forum_bean", postInfoBean.getForum())
                        .navigation();
            }
        });
        ll_comments.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Passes the bean and the position given to this setData call.
                if (listener == null) {
                    return;
                }
                listener.onCommentsClick(postInfoBean,position);
            }
        });
        ll_like.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener == null) {
                    return;
                }
                listener.onLikeClick(postInfoBean,position);
            }
        });
    }

    /**
     * The listener is looked up at tap time, so it may be set before or after setData.
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }
}
