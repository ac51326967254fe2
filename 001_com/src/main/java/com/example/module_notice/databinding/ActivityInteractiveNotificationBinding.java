/*
 * Holds typed references to the views of the activity_interactive_notification layout: an
 * empty-list image and text, a SmartRefreshLayout, a RecyclerView and a TitleView under a
 * LinearLayout root. Both inflate overloads create the layout and hand it to bind. bind looks each
 * view up by id and builds the binding only if every lookup succeeds; otherwise it throws
 * NullPointerException naming the first absent field.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zennerix.framework.views.TitleView;
import com.example.module_notice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.MyImageView;

/**
 * 详情见 R.layout.activity_interactive_notification
 */
@SuppressWarnings("unchecked")
public final class ActivityInteractiveNotificationBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so the layout's top element must be one or a
   * ClassCastException follows.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivEmptyList;

  @NonNull
  public final SmartRefreshLayout refrashLyout;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TitleView titleBar;

  @NonNull
  public final TextView tvEmptyList;

  private ActivityInteractiveNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivEmptyList, @NonNull SmartRefreshLayout refrashLyout,
      @NonNull RecyclerView rvContent, @NonNull TitleView titleBar,
      @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.ivEmptyList = ivEmptyList;
    this.refrashLyout = refrashLyout;
    this.rvContent = rvContent;
    this.titleBar = titleBar;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInteractiveNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so root layout parameters that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInteractiveNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root for bind to search.
    // When attachToParent is true the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_interactive_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInteractiveNotificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId is set before each lookup, so a break leaves it naming the absent view; if
    // R.id.rv_content is not found, the message ends with rvContent.
    missingId: {
      missingId = "ivEmptyList";
      MyImageView ivEmptyList = (MyImageView) rootView.findViewById(R.id.iv_empty_list);
      if (ivEmptyList == null) {
        break missingId;
      }

      missingId = "refrashLyout";
      SmartRefreshLayout refrashLyout = (SmartRefreshLayout) rootView.findViewById(R.id.refrashLyout);
      if (refrashLyout == null) {
        break missingId;
      }

      missingId = "rvContent";
      RecyclerView rvContent = (RecyclerView) rootView.findViewById(R.id.rv_content);
      if (rvContent == null) {
        break missingId;
      }

      missingId = "titleBar";
      TitleView titleBar = (TitleView) rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingId = "tvEmptyList";
      TextView tvEmptyList = (TextView) rootView.findViewById(R.id.tv_empty_list);
      if (tvEmptyList == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view.
      return new ActivityInteractiveNotificationBinding((LinearLayout) rootView, ivEmptyList,
          refrashLyout, rvContent, titleBar, tvEmptyList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
