/*
 * Binds the layout_flower layout, a LinearLayout root holding a TextView and a RecyclerView.
 * inflate builds the tree and passes it to bind, which finds both children by ID and stores them,
 * or throws for the first one missing.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class LayoutFlowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView flowerNumTv;

  @NonNull
  public final RecyclerView flowerRl;

  private LayoutFlowerBinding(@NonNull LinearLayout rootView, @NonNull TextView flowerNumTv,
      @NonNull RecyclerView flowerRl) {
    this.rootView = rootView;
    this.flowerNumTv = flowerNumTv;
    this.flowerRl = flowerRl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFlowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFlowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here even when attachToParent is true; the addView below does that, and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_flower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFlowerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Lookups run flowerNumTv first, so if both IDs are absent the exception names flowerNumTv.
    missingId: {
      missingId = "flowerNumTv";
      TextView flowerNumTv = rootView.findViewById(R.id.flowerNumTv);
      if (flowerNumTv == null) {
        break missingId;
      }

      missingId = "flowerRl";
      RecyclerView flowerRl = rootView.findViewById(R.id.flowerRl);
      if (flowerRl == null) {
        break missingId;
      }

      // The RecyclerView is handed over as found; nothing here sets its adapter or layout manager,
      // so the caller must.
      return new LayoutFlowerBinding((LinearLayout) rootView, flowerNumTv, flowerRl);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
