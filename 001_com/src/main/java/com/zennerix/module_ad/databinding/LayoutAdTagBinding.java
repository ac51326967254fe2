/*
 * Binds the single jad_ad text view of the layout_ad_tag layout under a LinearLayout root. inflate
 * builds the tree and passes it to bind, which checks the one ID and either returns the binding or
 * throws.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_ad.R;

public final class LayoutAdTagBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView jadAd;

  private LayoutAdTagBinding(@NonNull LinearLayout rootView, @NonNull TextView jadAd) {
    this.rootView = rootView;
    this.jadAd = jadAd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAdTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAdTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent; the view is added once through addView below, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_ad_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAdTagBinding bind(@NonNull View rootView) {
    // There is only one view to find, so a direct null check takes the place of the labeled block
    // with a running name.
    TextView jadAd = rootView.findViewById(R.id.jad_ad);
    if (jadAd == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("jadAd"));
    }

    // The view passed in must be a LinearLayout, or this cast throws ClassCastException.
    return new LayoutAdTagBinding((LinearLayout) rootView, jadAd);
  }
}
