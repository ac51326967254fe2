/*
 * Holds typed references for activity_remind_me: a RecyclerView, a SmartRefreshLayout, a status
 * bar, a nested binding for the empty-state block and a TitleBar, under a LinearLayout root.
 * inflate creates the layout and calls bind, which finds each child by id in order. The
 * empty-state block is found as a plain View and handed to StatusEmptyRemindMeBinding.bind, so its
 * inner views are checked before the toolbar is looked up.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import views.TitleBar;

/**
 * 详情见 R.layout.activity_remind_me
 */
@SuppressWarnings("unchecked")
public final class ActivityRemindMeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvRemindMe;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final View statusBar;

  /**
   * A binding object rather than a view; it wraps the view found under status_empty_remind_me.
   */
  @NonNull
  public final StatusEmptyRemindMeBinding statusEmptyRemindMe;

  @NonNull
  public final TitleBar toolbar;

  private ActivityRemindMeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvRemindMe, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull View statusBar, @NonNull StatusEmptyRemindMeBinding statusEmptyRemindMe,
      @NonNull TitleBar toolbar) {
    this.rootView = rootView;
    this.rvRemindMe = rvRemindMe;
    this.smartRefreshLayout = smartRefreshLayout;
    this.statusBar = statusBar;
    this.statusEmptyRemindMe = statusEmptyRemindMe;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below does so only when attachToParent is
    // true, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.activity_remind_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    missingId: {
      missingId = "rvRemindMe";
      RecyclerView rvRemindMe = (RecyclerView) rootView.findViewById(R.id.rv_remind_me);
      if (rvRemindMe == null) {
        break missingId;
      }

      missingId = "smartRefreshLayout";
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.smartRefreshLayout);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingId = "statusEmptyRemindMe";
      // Found as a plain View and then wrapped; any exception from the nested bind propagates out
      // of this method ahead of the toolbar lookup.
      View statusEmptyRemindMe = rootView.findViewById(R.id.status_empty_remind_me);
      if (statusEmptyRemindMe == null) {
        break missingId;
      }
      StatusEmptyRemindMeBinding binding_statusEmptyRemindMe = StatusEmptyRemindMeBinding.bind(statusEmptyRemindMe);

      missingId = "toolbar";
      TitleBar toolbar = (TitleBar) rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Stores the nested binding, not the raw view, in statusEmptyRemindMe.
      return new ActivityRemindMeBinding((LinearLayout) rootView, rvRemindMe, smartRefreshLayout,
          statusBar, binding_statusEmptyRemindMe, toolbar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
