/*
 * Binds the dialog_unlock_permission layout, a LinearLayout root, to its dismiss and allow
 * controls. inflate creates the tree and calls bind, which resolves both by ID and throws naming
 * the first one absent, so a returned binding has both fields set.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class DialogUnlockPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A FrameLayout under iv_dismiss, the same ID DialogSayHiBinding uses; findViewById searches
   * only the given root and its descendants, so each layout resolves its own view.
   */
  @NonNull
  public final FrameLayout ivDismiss;

  @NonNull
  public final TextView tvAllow;

  private DialogUnlockPermissionBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout ivDismiss, @NonNull TextView tvAllow) {
    this.rootView = rootView;
    this.ivDismiss = ivDismiss;
    this.tvAllow = tvAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnlockPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnlockPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_unlock_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnlockPermissionBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    missingId: {
      missingId = "ivDismiss";
      FrameLayout ivDismiss = rootView.findViewById(R.id.iv_dismiss);
      if (ivDismiss == null) {
        break missingId;
      }

      missingId = "tvAllow";
      TextView tvAllow = rootView.findViewById(R.id.tv_allow);
      if (tvAllow == null) {
        break missingId;
      }

      // The root is cast rather than found, so calling bind on a view that is not a LinearLayout
      // throws ClassCastException once both children are found.
      return new DialogUnlockPermissionBinding((LinearLayout) rootView, ivDismiss, tvAllow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
