/*
 * Binds the item_add_friends_message layout, whose root is a ConstraintLayout, to a nested
 * ConstraintLayout and two text views. Instances come only from bind, reached directly or through
 * either inflate overload; bind checks the three children by ID in order and throws naming the
 * first missing one.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ItemAddFriendsMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout nested under the root and distinct from rootView; callers reach the
   * root only through getRoot.
   */
  @NonNull
  public final ConstraintLayout flyMessage;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvTitle;

  private ItemAddFriendsMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flyMessage, @NonNull TextView tvAgree, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flyMessage = flyMessage;
    this.tvAgree = tvAgree;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddFriendsMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddFriendsMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded, so the inflater returns the item root itself and attaching,
    // if requested, is left to addView.
    View root = inflater.inflate(R.layout.item_add_friends_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddFriendsMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "flyMessage";
      ConstraintLayout flyMessage = rootView.findViewById(R.id.fly_message);
      if (flyMessage == null) {
        break missingId;
      }

      missingId = "tvAgree";
      TextView tvAgree = rootView.findViewById(R.id.tv_agree);
      if (tvAgree == null) {
        break missingId;
      }

      missingId = "tvTitle";
      // Last lookup; if only tv_title is absent, both earlier views were found and the message
      // ends in "tvTitle".
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAddFriendsMessageBinding((ConstraintLayout) rootView, flyMessage, tvAgree,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
