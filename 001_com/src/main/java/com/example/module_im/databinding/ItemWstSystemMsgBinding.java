/*
 * Binds the item_wst_system_msg layout, a FrameLayout root with a single content text view. The
 * inflate methods inflate the layout and pass the root to bind, which looks up that one child and
 * builds the object.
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

public final class ItemWstSystemMsgBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView contentTv;

  private ItemWstSystemMsgBinding(@NonNull FrameLayout rootView, @NonNull TextView contentTv) {
    this.rootView = rootView;
    this.contentTv = contentTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWstSystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflation with a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWstSystemMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_wst_system_msg, parent, false);
    // Adding to parent here requires parent to be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWstSystemMsgBinding bind(@NonNull View rootView) {
    // With a single child there is no need for a labeled block; the null check throws directly.
    TextView contentTv = rootView.findViewById(R.id.contentTv);
    if (contentTv == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("contentTv"));
    }
    // The root must be a FrameLayout for this cast to succeed.
    return new ItemWstSystemMsgBinding((FrameLayout) rootView, contentTv);
  }
}
