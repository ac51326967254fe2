/*
 * Binds R.layout.item_ad_server_type_1_layout, a ConstraintLayout with ten required children, to
 * typed final fields. These are a ConstraintLayout, a close ImageView, three RoundImageViews, a
 * MyImageView, a LinearLayout and three TextViews. inflate inflates the layout, attaches it only
 * on request and hands the root to bind. bind resolves each view in a fixed order and throws a
 * NullPointerException naming the first one missing. Only after all ten lookups succeed does the
 * private constructor store them, so every public field is non-null.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;
import views.RoundImageView;

/**
 * 广告类型1布局
 */
public final class ItemAdServerType1LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Kept apart from the private root field. findViewById also matches the view it is called on, so
   * if the root itself carries R.id.cl_root_view, both fields refer to one object.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundImageView ivLeftImage;

  @NonNull
  public final RoundImageView ivMiddleImage;

  @NonNull
  public final RoundImageView ivRightImage;

  @NonNull
  public final MyImageView ivUser;

  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  /**
   * Stores the views exactly as bind found them. Nothing is created or checked here, because bind
   * has already rejected missing views.
   */
  private ItemAdServerType1LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull ImageView ivClose,
      @NonNull RoundImageView ivLeftImage, @NonNull RoundImageView ivMiddleImage,
      @NonNull RoundImageView ivRightImage, @NonNull MyImageView ivUser,
      @NonNull LinearLayout llImg, @NonNull TextView tvContent, @NonNull TextView tvDesc,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.ivClose = ivClose;
    this.ivLeftImage = ivLeftImage;
    this.ivMiddleImage = ivMiddleImage;
    this.ivRightImage = ivRightImage;
    this.ivUser = ivUser;
    this.llImg = llImg;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdServerType1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdServerType1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView afterwards keeps bind working on the
    // layout root, not the parent. The parent only supplies layout params. attachToParent set to
    // true requires a non-null parent, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_ad_server_type_1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdServerType1LayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the exception.
    String id;
    // The ten lookups run in the order written and stop at the first miss. For example, if every
    // view except tv_desc is present, the first seven are found and the eighth lookup fails. The
    // exception message ends in "tvDesc", and tv_name is never searched. If several views are
    // missing, only the earliest in this order is reported.
    missingId: {
      id = "clRootView";
      ConstraintLayout clRootView = rootView.findViewById(R.id.cl_root_view);
      if (clRootView == null) {
        break missingId;
      }

      id = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = "ivLeftImage";
      RoundImageView ivLeftImage = rootView.findViewById(R.id.iv_left_image);
      if (ivLeftImage == null) {
        break missingId;
      }

      id = "ivMiddleImage";
      RoundImageView ivMiddleImage = rootView.findViewById(R.id.iv_middle_image);
      if (ivMiddleImage == null) {
        break missingId;
      }

      id = "ivRightImage";
      RoundImageView ivRightImage = rootView.findViewById(R.id.iv_right_image);
      if (ivRightImage == null) {
        break missingId;
      }

      id = "ivUser";
      MyImageView ivUser = rootView.findViewById(R.id.iv_user);
      if (ivUser == null) {
        break missingId;
      }

      id = "llImg";
      LinearLayout llImg = rootView.findViewById(R.id.ll_img);
      if (llImg == null) {
        break missingId;
      }

      id = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      id = "tvDesc";
      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        break missingId;
      }

      id = "tvName";
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws a ClassCastException after all
      // ten lookups have already succeeded.
      return new ItemAdServerType1LayoutBinding((ConstraintLayout) rootView, clRootView, ivClose,
          ivLeftImage, ivMiddleImage, ivRightImage, ivUser, llImg, tvContent, tvDesc, tvName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
