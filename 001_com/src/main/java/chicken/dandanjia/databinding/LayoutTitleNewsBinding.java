/*
 * Gives typed access to the six child views of layout_title_news, whose root is a
 * ConstraintLayout. Creating the view with inflate or wrapping an existing one with bind both
 * finish in bind. bind resolves each id once, in field order, and builds the immutable binding. If
 * any id is missing it throws instead, naming the first one not found.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class LayoutTitleNewsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is set only from the view handed to bind after a cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flNoticeCenter;

  @NonNull
  public final ImageView ivSign;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvNoticeCenter;

  @NonNull
  public final TextView tvNoticeNum;

  @NonNull
  public final TextView tvSign;

  private LayoutTitleNewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flNoticeCenter, @NonNull ImageView ivSign, @NonNull TextView tvAppName,
      @NonNull TextView tvNoticeCenter, @NonNull TextView tvNoticeNum, @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.flNoticeCenter = flNoticeCenter;
    this.ivSign = ivSign;
    this.tvAppName = tvAppName;
    this.tvNoticeCenter = tvNoticeCenter;
    this.tvNoticeNum = tvNoticeNum;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTitleNewsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTitleNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false applies the parent's layout params but
    // returns this layout's root, which bind expects. When attachToParent is true below, parent
    // must not be null.
    View root = inflater.inflate(R.layout.layout_title_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTitleNewsBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId always names the lookup in progress. Breaking out after, say, tv_notice_num is
    // absent leaves "tvNoticeNum" there, and tv_sign is then never searched.
    missingView: {
      missingId = "flNoticeCenter";
      FrameLayout flNoticeCenter = rootView.findViewById(R.id.fl_notice_center);
      if (flNoticeCenter == null) {
        break missingView;
      }

      missingId = "ivSign";
      ImageView ivSign = rootView.findViewById(R.id.iv_sign);
      if (ivSign == null) {
        break missingView;
      }

      missingId = "tvAppName";
      TextView tvAppName = rootView.findViewById(R.id.tv_app_name);
      if (tvAppName == null) {
        break missingView;
      }

      missingId = "tvNoticeCenter";
      TextView tvNoticeCenter = rootView.findViewById(R.id.tv_notice_center);
      if (tvNoticeCenter == null) {
        break missingView;
      }

      missingId = "tvNoticeNum";
      TextView tvNoticeNum = rootView.findViewById(R.id.tv_notice_num);
      if (tvNoticeNum == null) {
        break missingView;
      }

      missingId = "tvSign";
      TextView tvSign = rootView.findViewById(R.id.tv_sign);
      if (tvSign == null) {
        break missingView;
      }

      // Every child has been found by this point. The cast still requires the root itself to be a
      // ConstraintLayout.
      return new LayoutTitleNewsBinding((ConstraintLayout) rootView, flNoticeCenter, ivSign,
          tvAppName, tvNoticeCenter, tvNoticeNum, tvSign);
    }
    // Thrown only through a break, with the name of the first missing child.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
