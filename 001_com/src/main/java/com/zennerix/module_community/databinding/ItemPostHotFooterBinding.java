/*
 * Holds typed references to the views of the item_post_hot_footer layout, so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and hand its root to
 * bind. bind finds each child by ID in a fixed order and returns a binding holding all four, or
 * throws and names the first one it could not find. A binding keeps no other state and its
 * references never change.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemPostHotFooterBinding implements ViewBinding {
    /**
     * The root view, {@code R.layout.item_post_hot_footer}.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout llFooterShare;

    @NonNull
    public final RelativeLayout rlPostFooter;

    @NonNull
    public final TextView tvFooterLoaded;

    @NonNull
    public final TextView tvShare;

    /**
     * Private, so instances come only from bind, which has already checked that each argument was
     * found.
     */
    private ItemPostHotFooterBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout llFooterShare, @NonNull RelativeLayout rlPostFooter,
            @NonNull TextView tvFooterLoaded, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.llFooterShare = llFooterShare;
        this.rlPostFooter = rlPostFooter;
        this.tvFooterLoaded = tvFooterLoaded;
        this.tvShare = tvShare;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostHotFooterBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostHotFooterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root rather than the
        // parent, which is the view bind needs. A given parent still supplies the root's layout
        // params, and attaching is done separately below.
        View root = inflater.inflate(R.layout.item_post_hot_footer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostHotFooterBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported if it is missing.
        String missingView;
        // Each step records its name before the lookup and breaks out on null, so only a failed
        // lookup reaches the throw. For example, if tv_footer_loaded is absent, the message ends
        // in tvFooterLoaded and tv_share is never looked up.
        missingId: {
            missingView = "llFooterShare";
            LinearLayout llFooterShare = rootView.findViewById(R.id.ll_footer_share);
            if (llFooterShare == null) {
                break missingId;
            }

            missingView = "rlPostFooter";
            RelativeLayout rlPostFooter = rootView.findViewById(R.id.rl_post_footer);
            if (rlPostFooter == null) {
                break missingId;
            }

            missingView = "tvFooterLoaded";
            TextView tvFooterLoaded = rootView.findViewById(R.id.tv_footer_loaded);
            if (tvFooterLoaded == null) {
                break missingId;
            }

            missingView = "tvShare";
            TextView tvShare = rootView.findViewById(R.id.tv_share);
            if (tvShare == null) {
                break missingId;
            }

            // The passed view must be a RelativeLayout, the root type of this layout, or this cast
            // throws ClassCastException.
            return new ItemPostHotFooterBinding((RelativeLayout) rootView, llFooterShare,
                    rlPostFooter, tvFooterLoaded, tvShare);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
