/*
 * Wraps the view tree inflated from layout item_notice_layout_walfare so callers get typed
 * references to its icon, product image, container and text views without repeated lookups.
 * Callers either call inflate, which builds the tree from the layout resource and hands it to
 * bind, or call bind directly on a view tree they already have. bind resolves every child view by
 * ID in a fixed order and builds the instance only when all ten are found; otherwise it throws.
 * The fields are final and set once, so an instance stays tied to the one tree it was bound to.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

import views.MyImageView;
import views.RoundImageView;

public final class ItemNoticeLayoutWalfareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivIcon;

  @NonNull
  public final RoundImageView ivImProduct;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final TextView tvImProductPrice;

  @NonNull
  public final TextView tvImProductRealprice;

  @NonNull
  public final TextView tvImProductSale;

  @NonNull
  public final TextView tvImProductTag;

  @NonNull
  public final TextView tvImProductTitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemNoticeLayoutWalfareBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivIcon, @NonNull RoundImageView ivImProduct,
      @NonNull LinearLayout llContainer, @NonNull TextView tvImProductPrice,
      @NonNull TextView tvImProductRealprice, @NonNull TextView tvImProductSale,
      @NonNull TextView tvImProductTag, @NonNull TextView tvImProductTitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivImProduct = ivImProduct;
    this.llContainer = llContainer;
    this.tvImProductPrice = tvImProductPrice;
    this.tvImProductRealprice = tvImProductRealprice;
    this.tvImProductSale = tvImProductSale;
    this.tvImProductTag = tvImProductTag;
    this.tvImProductTitle = tvImProductTitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNoticeLayoutWalfareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout root's layout params are not resolved against any
    // container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNoticeLayoutWalfareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params for the root. Attach is always false
    // here so the returned view is the layout root rather than the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.item_notice_layout_walfare, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNoticeLayoutWalfareBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    // A break out of this labeled block skips the return and lands on the throw, carrying
    // whichever name was set last.
    missingId: {
      missingName = "ivIcon";
      // findViewById searches rootView and its descendants, so each ID must exist somewhere inside
      // the bound tree.
      MyImageView ivIcon = rootView.findViewById(R.id.iv_icon);
      if (ivIcon == null) {
        break missingId;
      }

      missingName = "ivImProduct";
      RoundImageView ivImProduct = rootView.findViewById(R.id.iv_im_product);
      if (ivImProduct == null) {
        break missingId;
      }

      missingName = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      missingName = "tvImProductPrice";
      TextView tvImProductPrice = rootView.findViewById(R.id.tv_im_product_price);
      if (tvImProductPrice == null) {
        break missingId;
      }

      missingName = "tvImProductRealprice";
      TextView tvImProductRealprice = rootView.findViewById(R.id.tv_im_product_realprice);
      if (tvImProductRealprice == null) {
        break missingId;
      }

      missingName = "tvImProductSale";
      TextView tvImProductSale = rootView.findViewById(R.id.tv_im_product_sale);
      if (tvImProductSale == null) {
        break missingId;
      }

      missingName = "tvImProductTag";
      TextView tvImProductTag = rootView.findViewById(R.id.tv_im_product_tag);
      if (tvImProductTag == null) {
        break missingId;
      }

      missingName = "tvImProductTitle";
      TextView tvImProductTitle = rootView.findViewById(R.id.tv_im_product_title);
      if (tvImProductTitle == null) {
        break missingId;
      }

      missingName = "tvTime";
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemNoticeLayoutWalfareBinding((LinearLayout) rootView, ivIcon, ivImProduct,
          llContainer, tvImProductPrice, tvImProductRealprice, tvImProductSale, tvImProductTag,
          tvImProductTitle, tvTime, tvTitle);
    }
    // Example: if only tv_time is absent, the first eight lookups succeed, missingName is
    // "tvTime", and the message reads "Missing required view with ID: tvTime".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
