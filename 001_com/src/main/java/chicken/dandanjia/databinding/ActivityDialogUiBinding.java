/*
 * Binding for the activity_dialog_ui layout, which exposes no child views, only the root
 * LinearLayout. The inflate overloads build the tree and hand it to bind, which just checks for
 * null and wraps the root.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ActivityDialogUiBinding implements ViewBinding {
    private final LinearLayout rootView;

    private ActivityDialogUiBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityDialogUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityDialogUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_dialog_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityDialogUiBinding bind(@NonNull View rootView) {
        // Unlike the bindings with child views there is no id lookup here, so this explicit check
        // is what rejects a null root, with "rootView" as the message.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Any root that is not a LinearLayout makes this cast throw.
        return new ActivityDialogUiBinding((LinearLayout) rootView);
    }
}
