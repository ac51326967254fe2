/*
 * Wraps the footer_remine_me layout, whose root must be a ConstraintLayout; only the root is
 * exposed, with no child views. inflate creates the layout with attachToRoot false, optionally
 * adds it to the parent, and bind casts the root.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

/**
 * 详情见 R.layout.footer_remine_me
 */
@SuppressWarnings("unchecked")
public final class FooterRemineMeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FooterRemineMeBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterRemineMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterRemineMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_remine_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterRemineMeBinding bind(@NonNull View rootView) {
    // A null root throws NullPointerException with the message rootView; a root that is not a
    // ConstraintLayout throws ClassCastException at the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FooterRemineMeBinding((ConstraintLayout) rootView);
  }
}
