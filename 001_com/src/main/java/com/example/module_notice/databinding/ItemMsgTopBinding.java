/*
 * Holds typed references to the three required children of the item_msg_top layout under a
 * FrameLayout root. Every inflate path ends in bind, which finds ivIcon, tvName and tvUnreadNum by
 * id in that order, or throws naming the first one missing.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

public final class ItemMsgTopBinding implements ViewBinding {
    /**
     * getRoot returns this as a FrameLayout. Because bind casts to that class, a root of any other
     * class fails with ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvUnreadNum;

    private ItemMsgTopBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivIcon,
            @NonNull TextView tvName, @NonNull TextView tvUnreadNum) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvUnreadNum = tvUnreadNum;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMsgTopBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent, so nothing is attached and root gets no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMsgTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_msg_top, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, since addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMsgTopBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name reported when that view is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_icon;
            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_name;
            missingId = "tvName";
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_unreadNum;
            missingId = "tvUnreadNum";
            TextView tvUnreadNum = rootView.findViewById(id);
            if (tvUnreadNum == null) {
                break missingId;
            }

            // Only reached when all three views were found.
            return new ItemMsgTopBinding((FrameLayout) rootView, ivIcon, tvName, tvUnreadNum);
        }
        // If tv_name is missing, the message ends in tvName and tv_unreadNum is never looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
