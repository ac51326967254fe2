/*
 * Binds the popup_flower_tips layout, a FrameLayout root with one TextView. inflate builds the
 * tree and passes it to bind, which finds flowerTipsTv by ID and keeps it with the root, or throws
 * a NullPointerException naming it.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class PopupFlowerTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView flowerTipsTv;

  private PopupFlowerTipsBinding(@NonNull FrameLayout rootView,
      @NonNull TextView flowerTipsTv) {
    this.rootView = rootView;
    this.flowerTipsTv = flowerTipsTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupFlowerTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is returned detached with no
    // parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupFlowerTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_flower_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupFlowerTipsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    missingId: {
      missingId = "flowerTipsTv";
      TextView flowerTipsTv = rootView.findViewById(R.id.flowerTipsTv);
      if (flowerTipsTv == null) {
        break missingId;
      }

      // The cast assumes a FrameLayout root; another root type throws ClassCastException instead
      // of the NullPointerException below.
      return new PopupFlowerTipsBinding((FrameLayout) rootView, flowerTipsTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
