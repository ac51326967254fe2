/*
 * Binds one post record to a RecyclerView row. The constructor looks up each child view once.
 * setData fills those views from the record and attaches fresh click handlers. Taps on comments,
 * like, more, share and the whole card are forwarded to the registered OnChildClickListener
 * together with the row position. Taps on the topic and the avatar navigate directly through
 * ARouter. Each handler reads the listener field when the click happens, so
 * setOnChildClickListener may be called before or after setData.
 */
package com.zennerix.module_mine.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.views.ClickButton;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_mine.R;

import glide.ImageLoader;

import h5.MineService;

import java.io.Serializable;

import location.LocationManage;

import pojo.PostInfoBean;

import utils.StringUtils;

public class MyNoteViewHolder extends RecyclerView.ViewHolder {

    /**
     * Read when a click happens, not at bind time. Every forwarding handler returns silently while
     * this is still null.
     */
    private OnChildClickListener listener;
    /**
     * Holds whatever record was last passed to setData, including null.
     */
    private PostInfoBean postInfoBean;
    private TextView
            tv_desc,
            tv_nike_name,
            tv_have_reward,
            tv_addTime,
            tv_address,
            tv_topic,
            tv_commentsNum,
            tv_likeNum,
            tv_sharenum;
    private ExpandableTextView tv_content;
    private ImageView
            iv_isBroke,
            iv_isRecommend,
            iv_isBrilliant,
            user_icon,
            iv_isCachPost,
            iv_like_state, iv_more;
    private FrameLayout fl_note;
    private LinearLayout
            ll_share,
            ll_topicAndTitle,
            ll_like,
            ll_comments;
    private ClickButton cb_violations;

    /**
     * Views are resolved once per holder and reused on every rebind. The three badge ids come from
     * the community module's R class, so the row layout must contain those ids.
     */
    public MyNoteViewHolder(View itemView) {
        super(itemView);
        tv_desc = itemView.findViewById(R.id.tv_desc);
        fl_note = itemView.findViewById(R.id.fl_note);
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
        iv_more = itemView.findViewById(R.id.iv_more);
        ll_topicAndTitle = itemView.findViewById(R.id.ll_topicAndTitle);
        ll_share = itemView.findViewById(R.id.ll_share);
        tv_sharenum = itemView.findViewById(R.id.tv_sharenum);
        cb_violations = itemView.findViewById(R.id.cb_violations);
    }


