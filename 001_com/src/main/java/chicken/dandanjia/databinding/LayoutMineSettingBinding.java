/*
 * Binds R.layout.layout_mine_setting, whose root must be a LinearLayout, to its two TextViews; the
 * inflate overloads pass the new tree to bind, which throws if either ID is absent.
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

public final class LayoutMineSettingBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    /**
     * Both IDs also appear in LayoutMineBottomBinding, so bind accepts that layout's root as well.
     */
    @NonNull
    public final TextView tvInvite;

    @NonNull
    public final TextView tvSetting;

    private LayoutMineSettingBinding(@NonNull LinearLayout rootView, @NonNull TextView tvInvite,
            @NonNull TextView tvSetting) {
        this.rootView = rootView;
        this.tvInvite = tvInvite;
        this.tvSetting = tvSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent gives the root its layout parameters; it must be non-null when attachToParent is
     * true, because addView is then called on it.
     */
    @NonNull
    public static LayoutMineSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_mine_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up tv_invite before tv_setting; if both are missing, only "tvInvite" is reported.
     */
    @NonNull
    public static LayoutMineSettingBinding bind(@NonNull View rootView) {
        // Holds the field name of the first view that could not be found.
        String missingId;
        missingView: {
            missingId = "tvInvite";
            TextView tvInvite = rootView.findViewById(R.id.tv_invite);
            if (tvInvite == null) {
                break missingView;
            }

            missingId = "tvSetting";
            TextView tvSetting = rootView.findViewById(R.id.tv_setting);
            if (tvSetting == null) {
                break missingView;
            }

            // Throws ClassCastException if rootView is not a LinearLayout.
            return new LayoutMineSettingBinding((LinearLayout) rootView, tvInvite, tvSetting);
        }
        // The exception is unchecked, so inflate callers receive it when the layout is missing a
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
