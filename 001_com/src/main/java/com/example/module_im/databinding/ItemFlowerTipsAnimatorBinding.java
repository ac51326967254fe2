/*
 * Binds the item_flower_tips_animator layout, a FrameLayout root, to two image views and a text
 * view. inflate creates the tree without attaching and passes it to bind, which resolves the three
 * children by ID in order. bind returns a binding only when all three are present, otherwise
 * throwing a NullPointerException naming the first absent field.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ItemFlowerTipsAnimatorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Shares the flowRightIv and tv_message_content IDs with ItemFlowerNumBinding; each binding
   * searches only its own root, so the two layouts do not interfere.
   */
  @NonNull
  public final ImageView flowRightIv;

  @NonNull
  public final ImageView flowWinkIv;

  @NonNull
  public final TextView tvMessageContent;

  private ItemFlowerTipsAnimatorBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView flowRightIv, @NonNull ImageView flowWinkIv,
      @NonNull TextView tvMessageContent) {
    this.rootView = rootView;
    this.flowRightIv = flowRightIv;
    this.flowWinkIv = flowWinkIv;
    this.tvMessageContent = tvMessageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerTipsAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerTipsAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_flower_tips_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerTipsAnimatorBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // If the flowWinkIv view is missing, flowRightIv has already been found, the throw reports
    // "flowWinkIv", and tvMessageContent is never searched.
    missingId: {
      missingId = "flowRightIv";
      ImageView flowRightIv = rootView.findViewById(R.id.flowRightIv);
      if (flowRightIv == null) {
        break missingId;
      }

      missingId = "flowWinkIv";
      ImageView flowWinkIv = rootView.findViewById(R.id.flowWinkIv);
      if (flowWinkIv == null) {
        break missingId;
      }

      missingId = "tvMessageContent";
      TextView tvMessageContent = rootView.findViewById(R.id.tv_message_content);
      if (tvMessageContent == null) {
        break missingId;
      }

      return new ItemFlowerTipsAnimatorBinding((FrameLayout) rootView, flowRightIv, flowWinkIv,
          tvMessageContent);
    }
    // The message is built by concat on the stored field name, never on the numeric resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
