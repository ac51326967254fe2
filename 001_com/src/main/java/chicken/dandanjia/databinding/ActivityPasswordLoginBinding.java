/*
 * Gives typed access to nine child views of the activity_password_login layout: a CheckBox, two
 * EditText inputs, an ImageView and five TextViews. Both inflate overloads create the layout and
 * hand its root to bind, and bind also accepts a root inflated elsewhere. bind looks the ids up in
 * a fixed order and builds the holder only when every view is present, otherwise it throws a
 * NullPointerException naming the first absent field. Several ids are shared with the code-login
 * binding, but findViewById searches only under the given root, so each binding resolves them in
 * its own layout. The root must be a RelativeLayout.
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
 * 密码登录
 */
public final class ActivityPasswordLoginBinding implements ViewBinding {
    /**
     * The inflated layout's top view, exposed only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Typed as CheckBox, so the view under check_box in this layout must be a CheckBox or a
     * subclass.
     */
    @NonNull
    public final CheckBox checkBox;

    @NonNull
    public final EditText etPass;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvAgree;

    @NonNull
    public final TextView tvForgetSettingPass;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvMsgLogin;

    @NonNull
    public final TextView tvWechatLogin;

    /**
     * Private so that every instance comes from bind, which passes only views it has found.
     */
    private ActivityPasswordLoginBinding(@NonNull RelativeLayout rootView,
                                         @NonNull CheckBox checkBox, @NonNull EditText etPass,
                                         @NonNull EditText etPhone, @NonNull ImageView ivBack,
                                         @NonNull TextView tvAgree, @NonNull TextView tvForgetSettingPass,
                                         @NonNull TextView tvLogin, @NonNull TextView tvMsgLogin,
                                         @NonNull TextView tvWechatLogin) {
        this.rootView = rootView;
        this.checkBox = checkBox;
        this.etPass = etPass;
        this.etPhone = etPhone;
        this.ivBack = ivBack;
        this.tvAgree = tvAgree;
        this.tvForgetSettingPass = tvForgetSettingPass;
        this.tvLogin = tvLogin;
        this.tvMsgLogin = tvMsgLogin;
        this.tvWechatLogin = tvWechatLogin;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // The false flag keeps the inflater returning the layout root for bind; with true it would
        // return the parent, and bind would search and cast that instead.
        View root = inflater.inflate(R.layout.activity_password_login, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true, since addView is called on
            // it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPasswordLoginBinding bind(@NonNull View rootView) {
        // Tracks which field is being looked up, so the name is still set when a break jumps to
        // the throw after the labeled block.
        String missingId;
        missingId:
        {
            // For example, with check_box and et_pass present but et_phone absent, the third break
            // leaves missingId as "etPhone", giving the message "Missing required view with ID:
            // etPhone".
            missingId = "checkBox";
            CheckBox checkBox = rootView.findViewById(R.id.check_box);
            if (checkBox == null) {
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

            missingId = "tvAgree";
            TextView tvAgree = rootView.findViewById(R.id.tv_agree);
            if (tvAgree == null) {
                break missingId;
            }

            missingId = "tvForgetSettingPass";
            TextView tvForgetSettingPass = rootView.findViewById(R.id.tv_forget_setting_pass);
            if (tvForgetSettingPass == null) {
                break missingId;
            }

            missingId = "tvLogin";
            TextView tvLogin = rootView.findViewById(R.id.tv_login);
            if (tvLogin == null) {
                break missingId;
            }

            missingId = "tvMsgLogin";
            TextView tvMsgLogin = rootView.findViewById(R.id.tv_msg_login);
            if (tvMsgLogin == null) {
                break missingId;
            }

            missingId = "tvWechatLogin";
            TextView tvWechatLogin = rootView.findViewById(R.id.tv_wechat_login);
            if (tvWechatLogin == null) {
                break missingId;
            }

            // Runs only when all nine lookups succeeded; the cast throws ClassCastException if the
            // root is not a RelativeLayout. The arguments are positional, so their order must
            // match the constructor's parameters.
            return new ActivityPasswordLoginBinding((RelativeLayout) rootView, checkBox, etPass,
                    etPhone, ivBack, tvAgree, tvForgetSettingPass, tvLogin, tvMsgLogin,
                    tvWechatLogin);
        }
        // The block ends in a return, so this line is reached only through a break and always
        // reports the first view that was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
