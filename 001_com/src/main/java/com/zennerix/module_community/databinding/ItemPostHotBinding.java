/*
 * Binds R.layout.item_post_hot, a FrameLayout root holding twenty-two required child views. These
 * include a RecyclerView for images, an ExpandableTextView for the content and several MyImageView
 * markers. inflate builds the tree and passes the root to bind, which looks up each child once in
 * the order the fields are declared. bind returns an instance only when all twenty-two are
 * present, and otherwise throws naming the first missing field. Since the constructor is private
 * and fed only by bind, every public field of a live instance refers to a real view in this tree.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_community.R;

import views.MyImageView;
import views.NameWithVipLogoLayout;

public final class ItemPostHotBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout; getRoot returns it under that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final RelativeLayout flPostItem;

  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final MyImageView ivIsBrilliant;

  @NonNull
  public final MyImageView ivIsBroke;

  @NonNull
  public final MyImageView ivIsCachPost;

  @NonNull
  public final MyImageView ivIsRecommend;

  @NonNull
  public final MyImageView ivItemHotLocal;

  /**
   * Despite the iv prefix, this field is a TextView, so code treating it as an image view will not
   * compile against it.
   */
  @NonNull
  public final TextView ivRankNum;

  @NonNull
  public final LinearLayout llItemHotRemark;

  /**
   * Typed as NameWithVipLogoLayout rather than LinearLayout, so only that class's API is available
   * through this field.
   */
  @NonNull
  public final NameWithVipLogoLayout llNikeName;

  @NonNull
  public final LinearLayout llTopicAndTitle;

  /**
   * The binding only locates this RecyclerView; any layout manager or adapter must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAddress;

  /**
   * ExpandableTextView comes from com.zennerix.framework.views, not from views like the
   * MyImageView fields.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvHaveReward;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final MyImageView userIcon;

  /**
   * Private; only bind calls it, passing views in this exact parameter order.
   */
  private ItemPostHotBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clLayout,
      @NonNull RelativeLayout flPostItem, @NonNull ImageView ivBlock,
      @NonNull MyImageView ivIsBrilliant, @NonNull MyImageView ivIsBroke,
      @NonNull MyImageView ivIsCachPost, @NonNull MyImageView ivIsRecommend,
      @NonNull MyImageView ivItemHotLocal, @NonNull TextView ivRankNum,
      @NonNull LinearLayout llItemHotRemark, @NonNull NameWithVipLogoLayout llNikeName,
      @NonNull LinearLayout llTopicAndTitle, @NonNull RecyclerView rvImages,
      @NonNull TextView tvAddTime, @NonNull TextView tvAddress,
      @NonNull ExpandableTextView tvContent, @NonNull TextView tvHaveReward,
      @NonNull TextView tvLink, @NonNull TextView tvMerchantName, @NonNull TextView tvTitle,
      @NonNull TextView tvTopic, @NonNull MyImageView userIcon) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.flPostItem = flPostItem;
    this.ivBlock = ivBlock;
    this.ivIsBrilliant = ivIsBrilliant;
    this.ivIsBroke = ivIsBroke;
    this.ivIsCachPost = ivIsCachPost;
    this.ivIsRecommend = ivIsRecommend;
    this.ivItemHotLocal = ivItemHotLocal;
    this.ivRankNum = ivRankNum;
    this.llItemHotRemark = llItemHotRemark;
    this.llNikeName = llNikeName;
    this.llTopicAndTitle = llTopicAndTitle;
    this.rvImages = rvImages;
    this.tvAddTime = tvAddTime;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvHaveReward = tvHaveReward;
    this.tvLink = tvLink;
    this.tvMerchantName = tvMerchantName;
    this.tvTitle = tvTitle;
    this.tvTopic = tvTopic;
    this.userIcon = userIcon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostHotBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached, and its XML layout params have no container
    // to be built against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens through addView when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_post_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostHotBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is overwritten before each of the twenty-two lookups, so the break that leaves
    // this block carries the name of the first view not found. If only tvLink and userIcon are
    // missing, the message ends in tvLink.
    missingId: {
      missingId = "clLayout";
      ConstraintLayout clLayout = rootView.findViewById(R.id.cl_layout);
      if (clLayout == null) {
        break missingId;
      }

      missingId = "flPostItem";
      RelativeLayout flPostItem = rootView.findViewById(R.id.fl_post_item);
      if (flPostItem == null) {
        break missingId;
      }

      missingId = "ivBlock";
      ImageView ivBlock = rootView.findViewById(R.id.iv_block);
      if (ivBlock == null) {
        break missingId;
      }

      missingId = "ivIsBrilliant";
      // These ids mix camelCase segments such as iv_isBrilliant with snake case such as
      // iv_item_hot_local; each lookup matches only the exact spelling in the layout.
      MyImageView ivIsBrilliant = rootView.findViewById(R.id.iv_isBrilliant);
      if (ivIsBrilliant == null) {
        break missingId;
      }

      missingId = "ivIsBroke";
      MyImageView ivIsBroke = rootView.findViewById(R.id.iv_isBroke);
      if (ivIsBroke == null) {
        break missingId;
      }

      missingId = "ivIsCachPost";
      MyImageView ivIsCachPost = rootView.findViewById(R.id.iv_isCachPost);
      if (ivIsCachPost == null) {
        break missingId;
      }

      missingId = "ivIsRecommend";
      MyImageView ivIsRecommend = rootView.findViewById(R.id.iv_isRecommend);
      if (ivIsRecommend == null) {
        break missingId;
      }

      missingId = "ivItemHotLocal";
      MyImageView ivItemHotLocal = rootView.findViewById(R.id.iv_item_hot_local);
      if (ivItemHotLocal == null) {
        break missingId;
      }

      missingId = "ivRankNum";
      TextView ivRankNum = rootView.findViewById(R.id.iv_rank_num);
      if (ivRankNum == null) {
        break missingId;
      }

      missingId = "llItemHotRemark";
      LinearLayout llItemHotRemark = rootView.findViewById(R.id.ll_item_hot_remark);
      if (llItemHotRemark == null) {
        break missingId;
      }

      missingId = "llNikeName";
      NameWithVipLogoLayout llNikeName = rootView.findViewById(R.id.ll_nike_name);
      if (llNikeName == null) {
        break missingId;
      }

      missingId = "llTopicAndTitle";
      // The id ll_topicAndTitle mixes cases the same way, so renaming it in the layout breaks this
      // lookup.
      LinearLayout llTopicAndTitle = rootView.findViewById(R.id.ll_topicAndTitle);
      if (llTopicAndTitle == null) {
        break missingId;
      }

      missingId = "rvImages";
      RecyclerView rvImages = rootView.findViewById(R.id.rv_images);
      if (rvImages == null) {
        break missingId;
      }

      missingId = "tvAddTime";
      TextView tvAddTime = rootView.findViewById(R.id.tv_addTime);
      if (tvAddTime == null) {
        break missingId;
      }

      missingId = "tvAddress";
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        break missingId;
      }

      missingId = "tvContent";
      // findViewById returns its result as the assigned type, so a tv_content view that is not an
      // ExpandableTextView fails here with ClassCastException rather than reaching the null check.
      ExpandableTextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvHaveReward";
      TextView tvHaveReward = rootView.findViewById(R.id.tv_have_reward);
      if (tvHaveReward == null) {
        break missingId;
      }

      missingId = "tvLink";
      TextView tvLink = rootView.findViewById(R.id.tv_link);
      if (tvLink == null) {
        break missingId;
      }

      missingId = "tvMerchantName";
      TextView tvMerchantName = rootView.findViewById(R.id.tv_merchant_name);
      if (tvMerchantName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // R.id.tv_title is also used by ItemPostForumHeaderBinding; each binding searches only under
      // its own root, so the two do not clash.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTopic";
      TextView tvTopic = rootView.findViewById(R.id.tv_topic);
      if (tvTopic == null) {
        break missingId;
      }

      missingId = "userIcon";
      MyImageView userIcon = rootView.findViewById(R.id.user_icon);
      if (userIcon == null) {
        break missingId;
      }

      // Reached only after all checks pass; the root cast requires a FrameLayout, otherwise
      // ClassCastException.
      return new ItemPostHotBinding((FrameLayout) rootView, clLayout, flPostItem, ivBlock,
          ivIsBrilliant, ivIsBroke, ivIsCachPost, ivIsRecommend, ivItemHotLocal, ivRankNum,
          llItemHotRemark, llNikeName, llTopicAndTitle, rvImages, tvAddTime, tvAddress, tvContent,
          tvHaveReward, tvLink, tvMerchantName, tvTitle, tvTopic, userIcon);
    }
    // A missing child makes creation fail at once, so code inflating this item sees the error at
    // bind time rather than when it later uses a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
