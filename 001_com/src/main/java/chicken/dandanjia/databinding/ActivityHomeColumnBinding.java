/*
 * Typed binding for the activity_home_column layout, holding an image view and a RecyclerView
 * under a LinearLayout root. The inflate overloads inflate the layout and hand the root to bind;
 * bind looks up iv_close, then rv_home_column, and throws a NullPointerException naming whichever
 * is missing first.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ActivityHomeColumnBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final ImageView ivClose;

    public final RecyclerView rvHomeColumn;

    private ActivityHomeColumnBinding(LinearLayout rootView, ImageView ivClose,
            RecyclerView rvHomeColumn) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.rvHomeColumn = rvHomeColumn;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    public static @NonNull ActivityHomeColumnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent true needs a non-null parent, since the root is added with addView after
     * inflating detached.
     */
    public static @NonNull ActivityHomeColumnBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_home_column, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityHomeColumnBinding bind(@NonNull View rootView) {
        int id;
        String name;
        // With two lookups in sequence, a missing iv_close reports "ivClose" even if
        // rv_home_column is also absent, because the second lookup never runs.
        missingId: {
            id = R.id.iv_close;
            name = "ivClose";
            ImageView ivClose = rootView.findViewById(id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.rv_home_column;
            name = "rvHomeColumn";
            RecyclerView rvHomeColumn = rootView.findViewById(id);
            if (rvHomeColumn == null) {
                break missingId;
            }

            // rootView must be a LinearLayout, or this cast throws.
            return new ActivityHomeColumnBinding((LinearLayout) rootView, ivClose, rvHomeColumn);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
