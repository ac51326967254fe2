/*
 * Binds layout status_empty_remind_me, a ConstraintLayout root holding one required ImageView.
 * inflate creates the tree, and bind checks for iv_msg_icon before returning typed access to it.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

public final class StatusEmptyRemindMeBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so a root of another type fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMsgIcon;

  private StatusEmptyRemindMeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMsgIcon) {
    this.rootView = rootView;
    this.ivMsgIcon = ivMsgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusEmptyRemindMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusEmptyRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the layout root; attachment happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.status_empty_remind_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusEmptyRemindMeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its field name.
    String missingName;
    missingId: {
      missingName = "ivMsgIcon";
      ImageView ivMsgIcon = rootView.findViewById(R.id.iv_msg_icon);
      if (ivMsgIcon == null) {
        break missingId;
      }

      return new StatusEmptyRemindMeBinding((ConstraintLayout) rootView, ivMsgIcon);
    }
    // Reached only when iv_msg_icon is absent, giving the message "Missing required view with ID:
    // ivMsgIcon".
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
