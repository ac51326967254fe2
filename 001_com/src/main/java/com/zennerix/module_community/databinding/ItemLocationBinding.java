/*
 * Binds the R.layout.item_location tree, a ConstraintLayout root with two TextViews, to the fields
 * itemLocationTitle and itemLocationSubtitle. Callers obtain an instance from inflate or bind and
 * then set both texts through those fields. bind looks up the subtitle first, so when both views
 * are missing the error names itemLocationSubtitle.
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

public final class ItemLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemLocationSubtitle;

  @NonNull
  public final TextView itemLocationTitle;

  private ItemLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemLocationSubtitle, @NonNull TextView itemLocationTitle) {
    this.rootView = rootView;
    this.itemLocationSubtitle = itemLocationSubtitle;
    this.itemLocationTitle = itemLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "itemLocationSubtitle";
      TextView itemLocationSubtitle = rootView.findViewById(R.id.item_location_subtitle);
      if (itemLocationSubtitle == null) {
        break missingId;
      }

      missingView = "itemLocationTitle";
      // R.id.item_location_title is the same ID the title-only binding looks for, so a tree of
      // this layout also passes that binding's lookup, since both expect a ConstraintLayout root.
      TextView itemLocationTitle = rootView.findViewById(R.id.item_location_title);
      if (itemLocationTitle == null) {
        break missingId;
      }

      // Reached only with both children found.
      return new ItemLocationBinding((ConstraintLayout) rootView, itemLocationSubtitle,
          itemLocationTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
