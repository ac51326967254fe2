/*
 * Binds the item_tab_shop layout to a holder whose one child, the title TextView, is found once by
 * id and kept for direct use. Callers can inflate the layout through either inflate method, both
 * of which end in bind, or pass an already inflated view straight to bind.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemTabShopBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTabTitle;

    private ItemTabShopBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tvTabTitle) {
        this.rootView = rootView;
        this.tvTabTitle = tvTabTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTabShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTabShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but attach false gives the root layout params from parent while
        // still returning the layout's own root, which bind needs; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.item_tab_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTabShopBinding bind(@NonNull View rootView) {
        // Field name of the first view that could not be found
        String id;
        missingId: {
            id = "tvTabTitle";
            TextView tvTabTitle = (TextView) rootView.findViewById(R.id.tv_tab_title);
            if (tvTabTitle == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails here with ClassCastException.
            return new ItemTabShopBinding((ConstraintLayout) rootView, tvTabTitle);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
