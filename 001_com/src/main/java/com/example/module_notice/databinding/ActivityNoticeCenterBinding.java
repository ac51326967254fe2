/*
 * Binds the activity_notice_center layout: a LinearLayout root holding a FrameLayout and a status
 * bar view. inflate creates the layout without letting the inflater attach it, optionally adds it
 * to the given parent, and passes it to bind. bind finds both children by id and throws
 * NullPointerException naming the first one that is absent.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

/**
 * 详情见 R.layout.activity_notice_center
 */
@SuppressWarnings("unchecked")
public final class ActivityNoticeCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * bind casts the view found by fl_notice_center, so that id must belong to a FrameLayout.
   */
  @NonNull
  public final FrameLayout flNoticeCenter;

  @NonNull
  public final View statusBar;

  private ActivityNoticeCenterBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flNoticeCenter, @NonNull View statusBar) {
    this.rootView = rootView;
    this.flNoticeCenter = flNoticeCenter;
    this.statusBar = statusBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_center, parent, false);
    if (attachToParent) {
      // parent.addView is called only here, so with attachToParent true the parent must be
      // non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeCenterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    missingId: {
      missingId = "flNoticeCenter";
      FrameLayout flNoticeCenter = (FrameLayout) rootView.findViewById(R.id.fl_notice_center);
      if (flNoticeCenter == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      // The root is cast rather than looked up, and must be a LinearLayout.
      return new ActivityNoticeCenterBinding((LinearLayout) rootView, flNoticeCenter, statusBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
