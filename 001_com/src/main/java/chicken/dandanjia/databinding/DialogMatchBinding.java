/*
 * Wraps the match dialog layout, a LinearLayout holding a loading image and a description text, in
 * a two-field binding. inflate creates the tree and passes it to bind, which either fails with the
 * name of the first absent view or returns the binding.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

public final class DialogMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyImageView ivLoading;

  @NonNull
  public final TextView tvDesc;

  private DialogMatchBinding(@NonNull LinearLayout rootView, @NonNull MyImageView ivLoading,
      @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.ivLoading = ivLoading;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMatchBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and reports its field name
    String missingId;
    missingId: {
      // iv_loading is taken from the second R class and tv_desc from the app R, so both must
      // resolve to ids present in dialog_match.
      MyImageView ivLoading = rootView.findViewById(com.zennerix.video.R.id.iv_loading);
      if (ivLoading == null) {
        missingId = "ivLoading";
        break missingId;
      }

      TextView tvDesc = rootView.findViewById(R.id.tv_desc);
      if (tvDesc == null) {
        missingId = "tvDesc";
        break missingId;
      }

      // The cast means bind accepts only a LinearLayout root; the two children may sit anywhere
      // below it, since findViewById searches the whole subtree.
      return new DialogMatchBinding((LinearLayout) rootView, ivLoading, tvDesc);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
