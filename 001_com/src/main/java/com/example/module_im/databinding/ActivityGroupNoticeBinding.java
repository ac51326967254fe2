/*
 * Gives typed access to the six views of the activity_group_notice layout. inflate inflates the
 * layout, optionally attaches it to a parent, and passes the root to bind. bind finds each view by
 * id in a fixed order and builds the binding only when every lookup succeeds. The first absent
 * view ends bind with a NullPointerException that names it, and all fields are final and set once
 * in the private constructor.
 */
package com.example.module_im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.module_im.R;

import views.TitleBar;

public final class ActivityGroupNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etNotice;

  @NonNull
  public final ImageView ivGroupLeaderImg;

  @NonNull
  public final View lineImg;

  @NonNull
  public final TitleBar titleBar;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGroupLeaderNick;

  /**
   * Only bind calls this, after all six views have been found.
   */
  private ActivityGroupNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etNotice,
      @NonNull ImageView ivGroupLeaderImg, @NonNull View lineImg, @NonNull TitleBar titleBar,
      @NonNull TextView tvDate, @NonNull TextView tvGroupLeaderNick) {
    this.rootView = rootView;
    this.etNotice = etNotice;
    this.ivGroupLeaderImg = ivGroupLeaderImg;
    this.lineImg = lineImg;
    this.titleBar = titleBar;
    this.tvDate = tvDate;
    this.tvGroupLeaderNick = tvGroupLeaderNick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params at this point; when attachToParent is true it must
    // be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_group_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupNoticeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    String missingView;
    // The lookup order is etNotice, ivGroupLeaderImg, lineImg, titleBar, tvDate,
    // tvGroupLeaderNick, and missingView is set before each lookup so a break reports that exact
    // field.
    missingId: {
      missingView = "etNotice";
      EditText etNotice = rootView.findViewById(R.id.et_notice);
      if (etNotice == null) {
        break missingId;
      }

      missingView = "ivGroupLeaderImg";
      // A view under this id that is not an ImageView fails the assignment cast with
      // ClassCastException, not with the missing-view error.
      ImageView ivGroupLeaderImg = rootView.findViewById(R.id.iv_group_leader_img);
      if (ivGroupLeaderImg == null) {
        break missingId;
      }

      missingView = "lineImg";
      View lineImg = rootView.findViewById(R.id.line_img);
      if (lineImg == null) {
        break missingId;
      }

      missingView = "titleBar";
      TitleBar titleBar = rootView.findViewById(R.id.title_bar);
      if (titleBar == null) {
        break missingId;
      }

      missingView = "tvDate";
      TextView tvDate = rootView.findViewById(R.id.tv_date);
      if (tvDate == null) {
        break missingId;
      }

      missingView = "tvGroupLeaderNick";
      TextView tvGroupLeaderNick = rootView.findViewById(R.id.tv_group_leader_nick);
      if (tvGroupLeaderNick == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; a root that is not a ConstraintLayout
      // fails the cast here.
      return new ActivityGroupNoticeBinding((ConstraintLayout) rootView, etNotice, ivGroupLeaderImg,
          lineImg, titleBar, tvDate, tvGroupLeaderNick);
    }
    // For example, if only R.id.tv_date is absent, five lookups run and the message ends with
    // "tvDate".
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
