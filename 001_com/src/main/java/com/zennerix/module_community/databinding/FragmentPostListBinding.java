/*
 * Binds R.layout.fragment_post_list, a LinearLayout holding a SmartRefreshLayout and a
 * ConflictRecyclerView, to two final fields. inflate inflates the layout, attaches the root only
 * on request, and hands it to bind. bind looks up both children in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The private constructor is reached
 * only after both lookups succeed.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.ConflictRecyclerView;

public final class FragmentPostListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refrashLayout;

  @NonNull
  public final ConflictRecyclerView rvPost;

  private FragmentPostListBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refrashLayout, @NonNull ConflictRecyclerView rvPost) {
    this.rootView = rootView;
    this.refrashLayout = refrashLayout;
    this.rvPost = rvPost;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params. The root is attached by
    // addView afterwards, so bind works on the layout's own root. attachToParent set to true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.fragment_post_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostListBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the exception.
    String id;
    // Order matters for the message only: refrashLayout is checked first, so a layout missing both
    // views reports "refrashLayout". The field names are used exactly as spelled.
    missingId: {
      id = "refrashLayout";
      SmartRefreshLayout refrashLayout = rootView.findViewById(R.id.refrashLayout);
      if (refrashLayout == null) {
        break missingId;
      }

      id = "rvPost";
      ConflictRecyclerView rvPost = rootView.findViewById(R.id.rv_post);
      if (rvPost == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new FragmentPostListBinding((LinearLayout) rootView, refrashLayout, rvPost);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
