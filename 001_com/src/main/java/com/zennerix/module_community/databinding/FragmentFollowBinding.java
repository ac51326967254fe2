/*
 * Binds the follow tab layout R.layout.fragment_follow, exposing its SmartRefreshLayout and its
 * RecyclerView as final fields over a FrameLayout root. inflate inflates the layout and forwards
 * the root to bind. bind resolves both child views before the private constructor runs, so no
 * instance exists with a missing view. Callers holding an already inflated view can call bind on
 * it directly.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 关注栏
 */
public final class FragmentFollowBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayoutHeadFollow;

  @NonNull
  public final RecyclerView rvHeadFollow;

  private FragmentFollowBinding(@NonNull FrameLayout rootView,
      @NonNull SmartRefreshLayout refreshLayoutHeadFollow, @NonNull RecyclerView rvHeadFollow) {
    this.rootView = rootView;
    this.refreshLayoutHeadFollow = refreshLayoutHeadFollow;
    this.rvHeadFollow = rvHeadFollow;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to addView, so bind always
    // receives the inflated root and not the parent. Setting attachToParent to true with a null
    // parent throws a NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFollowBinding bind(@NonNull View rootView) {
    // Views are looked up in turn; the first missing one names the exception.
    String id;
    // The refresh layout is looked up before the list. If both are absent, the message names only
    // refreshLayoutHeadFollow, because the first break ends the search.
    missingId: {
      id = "refreshLayoutHeadFollow";
      SmartRefreshLayout refreshLayoutHeadFollow =
          rootView.findViewById(R.id.refresh_layout_head_follow);
      if (refreshLayoutHeadFollow == null) {
        break missingId;
      }

      id = "rvHeadFollow";
      RecyclerView rvHeadFollow = rootView.findViewById(R.id.rv_head_follow);
      if (rvHeadFollow == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout. Any other root fails with a ClassCastException.
      return new FragmentFollowBinding((FrameLayout) rootView, refreshLayoutHeadFollow,
          rvHeadFollow);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
