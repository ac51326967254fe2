/*
 * Binds one community post to a feed row: avatar, name, time, location, topic, title, text,
 * counters, and a promotion indicator or block button. The constructor looks up the views and
 * attaches click handlers for the topic, comments, share, like and block controls. Those handlers
 * read the `postInfoBean`, `position` and `listener` fields when they are clicked, so they always
 * act on the post most recently passed to `setData`. `setData` fills the views and re-attaches the
 * avatar, whole-row and `fl_note` handlers on each bind. Click events reach the adapter only
 * through the `OnChildClickListener` set by `setOnChildClickListener`. While no listener is set,
 * every listener-based click does nothing.
 */
package com.zennerix.module_community.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_community.R;

import glide.ImageLoader;

import location.LocationManage;

import pojo.PostInfoBean;

import tool.ToolCommon;
import tool.ToolView;

import user.UserManage;

import utils.StringUtils;

import views.NameWithVipLogoLayout;
import views.ReceiveGrainView;

public class NoteViewHolder extends RecyclerView.ViewHolder {

    /**
     * Can be null or set at any time after construction; each click handler checks it when the
     * click happens, not when the view is bound.
     */
    private OnChildClickListener listener;
    /**
     * Fixed at construction. The last statement of `setData` combines it with the promotion status
     * and post owner to decide whether `iv_block` is shown.
     */
    private final boolean showBlock;

    private ImageView iv_isCachPost;
    private ImageView user_icon;
    private NameWithVipLogoLayout llNikeName;
    private TextView tvMerchantName;
    private TextView tv_have_reward;
    private TextView tv_addTime;
    private TextView tv_address;
    private TextView tv_topic;
    private ExpandableTextView tv_content;
    private FrameLayout fl_note;
    private TextView tv_desc;
    private LinearLayout ll_comments;
    private TextView tv_mommentsNum;
    private LinearLayout ll_like;
    private ImageView iv_like_state;
    private TextView tv_likeNum;

    private ImageView iv_isBrilliant;
    private ImageView iv_isRecommend;
    private ImageView iv_isBroke;
    private LinearLayout ll_topicAndTitle;
    private LinearLayout ll_share;
    private TextView tv_sharenum;
    private ImageView iv_block;
    /**
     * Last values passed to `setData`. The click handlers from the constructor read them, so a
     * recycled holder reports its current post and position.
     */
    private int position;
    private PostInfoBean postInfoBean;
    private ImageView view_grain_stop;
    private ReceiveGrainView view_grain;

    /**
     * Handlers attached here are attached only once per holder. Handlers that depend on captured
     * post values are attached in `setData` instead.
     */
    public NoteViewHolder(View itemView, boolean showBlock) {
        super(itemView);
        this.showBlock = showBlock;
        iv_isCachPost = (ImageView) itemView.findViewById(R.id.iv_isCachPost);
        user_icon = (ImageView) itemView.findViewById(R.id.user_icon);
        llNikeName = (NameWithVipLogoLayout) itemView.findViewById(R.id.ll_nike_name);
        tvMerchantName = (TextView) itemView.findViewById(R.id.tv_merchant_name);
        tv_have_reward = (TextView) itemView.findViewById(R.id.tv_have_reward);
        tv_addTime = (TextView) itemView.findViewById(R.id.tv_addTime);
        tv_address = (TextView) itemView.findViewById(R.id.tv_address);
        tv_topic = (TextView) itemView.findViewById(R.id.tv_topic);
        tv_content = (ExpandableTextView) itemView.findViewById(R.id.tv_content);
        fl_note = (FrameLayout) itemView.findViewById(R.id.fl_note);
        tv_desc = (TextView) itemView.findViewById(R.id.tv_desc);
        ll_comments = (LinearLayout) itemView.findViewById(R.id.ll_comments);
        tv_mommentsNum = (TextView) itemView.findViewById(R.id.tv_mommentsNum);
        ll_like = (LinearLayout) itemView.findViewById(R.id.ll_like);
        iv_like_state = (ImageView) itemView.findViewById(R.id.iv_like_state);
        tv_likeNum = (TextView) itemView.findViewById(R.id.tv_likeNum);
        iv_isBrilliant = (ImageView) itemView.findViewById(R.id.iv_isBrilliant);
        iv_isRecommend = (ImageView) itemView.findViewById(R.id.iv_isRecommend);
        iv_isBroke = (ImageView) itemView.findViewById(R.id.iv_isBroke);
        ll_topicAndTitle = (LinearLayout) itemView.findViewById(R.id.ll_topicAndTitle);
        ll_share = (LinearLayout) itemView.findViewById(R.id.ll_share);
        tv_sharenum = (TextView) itemView.findViewById(R.id.tv_sharenum);
        iv_block = (ImageView) itemView.findViewById(R.id.iv_block);
        view_grain_stop = itemView.findViewById(R.id.view_grain_stop);
        view_grain = itemView.findViewById(R.id.view_grain);

        tv_topic.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }

