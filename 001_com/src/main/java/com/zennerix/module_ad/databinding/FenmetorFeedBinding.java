/*
 * Maps the fenmetor_feed layout onto a binding with a close image, a content row, an ad image and
 * a title text. inflate produces the view tree from the layout resource and passes the top view to
 * bind. bind searches the tree for each ID in turn and stops at the first gap by throwing. Only a
 * fully found set of views reaches the private constructor, which stores the references.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_ad.R;

/**
 * Holds the views of fenmetor_feed; all four children are required and never null after bind.
 */
public final class FenmetorFeedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView adClose;

  @NonNull
  public final LinearLayout adContent;

  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView adTitle;

  private FenmetorFeedBinding(@NonNull RelativeLayout rootView, @NonNull ImageView adClose,
      @NonNull LinearLayout adContent, @NonNull ImageView adImage, @NonNull TextView adTitle) {
    this.rootView = rootView;
    this.adClose = adClose;
    this.adContent = adContent;
    this.adImage = adImage;
    this.adTitle = adTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FenmetorFeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FenmetorFeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false, so the one addView below is the
    // only attach; a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.fenmetor_feed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FenmetorFeedBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // Views are checked in the order adClose, adContent, adImage, adTitle. When ad_image is
    // missing, the break leaves missingId at "adImage" and the exception names it.
    missingId: {
      missingId = "adClose";
      ImageView adClose = rootView.findViewById(R.id.ad_close);
      if (adClose == null) {
        break missingId;
      }

      missingId = "adContent";
      // This lookup uses the resource ID adContent, which is named in camel case unlike the other
      // IDs; renaming it in the layout means changing it here too.
      LinearLayout adContent = rootView.findViewById(R.id.adContent);
      if (adContent == null) {
        break missingId;
      }

      missingId = "adImage";
      ImageView adImage = rootView.findViewById(R.id.ad_image);
      if (adImage == null) {
        break missingId;
      }

      missingId = "adTitle";
      TextView adTitle = rootView.findViewById(R.id.ad_title);
      if (adTitle == null) {
        break missingId;
      }

      // The top view must be a RelativeLayout, or this cast throws ClassCastException after all
      // four lookups have passed.
      return new FenmetorFeedBinding((RelativeLayout) rootView, adClose, adContent, adImage, adTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
