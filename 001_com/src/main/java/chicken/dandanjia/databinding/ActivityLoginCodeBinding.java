/*
 * Gives typed access to nine child views of the activity_login_code layout: a CheckBox, two
 * EditText inputs, an ImageView and five TextViews. The inflate overloads create the layout and
 * hand its root to bind, which can also be used on a root inflated elsewhere. bind looks each id
 * up in turn and constructs the holder only when all of them are present; otherwise it throws a
 * NullPointerException naming the first absent field. The root passed in must be a RelativeLayout.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

/**
 * 验证码登录
 */
public final class ActivityLoginCodeBinding implements ViewBinding {
    /**
     * Top view of the inflated layout, reachable from outside only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as CheckBox, so the view under check_box in this layout must be a CheckBox or a
     * subclass; the plain login binding reads the same id as a TextView.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText etCodeContent;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvPasswordLogin;

    @NonNull
    public final TextView tvSendCode;

    @NonNull
    public final TextView tvWechatLogin;

    /**
     * Private, so every instance is built by bind after each view has been found.
     */
    private ActivityLoginCodeBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox checkBox,
                                     @NonNull EditText etCodeContent, @NonNull EditText etPhone, @NonNull ImageView ivBack,
                                     @NonNull TextView tvAgree, @NonNull TextView tvLogin,
                                     @NonNull TextView tvPasswordLogin, @NonNull TextView tvSendCode,
                                     @NonNull TextView tvWechatLogin) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.etCodeContent = etCodeContent;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.tvAgree = tvAgree;
        this.tvLogin = tvLogin;
        this.tvPasswordLogin = tvPasswordLogin;
        this.tvSendCode = tvSendCode;
        this.tvWechatLogin = tvWechatLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached; the caller is responsible for
        // placing getRoot into a window or container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLoginCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater returning the layout root rather than the parent,
        // which bind needs; attaching is done explicitly below instead.
        View root = inflater.inflate(R.layout.activity_login_code, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLoginCodeBinding bind(@NonNull View rootView) {
        // Records which field is being looked up, so the name is still set when a break jumps out
        // of the labeled block to the throw.
        String missingId;
        missingId:
        {
            // For example, with check_box, et_code_content and et_phone present but iv_back
            // absent, the fourth break leaves missingId as "ivBack" and the later ids are never
            // looked up.
            missingId = "checkBox";
            CheckBox checkBox = rootView.findViewById(R.id.check_box);
            if (checkBox == null) {
                break missingId;
            }

            missingId = "etCodeContent";
            EditText etCodeContent = rootView.findViewById(R.id.et_code_content);
            if (etCodeContent == null) {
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

            missingId = "tvAgree";
            TextView tvAgree = rootView.findViewById(R.id.tv_agree);
            if (tvAgree == null) {
                break missingId;
            }

            missingId = "tvLogin";
            TextView tvLogin = rootView.findViewById(R.id.tv_login);
            if (tvLogin == null) {
                break missingId;
            }

            missingId = "tvPasswordLogin";
            TextView tvPasswordLogin = rootView.findViewById(R.id.tv_password_login);
            if (tvPasswordLogin == null) {
                break missingId;
            }

            missingId = "tvSendCode";
            TextView tvSendCode = rootView.findViewById(R.id.tv_send_code);
            if (tvSendCode == null) {
                break missingId;
            }

            missingId = "tvWechatLogin";
            TextView tvWechatLogin = rootView.findViewById(R.id.tv_wechat_login);
            if (tvWechatLogin == null) {
                break missingId;
            }

            // Runs only when all nine views were found; the cast fails with ClassCastException if
            // the root is not a RelativeLayout.
            return new ActivityLoginCodeBinding((RelativeLayout) rootView, checkBox, etCodeContent,
                    etPhone, ivBack, tvAgree, tvLogin, tvPasswordLogin, tvSendCode, tvWechatLogin);
        }
        // Reached only through a break, because the block ends in a return, so the message always
        // names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
