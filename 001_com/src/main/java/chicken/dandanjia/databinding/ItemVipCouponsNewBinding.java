/*
 * Binds a coupon list-item layout from R.layout.item_vip_coupons_new. Both inflate overloads build
 * the view tree and end in bind, which looks up eleven child views by id and stores them in public
 * final fields beside the root. Callers then reach the children through those fields instead of
 * searching again, and getRoot returns the top LinearLayout. bind is the only place lookups
 * happen; an absent id ends it with an exception that names the first missing field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class ItemVipCouponsNewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; being final, it stays the exact view that bind received.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivListThumbnail;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final TextView tvCouponAfterPrice;

  @NonNull
  public final TextView tvCoupons;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvLabel2;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalSales;

  private ItemVipCouponsNewBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivListThumbnail, @NonNull View line, @NonNull LinearLayout llTitle,
      @NonNull TextView tvCouponAfterPrice, @NonNull TextView tvCoupons,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvLabel, @NonNull TextView tvLabel2,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvTotalSales) {
    this.rootView = rootView;
    this.ivListThumbnail = ivListThumbnail;
    this.line = line;
    this.llTitle = llTitle;
    this.tvCouponAfterPrice = tvCouponAfterPrice;
    this.tvCoupons = tvCoupons;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvLabel = tvLabel;
    this.tvLabel2 = tvLabel2;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvTitle = tvTitle;
    this.tvTotalSales = tvTotalSales;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_* attributes from the XML are not turned into
   * layout params, and the view is not attached anywhere.
   */
  @NonNull
  public static ItemVipCouponsNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipCouponsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching. With true, LayoutInflater returns the
    // parent rather than the inflated view, and bind needs the layout's own top view. The parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.item_vip_coupons_new, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, because addView is called
    // on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipCouponsNewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Labeled block: a null lookup records the field name and breaks to the throw below, and the
    // return runs only when every lookup succeeds. Since lookups run in this order, the first
    // missing name is reported; with both line and tvTitle absent, the message names line.
    missingId: {
      id = R.id.iv_listThumbnail;
      MyImageView ivListThumbnail = rootView.findViewById(id);
      if (ivListThumbnail == null) {
        missingId = "ivListThumbnail";
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        missingId = "line";
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        missingId = "llTitle";
        break missingId;
      }

      id = R.id.tv_couponAfterPrice;
      TextView tvCouponAfterPrice = rootView.findViewById(id);
      if (tvCouponAfterPrice == null) {
        missingId = "tvCouponAfterPrice";
        break missingId;
      }

      id = R.id.tv_coupons;
      TextView tvCoupons = rootView.findViewById(id);
      if (tvCoupons == null) {
        missingId = "tvCoupons";
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = rootView.findViewById(id);
      if (tvDiscountAmount == null) {
        missingId = "tvDiscountAmount";
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        missingId = "tvLabel";
        break missingId;
      }

      id = R.id.tv_label2;
      TextView tvLabel2 = rootView.findViewById(id);
      if (tvLabel2 == null) {
        missingId = "tvLabel2";
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        missingId = "tvOriginalPrice";
        break missingId;
      }

      // This id comes from the com.zennerix.video R class, not the app's own R. If the two id spaces
      // ever diverge, this lookup fails and bind throws with "tvTitle".
      id = com.zennerix.video.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      id = R.id.tv_totalSales;
      TextView tvTotalSales = rootView.findViewById(id);
      if (tvTotalSales == null) {
        missingId = "tvTotalSales";
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemVipCouponsNewBinding((LinearLayout) rootView, ivListThumbnail, line, llTitle,
          tvCouponAfterPrice, tvCoupons, tvDiscountAmount, tvLabel, tvLabel2, tvOriginalPrice,
          tvTitle, tvTotalSales);
    }
    // Reached only through a break, giving text such as "Missing required view with ID:
    // tvCoupons".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
