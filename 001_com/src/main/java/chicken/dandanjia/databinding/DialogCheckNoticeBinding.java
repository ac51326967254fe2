/*
 * View binding for the dialog_check_notice layout. It uses the same three view ids and the same
 * lookup order as the location dialog binding, but inflates a different layout. bind finds the
 * content FrameLayout, the dismiss image and the allow label, and returns a binding with the
 * LinearLayout root. If any of them is absent it throws, naming the first one missing.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.MyImageView;

/**
 * Holds the three views and the root. All fields stay non-null once bind has returned.
 */
public final class DialogCheckNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout ivContext;

  @NonNull
  public final MyImageView ivDismiss;

  @NonNull
  public final TextView tvAllow;

  private DialogCheckNoticeBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ivContext,
      @NonNull MyImageView ivDismiss, @NonNull TextView tvAllow) {
    this.rootView = rootView;
    this.ivContext = ivContext;
    this.ivDismiss = ivDismiss;
    this.tvAllow = tvAllow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCheckNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCheckNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached by the inflater, so the root returned is always this layout's own
    // root, which bind needs.
    View root = inflater.inflate(R.layout.dialog_check_notice, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCheckNoticeBinding bind(@NonNull View rootView) {
    // Tracks which view is being searched for, so the exception can name it.
    String missingId;
    // Lookups stop at the first failure and jump straight to the throw.
    missingId: {
      missingId = "ivContext";
      FrameLayout ivContext = rootView.findViewById(R.id.iv_context);
      if (ivContext == null) {
        break missingId;
      }

      missingId = "ivDismiss";
      MyImageView ivDismiss = rootView.findViewById(R.id.iv_dismiss);
      if (ivDismiss == null) {
        break missingId;
      }

      missingId = "tvAllow";
      TextView tvAllow = rootView.findViewById(R.id.tv_allow);
      if (tvAllow == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root element is not a LinearLayout.
      return new DialogCheckNoticeBinding((LinearLayout) rootView, ivContext, ivDismiss, tvAllow);
    }
    // For example, a missing iv_context produces a message ending in ivContext.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
