/*
 * Binds the activity_setting_pass layout. It collects six views under a RelativeLayout root: three
 * EditText inputs, an ImageView and two TextViews, with no title bar view. Inflate creates the
 * tree and bind resolves every ID before constructing the binding. The first absent ID ends the
 * lookups and raises NullPointerException that names its field.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ActivitySettingPassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etCodeContent;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final EditText etPhone;

  /**
   * A plain ImageView, unlike the MyImageView used for ivBack in ActivityQrcodeScannerBinding.
   * Callers get only the ImageView API here.
   */
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubmit;

  private ActivitySettingPassBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText etCodeContent, @NonNull EditText etPass, @NonNull EditText etPhone,
      @NonNull ImageView ivBack, @NonNull TextView tvSendCode, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCodeContent = etCodeContent;
    this.etPass = etPass;
    this.etPhone = etPhone;
    this.ivBack = ivBack;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingPassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root. With attachToParent true, a
    // null parent throws NullPointerException on the add below.
    View root = inflater.inflate(R.layout.activity_setting_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingPassBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    String missingId;
    // Lookups follow field order: etCodeContent first and tvSubmit last. If several IDs are
    // absent, only the earliest is named.
    missingId: {
      missingId = "etCodeContent";
      EditText etCodeContent = rootView.findViewById(R.id.et_code_content);
      if (etCodeContent == null) {
        break missingId;
      }

      missingId = "etPass";
      EditText etPass = rootView.findViewById(R.id.et_pass);
      if (etPass == null) {
        break missingId;
      }

      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "tvSendCode";
      TextView tvSendCode = rootView.findViewById(R.id.tv_send_code);
      if (tvSendCode == null) {
        break missingId;
      }

      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(R.id.tv_submit);
      if (tvSubmit == null) {
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException if the layout's top element is another
      // type.
      return new ActivitySettingPassBinding((RelativeLayout) rootView, etCodeContent, etPass,
          etPhone, ivBack, tvSendCode, tvSubmit);
    }
    // The message carries the field name, for example tvSendCode rather than tv_send_code.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
