/*
 * Binds the layout_user_long_click layout, whose root is a ShadowLayout holding one TextView.
 * inflate builds the tree and bind finds userNameTv by ID, storing it with the root or throwing a
 * NullPointerException naming it if absent.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;
import com.lihang.ShadowLayout;

public final class LayoutUserLongClickBinding implements ViewBinding {
  /**
   * Typed as ShadowLayout because bind casts the received root to that type; a root of any other
   * type throws ClassCastException.
   */
  @NonNull
  private final ShadowLayout rootView;

  @NonNull
  public final TextView userNameTv;

  private LayoutUserLongClickBinding(@NonNull ShadowLayout rootView,
      @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public ShadowLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUserLongClickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUserLongClickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only through the addView below, which requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_user_long_click, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUserLongClickBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "userNameTv";
      TextView userNameTv = rootView.findViewById(R.id.userNameTv);
      if (userNameTv == null) {
        break missingId;
      }

      return new LayoutUserLongClickBinding((ShadowLayout) rootView, userNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
