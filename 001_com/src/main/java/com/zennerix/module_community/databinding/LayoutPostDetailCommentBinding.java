/*
 * Binds layout_post_detail_comment, a LinearLayout root with thirteen required children: three
 * MyImageViews, two RedDotForNum views, a LinearLayout, a RelativeLayout and six TextViews. The
 * two inflate overloads differ only in whether a parent container takes part, and both feed the
 * inflated root into bind. bind walks the ids one after another and constructs the binding only
 * after all thirteen have been found, so code holding an instance can use any field without null
 * checks.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;
import views.RedDotForNum;

public final class LayoutPostDetailCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so whatever view sits at cb_bottom_share_wechat must be a TextView or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView cbBottomShareWechat;

  @NonNull
  public final RedDotForNum dotCommentCount;

  @NonNull
  public final RedDotForNum dotLikeCount;

  @NonNull
  public final MyImageView ivAvatar;

  @NonNull
  public final MyImageView ivLike;

  @NonNull
  public final MyImageView ivShare;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCommentCount;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvReply;

  @NonNull
  public final TextView tvShareTips;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private LayoutPostDetailCommentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cbBottomShareWechat, @NonNull RedDotForNum dotCommentCount,
      @NonNull RedDotForNum dotLikeCount, @NonNull MyImageView ivAvatar,
      @NonNull MyImageView ivLike, @NonNull MyImageView ivShare, @NonNull LinearLayout llComment,
      @NonNull RelativeLayout rlComment, @NonNull TextView tvComment,
      @NonNull TextView tvCommentCount, @NonNull TextView tvLike, @NonNull TextView tvReply,
      @NonNull TextView tvShareTips) {
    this.rootView = rootView;
    this.cbBottomShareWechat = cbBottomShareWechat;
    this.dotCommentCount = dotCommentCount;
    this.dotLikeCount = dotLikeCount;
    this.ivAvatar = ivAvatar;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.llComment = llComment;
    this.rlComment = rlComment;
    this.tvComment = tvComment;
    this.tvCommentCount = tvCommentCount;
    this.tvLike = tvLike;
    this.tvReply = tvReply;
    this.tvShareTips = tvShareTips;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no layout params from a container, and the caller is left to
    // attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPostDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only as a source of layout params. Attaching is done separately below
    // so that root stays the comment layout's own LinearLayout.
    View root = inflater.inflate(R.layout.layout_post_detail_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPostDetailCommentBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each of the thirteen lookups has the same shape: set id, search from rootView down, and on
    // null record the field name and leave the block. Order matters only for the error: if both
    // iv_like and tv_reply are absent, the message names ivLike because it is checked first.
    missingId: {
      id = R.id.cb_bottom_share_wechat;
      TextView cbBottomShareWechat = rootView.findViewById(id);
      if (cbBottomShareWechat == null) {
        missingId = "cbBottomShareWechat";
        break missingId;
      }

      id = R.id.dot_comment_count;
      RedDotForNum dotCommentCount = rootView.findViewById(id);
      if (dotCommentCount == null) {
        missingId = "dotCommentCount";
        break missingId;
      }

      id = R.id.dot_like_count;
      RedDotForNum dotLikeCount = rootView.findViewById(id);
      if (dotLikeCount == null) {
        missingId = "dotLikeCount";
        break missingId;
      }

      id = R.id.iv_avatar;
      MyImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        missingId = "ivAvatar";
        break missingId;
      }

      id = R.id.iv_like;
      MyImageView ivLike = rootView.findViewById(id);
      if (ivLike == null) {
        missingId = "ivLike";
        break missingId;
      }

      id = R.id.iv_share;
      MyImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        missingId = "ivShare";
        break missingId;
      }

      id = R.id.ll_comment;
      LinearLayout llComment = rootView.findViewById(id);
      if (llComment == null) {
        missingId = "llComment";
        break missingId;
      }

      id = R.id.rl_comment;
      RelativeLayout rlComment = rootView.findViewById(id);
      if (rlComment == null) {
        missingId = "rlComment";
        break missingId;
      }

      id = R.id.tv_comment;
      TextView tvComment = rootView.findViewById(id);
      if (tvComment == null) {
        missingId = "tvComment";
        break missingId;
      }

      id = R.id.tv_comment_count;
      TextView tvCommentCount = rootView.findViewById(id);
      if (tvCommentCount == null) {
        missingId = "tvCommentCount";
        break missingId;
      }

      id = R.id.tv_like;
      TextView tvLike = rootView.findViewById(id);
      if (tvLike == null) {
        missingId = "tvLike";
        break missingId;
      }

      id = R.id.tv_reply;
      TextView tvReply = rootView.findViewById(id);
      if (tvReply == null) {
        missingId = "tvReply";
        break missingId;
      }

      id = R.id.tv_share_tips;
      TextView tvShareTips = rootView.findViewById(id);
      if (tvShareTips == null) {
        missingId = "tvShareTips";
        break missingId;
      }

      // Construction happens once, after the last check. The cast throws ClassCastException when
      // the root view is not a LinearLayout.
      return new LayoutPostDetailCommentBinding((LinearLayout) rootView, cbBottomShareWechat,
          dotCommentCount, dotLikeCount, ivAvatar, ivLike, ivShare, llComment, rlComment, tvComment,
          tvCommentCount, tvLike, tvReply, tvShareTips);
    }
    // The message names the field, not the resource; for example, a missing rl_comment yields
    // "Missing required view with ID: rlComment".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
