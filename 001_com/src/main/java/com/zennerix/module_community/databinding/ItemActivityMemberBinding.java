/*
 * Binds R.layout.item_activity_member, a LinearLayout holding a MyImageView and a TextView, to two
 * final fields. inflate inflates the layout, attaches it only when asked, and passes the root to
 * bind. bind finds both views in order and throws a NullPointerException naming the first one it
 * cannot find. The private constructor means bind is the only way to obtain an instance.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;

public final class ItemActivityMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivUserAvart;

  @NonNull
  public final TextView tvForumName;

  private ItemActivityMemberBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivUserAvart, @NonNull TextView tvForumName) {
    this.rootView = rootView;
    this.ivUserAvart = ivUserAvart;
    this.tvForumName = tvForumName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout params, while attachment happens separately through
    // addView. This way bind always sees the inflated root. attachToParent set to true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.item_activity_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityMemberBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the exception.
    String id;
    // ivUserAvart is searched first, so a layout lacking both views reports "ivUserAvart". Names
    // stay exactly as the fields spell them.
    missingId: {
      id = "ivUserAvart";
      MyImageView ivUserAvart = rootView.findViewById(R.id.iv_user_avart);
      if (ivUserAvart == null) {
        break missingId;
      }

      id = "tvForumName";
      TextView tvForumName = rootView.findViewById(R.id.tv_forum_name);
      if (tvForumName == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws a ClassCastException.
      return new ItemActivityMemberBinding((LinearLayout) rootView, ivUserAvart, tvForumName);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
