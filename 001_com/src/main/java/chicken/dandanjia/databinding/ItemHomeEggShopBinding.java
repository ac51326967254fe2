/*
 * Binds the item_home_egg_shop layout, whose root is a RelativeLayout, to an inner RelativeLayout,
 * one round image and seven text views. Every path into the class ends in bind. The short inflate
 * delegates to the long one, which inflates the layout, optionally adds it to the given parent,
 * then calls bind. bind resolves the nine children in declaration order and constructs the holder
 * only when all are present, so a returned instance never has a null field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.RoundImageView;

public final class ItemHomeEggShopBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Resolved by id in bind, so it is a separate field from rootView even though both are
   * RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout clRoot;

  /**
   * Typed as the custom RoundImageView, so the view carrying iv_eggshop_img must be that class or
   * a subclass. A plain ImageView there would make the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final RoundImageView ivEggshopImg;

  @NonNull
  public final TextView tvEggshopCoupons;

  @NonNull
  public final TextView tvEggshopGrains;

  @NonNull
  public final TextView tvEggshopOriginPrice;

  @NonNull
  public final TextView tvEggshopPrice;

  @NonNull
  public final TextView tvEggshopRmb;

  @NonNull
  public final TextView tvEggshopSale;

  @NonNull
  public final TextView tvEggshopTitle;

  private ItemHomeEggShopBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout clRoot,
      @NonNull RoundImageView ivEggshopImg, @NonNull TextView tvEggshopCoupons,
      @NonNull TextView tvEggshopGrains, @NonNull TextView tvEggshopOriginPrice,
      @NonNull TextView tvEggshopPrice, @NonNull TextView tvEggshopRmb,
      @NonNull TextView tvEggshopSale, @NonNull TextView tvEggshopTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivEggshopImg = ivEggshopImg;
    this.tvEggshopCoupons = tvEggshopCoupons;
    this.tvEggshopGrains = tvEggshopGrains;
    this.tvEggshopOriginPrice = tvEggshopOriginPrice;
    this.tvEggshopPrice = tvEggshopPrice;
    this.tvEggshopRmb = tvEggshopRmb;
    this.tvEggshopSale = tvEggshopSale;
    this.tvEggshopTitle = tvEggshopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeEggShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the result is detached and its root has no layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeEggShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_egg_shop, parent, false);
    // A non-null parent is required whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeEggShopBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, breaks out with its field name.
    String id;
    missingId: {
      RelativeLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        id = "clRoot";
        break missingId;
      }
      RoundImageView ivEggshopImg = rootView.findViewById(R.id.iv_eggshop_img);
      if (ivEggshopImg == null) {
        id = "ivEggshopImg";
        break missingId;
      }
      TextView tvEggshopCoupons = rootView.findViewById(R.id.tv_eggshop_coupons);
      if (tvEggshopCoupons == null) {
        id = "tvEggshopCoupons";
        break missingId;
      }
      TextView tvEggshopGrains = rootView.findViewById(R.id.tv_eggshop_grains);
      if (tvEggshopGrains == null) {
        id = "tvEggshopGrains";
        break missingId;
      }
      TextView tvEggshopOriginPrice = rootView.findViewById(R.id.tv_eggshop_origin_price);
      if (tvEggshopOriginPrice == null) {
        id = "tvEggshopOriginPrice";
        break missingId;
      }
      // Worked case: if tv_eggshop_price and tv_eggshop_title were both absent, the search stops
      // here first. The exception names tvEggshopPrice, and the title is never checked.
      TextView tvEggshopPrice = rootView.findViewById(R.id.tv_eggshop_price);
      if (tvEggshopPrice == null) {
        id = "tvEggshopPrice";
        break missingId;
      }
      TextView tvEggshopRmb = rootView.findViewById(R.id.tv_eggshop_rmb);
      if (tvEggshopRmb == null) {
        id = "tvEggshopRmb";
        break missingId;
      }
      TextView tvEggshopSale = rootView.findViewById(R.id.tv_eggshop_sale);
      if (tvEggshopSale == null) {
        id = "tvEggshopSale";
        break missingId;
      }
      TextView tvEggshopTitle = rootView.findViewById(R.id.tv_eggshop_title);
      if (tvEggshopTitle == null) {
        id = "tvEggshopTitle";
        break missingId;
      }
      // The cast assumes the layout's top element is a RelativeLayout. Any other type raises
      // ClassCastException here, even after all lookups have passed.
      return new ItemHomeEggShopBinding((RelativeLayout) rootView, clRoot, ivEggshopImg,
          tvEggshopCoupons, tvEggshopGrains, tvEggshopOriginPrice, tvEggshopPrice, tvEggshopRmb,
          tvEggshopSale, tvEggshopTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
