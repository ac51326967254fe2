/*
 * Binds the item_preview layout, a ConstraintLayout root holding one MyImageView found under
 * R.id.item_preview; inflate feeds the inflated root into bind, which builds the binding or throws
 * if that view is absent.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;

public final class ItemPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyImageView itemPreview;

  private ItemPreviewBinding(@NonNull ConstraintLayout rootView, @NonNull MyImageView itemPreview) {
    this.rootView = rootView;
    this.itemPreview = itemPreview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps root as the layout's own root view, which
    // bind then casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.item_preview, parent, false);
    // addView is called on parent directly, so attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPreviewBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.item_preview;
      missingId = "itemPreview";
      MyImageView itemPreview = (MyImageView) rootView.findViewById(id);
      if (itemPreview == null) {
        break missingId;
      }

      return new ItemPreviewBinding((ConstraintLayout) rootView, itemPreview);
    }
    // With a single lookup, this message can only end in "itemPreview".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
