/*
 * Gives typed access to the back and share controls of the item_topic_actionbar layout: two
 * ImageViews and two LinearLayouts under a RelativeLayout root. A binding comes either from
 * inflate, which inflates the layout and delegates to bind, or from bind on an existing tree. bind
 * checks the four ids in order and throws on the first one that is missing.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemTopicActionbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final LinearLayout llBack;

  @NonNull
  public final LinearLayout llShare;

  /**
   * Stores the references exactly as bind found them; since the fields are final, later changes to
   * the view tree do not update them.
   */
  private ItemTopicActionbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull LinearLayout llBack, @NonNull LinearLayout llShare) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.llBack = llBack;
    this.llShare = llShare;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopicActionbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopicActionbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets parent supply layout parameters, while root stays
    // the inflated view rather than parent.
    View root = inflater.inflate(R.layout.item_topic_actionbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopicActionbarBinding bind(@NonNull View rootView) {
    // Each step records the field name of the view it looks up, so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.iv_back;
      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      missingId = "ivShare";
      ImageView ivShare = (ImageView) rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.ll_back;
      missingId = "llBack";
      LinearLayout llBack = (LinearLayout) rootView.findViewById(id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.ll_share;
      missingId = "llShare";
      LinearLayout llShare = (LinearLayout) rootView.findViewById(id);
      if (llShare == null) {
        break missingId;
      }

      return new ItemTopicActionbarBinding((RelativeLayout) rootView, ivBack, ivShare, llBack,
          llShare);
    }
    // Reachable only through a break; missingId names the failed lookup, e.g. "llBack" when ivBack
    // and ivShare were found but ll_back was not.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
