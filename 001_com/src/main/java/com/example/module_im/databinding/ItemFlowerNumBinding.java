/*
 * Binds the item_flower_num layout, a FrameLayout root, to two image views, a LinearLayout and a
 * text view. Instances are built only by bind, which inflate calls after creating the tree
 * detached. bind resolves the four children by ID in order and throws naming the first one
 * missing, so every field of a returned binding is set.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ItemFlowerNumBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * flowLeftIv is looked up first and flowRightIv second; a miss on either stops bind before
   * textLayout and tvMessageContent are searched.
   */
  @NonNull
  public final ImageView flowLeftIv;

  @NonNull
  public final ImageView flowRightIv;

  @NonNull
  public final LinearLayout textLayout;

  @NonNull
  public final TextView tvMessageContent;

  private ItemFlowerNumBinding(@NonNull FrameLayout rootView, @NonNull ImageView flowLeftIv,
      @NonNull ImageView flowRightIv, @NonNull LinearLayout textLayout,
      @NonNull TextView tvMessageContent) {
    this.rootView = rootView;
    this.flowLeftIv = flowLeftIv;
    this.flowRightIv = flowRightIv;
    this.textLayout = textLayout;
    this.tvMessageContent = tvMessageContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFlowerNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFlowerNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only for LayoutParams; attachment is the separate addView
    // step below.
    View root = inflater.inflate(R.layout.item_flower_num, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFlowerNumBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "flowLeftIv";
      ImageView flowLeftIv = rootView.findViewById(R.id.flowLeftIv);
      if (flowLeftIv == null) {
        break missingId;
      }

      missingId = "flowRightIv";
      ImageView flowRightIv = rootView.findViewById(R.id.flowRightIv);
      if (flowRightIv == null) {
        break missingId;
      }

      missingId = "textLayout";
      LinearLayout textLayout = rootView.findViewById(R.id.textLayout);
      if (textLayout == null) {
        break missingId;
      }

      missingId = "tvMessageContent";
      // This lookup uses a snake_case ID, tv_message_content, unlike the camelCase IDs above; a
      // miss still reports the field name "tvMessageContent".
      TextView tvMessageContent = rootView.findViewById(R.id.tv_message_content);
      if (tvMessageContent == null) {
        break missingId;
      }

      return new ItemFlowerNumBinding((FrameLayout) rootView, flowLeftIv, flowRightIv, textLayout,
          tvMessageContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
