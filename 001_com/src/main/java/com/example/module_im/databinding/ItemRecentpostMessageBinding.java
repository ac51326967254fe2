/*
 * Binds the item_recentpost_message layout: a LinearLayout root containing a nested LinearLayout
 * plus a thumbnail image, a time text and a title text. Inflation and binding share one path:
 * either inflate overload creates the views and passes the root to bind. Bind fetches the four
 * children by id in field order and either returns a fully populated object or throws naming the
 * first missing child. Nothing is looked up again after construction.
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

public final class ItemRecentpostMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested LinearLayout found by id fly_message, distinct from the root view returned by
   * getRoot.
   */
  @NonNull
  public final LinearLayout flyMessage;

  @NonNull
  public final ImageView ivMessageThumb;

  @NonNull
  public final TextView tvMessageTime;

  @NonNull
  public final TextView tvMessageTitle;

  private ItemRecentpostMessageBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout flyMessage, @NonNull ImageView ivMessageThumb,
      @NonNull TextView tvMessageTime, @NonNull TextView tvMessageTitle) {
    this.rootView = rootView;
    this.flyMessage = flyMessage;
    this.ivMessageThumb = ivMessageThumb;
    this.tvMessageTime = tvMessageTime;
    this.tvMessageTitle = tvMessageTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecentpostMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the resulting root is detached and has no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecentpostMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the choice of when to add the view with the
    // caller's flag below.
    View root = inflater.inflate(R.layout.item_recentpost_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecentpostMessageBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, so a missing one can be reported.
    String missingId;
    // Each break ends the whole block. If both fly_message and tv_message_title are absent, only
    // "flyMessage" appears in the message.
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

      missingId = "tvMessageTime";
      TextView tvMessageTime = rootView.findViewById(R.id.tv_message_time);
      if (tvMessageTime == null) {
        break missingId;
      }

      missingId = "tvMessageTitle";
      TextView tvMessageTitle = rootView.findViewById(R.id.tv_message_title);
      if (tvMessageTitle == null) {
        break missingId;
      }

      // The root cast demands a LinearLayout at the top of the layout; the four children were
      // already checked as non-null.
      return new ItemRecentpostMessageBinding((LinearLayout) rootView, flyMessage, ivMessageThumb,
          tvMessageTime, tvMessageTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
