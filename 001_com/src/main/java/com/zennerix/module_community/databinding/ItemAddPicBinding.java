/*
 * Binds R.layout.item_add_pic, a RelativeLayout holding a MyImageView and a TextView, to two final
 * fields. inflate inflates the layout, attaches it only on request and calls bind. bind resolves
 * both views and throws a NullPointerException naming the first one missing. Instances come only
 * from bind, through the private constructor.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;

public final class ItemAddPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyImageView icon;

  @NonNull
  public final TextView itemAddPicTip;

  private ItemAddPicBinding(@NonNull RelativeLayout rootView, @NonNull MyImageView icon,
      @NonNull TextView itemAddPicTip) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemAddPicTip = itemAddPicTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching by hand after inflating keeps the root, not the parent, as the view passed to
    // bind. A non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.item_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddPicBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the exception.
    String id;
    missingId: {
      id = "icon";
      // R.id.icon is searched only within this root's subtree. Another layout using the same ID
      // does not interfere unless it sits inside this root.
      MyImageView icon = rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      id = "itemAddPicTip";
      TextView itemAddPicTip = rootView.findViewById(R.id.item_add_pic_tip);
      if (itemAddPicTip == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. Any other type throws a ClassCastException.
      return new ItemAddPicBinding((RelativeLayout) rootView, icon, itemAddPicTip);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
