/*
 * Gives typed access to the item_post_select layout: a FrameLayout root holding a thumbnail of the
 * project's MyImageView type, plus date and title text views. Either inflate overload produces the
 * view tree and delegates to bind, which also works on a root inflated elsewhere. Bind checks the
 * three children in a fixed order and fails on the first one it cannot find.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

import views.MyImageView;

public final class ItemPostSelectBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, which returns it typed as FrameLayout, the same instance
   * that was passed to bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView ivPostSelectThumb;

  @NonNull
  public final TextView tvPostSelectDate;

  @NonNull
  public final TextView tvPostSelectTitle;

  private ItemPostSelectBinding(@NonNull FrameLayout rootView,
      @NonNull MyImageView ivPostSelectThumb, @NonNull TextView tvPostSelectDate,
      @NonNull TextView tvPostSelectTitle) {
    this.rootView = rootView;
    this.ivPostSelectThumb = ivPostSelectThumb;
    this.tvPostSelectDate = tvPostSelectDate;
    this.tvPostSelectTitle = tvPostSelectTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached and without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_select, parent, false);
    // The view is added only after inflation, so its layout params were already generated for this
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostSelectBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    missingId: {
      // Field names differ from the snake_case ids they are looked up by. If iv_post_select_thumb
      // is absent, the exception reads "Missing required view with ID: ivPostSelectThumb".
      missingId = "ivPostSelectThumb";
      // The assignment casts whatever view carries this id to MyImageView, so a plain ImageView
      // under that id would throw ClassCastException.
      MyImageView ivPostSelectThumb = rootView.findViewById(R.id.iv_post_select_thumb);
      if (ivPostSelectThumb == null) {
        break missingId;
      }

      missingId = "tvPostSelectDate";
      TextView tvPostSelectDate = rootView.findViewById(R.id.tv_post_select_date);
      if (tvPostSelectDate == null) {
        break missingId;
      }

      missingId = "tvPostSelectTitle";
      TextView tvPostSelectTitle = rootView.findViewById(R.id.tv_post_select_title);
      if (tvPostSelectTitle == null) {
        break missingId;
      }

      // Reached only after all three lookups have returned non-null views.
      return new ItemPostSelectBinding((FrameLayout) rootView, ivPostSelectThumb, tvPostSelectDate,
          tvPostSelectTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