    /**
     * position is captured by the click handlers as it was at bind time, and that captured value
     * is what the listener receives later.
     */
    public void setData(PostInfoBean postInfoBean, int position) {

        this.postInfoBean = postInfoBean;

        // A null record is stored, then the method returns. All views and handlers keep whatever
        // the previous bind set on them.
        if (postInfoBean == null) {
            return;
        }
        tv_nike_name.setText(postInfoBean.getUserName());

        // The reward label shows only when isCash is non-zero and cashReward is positive. For
        // example, isCash 1 with reward 5 shows "奖5元", while reward 0 hides the label and leaves
        // its text unchanged.
        tv_have_reward.setVisibility(postInfoBean.getIsCash() != 0 && postInfoBean.getCashReward() > 0 ? View.VISIBLE : View.GONE);
        if (postInfoBean.getIsCash() != 0 && postInfoBean.getCashReward() > 0) {
            tv_have_reward.setText("奖" + postInfoBean.getCashReward() + "元");
        }
        // isRed equal to 1 selects the red background and text color. Any other value falls back
        // to the black style.
        if (postInfoBean.getIsRed() == 1) {
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_red_cash);
            tv_have_reward.setTextColor(Color.parseColor("#FF6436"));
        } else {
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_black_cash);
            tv_have_reward.setTextColor(Color.parseColor("#222222"));
        }
        // isRed also picks which icon set the three badges use, before their visibility is decided
        // below.
        iv_isBroke.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_broke : com.zennerix.module_community.R.drawable.icon_ib_broke);
        iv_isRecommend.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_recommend : com.zennerix.module_community.R.drawable.icon_ib_recommend);
        iv_isBrilliant.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_brilliant : com.zennerix.module_community.R.drawable.icon_ib_brilliant);
        // At most one badge is shown, with priority broke, then recommend, then brilliant. For
        // example, isBroke 0, isRecommend 1 and isBrilliant 1 shows only the recommend badge. Each
        // branch sets all three views because a recycled row keeps its old visibility.
        if (postInfoBean.getIsBroke() == 1) {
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
                    iv_isBroke.setVisibility(View.GONE);
                    iv_isRecommend.setVisibility(View.GONE);
                    iv_isBrilliant.setVisibility(View.GONE);
                }
            }
        }
        tv_addTime.setText(postInfoBean.getDisplayTime());
        // An empty location falls back to the selected city name for the text. Visibility is then
        // decided separately by StringUtils.isEmptyStr on the same location.
        if (!TextUtils.isEmpty(postInfoBean.getLocation())) {
            tv_address.setText(" | " + postInfoBean.getLocation());
        } else {
            tv_address.setText(" | " + LocationManage.getInstance().getSelectCityName());
        }
        tv_address.setVisibility(StringUtils.isEmptyStr(postInfoBean.getLocation()) ? View.GONE : View.VISIBLE);
        tv_topic.setText(postInfoBean.getTopicStr());
        // The topic/title container hides only when both the topic string and the title are empty.
        // With either one present it stays visible.
        ll_topicAndTitle.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTopicStr()) && StringUtils.isEmptyStr(postInfoBean.getTitle()) ? View.GONE : View.VISIBLE);
        tv_topic.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTopicStr()) ? View.GONE : View.VISIBLE);
        // A zero count shows an empty string instead of "0". The like count below follows the same
        // rule.
        tv_commentsNum.setText(postInfoBean.getCommentCount() == 0 ? "" : String.valueOf(postInfoBean.getCommentCount()));
        // The icon's selected state is true only when liked equals exactly 1.
        iv_like_state.setSelected(postInfoBean.getLiked() == 1);
        tv_likeNum.setText(postInfoBean.getLikeCount() == 0 ? "" : String.valueOf(postInfoBean.getLikeCount()));

        // Handlers are replaced on every bind, so a recycled row never keeps callbacks that
        // capture a previous record.
        tv_topic.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // Only the first topic in the list is sent to the detail route. A null or empty
                // list makes the tap do nothing.
                if (postInfoBean.getTopicList() != null && postInfoBean.getTopicList().size() > 0) {
                    ARouter.getInstance().build("/community/topicDetail")
                            .withSerializable("intent_select_topic_bean", (Serializable) postInfoBean.getTopicList().get(0))
                            .navigation();
                }

            }
        });


        ll_comments.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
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

        iv_more.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener == null) {
                    return;
                }
                // Passes the more icon view itself along with the record and bind-time position.
                listener.onMoreClick(postInfoBean, iv_more,position);

            }
        });

        ll_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener == null) {
                    return;
                }
                listener.onShare(tv_sharenum, postInfoBean,position);

            }
        });


        fl_note.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                if (listener == null) {
                    return;
                }
                // A tap on the whole card calls the four-argument onShare overload with true. The
                // share button uses the three-argument form.
                listener.onShare(tv_sharenum, postInfoBean,position,true);
            }
        });

        tv_desc.setText(postInfoBean.getTextField());
        // The title goes into the expandable text view and is hidden when empty. The separate text
        // field is always set on tv_desc.
        tv_content.setText(!StringUtils.isEmptyStr(postInfoBean.getTitle()) ? postInfoBean.getTitle() : "");
        tv_content.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTitle()) ? View.GONE : View.VISIBLE);
        ImageLoader.loadCircle(user_icon, postInfoBean.getUserImg(), R.drawable.icon_user_default);

        user_icon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View view) {
                // The numeric user id is converted to a String for MineService. This path does not
                // depend on the listener being set.
                ARouter.getInstance().navigation(MineService.class).openUserHomePage(String.valueOf(postInfoBean.getUserId()));
            }
        });

        // The violations button is visible only when status is 3 and the post has at least one
        // content image. It is hidden when the image list is null or empty.
        cb_violations.setVisibility(postInfoBean.getStatus() == 3 && postInfoBean.getPostContentImgList() != null && postInfoBean.getPostContentImgList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces any previous listener. Existing handlers pick up the new one on the next click
     * without rebinding.
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }
}
