/*
 * Binds one feed post into a list row with a three-column image grid, an author header, counters,
 * an optional link, and either a hot reply preview or a comment entry. The constructor looks up
 * the child views once, records the layout's own bottom margins for the image grid and body text,
 * and attaches click handlers that read the postInfoBean and position fields when clicked, so they
 * act on whatever setData last stored. setData then rewrites text, visibility and margins for the
 * new post, because a recycled holder still carries the state of the post it showed before. Taps
 * are forwarded to the OnChildClickListener given through setOnChildClickListener.
 */
package com.zennerix.module_community.adapter;

import adapter.ImagesAdapter4PostPage;

import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zennerix.framework.common.OnViewClickListener;
import com.zennerix.framework.utils.DensityUtil;
import com.zennerix.framework.utils.LogUtil;
import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_community.R;

import common.LinkMovementMethodOverride;

import dialog.DialogPhotoView;

import java.util.List;

import location.LocationManage;

import pojo.ExtJumpInfo;
import pojo.HotReplyDescBean;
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

public class MyThreeImgViewHolder extends RecyclerView.ViewHolder {
    private OnChildClickListener listener;
    private PostInfoBean postInfoBean;
    private int position;
    /**
     * Fixed at construction; it is only consulted for posts whose promotion status is neither 1
     * nor 2, where it decides together with an author check whether the block icon appears.
     */
    private final boolean showBlock;
    /**
     * Only read when a non-activity post has no hot replies: when true, the comment entry with the
     * logged-in user's avatar is shown.
     */
    private boolean isFollow = false;
    /**
     * Read inside setData, so setShowExtensionLabel has to be called before binding for the label
     * and grain views to follow it.
     */
    boolean showExtension;

    private ImageView iv_isCachPost;
    private ImageView user_icon;
    private NameWithVipLogoLayout llNikeName;
    private TextView tvMerchantName;
    private TextView tv_have_reward;
    private TextView tv_addTime;
    private TextView tv_address;
    private TextView tv_topic;
    private ExpandableTextView tv_content;
    private TextView tv_title;
    private LinearLayout ll_comments;
    private TextView tv_commentsNum;
    private LinearLayout ll_like;
    private ImageView iv_like_state;
    private TextView tv_likeNum;
    private RecyclerView rv_images;
    private ImageView iv_isBrilliant;//是否精选帖子
    private ImageView iv_isRecommend;//是否热门帖子
    private ImageView iv_isBroke;//是否为爆料贴
    private LinearLayout ll_topicAndTitle;// 话题和标题的容器
    private LinearLayout ll_share;// 转发
    private TextView tv_sharenum;
    private ImageView iv_block; // 屏蔽用户
    private TextView tv_link;
    private ConstraintLayout cl_hot_comment;
    private LinearLayout ll_item_hot_remark;  // 评论入口
    private ImageView iv_item_hot_local;
    private TextView tv_author_content;
    private ImageView iv_hot_comment_img;
    private LinearLayout ll_comments_root;
    private ReceiveGrainView view_grain;
    private ImageView view_grain_stop;
    private TextView tv_extension;
    /**
     * Reports a tap to onCommentsUserNickClick for the current post and draws its text without an
     * underline.
     */
    private ClickableSpan clickableSpan;
    /**
     * One image adapter per holder; each bind hands it the new post's image list instead of
     * creating a new adapter.
     */
    private ImagesAdapter4PostPage adapter;
    /**
     * Bottom margins as inflated from the layout, kept so a plain post can restore them after an
     * activity post on the same recycled holder has overridden them.
     */
    private final int imagesBottomMargin;
    private final int contentBottomMargin;

