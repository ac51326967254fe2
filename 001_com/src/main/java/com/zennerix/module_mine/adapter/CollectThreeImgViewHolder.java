/*
 * Binds one collected post to a list row: author, reward badge, a single status badge, time and
 * place, topic, title, collapsible body, forum, counts and a three-column image grid. The
 * constructor looks up every view and sets up the grid once. setData then refills the views for
 * each post and rebinds click handlers that capture that post and its position. Comment and like
 * taps go to the listener given to setOnChildClickListener, while topic and forum taps navigate
 * through ARouter directly. The body's expand state is written back onto the post, so a recycled
 * row can restore it.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_mine.R;

import glide.ImageLoader;

import java.io.Serializable;
import java.util.Locale;

import location.LocationManage;

import pojo.PostInfoBean;

import utils.StringUtils;

public class CollectThreeImgViewHolder extends RecyclerView.ViewHolder {

    /**
     * Receives comment and like taps; it may stay null, and those taps are then ignored.
     */
    private OnChildClickListener listener;

    private ImageView iv_isCachPost;
    /**
     * Post from the latest setData call, stored even when it is null.
     */
    private PostInfoBean postInfoBean;
    private ImageView user_icon;//头像
    private TextView tv_nike_name;//昵称

    private TextView tv_have_reward;//悬赏
    private TextView tv_addTime;//发布时间
    private TextView tv_address;//地址

    private TextView tv_topic;//话题
    private TextView tv_title;//文章标题
    private ExpandableTextView tv_content;//文章内容
    private LinearLayout ll_forum;
    private TextView tv_forum;//论坛
    private TextView tv_viewNum;//阅读数
    private LinearLayout ll_comments;
    private TextView tv_commentsNum;//评论数
    private LinearLayout ll_like;
    private ImageView iv_like_state;//点赞图标
    private TextView tv_likeNum;//点赞数
    private RecyclerView rv_images;//图片集
    private ImageView iv_isBrilliant;//精华
    private ImageView iv_isRecommend;//推荐
    private ImageView iv_isBroke;//爆款
    private ImagesAdapter adapter;//图片集adapter


    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;

    }

    public CollectThreeImgViewHolder(View itemView) {
        super(itemView);
        iv_isCachPost = itemView.findViewById(R.id.iv_isCachPost);
        user_icon = itemView.findViewById(R.id.user_icon);
        tv_nike_name = itemView.findViewById(R.id.tv_nike_name);
        tv_have_reward = itemView.findViewById(R.id.tv_have_reward);
        tv_addTime = itemView.findViewById(R.id.tv_addTime);
        tv_address = itemView.findViewById(R.id.tv_address);
        tv_topic = itemView.findViewById(R.id.tv_topic);
        tv_title = itemView.findViewById(R.id.tv_title);
        tv_content = itemView.findViewById(R.id.tv_content);
        ll_forum = itemView.findViewById(R.id.ll_forum);
        tv_forum = itemView.findViewById(R.id.tv_forum);
        tv_viewNum = itemView.findViewById(R.id.tv_viewNum);
        ll_comments = itemView.findViewById(R.id.ll_comments);
        tv_commentsNum = itemView.findViewById(R.id.tv_commentsNum);
        ll_like = itemView.findViewById(R.id.ll_like);
        iv_like_state = itemView.findViewById(R.id.iv_like_state);
        tv_likeNum = itemView.findViewById(R.id.tv_likeNum);
        rv_images = itemView.findViewById(R.id.rv_images);
        // The badge views use the community module's resource ids, so the row layout must contain
        // views with those ids.
        iv_isBrilliant = itemView.findViewById(com.zennerix.module_community.R.id.iv_isBrilliant);
        iv_isRecommend = itemView.findViewById(com.zennerix.module_community.R.id.iv_isRecommend);
        iv_isBroke = itemView.findViewById(com.zennerix.module_community.R.id.iv_isBroke);

        // Nested scrolling is off so the grid does not scroll on its own inside the outer list.
        rv_images.setNestedScrollingEnabled(false);
        // Three columns, so a post with 5 images fills one full row and two cells of the next.
        rv_images.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));

        rv_images.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets a 5dp right gap except the last cell when there are 3 or more
                // images. With 4 images, positions 0 to 2 get 5dp and position 3 gets 0; with 2
                // images, both get 5dp.
                if (parent.getAdapter().getItemCount() >= 3 && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = 0;
                } else {
                    outRect.right = DensityUtil.dp2px(itemView.getContext(), 5);
                }
            }
        });

        // One ImagesAdapter per holder, reused for every post; setData only swaps its list.
        adapter = new ImagesAdapter();
        rv_images.setAdapter(adapter);
        ((SimpleItemAnimator)rv_images.getItemAnimator()).setSupportsChangeAnimations(false);//去除变更动画
        // Touches on the image grid would otherwise not reach the row, so on finger-up the row's
        // own click is fired by hand. Returning false leaves the grid's normal touch handling in
        // place.
        rv_images.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                itemView.performClick();//手动回调点击事件
            }
            return false;//不消费事件继续传递
        });
    }

    /**
     * position is captured by the click listeners below, so they report the index the row had when
     * it was bound.
     */
    public void setData(PostInfoBean postInfoBean, int position) {
        this.postInfoBean = postInfoBean;
        // A null post leaves every view showing the previous post's data and its old listeners.
        if (postInfoBean == null) {
            return;
        }
        ImageLoader.loadRoundedCornersImg(user_icon,postInfoBean.getUserImg(),4, R.drawable.icon_user_default);
        tv_nike_name.setText(postInfoBean.getUserName());

        // The badge shows only when isCash is non-zero and the reward is above 0. For example,
        // isCash 1 with reward 20 shows "奖20元", and reward 0 hides it; the text is set only in the
        // shown case.
        tv_have_reward.setVisibility(postInfoBean.getIsCash() == 0 || postInfoBean.getCashReward() <= 0 ? View.GONE : View.VISIBLE);
        if (postInfoBean.getIsCash() != 0 && postInfoBean.getCashReward() > 0) {
            tv_have_reward.setText("奖" + postInfoBean.getCashReward() + "元");
        }

        // The badge style follows isRed even when the badge is hidden.
        if (postInfoBean.getIsRed() == 1) {
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_red_cash);
            tv_have_reward.setTextColor(Color.parseColor("#FF6436"));
        } else {
            tv_have_reward.setBackgroundResource(com.zennerix.module_community.R.drawable.icon_black_cash);
            tv_have_reward.setTextColor(Color.parseColor("#222222"));
        }

        // isRed picks which icon set the three status badges use; which badge is visible is
        // decided next.
        iv_isBroke.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_broke : com.zennerix.module_community.R.drawable.icon_ib_broke);
        iv_isRecommend.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_recommend : com.zennerix.module_community.R.drawable.icon_ib_recommend);
        iv_isBrilliant.setImageResource(postInfoBean.getIsRed() == 1 ? com.zennerix.module_community.R.drawable.icon_io_brilliant : com.zennerix.module_community.R.drawable.icon_ib_brilliant);
        // At most one status badge shows, by priority: broke, then recommend, then brilliant. A
        // post flagged both recommend and brilliant shows only the recommend badge.
        if (postInfoBean.getIsBroke() == 1) {
            //爆款
            iv_isBroke.setVisibility(View.VISIBLE);
            iv_isRecommend.setVisibility(View.GONE);
            iv_isBrilliant.setVisibility(View.GONE);
        } else {
            if (postInfoBean.getIsRecommend() == 1) {
                //推荐
                iv_isBroke.setVisibility(View.GONE);
                iv_isRecommend.setVisibility(View.VISIBLE);
                iv_isBrilliant.setVisibility(View.GONE);
            } else {
                if (postInfoBean.getIsBrilliant() == 1) {
                    //精华
                    iv_isBroke.setVisibility(View.GONE);
                    iv_isRecommend.setVisibility(View.GONE);
                    iv_isBrilliant.setVisibility(View.VISIBLE);
                } else {
                    //啥也不显示
                    iv_isBroke.setVisibility(View.GONE);
                    iv_isRecommend.setVisibility(View.GONE);
                    iv_isBrilliant.setVisibility(View.GONE);
                }
            }
        }

        tv_addTime.setText(postInfoBean.getDisplayTime());
        if (!TextUtils.isEmpty(postInfoBean.getLocation())){
            tv_address.setText(" | " + postInfoBean.getLocation());
        }else {
            tv_address.setText(" | " + LocationManage.getInstance().getSelectCityName());
        }
        // Visible only when the post has its own location.
        tv_address.setVisibility(StringUtils.isEmptyStr(postInfoBean.getLocation()) ? View.GONE : View.VISIBLE);

        tv_topic.setText(postInfoBean.getTopicStr());
        tv_title.setText(postInfoBean.getTitle());
        // Deferred with post() so the view has been laid out, and getWidth returns its real width
        // instead of 0.
        tv_content.post(() -> {
            // Line breaks are stripped from the body first. The post's currentState, which the
            // listener below sets to 1 on expand and 0 on shrink, restores the expand state.
            tv_content.updateForRecyclerView(StringUtils.removeLineBreak(postInfoBean.getTextField()),
                    tv_content.getWidth(), postInfoBean.getCurrentState());
            tv_content.setExpandListener(new ExpandableTextView.OnExpandListener() {//记录展开状态
                @Override
                public void onExpand(@NonNull ExpandableTextView view) {
                    postInfoBean.setCurrentState(1);
                }

                @Override
                public void onShrink(@NonNull ExpandableTextView view) {
                    postInfoBean.setCurrentState(0);
                }
            });
        });
        tv_content.mLinkTouchMovementMethod.setTextClickable(false); //设置文字不可被点击
        //所属论坛
        tv_forum.setVisibility(postInfoBean.getForum() == null || StringUtils.isEmptyStr(postInfoBean.getForum().getTitle()) ? View.GONE : View.VISIBLE);
        // This null check guards getTitle; the visibility above already hides a missing or empty
        // forum.
        if (postInfoBean.getForum() != null) {
            tv_forum.setText(postInfoBean.getForum().getTitle());
        }
        //阅读数
        tv_viewNum.setText(String.format(Locale.CHINESE, "%1$d阅读", postInfoBean.getClickCount()));
        //评论数
        tv_commentsNum.setText(postInfoBean.getCommentCount() == 0 ? "" : String.valueOf(postInfoBean.getCommentCount()));
        //图片列表
        adapter.setData(postInfoBean.getPostImgList());
        //是否点赞
        iv_like_state.setSelected(postInfoBean.getLiked() == 1);
        //点赞数
        tv_likeNum.setText(postInfoBean.getLikeCount() == 0 ? "" : String.valueOf(postInfoBean.getLikeCount()));

        //话题
        tv_topic.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Only the first topic in the list is opened; with no topics the tap does nothing.
                if (postInfoBean.getTopicList() != null && postInfoBean.getTopicList().size() > 0) {
                    ARouter.getInstance().build("/community/topicDetail")
                            .withSerializable("intent_select_topic_bean", (Serializable) postInfoBean.getTopicList().get(0))
                            .navigation();
                }
            }
        });
        //论坛
        tv_forum.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // A post without a forum makes the tap do nothing. Otherwise the forum bean is
                // passed under key_forum_bean.
                if (postInfoBean.getForum() == null) {
                    return;
                }
                Postcard postcard = ARouter.getInstance().build("/community/forumDetail");
                postcard.withSerializable("key_forum_bean", postInfoBean.getForum()).navigation();
            }
        });

        // Listeners are replaced on every bind, so each tap refers to the post and position now
        // shown, not to what a recycled row held before.
        ll_comments.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onCommentsClick(postInfoBean, position);
            }
        });

        ll_like.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) {
                    return;
                }
                listener.onLikeClick(postInfoBean, position);
            }
        });
    }


}
