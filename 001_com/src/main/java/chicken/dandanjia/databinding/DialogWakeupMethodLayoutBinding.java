/*
 * Binds the wake-up method dialog layout, whose root is a RelativeLayout, to five text views used
 * as choices and a cancel entry. The inflate overloads create the tree and defer to bind. bind
 * looks up each ID in order and builds the binding only when all five exist. The first missing one
 * is reported by field name in a NullPointerException.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class DialogWakeupMethodLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvSms;

  @NonNull
  public final TextView tvWechat;

  private DialogWakeupMethodLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvLink, @NonNull TextView tvQq,
      @NonNull TextView tvSms, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvLink = tvLink;
    this.tvQq = tvQq;
    this.tvSms = tvSms;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWakeupMethodLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent and leaves it unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWakeupMethodLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater never adds the view itself. addView below runs only on
    // request, and bind follows in both cases.
    View root = inflater.inflate(R.layout.dialog_wakeup_method_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWakeupMethodLayoutBinding bind(@NonNull View rootView) {
    // missingId holds the field name of the view currently being looked up
    String missingId;
    // tvCancel is searched first. A layout missing it and any other view reports tvCancel alone.
    missingId: {
      missingId = "tvCancel";
      // tv_cancel is taken from com.zennerix.video.R while the other IDs use the app's R.
      TextView tvCancel = (TextView) rootView.findViewById(com.zennerix.video.R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      missingId = "tvLink";
      TextView tvLink = (TextView) rootView.findViewById(R.id.tv_link);
      if (tvLink == null) {
        break missingId;
      }

      missingId = "tvQq";
      TextView tvQq = (TextView) rootView.findViewById(R.id.tv_qq);
      if (tvQq == null) {
        break missingId;
      }

      missingId = "tvSms";
      TextView tvSms = (TextView) rootView.findViewById(R.id.tv_sms);
      if (tvSms == null) {
        break missingId;
      }

      missingId = "tvWechat";
      TextView tvWechat = (TextView) rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        break missingId;
      }

      // All five lookups returned views. The cast requires the layout root to be a RelativeLayout.
      return new DialogWakeupMethodLayoutBinding((RelativeLayout) rootView, tvCancel, tvLink, tvQq,
          tvSms, tvWechat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
