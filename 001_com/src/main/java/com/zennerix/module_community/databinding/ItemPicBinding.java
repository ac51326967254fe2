/*
 * Wraps the R.layout.item_pic view tree so callers reach its six child views through typed final
 * fields instead of repeated lookups. A caller either inflates the layout with inflate, which
 * hands the new root to bind, or passes an existing root straight to bind. Because bind fails as a
 * whole when any one child is absent, every instance that exists holds all six views.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;
import views.RatioRelativeLayout;
import views.RoundImageView;

public final class ItemPicBinding implements ViewBinding {
  /**
   * Top-level RelativeLayout of the layout, kept private and exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RoundImageView itemCover;

  @NonNull
  public final MyImageView itemDelete;

  @NonNull
  public final MyImageView ivVideoCover;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RatioRelativeLayout radioLayout;

  @NonNull
  public final TextView tvPercent;

  private ItemPicBinding(@NonNull RelativeLayout rootView, @NonNull RoundImageView itemCover,
      @NonNull MyImageView itemDelete, @NonNull MyImageView ivVideoCover,
      @NonNull ProgressBar progress, @NonNull RatioRelativeLayout radioLayout,
      @NonNull TextView tvPercent) {
    this.rootView = rootView;
    this.itemCover = itemCover;
    this.itemDelete = itemDelete;
    this.ivVideoCover = ivVideoCover;
    this.progress = progress;
    this.radioLayout = radioLayout;
    this.tvPercent = tvPercent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from the XML have no container to be built against,
    // and the view is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params suited to it, but attaching is left to
    // addView below, so a true attachToParent with a null parent throws NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPicBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Each step sets missingId before its lookup, so breaking out of this labeled block leaves the
    // name of the first absent view; with itemCover and tvPercent both missing, only itemCover is
    // reported.
    missingId: {
      missingId = "itemCover";
      RoundImageView itemCover = rootView.findViewById(R.id.item_cover);
      if (itemCover == null) {
        break missingId;
      }

      missingId = "itemDelete";
      MyImageView itemDelete = rootView.findViewById(R.id.item_delete);
      if (itemDelete == null) {
        break missingId;
      }

      missingId = "ivVideoCover";
      MyImageView ivVideoCover = rootView.findViewById(R.id.iv_video_cover);
      if (ivVideoCover == null) {
        break missingId;
      }

      missingId = "progress";
      ProgressBar progress = rootView.findViewById(R.id.progress);
      if (progress == null) {
        break missingId;
      }

      missingId = "radioLayout";
      RatioRelativeLayout radioLayout = rootView.findViewById(R.id.radio_layout);
      if (radioLayout == null) {
        break missingId;
      }

      missingId = "tvPercent";
      TextView tvPercent = rootView.findViewById(R.id.tv_percent);
      if (tvPercent == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast throws ClassCastException if the
      // supplied root is not a RelativeLayout.
      return new ItemPicBinding((RelativeLayout) rootView, itemCover, itemDelete, ivVideoCover,
          progress, radioLayout, tvPercent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
