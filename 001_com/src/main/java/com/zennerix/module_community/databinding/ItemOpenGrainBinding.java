/*
 * Binds the R.layout.item_open_grain tree, a ConstraintLayout root holding two TextViews and a
 * plain View, to typed fields. inflate builds the tree and optionally attaches it, then bind finds
 * tvGrainNum, tvTitle and viewLine by ID in that order; the first missing one aborts with
 * NullPointerException, otherwise the private constructor stores all four references.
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

public final class ItemOpenGrainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGrainNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private ItemOpenGrainBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvGrainNum,
      @NonNull TextView tvTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.tvGrainNum = tvGrainNum;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOpenGrainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller adds the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOpenGrainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_open_grain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOpenGrainBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "tvGrainNum";
      TextView tvGrainNum = rootView.findViewById(R.id.tv_grain_num);
      if (tvGrainNum == null) {
        break missingId;
      }

      missingView = "tvTitle";
      // R.id.tv_title is looked up across the subtree like the others, and the first descendant
      // with that ID is the one bound.
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingView = "viewLine";
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missingId;
      }

      return new ItemOpenGrainBinding((ConstraintLayout) rootView, tvGrainNum, tvTitle, viewLine);
    }
    // For a tree missing both R.id.tv_title and R.id.view_line, only tvTitle is named, since the
    // block exits at the first failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
