/*
 * Binds view_post_detail_delete_layout, a LinearLayout root with a Button, a nested LinearLayout
 * and a MyImageView. The inflate overloads produce the view tree and pass its root to bind, which
 * resolves the three children in order and creates the binding only if all are present.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

import views.MyImageView;

public final class ViewPostDetailDeleteLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNoResult;

  @NonNull
  public final LinearLayout cpEmptyView;

  @NonNull
  public final MyImageView ivNoResultIcon;

  private ViewPostDetailDeleteLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button btNoResult, @NonNull LinearLayout cpEmptyView,
      @NonNull MyImageView ivNoResultIcon) {
    this.rootView = rootView;
    this.btNoResult = btNoResult;
    this.cpEmptyView = cpEmptyView;
    this.ivNoResultIcon = ivNoResultIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPostDetailDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root gets no container layout params and is left
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPostDetailDeleteLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent for layout params but attaches later by hand, so root is this layout's
    // LinearLayout rather than the parent.
    View root = inflater.inflate(R.layout.view_post_detail_delete_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPostDetailDeleteLayoutBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // If bt_no_result is present but cp_empty_view is not, the block ends at the second check and
    // the error names cpEmptyView, so iv_no_result_icon is never searched.
    missingId: {
      id = R.id.bt_no_result;
      Button btNoResult = rootView.findViewById(id);
      if (btNoResult == null) {
        missingId = "btNoResult";
        break missingId;
      }

      id = R.id.cp_empty_view;
      LinearLayout cpEmptyView = rootView.findViewById(id);
      if (cpEmptyView == null) {
        missingId = "cpEmptyView";
        break missingId;
      }

      id = R.id.iv_no_result_icon;
      MyImageView ivNoResultIcon = rootView.findViewById(id);
      if (ivNoResultIcon == null) {
        missingId = "ivNoResultIcon";
        break missingId;
      }

      // Requires the root to be a LinearLayout; otherwise the cast throws ClassCastException.
      return new ViewPostDetailDeleteLayoutBinding((LinearLayout) rootView, btNoResult, cpEmptyView,
          ivNoResultIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