                listener.onTopicClick(postInfoBean.getTopicList().get(0));
            }
        });
        // Unlike the `tv_topic` handler above, this one checks for a null or empty topic list
        // before taking the first topic.
        ll_topicAndTitle.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }

                if (postInfoBean.getTopicList() == null || postInfoBean.getTopicList().isEmpty()) {
                    return;
                }
                listener.onTopicClick(postInfoBean.getTopicList().get(0));
            }
        });
        ll_comments.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }
                // The count view is passed along so the callback can update the displayed number
                // in place.
                listener.onCommentsClick(tv_mommentsNum, postInfoBean, position);
            }
        });

        ll_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onShare(tv_sharenum, postInfoBean, position);
            }
        });

        ll_like.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }
                // Both the icon and the count view are passed so the callback can toggle the
                // selected state and change the number together.
                listener.onLikeClick(iv_like_state, tv_likeNum, postInfoBean, position);
            }
        });
        iv_block.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onBlockClick(postInfoBean, position);
            }
        });
    }

    /**
     * The fields are assigned before the null check. A null post therefore clears the bean the
     * constructor's handlers will read, but returns without touching any view, so the old text
     * stays on screen.
     */
    public void setData(final PostInfoBean postInfoBean, final int position) {
        this.postInfoBean = postInfoBean;
        this.position = position;
        if (postInfoBean == null) {
            return;
        }

        PostInfoBean.GrainInfoBean grainInfo = postInfoBean.getGrainInfo();
        // The receive count is applied only when grain info exists. Otherwise `view_grain` keeps
        // whatever weight it had from an earlier bind.
        if(postInfoBean.getGrainInfo()!=null){
            view_grain.setGrainWeight(grainInfo.getReceiveNum());
        }
        // Promotion status 1 shows the active grain view and status 2 shows the stopped one. Any
        // other value shows the block button instead.
        if(postInfoBean.getPromotionStatus() == 1){
            ToolView.showView(view_grain);
            ToolView.hideView(view_grain_stop);
            ToolView.hideView(iv_block);
        }else if(postInfoBean.getPromotionStatus() == 2){
            ToolView.showView(view_grain_stop);
            ToolView.hideView(view_grain);
            ToolView.hideView(iv_block);
        }else{
            ToolView.showView(iv_block);
            ToolView.hideView(view_grain);
            ToolView.hideView(view_grain_stop);
        }

        ImageLoader.loadCircle(user_icon, postInfoBean.getUserImg(), R.drawable.icon_user_default);
        user_icon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // The poster's numeric id is turned into a string and compared with the current
                // user's id. A match opens the user's own home page; anything else opens the other
                // user's page with that id.
                if (String.valueOf(postInfoBean.getUserId()).equals(UserManage.getInstance().getUserId())) {
                    ARouter.getInstance().build("/mine/userHomePage").navigation();
                } else {
                    ARouter.getInstance().build("/mine/costomHomePage")
                            .withString("userId", String.valueOf(postInfoBean.getUserId()))
                            .navigation();
                }
            }
        });
        // The size given to the name layout is 16 converted by `ToolCommon.px2sp`.
        llNikeName.setTvSize(ToolCommon.px2sp(16));

        llNikeName.setTvContent(postInfoBean.getUserName());
        llNikeName.vipLogoShowOrHidden(false);

        // A share count above zero is shown as a number, for example 3 gives "3". Zero or a
        // negative count shows the fixed label instead.
        tv_sharenum.setText(postInfoBean.getShareCount()>0?String.valueOf(postInfoBean.getShareCount()):"转发");

        tv_addTime.setText(postInfoBean.getDisplayTime());

        // A non-empty location is prefixed with a dot. An empty one falls back to the city
        // currently selected in `LocationManage`.
        if (!TextUtils.isEmpty(postInfoBean.getLocation())) {
            tv_address.setText("·" + postInfoBean.getLocation());
        } else {
            tv_address.setText("·" + LocationManage.getInstance().getSelectCityName());
        }

        // Visibility depends only on the post's own location. When the location is empty or null,
        // the row is hidden whatever text was just written into it.
        tv_address.setVisibility(StringUtils.isEmptyStr(postInfoBean.getLocation()) ? View.GONE : View.VISIBLE);

        tv_topic.setText(postInfoBean.getTopicStr());
        tv_topic.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTopicStr()) ? View.GONE : View.VISIBLE);
        // The topic-and-title row is hidden only when both the topic string and the title are
        // empty. If either one has text, the row stays visible.
        ll_topicAndTitle.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTopicStr()) && StringUtils.isEmptyStr(postInfoBean.getTitle()) ? View.GONE : View.VISIBLE);
        // A comment count of 0 or -1 shows the label; any other value is shown as a number, for
        // example 12 gives "12".
        tv_mommentsNum.setText(postInfoBean.getCommentCount() == 0 || postInfoBean.getCommentCount() == -1 ? "评论" : String.valueOf(postInfoBean.getCommentCount()));
        // The like icon is selected only when `liked` equals 1.
        iv_like_state.setSelected(postInfoBean.getLiked() == 1);
        tv_likeNum.setText(postInfoBean.getLikeCount() == 0 || postInfoBean.getLikeCount() == -1 ? "点赞" : String.valueOf(postInfoBean.getLikeCount()));
        // Re-attached on every bind so the handler captures this bind's final post and position.
        itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onItemClick(postInfoBean, position);
            }
        });
        tv_desc.setText(postInfoBean.getTextField());
        // This is the four-argument `onShare` with `true`, unlike the three-argument call made by
        // the `ll_share` button.
        fl_note.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onShare(tv_sharenum, postInfoBean, position, true);
            }
        });
        // An empty or null title is written as an empty string and the view is hidden.
        tv_content.setText(StringUtils.isEmptyStr(postInfoBean.getTitle()) ? "" : postInfoBean.getTitle());
        tv_content.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTitle()) ? View.GONE : View.VISIBLE);
        // This runs last, so it overrides the block visibility set by the promotion branch above.
        // With showBlock off the button is always gone. With it on, the button shows only for
        // other users' posts whose promotionStatus is neither 1 nor 2.
        iv_block.setVisibility(showBlock && postInfoBean.getPromotionStatus() != 1 && postInfoBean.getPromotionStatus() != 2 ? (String.valueOf(postInfoBean.getUserId()).equals(UserManage.getInstance().getUserId()) ? View.GONE : View.VISIBLE) : View.GONE);
    }

    /**
     * Replaces any previous listener. Passing null turns off all the listener-based clicks.
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }
}
