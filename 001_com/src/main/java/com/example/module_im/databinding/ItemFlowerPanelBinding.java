/*
 * Binds the item_flower_panel layout, a LinearLayout root, to an image view and a count text view.
 * Either inflate overload creates the tree and hands it to bind, which finds both children by ID
 * and throws rather than return a binding with a missing view.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ItemFlowerPanelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flowerIv;

  @NonNull
  public final TextView flowerNumTv;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemFlowerPanelBinding(@NonNull LinearLayout rootView, @NonNull ImageView flowerIv,
      @NonNull TextView flowerNumTv) {
    this.rootView = rootView;
    this.flowerIv = flowerIv;
    this.flowerNumTv = flowerNumTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate: the root's layout_ attributes are ignored because there is no parent to
    // build LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flower_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerPanelBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "flowerIv";
      ImageView flowerIv = rootView.findViewById(R.id.flowerIv);
      if (flowerIv == null) {
        break missingId;
      }

      missingId = "flowerNumTv";
      TextView flowerNumTv = rootView.findViewById(R.id.flowerNumTv);
      if (flowerNumTv == null) {
        break missingId;
      }

      // The root is cast, not looked up, so bind on a view that is not a LinearLayout throws
      // ClassCastException.
      return new ItemFlowerPanelBinding((LinearLayout) rootView, flowerIv, flowerNumTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
