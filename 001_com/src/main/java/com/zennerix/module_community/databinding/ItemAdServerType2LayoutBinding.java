/*
 * Binds R.layout.item_ad_server_type_2_layout, a ConstraintLayout root with an inner
 * ConstraintLayout, a RoundImageView and a TextView, to three final fields. inflate inflates the
 * layout, optionally attaches it, and passes the root to bind. bind looks up the three children in
 * order and only then calls the private constructor. A missing view ends in a NullPointerException
 * carrying that field's name.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.RoundImageView;

public final class ItemAdServerType2LayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * findViewById also checks the view it is called on. So if the root itself carries
   * R.id.cl_root_view, this field and the root are the same object.
   */
  @NonNull
  public final ConstraintLayout clRootView;

  @NonNull
  public final RoundImageView ivContentImage;

  @NonNull
  public final TextView tvContent;

  private ItemAdServerType2LayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRootView, @NonNull RoundImageView ivContentImage,
      @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.clRootView = clRootView;
    this.ivContentImage = ivContentImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdServerType2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdServerType2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params. Attachment is done by addView, so bind receives the
    // layout's root rather than the parent. attachToParent set to true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.item_ad_server_type_2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdServerType2LayoutBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the exception.
    String id;
    // The lookup order is clRootView, ivContentImage, tvContent. For example, a layout lacking
    // both the image and the text reports "ivContentImage", since that lookup fails first and ends
    // the block.
    missingId: {
      id = "clRootView";
      ConstraintLayout clRootView = rootView.findViewById(R.id.cl_root_view);
      if (clRootView == null) {
        break missingId;
      }

      id = "ivContentImage";
      RoundImageView ivContentImage = rootView.findViewById(R.id.iv_content_image);
      if (ivContentImage == null) {
        break missingId;
      }

      id = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws a ClassCastException.
      return new ItemAdServerType2LayoutBinding((ConstraintLayout) rootView, clRootView,
          ivContentImage, tvContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
