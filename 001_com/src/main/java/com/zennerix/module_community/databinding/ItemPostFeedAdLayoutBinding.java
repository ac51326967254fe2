/*
 * Binds R.layout.item_post_feed_ad_layout, whose root is a LinearLayout holding one required
 * LinearLayout, llContainer. inflate builds the tree and hands the root to bind. bind looks up
 * that container and throws if it is absent.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemPostFeedAdLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  private ItemPostFeedAdLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer) {
    this.rootView = rootView;
    this.llContainer = llContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostFeedAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostFeedAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; if attachToParent is true, the root is added by
    // addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_post_feed_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostFeedAdLayoutBinding bind(@NonNull View rootView) {
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is set before the lookup, so a failed search gives the message "Missing required
    // view with ID: llContainer".
    missingId: {
      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(R.id.ll_container);
      if (llContainer == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a root of another type fails with ClassCastException
      // rather than the NullPointerException used for missing children.
      return new ItemPostFeedAdLayoutBinding((LinearLayout) rootView, llContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
