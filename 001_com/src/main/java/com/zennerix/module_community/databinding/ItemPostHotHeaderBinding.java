/*
 * Wraps the item_post_hot_header layout in an object whose public fields point at its header
 * container, two image views and two text views. Inflation and binding are split: the inflate
 * overloads create the tree and optionally attach it, and bind does all the lookups on whatever
 * root it is given. Because bind either returns a fully filled binding or throws, code holding an
 * instance can use any field without null checks. The binding only references the views; it sets
 * no text or images itself.
 */
package com.zennerix.module_community.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zennerix.module_community.R;

public final class ItemPostHotHeaderBinding implements ViewBinding {
    /**
     * The root view, {@code R.layout.item_post_hot_header}.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clPostHeader;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView ivTime;

    @NonNull
    public final TextView tvHotStrategy;

    @NonNull
    public final TextView tvHotTime;

    /**
     * Only bind calls this, after each lookup has succeeded; the argument order must match the
     * order bind passes them in.
     */
    private ItemPostHotHeaderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clPostHeader, @NonNull ImageView imageView2,
            @NonNull ImageView ivTime, @NonNull TextView tvHotStrategy,
            @NonNull TextView tvHotTime) {
        this.rootView = rootView;
        this.clPostHeader = clPostHeader;
        this.imageView2 = imageView2;
        this.ivTime = ivTime;
        this.tvHotStrategy = tvHotStrategy;
        this.tvHotTime = tvHotTime;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPostHotHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // A convenience overload for callers with no container: no parent, no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPostHotHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value even when a parent is given.
        // The parent is used only for layout params here, and the optional attach happens in the
        // next step.
        View root = inflater.inflate(R.layout.item_post_hot_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPostHotHeaderBinding bind(@NonNull View rootView) {
        // Name of the view being looked up; reported if it is missing.
        String missingView;
        // The five lookups run in a fixed order, and the first missing one ends the block with
        // missingView still holding its name. The order only decides which view is reported when
        // several are missing. For example, with iv_time and tv_hot_time both absent, the message
        // names ivTime.
        missingId: {
            missingView = "clPostHeader";
            ConstraintLayout clPostHeader = rootView.findViewById(R.id.cl_post_header);
            if (clPostHeader == null) {
                break missingId;
            }

            missingView = "imageView2";
            // The field keeps the resource ID's own spelling, imageView2, unlike the other fields,
            // which are camel-cased from snake_case IDs.
            ImageView imageView2 = rootView.findViewById(R.id.imageView2);
            if (imageView2 == null) {
                break missingId;
            }

            missingView = "ivTime";
            ImageView ivTime = rootView.findViewById(R.id.iv_time);
            if (ivTime == null) {
                break missingId;
            }

            missingView = "tvHotStrategy";
            TextView tvHotStrategy = rootView.findViewById(R.id.tv_hot_strategy);
            if (tvHotStrategy == null) {
                break missingId;
            }

            missingView = "tvHotTime";
            TextView tvHotTime = rootView.findViewById(R.id.tv_hot_time);
            if (tvHotTime == null) {
                break missingId;
            }

            // Requires the root to be a ConstraintLayout, matching this layout's root type; a root
            // of any other class throws ClassCastException here.
            return new ItemPostHotHeaderBinding((ConstraintLayout) rootView, clPostHeader,
                    imageView2, ivTime, tvHotStrategy, tvHotTime);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingView));
    }
}
