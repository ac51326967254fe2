/*
 * Holds typed references for activity_notice_interactive: a back image, a status bar, a
 * SlidingTabLayout, two red-point views and a NoScrollViewPager, under a LinearLayout root.
 * inflate creates the layout and calls bind, which looks the six children up by id in a fixed
 * order. bind returns a binding only if every child is found; otherwise it throws
 * NullPointerException with the field name of the first gap.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.view.NoScrollViewPager;
import com.example.module_notice.R;
import com.flyco.tablayout.SlidingTabLayout;

import views.MyImageView;

/**
 * 详情见 R.layout.activity_notice_interactive
 */
@SuppressWarnings("unchecked")
public final class ActivityNoticeInteractiveBinding implements ViewBinding {
  /**
   * bind fills this by casting its argument, so the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivBack;

  @NonNull
  public final View statusBar;

  @NonNull
  public final SlidingTabLayout tlNoticeInteractive;

  /**
   * A plain View with no cast in bind, as are statusBar and viewRedPointLike, so the id may sit on
   * a view of any class.
   */
  @NonNull
  public final View viewRedPointCommit;

  @NonNull
  public final View viewRedPointLike;

  /**
   * Cast to NoScrollViewPager, so the view with vp_notice_interactive must be of that class or a
   * subclass.
   */
  @NonNull
  public final NoScrollViewPager vpNoticeInteractive;

  private ActivityNoticeInteractiveBinding(@NonNull LinearLayout rootView,
      @NonNull MyImageView ivBack, @NonNull View statusBar,
      @NonNull SlidingTabLayout tlNoticeInteractive, @NonNull View viewRedPointCommit,
      @NonNull View viewRedPointLike, @NonNull NoScrollViewPager vpNoticeInteractive) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.statusBar = statusBar;
    this.tlNoticeInteractive = tlNoticeInteractive;
    this.viewRedPointCommit = viewRedPointCommit;
    this.viewRedPointLike = viewRedPointLike;
    this.vpNoticeInteractive = vpNoticeInteractive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the returned root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root itself; attachToParent is handled
    // separately by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_notice_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeInteractiveBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingId;
    // missingId tracks the view being looked up. If view_red_point_like is absent, the exception
    // text ends with viewRedPointLike and vpNoticeInteractive is not searched.
    missingId: {
      missingId = "ivBack";
      MyImageView ivBack = (MyImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "statusBar";
      View statusBar = rootView.findViewById(R.id.status_bar);
      if (statusBar == null) {
        break missingId;
      }

      missingId = "tlNoticeInteractive";
      SlidingTabLayout tlNoticeInteractive = (SlidingTabLayout) rootView.findViewById(R.id.tl_notice_interactive);
      if (tlNoticeInteractive == null) {
        break missingId;
      }

      missingId = "viewRedPointCommit";
      View viewRedPointCommit = rootView.findViewById(R.id.view_red_point_commit);
      if (viewRedPointCommit == null) {
        break missingId;
      }

      missingId = "viewRedPointLike";
      View viewRedPointLike = rootView.findViewById(R.id.view_red_point_like);
      if (viewRedPointLike == null) {
        break missingId;
      }

      missingId = "vpNoticeInteractive";
      NoScrollViewPager vpNoticeInteractive = (NoScrollViewPager) rootView.findViewById(R.id.vp_notice_interactive);
      if (vpNoticeInteractive == null) {
        break missingId;
      }

      return new ActivityNoticeInteractiveBinding((LinearLayout) rootView, ivBack, statusBar,
          tlNoticeInteractive, viewRedPointCommit, viewRedPointLike, vpNoticeInteractive);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
