/*
 * Gives typed access to the item_home_shop layout: two nested ConstraintLayouts, three images and
 * four text views under a ConstraintLayout root. inflate turns the layout resource into views and
 * passes the root to bind. bind can also be called directly on a root inflated elsewhere. All nine
 * lookups must succeed before the constructor runs, so callers can use every field without null
 * checks.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemHomeShopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clMain and clRoot are both fetched by id from inside the root, and are separate fields from
   * the rootView returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivShopImg1;

  @NonNull
  public final ImageView ivShopImg2;

  /**
   * An ImageView, distinct from the tvShopTitle text view below.
   */
  @NonNull
  public final ImageView ivShopTitle;

  @NonNull
  public final TextView tvShopTag1;

  @NonNull
  public final TextView tvShopTag2;

  @NonNull
  public final TextView tvShopTag3;

  @NonNull
  public final TextView tvShopTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ItemHomeShopBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivShopImg1,
      @NonNull ImageView ivShopImg2, @NonNull ImageView ivShopTitle, @NonNull TextView tvShopTag1,
      @NonNull TextView tvShopTag2, @NonNull TextView tvShopTag3, @NonNull TextView tvShopTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clRoot = clRoot;
    this.ivShopImg1 = ivShopImg1;
    this.ivShopImg2 = ivShopImg2;
    this.ivShopTitle = ivShopTitle;
    this.tvShopTag1 = tvShopTag1;
    this.tvShopTag2 = tvShopTag2;
    this.tvShopTag3 = tvShopTag3;
    this.tvShopTitle = tvShopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no layout params from a container, and
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the item's own root. Adding it to the
    // parent happens afterwards, and only when asked.
    View root = inflater.inflate(R.layout.item_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; on the first missing one, breaks out with its field name.
    String id;
    missingId: {
      ConstraintLayout clMain = rootView.findViewById(R.id.cl_main);
      if (clMain == null) {
        id = "clMain";
        break missingId;
      }
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        id = "clRoot";
        break missingId;
      }
      ImageView ivShopImg1 = rootView.findViewById(R.id.iv_shop_img1);
      if (ivShopImg1 == null) {
        id = "ivShopImg1";
        break missingId;
      }
      ImageView ivShopImg2 = rootView.findViewById(R.id.iv_shop_img2);
      if (ivShopImg2 == null) {
        id = "ivShopImg2";
        break missingId;
      }
      ImageView ivShopTitle = rootView.findViewById(R.id.iv_shop_title);
      if (ivShopTitle == null) {
        id = "ivShopTitle";
        break missingId;
      }
      // The three tag views are checked in numeric order. If tv_shop_tag2 and tv_shop_tag3 were
      // both absent, the exception would name tvShopTag2.
      TextView tvShopTag1 = rootView.findViewById(R.id.tv_shop_tag1);
      if (tvShopTag1 == null) {
        id = "tvShopTag1";
        break missingId;
      }
      TextView tvShopTag2 = rootView.findViewById(R.id.tv_shop_tag2);
      if (tvShopTag2 == null) {
        id = "tvShopTag2";
        break missingId;
      }
      TextView tvShopTag3 = rootView.findViewById(R.id.tv_shop_tag3);
      if (tvShopTag3 == null) {
        id = "tvShopTag3";
        break missingId;
      }
      TextView tvShopTitle = rootView.findViewById(R.id.tv_shop_title);
      if (tvShopTitle == null) {
        id = "tvShopTitle";
        break missingId;
      }
      return new ItemHomeShopBinding((ConstraintLayout) rootView, clMain, clRoot, ivShopImg1,
          ivShopImg2, ivShopTitle, tvShopTag1, tvShopTag2, tvShopTag3, tvShopTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
