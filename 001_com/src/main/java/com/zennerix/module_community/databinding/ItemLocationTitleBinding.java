/*
 * Binds the R.layout.item_location_title tree, a ConstraintLayout root with one TextView, exposing
 * that TextView as itemLocationTitle. Both inflate overloads end in bind, which finds the title by
 * ID and throws NullPointerException naming itemLocationTitle when it is absent.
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

public final class ItemLocationTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemLocationTitle;

  private ItemLocationTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemLocationTitle) {
    this.rootView = rootView;
    this.itemLocationTitle = itemLocationTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocationTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params; true for attachToParent with a null parent makes the
    // addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.item_location_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocationTitleBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "itemLocationTitle";
      // Searches the whole subtree, so a tree that also holds other views, such as a subtitle,
      // still binds here.
      TextView itemLocationTitle = rootView.findViewById(R.id.item_location_title);
      if (itemLocationTitle == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root.
      return new ItemLocationTitleBinding((ConstraintLayout) rootView, itemLocationTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
