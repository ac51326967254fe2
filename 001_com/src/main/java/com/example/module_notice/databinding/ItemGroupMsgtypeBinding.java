/*
 * Holds typed references to the seven required children of the item_group_msgtype layout, whose
 * root is a RelativeLayout. The inflate overloads create the tree and delegate to bind, the one
 * place that checks the views. bind walks the ids in declaration order and stops at the first that
 * cannot be found, throwing with that field's name, so a returned holder always has all seven
 * views.
 */
package com.example.module_notice.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.module_notice.R;

public final class ItemGroupMsgtypeBinding implements ViewBinding {
    /**
     * Typed as RelativeLayout so getRoot needs no cast at the call site. bind casts to it, and a
     * root of any other class fails with ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivDisturbNotice;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvLastTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUnread;

    @NonNull
    public final TextView tvUnreadNum;

    /**
     * Called only from bind once every lookup has succeeded, and nothing is reassigned afterwards.
     */
    private ItemGroupMsgtypeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDisturbNotice,
            @NonNull ImageView ivIcon, @NonNull TextView tvDescription, @NonNull TextView tvLastTime,
            @NonNull TextView tvTitle, @NonNull TextView tvUnread, @NonNull TextView tvUnreadNum) {
        this.rootView = rootView;
        this.ivDisturbNotice = ivDisturbNotice;
        this.ivIcon = ivIcon;
        this.tvDescription = tvDescription;
        this.tvLastTime = tvLastTime;
        this.tvTitle = tvTitle;
        this.tvUnread = tvUnread;
        this.tvUnreadNum = tvUnreadNum;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGroupMsgtypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupMsgtypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false keeps the inflater from attaching, so root is the layout's own root even
        // when a parent is given. The parent still shapes root's layout params.
        View root = inflater.inflate(R.layout.item_group_msgtype, parent, false);
        if (attachToParent) {
            // parent is annotated as nullable but is dereferenced here, so attachToParent true
            // requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupMsgtypeBinding bind(@NonNull View rootView) {
        // Each lookup records the binding field name reported when that view is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_disturb_notice;
            missingId = "ivDisturbNotice";
            // findViewById searches rootView and everything under it, and returns null when
            // nothing carries the id.
            ImageView ivDisturbNotice = rootView.findViewById(id);
            if (ivDisturbNotice == null) {
                break missingId;
            }

            id = R.id.iv_icon;
            missingId = "ivIcon";
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_description;
            missingId = "tvDescription";
            TextView tvDescription = rootView.findViewById(id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tv_lastTime;
            missingId = "tvLastTime";
            TextView tvLastTime = rootView.findViewById(id);
            if (tvLastTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            missingId = "tvTitle";
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_unread;
            missingId = "tvUnread";
            TextView tvUnread = rootView.findViewById(id);
            if (tvUnread == null) {
                break missingId;
            }

            id = R.id.tv_unreadNum;
            missingId = "tvUnreadNum";
            TextView tvUnreadNum = rootView.findViewById(id);
            if (tvUnreadNum == null) {
                break missingId;
            }

            // The cast comes only after all lookups, so a missing child is reported before a wrong
            // root class is detected.
            return new ItemGroupMsgtypeBinding((RelativeLayout) rootView, ivDisturbNotice, ivIcon, tvDescription,
                    tvLastTime, tvTitle, tvUnread, tvUnreadNum);
        }
        // With tv_title absent, the four earlier checks pass and the message is "Missing required
        // view with ID: tvTitle".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
