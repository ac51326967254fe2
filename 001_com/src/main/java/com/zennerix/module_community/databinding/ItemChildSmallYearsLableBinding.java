/*
 * Wraps the R.layout.item_child_small_years_lable tree, a TextView root, and exposes tvAge once
 * bind has found it by ID. Both inflate overloads end in bind, and bind alone calls the private
 * constructor.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemChildSmallYearsLableBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvAge;

  private ItemChildSmallYearsLableBinding(@NonNull TextView rootView, @NonNull TextView tvAge) {
    this.rootView = rootView;
    this.tvAge = tvAge;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildSmallYearsLableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildSmallYearsLableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_child_small_years_lable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildSmallYearsLableBinding bind(@NonNull View rootView) {
    String missingView;
    missingId: {
      missingView = "tvAge";
      // A TextView has no children and findViewById on it only checks its own ID, so when bind
      // returns successfully tvAge is the root itself, which must carry R.id.tv_age.
      TextView tvAge = rootView.findViewById(R.id.tv_age);
      if (tvAge == null) {
        break missingId;
      }

      return new ItemChildSmallYearsLableBinding((TextView) rootView, tvAge);
    }
    // When the lookup fails the message reads "Missing required view with ID: tvAge".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
