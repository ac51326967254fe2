/*
 * Binds the account-manager layout to public final fields: a LinearLayout root holding a
 * cancellation row, a TitleBar and six text views. Callers either call inflate, which creates the
 * layout and then binds it, or call bind on a view already inflated from this layout. bind checks
 * the eight children in a fixed order and throws on the first one absent, so a returned binding
 * never holds a null view.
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

import views.TitleBar;

public final class ActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llAccountCancellation;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvAccountCancellation;

  @NonNull
  public final TextView tvAccountInfo;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvChangePayword;

  @NonNull
  public final TextView tvChangePhone;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, so instances come only from bind after every view lookup has succeeded.
   */
  private ActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llAccountCancellation, @NonNull TitleBar titlebar,
      @NonNull TextView tvAccountCancellation, @NonNull TextView tvAccountInfo,
      @NonNull TextView tvChangePassword, @NonNull TextView tvChangePayword,
      @NonNull TextView tvChangePhone, @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.llAccountCancellation = llAccountCancellation;
    this.titlebar = titlebar;
    this.tvAccountCancellation = tvAccountCancellation;
    this.tvAccountInfo = tvAccountInfo;
    this.tvChangePassword = tvChangePassword;
    this.tvChangePayword = tvChangePayword;
    this.tvChangePhone = tvChangePhone;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching, so the root's own layout attributes
    // get no parent-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching lets the root's layout attributes apply. The
    // view is then added by hand only when asked, and bind runs either way.
    View root = inflater.inflate(R.layout.activity_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountManagerBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    // Labeled block: any break jumps past the return to the throw, carrying the field name of the
    // first view not found, e.g. a layout without tv_change_phone reports tvChangePhone.
    missingId: {
      id = R.id.ll_account_cancellation;
      missingId = "llAccountCancellation";
      LinearLayout llAccountCancellation = rootView.findViewById(id);
      if (llAccountCancellation == null) {
        break missingId;
      }

      // The title bar ID comes from a different package's R class than the other IDs here.
      id = com.zennerix.video.R.id.titlebar;
      missingId = "titlebar";
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_account_cancellation;
      missingId = "tvAccountCancellation";
      TextView tvAccountCancellation = rootView.findViewById(id);
      if (tvAccountCancellation == null) {
        break missingId;
      }

      id = R.id.tv_account_info;
      missingId = "tvAccountInfo";
      TextView tvAccountInfo = rootView.findViewById(id);
      if (tvAccountInfo == null) {
        break missingId;
      }

      id = R.id.tv_change_password;
      missingId = "tvChangePassword";
      TextView tvChangePassword = rootView.findViewById(id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_change_payword;
      missingId = "tvChangePayword";
      TextView tvChangePayword = rootView.findViewById(id);
      if (tvChangePayword == null) {
        break missingId;
      }

      id = R.id.tv_change_phone;
      missingId = "tvChangePhone";
      TextView tvChangePhone = rootView.findViewById(id);
      if (tvChangePhone == null) {
        break missingId;
      }

      id = R.id.tv_user_id;
      missingId = "tvUserId";
      TextView tvUserId = rootView.findViewById(id);
      if (tvUserId == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null; the root is cast to LinearLayout,
      // which throws if the layout's root is another type.
      return new ActivityAccountManagerBinding((LinearLayout) rootView, llAccountCancellation,
          titlebar, tvAccountCancellation, tvAccountInfo, tvChangePassword, tvChangePayword,
          tvChangePhone, tvUserId);
    }
    // NullPointerException is thrown even though the argument itself was non-null, and the message
    // names the missing field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
