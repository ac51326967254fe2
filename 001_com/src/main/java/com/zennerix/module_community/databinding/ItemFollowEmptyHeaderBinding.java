/*
 * Binds the R.layout.item_follow_empty_header tree: a ConstraintLayout root with an ImageView and
 * a TextView. inflate builds and optionally attaches the tree, then defers to bind, which resolves
 * both children by ID before creating the instance, so a returned binding never carries a null
 * field.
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

public final class ItemFollowEmptyHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvContent;

  private ItemFollowEmptyHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivImg,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFollowEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFollowEmptyHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; whether the root joins it is decided by the
    // flag below.
    View root = inflater.inflate(R.layout.item_follow_empty_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFollowEmptyHeaderBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "ivImg";
      // R.id.iv_img and R.id.tv_content are searched across the whole subtree, so any descendant
      // with that ID is taken, not only a direct child.
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        break missingId;
      }

      missingView = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // Fails with ClassCastException if the given root is not a ConstraintLayout, even though
      // both children were found.
      return new ItemFollowEmptyHeaderBinding((ConstraintLayout) rootView, ivImg, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
