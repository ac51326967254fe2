/*
 * Gives typed, final access to the four child views of the activity_community_page_new layout. The
 * inflate overloads inflate that layout and pass the tree to bind, which finds each view by id and
 * builds the binding only when all four exist, throwing otherwise.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Fields are assigned once in the private constructor and point into the caller's tree. getRoot
 * returns the LinearLayout handed to bind.
 */
public final class ActivityCommunityPageNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llContainer;

  @NonNull
  public final SmartRefreshLayout refrashLayout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvEmptyList;

  private ActivityCommunityPageNewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llContainer, @NonNull SmartRefreshLayout refrashLayout,
      @NonNull RecyclerView rvContent, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.llContainer = llContainer;
    this.refrashLayout = refrashLayout;
    this.rvContent = rvContent;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCommunityPageNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCommunityPageNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false makes this call return the layout's root, not the parent,
    // which bind needs for its lookups and its LinearLayout cast. A given parent only supplies
    // layout params here and receives the root afterwards if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_community_page_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCommunityPageNewBinding bind(@NonNull View rootView) {
    // On the first missing view, the block is left with the binding field name in missingId.
    int id;
    String missingId;
    missingId: {
      // The four ids are checked in this order, and the first one that is absent decides the field
      // name put in the exception message.
      id = R.id.ll_container;
      missingId = "llContainer";
      LinearLayout llContainer = rootView.findViewById(id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.refrashLayout;
      missingId = "refrashLayout";
      SmartRefreshLayout refrashLayout = rootView.findViewById(id);
      if (refrashLayout == null) {
        break missingId;
      }

      id = R.id.rv_content;
      missingId = "rvContent";
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_empty_list;
      missingId = "tvEmptyList";
      TextView tvEmptyList = rootView.findViewById(id);
      if (tvEmptyList == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout fails here
      // with a ClassCastException.
      return new ActivityCommunityPageNewBinding((LinearLayout) rootView, llContainer,
          refrashLayout, rvContent, tvEmptyList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
