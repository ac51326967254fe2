/*
 * Holds typed references for the activity_notice layout: a SmartRefreshLayout, a RecyclerView, a
 * status bar view, a TitleBar and an empty-list text, all inside a LinearLayout root. inflate
 * builds the view tree, and bind resolves the five children by id in declaration order. bind
 * returns a binding only when all five are present and otherwise throws NullPointerException with
 * the missing field name.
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

import com.example.module_notice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.TitleBar;

/**
 * 详情见 R.layout.activity_notice
 */
@SuppressWarnings("unchecked")
public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNotice;

  /**
   * Looked up without a cast, so a View of any type carrying the status_bar id satisfies bind.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvEmptyList;

  private ActivityNoticeBinding(@NonNull LinearLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNotice,
      @NonNull View statusBar, @NonNull TitleBar titlebar, @NonNull TextView tvEmptyList) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNotice = rvNotice;
    this.statusBar = statusBar;
    this.titlebar = titlebar;
    this.tvEmptyList = tvEmptyList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument inflate with parent null and attachToParent false; the
    // result is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; parent only supplies layout parameters. The
    // addView below attaches it when requested, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // Each failed lookup breaks out with missingId still holding that view's name. For example,
    // without R.id.titlebar the message ends in titlebar, and tvEmptyList is never looked up.
    missingId: {
      missingId = "refreshLayout";
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.refreshLayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "rvNotice";
      RecyclerView rvNotice = (RecyclerView) rootView.findViewById(R.id.rv_notice);
      if (rvNotice == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingId = "titlebar";
      TitleBar titlebar = (TitleBar) rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      missingId = "tvEmptyList";
      TextView tvEmptyList = (TextView) rootView.findViewById(R.id.tv_empty_list);
      if (tvEmptyList == null) {
        break missingId;
      }

      return new ActivityNoticeBinding((LinearLayout) rootView, refreshLayout, rvNotice, statusBar,
          titlebar, tvEmptyList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
