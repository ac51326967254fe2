/*
 * Wraps R.layout.item_plate, whose root is a ConstraintLayout, giving typed access to a cover
 * image, a name TextView and a state image. inflate builds the tree and passes its root to bind.
 * bind returns an instance only when all three children are found, and otherwise throws naming the
 * first one that is missing.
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

import views.MyImageView;
import views.RoundImageView;

public final class ItemPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundImageView itemPlateCover;

  @NonNull
  public final TextView itemPlateName;

  @NonNull
  public final MyImageView itemState;

  private ItemPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundImageView itemPlateCover, @NonNull TextView itemPlateName,
      @NonNull MyImageView itemState) {
    this.rootView = rootView;
    this.itemPlateCover = itemPlateCover;
    this.itemPlateName = itemPlateName;
    this.itemState = itemState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when attachToParent is true, addView does it
    // below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // Lookups run in the order cover, name, state, and missingId is set before each, so the thrown
    // message names the first of these that findViewById could not find in the root or its
    // descendants.
    missingId: {
      missingId = "itemPlateCover";
      RoundImageView itemPlateCover = rootView.findViewById(R.id.item_plate_cover);
      if (itemPlateCover == null) {
        break missingId;
      }

      missingId = "itemPlateName";
      TextView itemPlateName = rootView.findViewById(R.id.item_plate_name);
      if (itemPlateName == null) {
        break missingId;
      }

      missingId = "itemState";
      MyImageView itemState = rootView.findViewById(R.id.item_state);
      if (itemState == null) {
        break missingId;
      }

      // The cast requires the supplied root to be a ConstraintLayout; a root of any other type
      // makes it throw ClassCastException.
      return new ItemPlateBinding((ConstraintLayout) rootView, itemPlateCover, itemPlateName,
          itemState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
