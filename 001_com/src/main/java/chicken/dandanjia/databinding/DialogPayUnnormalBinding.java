/*
 * Holds typed references to the payment-exception dialog: a ConstraintLayout root with an inner
 * ConstraintLayout, a title text and a second text view. Inflating goes through bind, which checks
 * the three children in order and builds the binding only when all of them are found.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

/**
 * 支付异常
 *
 */
public final class DialogPayUnnormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBind;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView modalTitle;

  /**
   * Called only from bind; the root is passed first and the three children follow in field order.
   */
  private DialogPayUnnormalBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBind,
      @NonNull ConstraintLayout content, @NonNull TextView modalTitle) {
    this.rootView = rootView;
    this.btnBind = btnBind;
    this.content = content;
    this.modalTitle = modalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayUnnormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayUnnormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent only supplies layout params, and
    // addView runs only when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_unnormal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayUnnormalBinding bind(@NonNull View rootView) {
    // Each lookup stops at the first missing view and reports its field name
    String missingId;
    missingId: {
      TextView btnBind = rootView.findViewById(R.id.btn_bind);
      if (btnBind == null) {
        missingId = "btnBind";
        break missingId;
      }

      ConstraintLayout content = rootView.findViewById(R.id.content);
      if (content == null) {
        missingId = "content";
        break missingId;
      }

      TextView modalTitle = rootView.findViewById(R.id.modal_title);
      if (modalTitle == null) {
        missingId = "modalTitle";
        break missingId;
      }

      // All ids here come from the app R; the cast needs a ConstraintLayout root.
      return new DialogPayUnnormalBinding((ConstraintLayout) rootView, btnBind, content,
          modalTitle);
    }
    // For example, a layout without modal_title reaches this line with missingId set to
    // "modalTitle".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
