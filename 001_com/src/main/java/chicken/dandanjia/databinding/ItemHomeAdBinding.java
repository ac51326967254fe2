/*
 * Exposes the parts of the home ad item layout: two nested `ConstraintLayout`s, two image views
 * and two text views, beneath a `ConstraintLayout` root. `inflate` builds the tree without
 * attaching it, adds it to the parent when asked, and passes it to `bind`. `bind` resolves the six
 * children in field order and stops at the first absent one.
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

public final class ItemHomeAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivAdImg;

  @NonNull
  public final ImageView ivAdTitle;

  @NonNull
  public final TextView tvAdContent;

  @NonNull
  public final TextView tvAdTitle;

  /**
   * `rootView` is the top view that `getRoot` returns. `clRoot` and `clMain` are separate children
   * found by ID, not aliases of the root.
   */
  private ItemHomeAdBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivAdImg, @NonNull ImageView ivAdTitle,
      @NonNull TextView tvAdContent, @NonNull TextView tvAdTitle) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clRoot = clRoot;
    this.ivAdImg = ivAdImg;
    this.ivAdTitle = ivAdTitle;
    this.tvAdContent = tvAdContent;
    this.tvAdTitle = tvAdTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so `bind` always gets the inflated `ConstraintLayout` itself.
    View root = inflater.inflate(R.layout.item_home_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeAdBinding bind(@NonNull View rootView) {
    String missingId;
    // `missingId` is updated before each of the six lookups. For example, if `iv_ad_title` is
    // missing, the first three are found and the error names `ivAdTitle`; the two text views are
    // not searched.
    missingId: {
      missingId = "clMain";
      ConstraintLayout clMain = rootView.findViewById(R.id.cl_main);
      if (clMain == null) {
        break missingId;
      }

      missingId = "clRoot";
      // This looks for a descendant with ID `cl_root`. The root view itself is held separately as
      // `rootView`.
      ConstraintLayout clRoot = rootView.findViewById(R.id.cl_root);
      if (clRoot == null) {
        break missingId;
      }

      missingId = "ivAdImg";
      ImageView ivAdImg = rootView.findViewById(R.id.iv_ad_img);
      if (ivAdImg == null) {
        break missingId;
      }

      missingId = "ivAdTitle";
      ImageView ivAdTitle = rootView.findViewById(R.id.iv_ad_title);
      if (ivAdTitle == null) {
        break missingId;
      }

      missingId = "tvAdContent";
      TextView tvAdContent = rootView.findViewById(R.id.tv_ad_content);
      if (tvAdContent == null) {
        break missingId;
      }

      missingId = "tvAdTitle";
      TextView tvAdTitle = rootView.findViewById(R.id.tv_ad_title);
      if (tvAdTitle == null) {
        break missingId;
      }

      // All six views are non-null here; the top view must be a `ConstraintLayout` or the cast
      // throws.
      return new ItemHomeAdBinding((ConstraintLayout) rootView, clMain, clRoot, ivAdImg, ivAdTitle,
          tvAdContent, tvAdTitle);
    }
    // The exception carries the field name, not the resource ID name, of the view not found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
