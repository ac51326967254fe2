/*
 * Wraps the RelativeLayout root of the item layout, which exposes no child views by id. inflate
 * creates the layout unattached, optionally adds it to the parent, and passes it to bind. bind
 * checks only that the root is non-null and is a RelativeLayout.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    private ItemBinding(@NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and added afterwards, so a true attachToParent requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
        // No child lookup would touch rootView, so this explicit check is what rejects a null
        // root, with the message "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a RelativeLayout fails here with a ClassCastException.
        return new ItemBinding((RelativeLayout) rootView);
    }
}
