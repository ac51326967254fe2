/*
 * Wraps the item_wstpost_message layout: a LinearLayout root with an inner LinearLayout, a
 * thumbnail image, and content and title texts. Either inflate overload builds the views and calls
 * bind, which can also take a root inflated elsewhere. Bind checks the four children in order and
 * fails fast on the first missing one, so every returned instance has all its fields non-null.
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

public final class ItemWstpostMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Inner container found by id fly_message, separate from the root exposed through getRoot.
   */
  @NonNull
  public final LinearLayout flyMessage;

  @NonNull
  public final ImageView ivMessageThumb;

  @NonNull
  public final TextView tvMessageContent;

  @NonNull
  public final TextView tvMessageTitle;

  private ItemWstpostMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flyMessage, @NonNull ImageView ivMessageThumb,
      @NonNull TextView tvMessageContent, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.flyMessage = flyMessage;
    this.ivMessageThumb = ivMessageThumb;
    this.tvMessageContent = tvMessageContent;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWstpostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWstpostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is not attached here; the flag below decides attachment, which keeps the
    // returned view the layout root rather than parent.
    View root = inflater.inflate(R.layout.item_wstpost_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWstpostMessageBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // Each lookup first records its field name, so a break leaves missingId naming the view that
    // was absent. For example, a missing tv_message_content yields "tvMessageContent" and skips
    // the title lookup.
    missingId: {
      missingId = "flyMessage";
      LinearLayout flyMessage = rootView.findViewById(R.id.fly_message);
      if (flyMessage == null) {
        break missingId;
      }

      missingId = "ivMessageThumb";
      ImageView ivMessageThumb = rootView.findViewById(R.id.iv_message_thumb);
      if (ivMessageThumb == null) {
        break missingId;
      }

      missingId = "tvMessageContent";
      TextView tvMessageContent = rootView.findViewById(R.id.tv_message_content);
      if (tvMessageContent == null) {
        break missingId;
      }

      missingId = "tvMessageTitle";
      TextView tvMessageTitle = rootView.findViewById(R.id.tv_message_title);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // Constructed only after all four lookups succeed. The layout root must be a LinearLayout,
      // or the cast throws ClassCastException.
      return new ItemWstpostMessageBinding((LinearLayout) rootView, flyMessage, ivMessageThumb,
          tvMessageContent, tvMessageTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
