/*
 * Binds R.layout.item_plate_list_end, a RelativeLayout with no child views to reach, so the
 * binding holds only its root.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemPlateListEndBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ItemPlateListEndBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlateListEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlateListEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_plate_list_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlateListEndBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, the only checks are this explicit null test, which
    // throws with the bare message "rootView", and the cast below, which requires a
    // RelativeLayout.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemPlateListEndBinding((RelativeLayout) rootView);
  }
}
