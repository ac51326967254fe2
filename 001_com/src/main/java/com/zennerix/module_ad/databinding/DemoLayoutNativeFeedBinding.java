/*
 * Connects the demo_layout_native_feed layout to a binding with a close icon, an image, a logo and
 * a title text. Callers either inflate a new tree or pass an existing view to bind. bind checks
 * the four IDs in a fixed order and stops at the first view it cannot find. The binding is built
 * only when all four lookups succeed, so its public fields are set once and never hold null.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_ad.R;

public final class DemoLayoutNativeFeedBinding implements ViewBinding {
  /**
   * The LinearLayout at the top of the tree; getRoot returns it so the caller can add the whole
   * item to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView jadClose;

  @NonNull
  public final ImageView jadImage;

  @NonNull
  public final ImageView jadLogo;

  @NonNull
  public final TextView jadTitle;

  private DemoLayoutNativeFeedBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView jadClose, @NonNull ImageView jadImage, @NonNull ImageView jadLogo,
      @NonNull TextView jadTitle) {
    this.rootView = rootView;
    this.jadClose = jadClose;
    this.jadImage = jadImage;
    this.jadLogo = jadLogo;
    this.jadTitle = jadTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DemoLayoutNativeFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DemoLayoutNativeFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when one is given, and attachment is done by hand with
    // addView so the root is not added twice; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.demo_layout_native_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DemoLayoutNativeFeedBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // The lookups run in field order: close, image, logo, title. If both jad_logo and jad_title
    // are missing, the exception names only jadLogo, because the block is left at the first miss.
    missingId: {
      missingId = "jadClose";
      ImageView jadClose = rootView.findViewById(R.id.jad_close);
      if (jadClose == null) {
        break missingId;
      }

      missingId = "jadImage";
      ImageView jadImage = rootView.findViewById(R.id.jad_image);
      if (jadImage == null) {
        break missingId;
      }

      missingId = "jadLogo";
      ImageView jadLogo = rootView.findViewById(R.id.jad_logo);
      if (jadLogo == null) {
        break missingId;
      }

      missingId = "jadTitle";
      TextView jadTitle = rootView.findViewById(R.id.jad_title);
      if (jadTitle == null) {
        break missingId;
      }

      // The cast requires the top view of the layout to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new DemoLayoutNativeFeedBinding((LinearLayout) rootView, jadClose, jadImage, jadLogo,
          jadTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
