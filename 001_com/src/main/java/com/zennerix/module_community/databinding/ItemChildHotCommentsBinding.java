/*
 * Holds typed references to the root and five child views of the R.layout.item_child_hot_comments
 * tree, so callers reach them through fields instead of repeated findViewById calls. Both inflate
 * overloads build the tree and pass it to bind, which looks each child up by ID and only then
 * calls the private constructor. Because bind throws on the first missing view, every instance it
 * returns has all fields set.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemChildHotCommentsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHotComment;

  @NonNull
  public final ImageView ivHotCommentImg;

  @NonNull
  public final ImageView ivHotLabel;

  @NonNull
  public final TextView tvAuthorContent;

  @NonNull
  public final View viewLine;

  private ItemChildHotCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHotComment, @NonNull ImageView ivHotCommentImg,
      @NonNull ImageView ivHotLabel, @NonNull TextView tvAuthorContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.clHotComment = clHotComment;
    this.ivHotCommentImg = ivHotCommentImg;
    this.ivHotLabel = ivHotLabel;
    this.tvAuthorContent = tvAuthorContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildHotCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildHotCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left to
    // the flag below; with attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_child_hot_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildHotCommentsBinding bind(@NonNull View rootView) {
    String missingView;
    // missingView is set before each lookup, so breaking out of this block leaves it naming the
    // first view, in lookup order, that was not found.
    missingId: {
      missingView = "clHotComment";
      ConstraintLayout clHotComment = rootView.findViewById(R.id.cl_hot_comment);
      if (clHotComment == null) {
        break missingId;
      }

      missingView = "ivHotCommentImg";
      ImageView ivHotCommentImg = rootView.findViewById(R.id.iv_hot_comment_img);
      if (ivHotCommentImg == null) {
        break missingId;
      }

      missingView = "ivHotLabel";
      ImageView ivHotLabel = rootView.findViewById(R.id.iv_hot_label);
      if (ivHotLabel == null) {
        break missingId;
      }

      missingView = "tvAuthorContent";
      TextView tvAuthorContent = rootView.findViewById(R.id.tv_author_content);
      if (tvAuthorContent == null) {
        break missingId;
      }

      missingView = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed in is not a ConstraintLayout.
      return new ItemChildHotCommentsBinding((ConstraintLayout) rootView, clHotComment,
          ivHotCommentImg, ivHotLabel, tvAuthorContent, viewLine);
    }
    // For a tree lacking only R.id.view_line, the message ends in viewLine.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
