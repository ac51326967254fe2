/*
 * Ties the diye_splash_layout views, a main image and a timer text inside a RelativeLayout, to
 * typed fields. inflate creates the tree and passes its top view to bind. bind looks up both IDs
 * in order and builds the binding only when both views exist; if one is missing it throws, naming
 * the field of the first view it did not find.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_ad.R;

public final class DiyeSplashLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mainImg;

  @NonNull
  public final TextView tvTimer;

  private DiyeSplashLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView mainImg,
      @NonNull TextView tvTimer) {
    this.rootView = rootView;
    this.mainImg = mainImg;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiyeSplashLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiyeSplashLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent here only shapes the layout params; attaching is done once by the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.diye_splash_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiyeSplashLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // missingId is set just before each lookup, so a break carries the current name to the throw;
    // if main_img is missing the message ends in "mainImg" and tv_timer is not checked.
    missingId: {
      missingId = "mainImg";
      ImageView mainImg = rootView.findViewById(R.id.main_img);
      if (mainImg == null) {
        break missingId;
      }

      missingId = "tvTimer";
      TextView tvTimer = rootView.findViewById(R.id.tv_timer);
      if (tvTimer == null) {
        break missingId;
      }

      // The view passed to bind must be a RelativeLayout; any other type makes this cast throw
      // ClassCastException.
      return new DiyeSplashLayoutBinding((RelativeLayout) rootView, mainImg, tvTimer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
