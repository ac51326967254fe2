/*
 * Wraps the view tree of layout item_remind_me and exposes its two image views, four text views
 * and a divider view as typed fields. inflate creates the tree and hands it to bind, and bind can
 * also be used on a tree built elsewhere. bind finds all seven child views in a fixed order and
 * builds the binding only if every one exists; otherwise it throws, naming the first missing
 * field.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

import views.RoundImageView;

public final class ItemRemindMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivHeadImg;

  @NonNull
  public final RoundImageView ivRightImg;

  @NonNull
  public final TextView tvCommentContent;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final TextView tvExtendContent;

  @NonNull
  public final TextView tvRemindTime;

  @NonNull
  public final View viewLine;

  private ItemRemindMeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivHeadImg,
      @NonNull RoundImageView ivRightImg, @NonNull TextView tvCommentContent,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvExtendContent,
      @NonNull TextView tvRemindTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivHeadImg = ivHeadImg;
    this.ivRightImg = ivRightImg;
    this.tvCommentContent = tvCommentContent;
    this.tvCommentTitle = tvCommentTitle;
    this.tvExtendContent = tvExtendContent;
    this.tvRemindTime = tvRemindTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRemindMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, so the root gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the result is the layout root; the parent argument still
    // supplies layout params for it.
    View root = inflater.inflate(R.layout.item_remind_me, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRemindMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    // Breaking out of this labeled block skips the return and reaches the throw.
    missingId: {
      missingName = "ivHeadImg";
      ImageView ivHeadImg = rootView.findViewById(R.id.iv_head_img);
      if (ivHeadImg == null) {
        break missingId;
      }

      missingName = "ivRightImg";
      RoundImageView ivRightImg = rootView.findViewById(R.id.iv_right_img);
      if (ivRightImg == null) {
        break missingId;
      }

      missingName = "tvCommentContent";
      TextView tvCommentContent = rootView.findViewById(R.id.tv_comment_content);
      if (tvCommentContent == null) {
        break missingId;
      }

      missingName = "tvCommentTitle";
      TextView tvCommentTitle = rootView.findViewById(R.id.tv_comment_title);
      if (tvCommentTitle == null) {
        break missingId;
      }

      missingName = "tvExtendContent";
      TextView tvExtendContent = rootView.findViewById(R.id.tv_extendContent);
      if (tvExtendContent == null) {
        break missingId;
      }

      missingName = "tvRemindTime";
      TextView tvRemindTime = rootView.findViewById(R.id.tv_remind_time);
      if (tvRemindTime == null) {
        break missingId;
      }

      missingName = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemRemindMeBinding((ConstraintLayout) rootView, ivHeadImg, ivRightImg,
          tvCommentContent, tvCommentTitle, tvExtendContent, tvRemindTime, viewLine);
    }
    // Example: with view_line absent, the first six lookups succeed, missingName is "viewLine",
    // and the message ends with "viewLine".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
