/*
 * Resolves the activity_recommend_follow layout into final fields: a LinearLayout root holding a
 * SmartRefreshLayout, a RecyclerView and a status bar View. bind is the only caller of the
 * constructor, and it calls it only after all three lookups succeed, so callers never see a null
 * field.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityRecommendFollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind only checks that each view exists somewhere under rootView, not how refreshLayoutFollow
   * and rvFollow are nested.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayoutFollow;

  @NonNull
  public final RecyclerView rvFollow;

  @NonNull
  public final View statusBar;

  private ActivityRecommendFollowBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayoutFollow, @NonNull RecyclerView rvFollow,
      @NonNull View statusBar) {
    this.rootView = rootView;
    this.refreshLayoutFollow = refreshLayoutFollow;
    this.rvFollow = rvFollow;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendFollowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendFollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only supplies layout params during inflation; attaching is done
    // by the addView below, which needs parent non-null.
    View root = inflater.inflate(R.layout.activity_recommend_follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendFollowBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "refreshLayoutFollow";
      SmartRefreshLayout refreshLayoutFollow = rootView.findViewById(R.id.refresh_layout_follow);
      if (refreshLayoutFollow == null) {
        break missingId;
      }

      missingId = "rvFollow";
      RecyclerView rvFollow = rootView.findViewById(R.id.rv_follow);
      if (rvFollow == null) {
        break missingId;
      }

      missingId = "statusBar";
      // statusBar is typed as a plain View, so any widget class under R.id.status_bar passes this
      // check.
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      return new ActivityRecommendFollowBinding((LinearLayout) rootView, refreshLayoutFollow,
          rvFollow, statusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
