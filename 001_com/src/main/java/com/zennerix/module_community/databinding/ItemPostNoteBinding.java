/*
 * Holds typed references to the twenty-seven child views of the item_post_note layout, rooted at a
 * FrameLayout. Inflation always goes through bind, which finds each child by id in the order the
 * fields are declared. It throws on the first one that is absent, so a built binding has no null
 * fields. Several fields use custom view types, so callers must use each field's declared type.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.ExpandableTextView;
import com.zennerix.module_community.R;

import views.MyImageView;
import views.NameWithVipLogoLayout;
import views.ReceiveGrainView;

public final class ItemPostNoteBinding implements ViewBinding {
  /**
   * getRoot returns this typed as a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * flNote is found by the fl_note id. findViewById returns the root itself if the root carries
   * that id, so do not assume this differs from getRoot without checking the layout.
   */
  @NonNull
  public final FrameLayout flNote;

  /**
   * Every view field is final and receives only a reference that bind has already checked for
   * null.
   */
  @NonNull
  public final ImageView ivBlock;

  @NonNull
  public final MyImageView ivComments;

  @NonNull
  public final MyImageView ivIsBrilliant;

  @NonNull
  public final MyImageView ivIsBroke;

  @NonNull
  public final MyImageView ivIsCachPost;

  @NonNull
  public final MyImageView ivIsRecommend;

  @NonNull
  public final MyImageView ivLikeState;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llComments;

  @NonNull
  public final LinearLayout llLike;

  /**
   * The field is typed as NameWithVipLogoLayout, not LinearLayout, even though its name starts
   * with ll.
   */
  @NonNull
  public final NameWithVipLogoLayout llNikeName;

  @NonNull
  public final LinearLayout llShare;

  @NonNull
  public final LinearLayout llTopicAndTitle;

  @NonNull
  public final TextView tvAddTime;

  @NonNull
  public final TextView tvAddress;

  /**
   * Typed as ExpandableTextView from the framework views package, so its own API is available
   * beyond TextView.
   */
  @NonNull
  public final ExpandableTextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHaveReward;

  @NonNull
  public final TextView tvLikeNum;

  @NonNull
  public final TextView tvMerchantName;

  @NonNull
  public final TextView tvMommentsNum;

  @NonNull
  public final TextView tvSharenum;

  @NonNull
  public final TextView tvTopic;

  @NonNull
  public final MyImageView userIcon;

  /**
   * viewGrain is a ReceiveGrainView, while viewGrainStop is a plain ImageView under a separate id.
   */
  @NonNull
  public final ReceiveGrainView viewGrain;

  @NonNull
  public final ImageView viewGrainStop;

  /**
   * Arguments match the field order used in bind. Nine parameters are TextView-typed and seven are
   * MyImageView-typed, so swapping two of the same type compiles silently but binds the wrong
   * views.
   */
  private ItemPostNoteBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flNote,
      @NonNull ImageView ivBlock, @NonNull MyImageView ivComments,
      @NonNull MyImageView ivIsBrilliant, @NonNull MyImageView ivIsBroke,
      @NonNull MyImageView ivIsCachPost, @NonNull MyImageView ivIsRecommend,
      @NonNull MyImageView ivLikeState, @NonNull MyImageView ivShare,
      @NonNull LinearLayout llComments, @NonNull LinearLayout llLike,
      @NonNull NameWithVipLogoLayout llNikeName, @NonNull LinearLayout llShare,
      @NonNull LinearLayout llTopicAndTitle, @NonNull TextView tvAddTime,
      @NonNull TextView tvAddress, @NonNull ExpandableTextView tvContent, @NonNull TextView tvDesc,
      @NonNull TextView tvHaveReward, @NonNull TextView tvLikeNum,
      @NonNull TextView tvMerchantName, @NonNull TextView tvMommentsNum,
      @NonNull TextView tvSharenum, @NonNull TextView tvTopic, @NonNull MyImageView userIcon,
      @NonNull ReceiveGrainView viewGrain, @NonNull ImageView viewGrainStop) {
    this.rootView = rootView;
    this.flNote = flNote;
    this.ivBlock = ivBlock;
    this.ivComments = ivComments;
    this.ivIsBrilliant = ivIsBrilliant;
    this.ivIsBroke = ivIsBroke;
    this.ivIsCachPost = ivIsCachPost;
    this.ivIsRecommend = ivIsRecommend;
    this.ivLikeState = ivLikeState;
    this.ivShare = ivShare;
    this.llComments = llComments;
    this.llLike = llLike;
    this.llNikeName = llNikeName;
    this.llShare = llShare;
    this.llTopicAndTitle = llTopicAndTitle;
    this.tvAddTime = tvAddTime;
    this.tvAddress = tvAddress;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvHaveReward = tvHaveReward;
    this.tvLikeNum = tvLikeNum;
    this.tvMerchantName = tvMerchantName;
    this.tvMommentsNum = tvMommentsNum;
    this.tvSharenum = tvSharenum;
    this.tvTopic = tvTopic;
    this.userIcon = userIcon;
    this.viewGrain = viewGrain;
    this.viewGrainStop = viewGrainStop;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostNoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no container layout parameters and stays unattached until
    // the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the attach step below runs only under the caller's
    // flag.
    View root = inflater.inflate(R.layout.item_post_note, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails at this call, so a parent is required in
      // that case.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostNoteBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingView;
    int id;
    // Each step follows the same pattern: set id, look it up, and on null record the field name
    // and break to the throw. If iv_isBroke is absent, for example, the four earlier lookups
    // succeed and the message names "ivIsBroke". Only the first missing view is reported.
    missingId: {
      id = R.id.fl_note;
      FrameLayout flNote = rootView.findViewById(id);
      if (flNote == null) {
        missingView = "flNote";
        break missingId;
      }

      id = R.id.iv_block;
      ImageView ivBlock = rootView.findViewById(id);
      if (ivBlock == null) {
        missingView = "ivBlock";
        break missingId;
      }

      id = R.id.iv_comments;
      MyImageView ivComments = rootView.findViewById(id);
      if (ivComments == null) {
        missingView = "ivComments";
        break missingId;
      }

      // Field names follow from their ids by dropping underscores and capitalising the next
      // letter, so iv_isBrilliant gives ivIsBrilliant and ll_topicAndTitle gives llTopicAndTitle.
      id = R.id.iv_isBrilliant;
      MyImageView ivIsBrilliant = rootView.findViewById(id);
      if (ivIsBrilliant == null) {
        missingView = "ivIsBrilliant";
        break missingId;
      }

      id = R.id.iv_isBroke;
      MyImageView ivIsBroke = rootView.findViewById(id);
      if (ivIsBroke == null) {
        missingView = "ivIsBroke";
        break missingId;
      }

      id = R.id.iv_isCachPost;
      MyImageView ivIsCachPost = rootView.findViewById(id);
      if (ivIsCachPost == null) {
        missingView = "ivIsCachPost";
        break missingId;
      }

      id = R.id.iv_isRecommend;
      MyImageView ivIsRecommend = rootView.findViewById(id);
      if (ivIsRecommend == null) {
        missingView = "ivIsRecommend";
        break missingId;
      }

      id = R.id.iv_like_state;
      MyImageView ivLikeState = rootView.findViewById(id);
      if (ivLikeState == null) {
        missingView = "ivLikeState";
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        missingView = "ivShare";
        break missingId;
      }

      id = R.id.ll_comments;
      LinearLayout llComments = rootView.findViewById(id);
      if (llComments == null) {
        missingView = "llComments";
        break missingId;
      }

      id = R.id.ll_like;
      LinearLayout llLike = rootView.findViewById(id);
      if (llLike == null) {
        missingView = "llLike";
        break missingId;
      }

      id = R.id.ll_nike_name;
      NameWithVipLogoLayout llNikeName = rootView.findViewById(id);
      if (llNikeName == null) {
        missingView = "llNikeName";
        break missingId;
      }

      id = R.id.ll_share;
      LinearLayout llShare = rootView.findViewById(id);
      if (llShare == null) {
        missingView = "llShare";
        break missingId;
      }

      id = R.id.ll_topicAndTitle;
      LinearLayout llTopicAndTitle = rootView.findViewById(id);
      if (llTopicAndTitle == null) {
        missingView = "llTopicAndTitle";
        break missingId;
      }

      id = R.id.tv_addTime;
      TextView tvAddTime = rootView.findViewById(id);
      if (tvAddTime == null) {
        missingView = "tvAddTime";
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        missingView = "tvAddress";
        break missingId;
      }

      id = R.id.tv_content;
      ExpandableTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        missingView = "tvContent";
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        missingView = "tvDesc";
        break missingId;
      }

      id = R.id.tv_have_reward;
      TextView tvHaveReward = rootView.findViewById(id);
      if (tvHaveReward == null) {
        missingView = "tvHaveReward";
        break missingId;
      }

      id = R.id.tv_likeNum;
      TextView tvLikeNum = rootView.findViewById(id);
      if (tvLikeNum == null) {
        missingView = "tvLikeNum";
        break missingId;
      }

      id = R.id.tv_merchant_name;
      TextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        missingView = "tvMerchantName";
        break missingId;
      }

      // The id spelling tv_mommentsNum carries over unchanged into the field name, so any rename
      // must change both.
      id = R.id.tv_mommentsNum;
      TextView tvMommentsNum = rootView.findViewById(id);
      if (tvMommentsNum == null) {
        missingView = "tvMommentsNum";
        break missingId;
      }

      id = R.id.tv_sharenum;
      TextView tvSharenum = rootView.findViewById(id);
      if (tvSharenum == null) {
        missingView = "tvSharenum";
        break missingId;
      }

      id = R.id.tv_topic;
      TextView tvTopic = rootView.findViewById(id);
      if (tvTopic == null) {
        missingView = "tvTopic";
        break missingId;
      }

      id = R.id.user_icon;
      MyImageView userIcon = rootView.findViewById(id);
      if (userIcon == null) {
        missingView = "userIcon";
        break missingId;
      }

      id = R.id.view_grain;
      ReceiveGrainView viewGrain = rootView.findViewById(id);
      if (viewGrain == null) {
        missingView = "viewGrain";
        break missingId;
      }

      id = R.id.view_grain_stop;
      ImageView viewGrainStop = rootView.findViewById(id);
      if (viewGrainStop == null) {
        missingView = "viewGrainStop";
        break missingId;
      }

      // The cast runs only after all twenty-seven lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ItemPostNoteBinding((FrameLayout) rootView, flNote, ivBlock, ivComments,
          ivIsBrilliant, ivIsBroke, ivIsCachPost, ivIsRecommend, ivLikeState, ivShare, llComments,
          llLike, llNikeName, llShare, llTopicAndTitle, tvAddTime, tvAddress, tvContent, tvDesc,
          tvHaveReward, tvLikeNum, tvMerchantName, tvMommentsNum, tvSharenum, tvTopic, userIcon,
          viewGrain, viewGrainStop);
    }
    // Only a break reaches this line, so missingView is set, and the message reports the field
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
