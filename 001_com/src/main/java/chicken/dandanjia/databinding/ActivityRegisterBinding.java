/*
 * Binds the activity_register layout, whose root is a RelativeLayout, so getRoot and the cast in
 * bind use that type. Bind looks up eight views in field order: a TextView used as btnLogin, a
 * LinearLayout contentView, two ClearEditText inputs, a TitleBar and three more TextViews.
 * Construction happens only after every lookup succeeds. The first missing view raises
 * NullPointerException that names its field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import com.zennerix.framework.views.ClearEditText;

import views.TitleBar;

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed TextView, not Button, so callers work with it through the TextView API.
   */
  @NonNull
  public final TextView btnLogin;

  /**
   * A LinearLayout nested inside the RelativeLayout root. It is a different view from the one
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout contentView;

  /**
   * The binding only holds the ClearEditText references. It reads no text and adds no listeners.
   */
  @NonNull
  public final ClearEditText etPhone;

  @NonNull
  public final ClearEditText etVerifyCode;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvCodeTitle;

  @NonNull
  public final TextView tvGetCode;

  @NonNull
  public final TextView tvPhone;

  private ActivityRegisterBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnLogin,
      @NonNull LinearLayout contentView, @NonNull ClearEditText etPhone,
      @NonNull ClearEditText etVerifyCode, @NonNull TitleBar titlebar,
      @NonNull TextView tvCodeTitle, @NonNull TextView tvGetCode, @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.contentView = contentView;
    this.etPhone = etPhone;
    this.etVerifyCode = etVerifyCode;
    this.titlebar = titlebar;
    this.tvCodeTitle = tvCodeTitle;
    this.tvGetCode = tvGetCode;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the root's layout params are not tied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root. It is added to the parent
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // Eight lookups in field order. If tv_get_code and tv_phone were both absent, the message
    // would name tvGetCode, the earlier one.
    missingId: {
      missingId = "btnLogin";
      TextView btnLogin = rootView.findViewById(R.id.btn_login);
      if (btnLogin == null) {
        break missingId;
      }

      missingId = "contentView";
      LinearLayout contentView = rootView.findViewById(R.id.content_view);
      if (contentView == null) {
        break missingId;
      }

      missingId = "etPhone";
      ClearEditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "etVerifyCode";
      ClearEditText etVerifyCode = rootView.findViewById(R.id.et_verify_code);
      if (etVerifyCode == null) {
        break missingId;
      }

      missingId = "titlebar";
      TitleBar titlebar = rootView.findViewById(R.id.titlebar);
      if (titlebar == null) {
        break missingId;
      }

      missingId = "tvCodeTitle";
      TextView tvCodeTitle = rootView.findViewById(R.id.tv_code_title);
      if (tvCodeTitle == null) {
        break missingId;
      }

      missingId = "tvGetCode";
      TextView tvGetCode = rootView.findViewById(R.id.tv_get_code);
      if (tvGetCode == null) {
        break missingId;
      }

      missingId = "tvPhone";
      TextView tvPhone = rootView.findViewById(R.id.tv_phone);
      if (tvPhone == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's top element is any other
      // type, such as a LinearLayout.
      return new ActivityRegisterBinding((RelativeLayout) rootView, btnLogin, contentView, etPhone,
          etVerifyCode, titlebar, tvCodeTitle, tvGetCode, tvPhone);
    }
    // Reached only after a break. The message ends with the field name, for example etVerifyCode.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
