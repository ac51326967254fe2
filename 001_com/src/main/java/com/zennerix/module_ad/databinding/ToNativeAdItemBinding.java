/*
 * Binds the to_native_ad_item layout, whose RelativeLayout holds two image frames, three texts, a
 * button text and an ATNativeImageView logo. inflate turns the layout resource into a view tree
 * and hands its top view to bind. bind looks up all seven IDs in a fixed order, and its first
 * failed lookup ends the search with a NullPointerException naming that field. When all seven are
 * found, the private constructor stores them in the public fields, which then never hold null. The
 * binding keeps references only and sets no content.
 */
package com.zennerix.module_ad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anythink.nativead.api.ATNativeImageView;
import com.zennerix.module_ad.R;

public final class ToNativeAdItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout nativeAdContentImageArea;

  @NonNull
  public final TextView nativeAdDesc;

  @NonNull
  public final TextView nativeAdFrom;

  @NonNull
  public final FrameLayout nativeAdImage;

  @NonNull
  public final TextView nativeAdInstallBtn;

  /**
   * Declared with the ATNativeImageView type, so the view under native_ad_logo in the layout must
   * be of that type for the lookup below to be assigned without a ClassCastException.
   */
  @NonNull
  public final ATNativeImageView nativeAdLogo;

  @NonNull
  public final TextView nativeAdTitle;

  private ToNativeAdItemBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout nativeAdContentImageArea, @NonNull TextView nativeAdDesc,
      @NonNull TextView nativeAdFrom, @NonNull FrameLayout nativeAdImage,
      @NonNull TextView nativeAdInstallBtn, @NonNull ATNativeImageView nativeAdLogo,
      @NonNull TextView nativeAdTitle) {
    this.rootView = rootView;
    this.nativeAdContentImageArea = nativeAdContentImageArea;
    this.nativeAdDesc = nativeAdDesc;
    this.nativeAdFrom = nativeAdFrom;
    this.nativeAdImage = nativeAdImage;
    this.nativeAdInstallBtn = nativeAdInstallBtn;
    this.nativeAdLogo = nativeAdLogo;
    this.nativeAdTitle = nativeAdTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToNativeAdItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToNativeAdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params are created from parent, and the view is attached only by the addView below,
    // so it cannot be added twice; with attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.to_native_ad_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToNativeAdItemBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when the block is left early
    String missingId;
    // The order is image area, desc, from, image, install button, logo, title. If native_ad_from
    // and native_ad_title are both missing, the exception names only "nativeAdFrom", because the
    // block is left at the first miss.
    missingId: {
      missingId = "nativeAdContentImageArea";
      FrameLayout nativeAdContentImageArea = rootView.findViewById(R.id.native_ad_content_image_area);
      if (nativeAdContentImageArea == null) {
        break missingId;
      }

      missingId = "nativeAdDesc";
      TextView nativeAdDesc = rootView.findViewById(R.id.native_ad_desc);
      if (nativeAdDesc == null) {
        break missingId;
      }

      missingId = "nativeAdFrom";
      TextView nativeAdFrom = rootView.findViewById(R.id.native_ad_from);
      if (nativeAdFrom == null) {
        break missingId;
      }

      missingId = "nativeAdImage";
      FrameLayout nativeAdImage = rootView.findViewById(R.id.native_ad_image);
      if (nativeAdImage == null) {
        break missingId;
      }

      missingId = "nativeAdInstallBtn";
      TextView nativeAdInstallBtn = rootView.findViewById(R.id.native_ad_install_btn);
      if (nativeAdInstallBtn == null) {
        break missingId;
      }

      missingId = "nativeAdLogo";
      // The result of findViewById is assigned to the ATNativeImageView type here, so the view
      // with this ID must be that type.
      ATNativeImageView nativeAdLogo = rootView.findViewById(R.id.native_ad_logo);
      if (nativeAdLogo == null) {
        break missingId;
      }

      missingId = "nativeAdTitle";
      TextView nativeAdTitle = rootView.findViewById(R.id.native_ad_title);
      if (nativeAdTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups found a view; the root must be a RelativeLayout or
      // the cast throws ClassCastException.
      return new ToNativeAdItemBinding((RelativeLayout) rootView, nativeAdContentImageArea,
          nativeAdDesc, nativeAdFrom, nativeAdImage, nativeAdInstallBtn, nativeAdLogo, nativeAdTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
