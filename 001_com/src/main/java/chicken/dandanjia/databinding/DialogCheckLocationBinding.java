/*
 * View binding for the dialog_check_location layout. inflate builds the tree, optionally attaches
 * it to a parent, and calls bind. bind requires three views: a FrameLayout content area, a dismiss
 * image and an allow label. It checks them in that order and throws on the first one missing. On
 * success the binding keeps the three views plus the LinearLayout root returned by getRoot.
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
 * Immutable after construction. The fields can be non-null only because bind refuses to build with
 * a missing view.
 */
public final class DialogCheckLocationBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout ivContext;

    @NonNull
    public final MyImageView ivDismiss;

    @NonNull
    public final TextView tvAllow;

    /**
     * Private, so instances come only from bind after every lookup has passed.
     */
    private DialogCheckLocationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout ivContext,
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
    public static DialogCheckLocationBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is left detached, and its root's layout_ attributes are ignored without a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckLocationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done by hand below, so bind always
        // receives this layout's root.
        View root = inflater.inflate(R.layout.dialog_check_location, parent, false);
        if (attachToParent) {
            // The parent must be non-null when attachToParent is true, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckLocationBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so after a break it names the absent view.
        String missingId;
        // A break jumps past the return to the throw, and a complete lookup returns from inside
        // the block.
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

            // Throws ClassCastException unless the layout root is a LinearLayout.
            return new DialogCheckLocationBinding((LinearLayout) rootView, ivContext, ivDismiss, tvAllow);
        }
        // For example, if iv_dismiss is absent, the message ends with ivDismiss and tv_allow is
        // never searched.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
