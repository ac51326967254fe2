/*
 * Binds the R.layout.item_follow_header tree, a ConstraintLayout root with an ImageView, a
 * TextView and a plain View, to typed fields. It looks up the same IDs for ivImg and tvContent as
 * the empty-header binding, plus R.id.view_line; callers go through inflate or bind and then read
 * the fields or getRoot.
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

public final class ItemFollowHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final View viewLine;

  private ItemFollowHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvContent, @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is left unattached and the caller
    // must add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_follow_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowHeaderBinding bind(@NonNull View rootView) {
    String missingView;
    // Each name is stored before its lookup, so a tree that has R.id.iv_img and R.id.tv_content
    // but not R.id.view_line throws with the message ending in viewLine.
    missingId: {
      missingView = "ivImg";
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingView = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingView = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      // Only reached when all three lookups succeeded.
      return new ItemFollowHeaderBinding((ConstraintLayout) rootView, ivImg, tvContent, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
