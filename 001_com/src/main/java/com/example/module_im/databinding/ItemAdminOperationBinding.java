/*
 * Binds the item_admin_operation layout, a FrameLayout root around one text view, so callers get
 * that view without a lookup of their own. bind finds it by ID and throws if it is absent; both
 * inflate overloads end in bind.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

public final class ItemAdminOperationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView userNameTv;

  private ItemAdminOperationBinding(@NonNull FrameLayout rootView, @NonNull TextView userNameTv) {
    this.rootView = rootView;
    this.userNameTv = userNameTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdminOperationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent, XML layout_ attributes on the
    // root are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdminOperationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_admin_operation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdminOperationBinding bind(@NonNull View rootView) {
    // Breaks out with the field name of the first missing view.
    String missingId;
    // With a single lookup the block has one way out besides the return, so missingId can only be
    // "userNameTv" when the throw runs.
    missingId: {
      missingId = "userNameTv";
      TextView userNameTv = rootView.findViewById(R.id.userNameTv);
      if (userNameTv == null) {
        break missingId;
      }

      return new ItemAdminOperationBinding((FrameLayout) rootView, userNameTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
