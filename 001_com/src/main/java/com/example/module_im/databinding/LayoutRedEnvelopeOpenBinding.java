/*
 * Binds the layout_red_envelope_open layout: inflate builds the view tree and bind looks up nine
 * children by ID, three ImageViews, three LinearLayouts, two TextViews and one FrameLayout, in
 * field order. Any absent ID ends the lookups with a NullPointerException naming that field;
 * otherwise all nine are stored with the LinearLayout root in final fields. IDs such as
 * contentLayout and userNameTv also appear in other layouts of the module, but findViewById only
 * searches under the view passed in, so bindings do not pick up each other's views.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class LayoutRedEnvelopeOpenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout detailLayout;

  @NonNull
  public final TextView redMarkTv;

  @NonNull
  public final ImageView redOpenIv;

  /**
   * Found by the rootLayout ID, whereas getRoot returns the view bind received; the two are the
   * same object only if that view itself carries this ID, since findViewById also checks the view
   * it is called on.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final ImageView userIconIv;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final FrameLayout waterLayout;

  private LayoutRedEnvelopeOpenBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeIv,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout detailLayout,
      @NonNull TextView redMarkTv, @NonNull ImageView redOpenIv,
      @NonNull LinearLayout rootLayout, @NonNull ImageView userIconIv,
      @NonNull TextView userNameTv, @NonNull FrameLayout waterLayout) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentLayout = contentLayout;
    this.detailLayout = detailLayout;
    this.redMarkTv = redMarkTv;
    this.redOpenIv = redOpenIv;
    this.rootLayout = rootLayout;
    this.userIconIv = userIconIv;
    this.userNameTv = userNameTv;
    this.waterLayout = waterLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRedEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRedEnvelopeOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent fails at addView; false leaves the root detached
    // whatever parent is.
    View root = inflater.inflate(R.layout.layout_red_envelope_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRedEnvelopeOpenBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Lookups run in the same order as the fields: if redMarkTv and waterLayout are both missing,
    // the message names redMarkTv, since it is checked fourth and waterLayout ninth.
    missingId: {
      missingId = "closeIv";
      ImageView closeIv = rootView.findViewById(R.id.closeIv);
      if (closeIv == null) {
        break missingId;
      }

      missingId = "contentLayout";
      LinearLayout contentLayout = rootView.findViewById(R.id.contentLayout);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "detailLayout";
      LinearLayout detailLayout = rootView.findViewById(R.id.detailLayout);
      if (detailLayout == null) {
        break missingId;
      }

      missingId = "redMarkTv";
      TextView redMarkTv = rootView.findViewById(R.id.redMarkTv);
      if (redMarkTv == null) {
        break missingId;
      }

      missingId = "redOpenIv";
      ImageView redOpenIv = rootView.findViewById(R.id.redOpenIv);
      if (redOpenIv == null) {
        break missingId;
      }

      missingId = "rootLayout";
      LinearLayout rootLayout = rootView.findViewById(R.id.rootLayout);
      if (rootLayout == null) {
        break missingId;
      }

      missingId = "userIconIv";
      ImageView userIconIv = rootView.findViewById(R.id.userIconIv);
      if (userIconIv == null) {
        break missingId;
      }

      missingId = "userNameTv";
      TextView userNameTv = rootView.findViewById(R.id.userNameTv);
      if (userNameTv == null) {
        break missingId;
      }

      missingId = "waterLayout";
      FrameLayout waterLayout = rootView.findViewById(R.id.waterLayout);
      if (waterLayout == null) {
        break missingId;
      }

      return new LayoutRedEnvelopeOpenBinding((LinearLayout) rootView, closeIv, contentLayout,
          detailLayout, redMarkTv, redOpenIv, rootLayout, userIconIv, userNameTv, waterLayout);
    }
    // Reached only through a break, so missingId names the field whose lookup just returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
