/*
 * Binds the phone-binding layout: two EditTexts for the phone and the code, a TitleBar, and two
 * text views for sending the code and submitting. inflate builds the layout and routes its root
 * through bind. bind fetches the five children by ID in order and throws naming the first missing
 * one, so a returned binding always has all five.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

import views.TitleBar;

public final class ActivityBindPhoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCodeContent;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final TitleBar titlebar;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Private, so bind is the only path that constructs an instance, and only after all lookups
   * succeed.
   */
  private ActivityBindPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etCodeContent, @NonNull EditText etPhone, @NonNull TitleBar titlebar,
      @NonNull TextView tvSendCode, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etCodeContent = etCodeContent;
    this.etPhone = etPhone;
    this.titlebar = titlebar;
    this.tvSendCode = tvSendCode;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root parent-based layout params without
    // adding it; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_bind_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindPhoneBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    // A break from any failed lookup skips the constructor call and lands on the throw with
    // missingId still holding that view's field name, e.g. etPhone when et_phone is absent.
    missingId: {
      id = R.id.et_code_content;
      missingId = "etCodeContent";
      EditText etCodeContent = rootView.findViewById(id);
      if (etCodeContent == null) {
        break missingId;
      }

      id = R.id.et_phone;
      missingId = "etPhone";
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      // Unlike the other four IDs, the title bar ID is taken from another package's R class.
      id = com.zennerix.video.R.id.titlebar;
      missingId = "titlebar";
      TitleBar titlebar = rootView.findViewById(id);
      if (titlebar == null) {
        break missingId;
      }

      id = R.id.tv_send_code;
      missingId = "tvSendCode";
      TextView tvSendCode = rootView.findViewById(id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      missingId = "tvSubmit";
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      return new ActivityBindPhoneBinding((LinearLayout) rootView, etCodeContent, etPhone,
          titlebar, tvSendCode, tvSubmit);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
