/*
 * Binds the item_post_stick layout, a ConstraintLayout root holding one title TextView and one
 * line View. Inflation always goes through bind, which throws if either child is absent.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemPostStickBinding implements ViewBinding {
  /**
   * getRoot returns this typed as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemPostStickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostStickBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is unattached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostStickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_post_stick, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostStickBinding bind(@NonNull View rootView) {
    // Field name of the first required view that is missing
    String missingView;
    int id;
    // If tv_title is absent, view_line is never looked up, and the message names "tvTitle".
    missingId: {
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingView = "tvTitle";
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        missingView = "viewLine";
        break missingId;
      }

      // The cast to ConstraintLayout runs only after both lookups succeed.
      return new ItemPostStickBinding((ConstraintLayout) rootView, tvTitle, viewLine);
    }
    // Reached only through a break, so missingView always holds the missing field's name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
