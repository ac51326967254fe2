/*
 * View-binding holder for the commodity_item layout: a LinearLayout root plus fourteen child
 * views. inflate creates the view tree and then always hands it to bind. bind looks up each child
 * by resource id in a fixed order and builds the holder only when every lookup succeeds. The first
 * lookup that finds no view ends the chain with a NullPointerException naming that field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class CommodityItemBinding implements ViewBinding {
  /**
   * The inflated row itself; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCommodityPic;

  @NonNull
  public final ImageView ivCommoditySrc;

  @NonNull
  public final ImageView ivCrown;

  @NonNull
  public final TextView tvCommodityCount;

  @NonNull
  public final TextView tvCommodityMoney;

  @NonNull
  public final TextView tvCommodityShop;

  @NonNull
  public final TextView tvCommodityTitle;

  @NonNull
  public final TextView tvCouponMoney;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGetMoney;

  @NonNull
  public final TextView tvMoneyBack;

  /**
   * Typed ImageView although other tv-prefixed fields are TextView; bind looks it up as an
   * ImageView.
   */
  @NonNull
  public final ImageView tvPriceType;

  @NonNull
  public final TextView tvRmb;

  @NonNull
  public final TextView tvVipMoneyBack;

  /**
   * Private, so bind is the only way in; it passes views it has already checked for null.
   */
  private CommodityItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCommodityPic,
      @NonNull ImageView ivCommoditySrc, @NonNull ImageView ivCrown,
      @NonNull TextView tvCommodityCount, @NonNull TextView tvCommodityMoney,
      @NonNull TextView tvCommodityShop, @NonNull TextView tvCommodityTitle,
      @NonNull TextView tvCouponMoney, @NonNull TextView tvDiscount, @NonNull TextView tvGetMoney,
      @NonNull TextView tvMoneyBack, @NonNull ImageView tvPriceType, @NonNull TextView tvRmb,
      @NonNull TextView tvVipMoneyBack) {
    this.rootView = rootView;
    this.ivCommodityPic = ivCommodityPic;
    this.ivCommoditySrc = ivCommoditySrc;
    this.ivCrown = ivCrown;
    this.tvCommodityCount = tvCommodityCount;
    this.tvCommodityMoney = tvCommodityMoney;
    this.tvCommodityShop = tvCommodityShop;
    this.tvCommodityTitle = tvCommodityTitle;
    this.tvCouponMoney = tvCouponMoney;
    this.tvDiscount = tvDiscount;
    this.tvGetMoney = tvGetMoney;
    this.tvMoneyBack = tvMoneyBack;
    this.tvPriceType = tvPriceType;
    this.tvRmb = tvRmb;
    this.tvVipMoneyBack = tvVipMoneyBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated LinearLayout, not any parent it was added to.
    return rootView;
  }

  @NonNull
  public static CommodityItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The row is not attached, and with no parent it gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommodityItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false even when attachToParent is true, so the parent only supplies
    // layout params and the row itself is what gets bound.
    View root = inflater.inflate(R.layout.commodity_item, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must not be null, or addView throws NullPointerException.
      parent.addView(root);
    }
    // bind throws if any required child is absent from the inflated tree.
    return bind(root);
  }

  @NonNull
  public static CommodityItemBinding bind(@NonNull View rootView) {
    // Each lookup records its field name first, so a missing view breaks out with that name.
    String missingId;
    missingId: {
      missingId = "ivCommodityPic";
      // Lookups run in field order, so only the first gap is reported; if ivCrown and tvRmb are
      // both absent, the message names ivCrown.
      ImageView ivCommodityPic = rootView.findViewById(R.id.iv_commodity_pic);
      if (ivCommodityPic == null) {
        break missingId;
      }

      missingId = "ivCommoditySrc";
      ImageView ivCommoditySrc = rootView.findViewById(R.id.iv_commodity_src);
      if (ivCommoditySrc == null) {
        break missingId;
      }

      missingId = "ivCrown";
      ImageView ivCrown = rootView.findViewById(R.id.iv_crown);
      if (ivCrown == null) {
        break missingId;
      }

      missingId = "tvCommodityCount";
      TextView tvCommodityCount = rootView.findViewById(R.id.tv_commodity_count);
      if (tvCommodityCount == null) {
        break missingId;
      }

      missingId = "tvCommodityMoney";
      TextView tvCommodityMoney = rootView.findViewById(R.id.tv_commodity_money);
      if (tvCommodityMoney == null) {
        break missingId;
      }

      missingId = "tvCommodityShop";
      TextView tvCommodityShop = rootView.findViewById(R.id.tv_commodity_shop);
      if (tvCommodityShop == null) {
        break missingId;
      }

      missingId = "tvCommodityTitle";
      TextView tvCommodityTitle = rootView.findViewById(R.id.tv_commodity_title);
      if (tvCommodityTitle == null) {
        break missingId;
      }

      missingId = "tvCouponMoney";
      TextView tvCouponMoney = rootView.findViewById(R.id.tv_coupon_money);
      if (tvCouponMoney == null) {
        break missingId;
      }

      missingId = "tvDiscount";
      TextView tvDiscount = rootView.findViewById(R.id.tv_discount);
      if (tvDiscount == null) {
        break missingId;
      }

      missingId = "tvGetMoney";
      TextView tvGetMoney = rootView.findViewById(R.id.tv_get_money);
      if (tvGetMoney == null) {
        break missingId;
      }

      missingId = "tvMoneyBack";
      TextView tvMoneyBack = rootView.findViewById(R.id.tv_money_back);
      if (tvMoneyBack == null) {
        break missingId;
      }

      missingId = "tvPriceType";
      // findViewById infers ImageView from the assignment, so a view of another type at this id
      // fails with ClassCastException.
      ImageView tvPriceType = rootView.findViewById(R.id.tv_price_type);
      if (tvPriceType == null) {
        break missingId;
      }

      missingId = "tvRmb";
      TextView tvRmb = rootView.findViewById(R.id.tv_rmb);
      if (tvRmb == null) {
        break missingId;
      }

      missingId = "tvVipMoneyBack";
      TextView tvVipMoneyBack = rootView.findViewById(R.id.tv_vip_money_back);
      if (tvVipMoneyBack == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups found a view; the root cast fails with
      // ClassCastException if rootView is not a LinearLayout.
      return new CommodityItemBinding((LinearLayout) rootView, ivCommodityPic, ivCommoditySrc,
          ivCrown, tvCommodityCount, tvCommodityMoney, tvCommodityShop, tvCommodityTitle,
          tvCouponMoney, tvDiscount, tvGetMoney, tvMoneyBack, tvPriceType, tvRmb, tvVipMoneyBack);
    }
    // Reached only through a break, so missingId is set, e.g. "Missing required view with ID:
    // tvDiscount", which holds the field name and not the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
