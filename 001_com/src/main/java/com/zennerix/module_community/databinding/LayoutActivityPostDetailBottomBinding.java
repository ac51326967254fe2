/*
 * Binds layout_activity_post_detail_bottom, whose LinearLayout root contains a nested LinearLayout
 * and three TextViews. Callers get an instance from inflate or bind. inflate only creates the tree
 * and delegates, while bind does every lookup and decides whether an instance can exist at all. An
 * instance thus always carries four non-null child references plus its root.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class LayoutActivityPostDetailBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llActivityShare;

  @NonNull
  public final TextView tvActivityEnter;

  @NonNull
  public final TextView tvActivityPublish;

  @NonNull
  public final TextView tvActivityShare;

  private LayoutActivityPostDetailBottomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llActivityShare, @NonNull TextView tvActivityEnter,
      @NonNull TextView tvActivityPublish, @NonNull TextView tvActivityShare) {
    this.rootView = rootView;
    this.llActivityShare = llActivityShare;
    this.tvActivityEnter = tvActivityEnter;
    this.tvActivityPublish = tvActivityPublish;
    this.tvActivityShare = tvActivityShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutActivityPostDetailBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutActivityPostDetailBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false applies the container's layout params to root yet leaves it
    // unattached, so the returned binding wraps the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.layout_activity_post_detail_bottom, parent, false);
    // A true flag with a null parent fails at addView, so parent is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutActivityPostDetailBottomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Four lookups run in declaration order, each ending the block early on null.
    // ll_activity_share is checked first, so a layout lacking both it and tv_activity_share
    // reports only llActivityShare.
    missingId: {
      id = R.id.ll_activity_share;
      LinearLayout llActivityShare = rootView.findViewById(id);
      if (llActivityShare == null) {
        missingId = "llActivityShare";
        break missingId;
      }

      id = R.id.tv_activity_enter;
      TextView tvActivityEnter = rootView.findViewById(id);
      if (tvActivityEnter == null) {
        missingId = "tvActivityEnter";
        break missingId;
      }

      id = R.id.tv_activity_publish;
      TextView tvActivityPublish = rootView.findViewById(id);
      if (tvActivityPublish == null) {
        missingId = "tvActivityPublish";
        break missingId;
      }

      id = R.id.tv_activity_share;
      TextView tvActivityShare = rootView.findViewById(id);
      if (tvActivityShare == null) {
        missingId = "tvActivityShare";
        break missingId;
      }

      return new LayoutActivityPostDetailBottomBinding((LinearLayout) rootView, llActivityShare,
          tvActivityEnter, tvActivityPublish, tvActivityShare);
    }
    // Reached only through a break, when missingId holds the name of the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
