/*
 * Binds the activity_group_members layout, whose root is a LinearLayout, into a binding that holds
 * its RecyclerView and TitleBar. inflate builds the view tree and hands it to bind, which checks
 * both ids before constructing. If either id is missing, bind throws NullPointerException instead
 * of returning.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

import views.TitleBar;

public final class ActivityGroupMembersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupUsers;

  @NonNull
  public final TitleBar titleBar;

  private ActivityGroupMembersBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupUsers, @NonNull TitleBar titleBar) {
    this.rootView = rootView;
    this.rvGroupUsers = rvGroupUsers;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupMembersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToParent true needs a non-null parent, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_group_members, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupMembersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingView;
    // rvGroupUsers is checked first, so when both views are absent the message names rvGroupUsers.
    missingId: {
      missingView = "rvGroupUsers";
      RecyclerView rvGroupUsers = rootView.findViewById(R.id.rv_group_users);
      if (rvGroupUsers == null) {
        break missingId;
      }

      missingView = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      // The cast requires that the view passed to bind is a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityGroupMembersBinding((LinearLayout) rootView, rvGroupUsers, titleBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
