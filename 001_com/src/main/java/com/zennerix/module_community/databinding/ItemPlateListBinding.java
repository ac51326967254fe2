/*
 * Binds R.layout.item_plate_list, a RelativeLayout with one required TextView for the plate name.
 * inflate creates the view tree and forwards its root to bind, which either returns the binding or
 * throws.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemPlateListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView itemPlateName;

  private ItemPlateListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView itemPlateName) {
    this.rootView = rootView;
    this.itemPlateName = itemPlateName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the root take layout params for that parent while the
    // caller's flag alone decides whether addView attaches it.
    View root = inflater.inflate(R.layout.item_plate_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateListBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // With a single lookup, the only failure message possible is "Missing required view with ID:
    // itemPlateName".
    missingId: {
      missingId = "itemPlateName";
      TextView itemPlateName = rootView.findViewById(R.id.item_plate_name);
      if (itemPlateName == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root, otherwise ClassCastException.
      return new ItemPlateListBinding((RelativeLayout) rootView, itemPlateName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