    public MyThreeImgViewHolder(View itemView, boolean showBlock, boolean isFollow) {
        super(itemView);
        this.showBlock = showBlock;
        this.isFollow = isFollow;
        iv_isCachPost = itemView.findViewById(R.id.iv_isCachPost);
        user_icon = itemView.findViewById(R.id.user_icon);
        llNikeName = itemView.findViewById(R.id.ll_nike_name);
        tvMerchantName = itemView.findViewById(R.id.tv_merchant_name);
        tv_have_reward = itemView.findViewById(R.id.tv_have_reward);
        tv_addTime = itemView.findViewById(R.id.tv_addTime);
        tv_address = itemView.findViewById(R.id.tv_address);
        tv_topic = itemView.findViewById(R.id.tv_topic);
        tv_content = itemView.findViewById(R.id.tv_content);
        tv_title = itemView.findViewById(R.id.tv_title);
        ll_comments = itemView.findViewById(R.id.ll_comments);
        tv_commentsNum = itemView.findViewById(R.id.tv_commentsNum);
        ll_like = itemView.findViewById(R.id.ll_like);
        iv_like_state = itemView.findViewById(R.id.iv_like_state);
        tv_likeNum = itemView.findViewById(R.id.tv_likeNum);
        rv_images = itemView.findViewById(R.id.rv_images);
        iv_isBrilliant = itemView.findViewById(R.id.iv_isBrilliant);
        iv_isRecommend = itemView.findViewById(R.id.iv_isRecommend);
        iv_isBroke = itemView.findViewById(R.id.iv_isBroke);
        rv_images.setNestedScrollingEnabled(false);
        ll_topicAndTitle = itemView.findViewById(R.id.ll_topicAndTitle);
        ll_share = itemView.findViewById(R.id.ll_share);
        tv_sharenum = itemView.findViewById(R.id.tv_sharenum);
        iv_block = itemView.findViewById(R.id.iv_block);
        tv_link = itemView.findViewById(R.id.tv_link);
        cl_hot_comment = itemView.findViewById(R.id.cl_hot_comment);
        ll_item_hot_remark = itemView.findViewById(R.id.ll_item_hot_remark);
        iv_item_hot_local = itemView.findViewById(R.id.iv_item_hot_local);
        tv_author_content = itemView.findViewById(R.id.tv_author_content);
        iv_hot_comment_img = itemView.findViewById(R.id.iv_hot_comment_img);
        ll_comments_root = itemView.findViewById(R.id.ll_comments_root);
        view_grain = itemView.findViewById(R.id.view_grain);
        view_grain_stop = itemView.findViewById(R.id.view_grain_stop);
        tv_extension = itemView.findViewById(R.id.tv_extension);
        // Read before any bind can change them; both views must sit in parents whose layout params
        // carry margins, and setData later casts the same params to LinearLayout.LayoutParams.
        imagesBottomMargin = ((ViewGroup.MarginLayoutParams) rv_images.getLayoutParams()).bottomMargin;
        contentBottomMargin = ((ViewGroup.MarginLayoutParams) tv_content.getLayoutParams()).bottomMargin;

        //话题点击
        tv_topic.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                // Handlers read postInfoBean and position at click time rather than capturing them
                // here, so they follow the latest setData; the topic reported is the first entry
                // of the topic list.
                if (listener == null) return;
                listener.onTopicClick(postInfoBean.getTopicList().get(0));
            }
        });
        // The whole topic-and-title row reports the same first topic as the topic label, so a tap
        // anywhere on it behaves alike.
        ll_topicAndTitle.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                listener.onTopicClick(postInfoBean.getTopicList().get(0));
            }
        });
        //评论点击
        ll_comments.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                // The count view is passed to the listener together with the post and its adapter
                // position.
                listener.onCommentsClick(tv_commentsNum, postInfoBean, position);
            }
        });
        // 评论点击
        ll_item_hot_remark.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                // Same arguments as the main comment button, but reported through
                // onCommentsRemarkClick; this entry is the one shown when a post has no hot
                // replies and isFollow is set.
                listener.onCommentsRemarkClick(tv_commentsNum, postInfoBean, position);
            }
        });
        //分享点击
        ll_share.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                listener.onShare(tv_sharenum, postInfoBean, position);
            }
        });
        //点赞点击
        ll_like.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                // Both the like icon and its counter go to the listener; setData only sets their
                // starting state from getLiked and getLikeCount.
                listener.onLikeClick(iv_like_state, tv_likeNum, postInfoBean, position);
            }
        });

        //屏蔽点击
        iv_block.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                listener.onBlockClick(postInfoBean, position);
            }
        });
        // 热门评论点击
        cl_hot_comment.setOnClickListener(view->{
            if (listener == null) return;
            listener.onHotClick(postInfoBean, position);
        });

        clickableSpan=new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (listener == null) return;
                listener.onCommentsUserNickClick(postInfoBean);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The base call applies the link colour and underline; the underline is then
                // switched off, keeping only the colour.
                ds.setUnderlineText(false);
            }
        };
        // Three columns per row; horizontal spacing comes from the decoration added next.
        rv_images.setLayoutManager(new GridLayoutManager(itemView.getContext(), 3));
        rv_images.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Each image gets a 9dp right gap, except the last one when there are at least
                // three images. Example: with 5 images, positions 0 to 3 get 9dp and position 4
                // gets 0; with 2 images both keep 9dp.
                if (parent.getAdapter().getItemCount() >= 3 && parent.getChildAdapterPosition(view) == parent.getAdapter().getItemCount() - 1) {
                    outRect.right = 0;
                } else {
                    outRect.right = DensityUtil.dp2px(itemView.getContext(), 9f);
                }
            }
        });
        this.adapter = new ImagesAdapter4PostPage();
        rv_images.setAdapter(adapter);
        ((SimpleItemAnimator) rv_images.getItemAnimator()).setSupportsChangeAnimations(false);
        // On each finger-up inside the image grid the row's own click is performed, so a tap on
        // the images also reaches onItemClick; returning false leaves the event for the grid and
        // its children to handle too.
        rv_images.setOnTouchListener((v, event) -> {
            int action = event.getAction();
            if(action == MotionEvent.ACTION_UP){
                itemView.performClick();
            }
            return false;
        });

        tv_link.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                // setData shows this link only when the jump info is non-null with non-empty text,
                // and the URL is read from that same object.
                ExtJumpInfo extJumpInfo= postInfoBean.getExtJumpInfo();
                listener.onLinkClick(extJumpInfo.getJumpUrl());
            }
        });
    }

    public void setShowExtensionLabel(boolean showExtension) {
        this.showExtension = showExtension;
    }

    /**
     * Rebinds every view for the given post and position and has to run on each bind. A null post
     * is still stored along with the position, then the method returns without touching any view.
     */
    public void setData(PostInfoBean postInfoBean, int position) {
        this.postInfoBean = postInfoBean;

        this.position = position;
        if (postInfoBean == null) {
            return;
        }
        LogUtil.i("postInfoBean_3","img--:"+(postInfoBean.getPostContentImgList() == null ? 0 : postInfoBean.getPostContentImgList().size())+"--"+postInfoBean.getTextField());
        PostInfoBean.GrainInfoBean grainInfo = postInfoBean.getGrainInfo();

        // Without grain info the grain weight is left as it was.
        if (postInfoBean.getGrainInfo() != null) {
            view_grain.setGrainWeight(grainInfo.getReceiveNum());
        }

        int status = postInfoBean.getPromotionStatus();
        // With the label enabled, status 0 shows the first label text in the selected state, and
        // any other status shows the second text unselected.
        if (showExtension) {
            if (status == 0) {
                tv_extension.setText("推广营销");
                tv_extension.setSelected(true);
            } else {
                tv_extension.setText("推广数据");
                tv_extension.setSelected(false);
            }
            ToolView.showView(tv_extension);
        }

        // Status 1 shows the grain view (outside label mode) and hides the stopped marker and the
        // block icon; status 2 swaps in the stopped marker (again outside label mode) and hides
        // the block icon; any other status hides both grain views and leaves the block icon to
        // showBlock.
        if (status == 1) {//控制营销部分是否显示
            if (!showExtension) {
                ToolView.showView(view_grain);
            }
            ToolView.hideView(view_grain_stop);
            ToolView.hideView(iv_block);
        } else if (status == 2) {
            if (!showExtension) {
                ToolView.hideView(view_grain);
                ToolView.showView(view_grain_stop);
            }
            ToolView.hideView(iv_block);
        } else {
            ToolView.hideView(view_grain_stop);
            ToolView.hideView(view_grain);
            // Visible only when blocking is enabled for this list and the author id, turned into
            // text, differs from the logged-in user's id. Example: showBlock true, author 42,
            // current user id 7 gives VISIBLE; current user id 42 gives GONE.
            iv_block.setVisibility(showBlock && !String.valueOf(postInfoBean.getUserId()).equals(UserManage.getInstance().getUserId()) ? View.VISIBLE : View.GONE);
        }

        ToolImageLoader.loadImgWithCorners(user_icon, postInfoBean.getUserImg());

        // Set again on every bind because it captures this call's post and position instead of
        // reading the fields.
        tv_extension.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (listener == null) return;
                listener.onExtensionClick(postInfoBean, position);
            }
        });

        // The author's own posts open the own home page route; anyone else's open the profile
        // route with the author id passed as a string extra.
        user_icon.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                if (String.valueOf(postInfoBean.getUserId()).equals(UserManage.getInstance().getUserId())) {
                    ARouter.getInstance().build("/mine/userHomePage").navigation();
                } else {
                    ARouter.getInstance().build("/mine/costomHomePage")
                            .withString("userId", String.valueOf(postInfoBean.getUserId()))
                            .navigation();
                }
            }
        });



        llNikeName.setTvSize(ToolCommon.px2sp(16.0F));
        llNikeName.setTvContent(postInfoBean.getUserName());//设置内容
        llNikeName.vipLogoShowOrHidden(false);
        llNikeName.setUserId("" + postInfoBean.getUserId());
        UserWarmLevelDTO userWarmLevelDTO = postInfoBean.getUserWarmLevelDTO();
        // Without a warm-level record, the level shows as 0 and the default name colour is used;
        // with one, isDazzling picks the highlight colour.
        if (userWarmLevelDTO != null) {
            llNikeName.showLevel(userWarmLevelDTO.getLevel());
            llNikeName.setTvColor(userWarmLevelDTO.isDazzling() ? llNikeName.getContext().getResources().getColor(R.color.c_FF6A36) : llNikeName.getContext().getResources().getColor(R.color.c_333333));
        } else {
            llNikeName.showLevel(0);
            llNikeName.setTvColor(llNikeName.getContext().getResources().getColor(R.color.c_333333));
        }
        List<BaseMedal> wearMedals = postInfoBean.getWearMedalList();
        llNikeName.showMedals(wearMedals);

        // Positive share counts appear as numbers; zero or a negative count falls back to the
        // label text.
        tv_sharenum.setText(postInfoBean.getShareCount() > 0 ? String.valueOf(postInfoBean.getShareCount()) : "转发");
        tv_addTime.setText(postInfoBean.getDisplayTime());
        // An empty location falls back to the selected city name in the text, while visibility is
        // decided just below from the post's own location.
        if (!TextUtils.isEmpty(postInfoBean.getLocation())) {
            tv_address.setText("·" + postInfoBean.getLocation());
        } else {
            tv_address.setText("·" + LocationManage.getInstance().getSelectCityName());
        }
        tv_address.setVisibility(StringUtils.isEmptyStr(postInfoBean.getLocation()) ? View.GONE : View.VISIBLE);
        tv_topic.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTopicStr()) ? View.GONE : View.VISIBLE);
        tv_topic.setText(postInfoBean.getTopicStr());
        ll_topicAndTitle.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTopicStr()) ? View.GONE : View.VISIBLE);
        // Becomes true only for an activity post with a non-empty label; it chooses between the
        // styled title with adjusted margins and the plain title with the restored layout margins.
        boolean isPostSPANTitle = false; //用来控制是否显示
        String label = postInfoBean.getLabelDiv();
        if (postInfoBean.getActivityPost() == 1) {//做了活动帖的标识显示
            if (!TextUtils.isEmpty(label)) {
                isPostSPANTitle = true;
                // Activity posts with a label get a 12dp gap under the image grid.
                LinearLayout.LayoutParams imagelayoutParams = (LinearLayout.LayoutParams) rv_images.getLayoutParams();
                imagelayoutParams.bottomMargin = ToolCommon.dp2px(12.0F);
                rv_images.setLayoutParams(imagelayoutParams);

                PostTitleSpan.setPostSpanTitle(tv_title, postInfoBean.getTitle(), label);
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tv_content.getLayoutParams();
                ExtJumpInfo extJumpInfo= postInfoBean.getExtJumpInfo();
                // The body text gets a 12dp bottom margin only when the post has neither images
                // nor link text, otherwise 0. Example: no images and null jump info gives 12dp;
                // one image gives 0.
                if((postInfoBean.getPostContentImgList()==null||postInfoBean.getPostContentImgList().size()==0)&&
                        (extJumpInfo==null||extJumpInfo.getText().isEmpty())){
                    params.bottomMargin = ToolCommon.dp2px(12.0F);
                }else {
                    params.bottomMargin = ToolCommon.dp2px(0.0F);
                }
                tv_content.setLayoutParams(params);

            }
        }
        // Plain-title path; restoring the captured margins undoes any 12dp or 0 override left by
        // an earlier activity post bound to this recycled holder.
        if (!isPostSPANTitle) {
            tv_title.setText(postInfoBean.getTitle());
            ViewGroup.MarginLayoutParams imageParams = (ViewGroup.MarginLayoutParams) rv_images.getLayoutParams();
            imageParams.bottomMargin = imagesBottomMargin;
            rv_images.setLayoutParams(imageParams);
            ViewGroup.MarginLayoutParams contentParams = (ViewGroup.MarginLayoutParams) tv_content.getLayoutParams();
            contentParams.bottomMargin = contentBottomMargin;
            tv_content.setLayoutParams(contentParams);
        }

        // Activity posts hide the comments root container entirely.
        ll_comments_root.setVisibility(postInfoBean.getActivityPost() == 1 ? View.GONE : View.VISIBLE);
        ToolView.setTextBold(tv_title);
        // Wraps the body within the screen width minus 32dp and reapplies the expand state saved
        // in the post, so a post scrolled back into view keeps its expanded or collapsed form.
        tv_content.updateForRecyclerView(postInfoBean.getTextField(), ScreenUtils.getScreenWidth(tv_content.getContext()) - ScreenUtils.dp2px(32.0F), postInfoBean.getCurrentState());
        // Expanding or shrinking writes 1 or 0 back into the post, which the next bind reads
        // through getCurrentState.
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
        // Taps on links inside the body text are turned off.
        tv_content.mLinkTouchMovementMethod.setTextClickable(false);

        tv_title.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTitle()) ? View.GONE : View.VISIBLE);
        tv_content.setVisibility(StringUtils.isEmptyStr(postInfoBean.getTextField()) ? View.GONE : View.VISIBLE);
        // Without a title the body gets one more line, 3 instead of 2, both when shown and when
        // collapsed.
        tv_content.setMaxLines(StringUtils.isEmptyStr(postInfoBean.getTitle()) ? 3 : 2);
        tv_content.setMaxLinesOnShrink(StringUtils.isEmptyStr(postInfoBean.getTitle()) ? 3 : 2);
        // Counts of 0 or -1 show the label text instead of a number; every other value, including
        // other negatives, is shown as a number.
        tv_commentsNum.setText((postInfoBean.getCommentCount() == 0 || postInfoBean.getCommentCount() == -1) ? "评论" : String.valueOf(postInfoBean.getCommentCount()));
        iv_like_state.setSelected(postInfoBean.getLiked() == 1);
        tv_likeNum.setText((postInfoBean.getLikeCount() == 0 || postInfoBean.getLikeCount() == -1) ? "点赞" : String.valueOf(postInfoBean.getLikeCount()));
        // The adapter always receives the list, while the grid is shown only when the list is
        // non-null and non-empty.
        adapter.setData(postInfoBean.getPostContentImgList());
        rv_images.setVisibility(postInfoBean.getPostContentImgList() != null && postInfoBean.getPostContentImgList().size() > 0 ? View.VISIBLE : View.GONE);
        // Created again on each bind with this call's post and position; taps on the image grid
        // also arrive here through the touch listener set in the constructor.
        itemView.setOnClickListener(new OnViewClickListener() {
            @Override
            public void onViewClick(View v) {
                listener.onItemClick(postInfoBean, position);
            }
        });

        ExtJumpInfo extJumpInfo=postInfoBean.getExtJumpInfo();
        // The link row shows only when jump info exists and its text is non-empty.
        if(extJumpInfo!=null&&!extJumpInfo.getText().isEmpty()){
            tv_link.setVisibility(View.VISIBLE);
            tv_link.setText(extJumpInfo.getText());
        }else {
            tv_link.setVisibility(View.GONE);
        }
        List<HotReplyDescBean> hotList = postInfoBean.getHotReplyDesc();

        // 是否是活动帖子
        if (postInfoBean.getActivityPost() == 1) {
            ToolView.hideView(cl_hot_comment);
            ToolView.hideView(ll_item_hot_remark);
        } else {
            if (hotList != null && hotList.size() != 0) { // 列表是否为空
                // Only the first hot reply is shown; the nickname followed by a full-width colon
                // is handed to hotCommentSpan as a prefix of the combined nickname-plus-content
                // text.
                HotReplyDescBean hotReplyDescBean = hotList.get(0);
                String replyImg = hotReplyDescBean.getReplyImg();
                String hotUserId = hotReplyDescBean.getUserId();
                String author = hotReplyDescBean.getUserNickname() + "：";
                String contentHot = hotReplyDescBean.getReplyContent();
                // Touches on the reply text go to LinkMovementMethodOverride, long click is off,
                // and a plain tap reports onHotClick like the surrounding container.
                tv_author_content.setOnTouchListener(new LinkMovementMethodOverride());
                tv_author_content.setLongClickable(false);
                tv_author_content.setOnClickListener(view -> {
                    if (listener == null) return;
                    listener.onHotClick(postInfoBean, position);
                });
                tv_author_content.setText(ToolSpan.hotCommentSpan(tv_author_content.getContext(), author, hotUserId, author + contentHot));
                ToolImageLoader.loadImgWithCorners(iv_hot_comment_img, replyImg);
                // The reply image view is shown only when the reply carries a non-empty image URL.
                iv_hot_comment_img.setVisibility(!TextUtils.isEmpty(replyImg) ? View.VISIBLE : View.GONE);

                iv_hot_comment_img.setOnClickListener(view -> {
                    // The photo dialog opens only when SingleClick.clickSingle returns true for
                    // this tap.
                    if (SingleClick.clickSingle()) {
                        DialogPhotoView dialogPhotoView = new DialogPhotoView(iv_hot_comment_img.getContext(), replyImg);
                        dialogPhotoView.show();
                    }
                });

                // 展示热评
                ToolView.showView(cl_hot_comment);
                ToolView.hideView(ll_item_hot_remark);
            } else {
                ToolView.hideView(cl_hot_comment);
                /**展示评论入口**/
                if (isFollow) {
                    ToolView.showView(ll_item_hot_remark);
                    // The entry shows the logged-in user's avatar, loaded with rounded corners.
                    ToolImageLoader.loadImgWithCorners(iv_item_hot_local, UserManage.getInstance().getUserHeadImg());
                }
            }
        }
    }

    /**
     * Handlers read this field when clicked, so it may be set before or after setData.
     */
    public void setOnChildClickListener(OnChildClickListener listener) {
        this.listener = listener;
    }

}
