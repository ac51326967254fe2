/*
 * Wraps the item_tag layout, whose root is itself a TextView, and looks up tag_tv inside it. The
 * inflate overloads inflate the layout and hand the root to bind, which either returns the holder
 * or throws an exception naming the missing view.
 */
package chicken.dandanjia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import chicken.dandanjia.R;

public final class ItemTagBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    @NonNull
    public final TextView tagTv;

    private ItemTagBinding(@NonNull TextView rootView, @NonNull TextView tagTv) {
        this.rootView = rootView;
        this.tagTv = tagTv;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTagBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent must be non-null when attachToParent is true, since addView is called on it; the
        // one-argument inflate passes null together with false.
        View root = inflater.inflate(R.layout.item_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTagBinding bind(@NonNull View rootView) {
        // Field name of the first view that could not be found
        String id;
        missingId: {
            id = "tagTv";
            // View.findViewById also checks the view itself, so if the root TextView carries
            // tag_tv, tagTv is the same object as rootView.
            TextView tagTv = (TextView) rootView.findViewById(R.id.tag_tv);
            if (tagTv == null) {
                break missingId;
            }

            return new ItemTagBinding((TextView) rootView, tagTv);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(id));
    }
}
