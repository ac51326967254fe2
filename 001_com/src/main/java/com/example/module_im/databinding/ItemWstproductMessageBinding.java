/*
 * Holds typed references to the views of the item_wstproduct_message layout. Both inflate
 * overloads build the view tree and pass its root to bind, which finds seven children by ID and
 * either stores them with the root in final fields or throws on the first one absent. bind can
 * also be called on a view inflated elsewhere, as long as its root is a LinearLayout. An instance
 * keeps no state beyond these references.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

import views.RoundImageView;

public final class ItemWstproductMessageBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to LinearLayout, so a root of another
   * type throws ClassCastException there.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout flyMessage;

  @NonNull
  public final RoundImageView ivImProduct;

  @NonNull
  public final TextView tvCouponBtn;

  @NonNull
  public final TextView tvImProductPrice;

  @NonNull
  public final TextView tvImProductRealprice;

  @NonNull
  public final TextView tvImProductTag;

  @NonNull
  public final TextView tvImProductTitle;

  /**
   * Private, so every instance comes from bind after each reference has been checked non-null.
   */
  private ItemWstproductMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flyMessage, @NonNull RoundImageView ivImProduct,
      @NonNull TextView tvCouponBtn, @NonNull TextView tvImProductPrice,
      @NonNull TextView tvImProductRealprice, @NonNull TextView tvImProductTag,
      @NonNull TextView tvImProductTitle) {
    this.rootView = rootView;
    this.flyMessage = flyMessage;
    this.ivImProduct = ivImProduct;
    this.tvCouponBtn = tvCouponBtn;
    this.tvImProductPrice = tvImProductPrice;
    this.tvImProductRealprice = tvImProductRealprice;
    this.tvImProductTag = tvImProductTag;
    this.tvImProductTitle = tvImProductTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWstproductMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWstproductMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so a non-null parent only supplies layout params for the
    // root; attaching happens below, at most once.
    View root = inflater.inflate(R.layout.item_wstproduct_message, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWstproductMessageBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingId;
    // Each failed lookup breaks out of this labelled block to the throw; falling through to the
    // return means all seven views were found. If fly_message and tv_coupon_btn are both absent,
    // the message names flyMessage, the first one checked.
    missingId: {
      missingId = "flyMessage";
      LinearLayout flyMessage = rootView.findViewById(R.id.fly_message);
      if (flyMessage == null) {
        break missingId;
      }

      missingId = "ivImProduct";
      RoundImageView ivImProduct = rootView.findViewById(R.id.iv_im_product);
      if (ivImProduct == null) {
        break missingId;
      }

      missingId = "tvCouponBtn";
      TextView tvCouponBtn = rootView.findViewById(R.id.tv_coupon_btn);
      if (tvCouponBtn == null) {
        break missingId;
      }

      missingId = "tvImProductPrice";
      TextView tvImProductPrice = rootView.findViewById(R.id.tv_im_product_price);
      if (tvImProductPrice == null) {
        break missingId;
      }

      missingId = "tvImProductRealprice";
      TextView tvImProductRealprice = rootView.findViewById(R.id.tv_im_product_realprice);
      if (tvImProductRealprice == null) {
        break missingId;
      }

      missingId = "tvImProductTag";
      TextView tvImProductTag = rootView.findViewById(R.id.tv_im_product_tag);
      if (tvImProductTag == null) {
        break missingId;
      }

      missingId = "tvImProductTitle";
      TextView tvImProductTitle = rootView.findViewById(R.id.tv_im_product_title);
      if (tvImProductTitle == null) {
        break missingId;
      }

      return new ItemWstproductMessageBinding((LinearLayout) rootView, flyMessage, ivImProduct,
          tvCouponBtn, tvImProductPrice, tvImProductRealprice, tvImProductTag, tvImProductTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
