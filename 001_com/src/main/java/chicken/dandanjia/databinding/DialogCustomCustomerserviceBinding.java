/*
 * Holds typed references to the views of the customer-service dialog layout: a close icon, a
 * QR-code image and three text views, all under a FrameLayout root. Callers either inflate the
 * layout through one of the two inflate methods or wrap an existing view with bind. Both routes
 * end in bind, which looks up every child by id and builds the instance only when all five are
 * present. The fields are final and set once, so a binding stays tied to the one view tree it was
 * made from.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

/**
 * 客服二维码
 *
 */
public final class DialogCustomCustomerserviceBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final MyImageView ivClose;

  @NonNull
  public final MyImageView ivQrC;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvSaveQrC;

  @NonNull
  public final TextView tvWechat;

  private DialogCustomCustomerserviceBinding(@NonNull FrameLayout rootView,
      @NonNull MyImageView ivClose, @NonNull MyImageView ivQrC, @NonNull TextView tvCopy,
      @NonNull TextView tvSaveQrC, @NonNull TextView tvWechat) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivQrC = ivQrC;
    this.tvCopy = tvCopy;
    this.tvSaveQrC = tvSaveQrC;
    this.tvWechat = tvWechat;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCustomCustomerserviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCustomCustomerserviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on: the inflater gets false and uses parent only to build the
    // root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_custom_customerservice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCustomCustomerserviceBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and reports its field name
    String missingId;
    missingId: {
      MyImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        missingId = "ivClose";
        break missingId;
      }

      MyImageView ivQrC = rootView.findViewById(R.id.iv_QrC);
      if (ivQrC == null) {
        missingId = "ivQrC";
        break missingId;
      }

      TextView tvCopy = rootView.findViewById(R.id.tv_copy);
      if (tvCopy == null) {
        missingId = "tvCopy";
        break missingId;
      }

      TextView tvSaveQrC = rootView.findViewById(R.id.tv_saveQrC);
      if (tvSaveQrC == null) {
        missingId = "tvSaveQrC";
        break missingId;
      }

      TextView tvWechat = rootView.findViewById(R.id.tv_wechat);
      if (tvWechat == null) {
        missingId = "tvWechat";
        break missingId;
      }

      return new DialogCustomCustomerserviceBinding((FrameLayout) rootView, ivClose, ivQrC, tvCopy,
          tvSaveQrC, tvWechat);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
