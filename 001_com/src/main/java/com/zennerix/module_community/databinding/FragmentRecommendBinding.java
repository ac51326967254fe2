/*
 * Binds R.layout.fragment_recommend, whose root is itself a SmartRefreshLayout, exposing a
 * SmartRefreshLayout field and a RecyclerView field. inflate inflates and optionally attaches the
 * root, then calls bind. bind resolves both views by ID and only then builds the instance through
 * the private constructor. A missing view ends in a NullPointerException that names the field.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentRecommendBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvPost;

  private FragmentRecommendBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvPost) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvPost = rvPost;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching, then calling addView, keeps the returned binding tied to the
    // layout root rather than to the parent. This needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecommendBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the exception.
    String id;
    missingId: {
      id = "refreshLayout";
      // View.findViewById also checks the view it is called on. So if the root carries
      // R.id.refresh_layout, refreshLayout and the root field hold the same object. Otherwise a
      // descendant is returned.
      SmartRefreshLayout refreshLayout = rootView.findViewById(R.id.refresh_layout);
      if (refreshLayout == null) {
        break missingId;
      }

      id = "rvPost";
      RecyclerView rvPost = rootView.findViewById(R.id.rv_post);
      if (rvPost == null) {
        break missingId;
      }

      // The root must itself be a SmartRefreshLayout for this cast to succeed. Any other root type
      // throws a ClassCastException.
      return new FragmentRecommendBinding((SmartRefreshLayout) rootView, refreshLayout, rvPost);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
